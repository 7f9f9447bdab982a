package com.gd.sdk.util;

import android.util.Log;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class GDFile {

    /**
     * Returns the file's text as UTF-8, or an empty string when it cannot be read.
     */
    public static String readFile(String dir, String name) {
        File file = new File(dir, name);
        byte[] data = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(data);
            return new String(data, "UTF-8");
        } catch (IOException e) {
            Log.e("GDSDK", "readFile " + name + ": " + e.getMessage());
            return "";
        }
    }
}
