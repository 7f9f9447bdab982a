package com.gd.sdk.listener;

/**
 * Facebook share callback listener
 */
public interface GamedreamerFacebookShareListener {
    /**
     * @param code 1 for success, 2 for cancel, -1 for any failure
     */
    void onFacebookShare(int code);
}
