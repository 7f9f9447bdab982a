/*
 * Holds the game's Facebook share listener from GDSDK.facebookImageShare, which sets it, until the
 * share activity reads it. Only one listener is kept, so each share replaces the one before it.
 */
package com.gd.sdk.util;

import com.gd.sdk.listener.GamedreamerFacebookShareListener;

/**
 * Keeps the game's listeners for the SDK's activities.
 */
public class GDController {

    private static GDController mInstance;

    /**
     * Null before the first share, and it stays set after a share ends, until the next setter
     * call.
     */
    private GamedreamerFacebookShareListener mGamedreamerFacebookShareListener;

    public static synchronized GDController getInstance() {
        if (mInstance == null) {
            mInstance = new GDController();
        }
        return mInstance;
    }

    public GamedreamerFacebookShareListener getGamedreamerFacebookShareListener() {
        return mGamedreamerFacebookShareListener;
    }

    public void setGamedreamerFacebookShareListener(GamedreamerFacebookShareListener listener) {
        mGamedreamerFacebookShareListener = listener;
    }
}
