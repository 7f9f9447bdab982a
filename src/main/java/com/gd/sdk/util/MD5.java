package com.gd.sdk.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    /**
     * Uppercase hex of the bytes' MD5 digest, as GDUtil.byteArrayToHex writes it.
     */
    public static String getMD5(byte[] bytes) throws NoSuchAlgorithmException {
        return GDUtil.byteArrayToHex(MessageDigest.getInstance("MD5").digest(bytes));
    }
}
