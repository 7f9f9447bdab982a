package com.gd.sdk;

import android.content.Context;

import com.gd.sdk.dto.GDInfoUser;
import com.gd.sdk.sp.GDConfigSharedPreferences;

/**
 * Holds the logged-in user and hands out the SDK's settings.
 */
public class GDLib {

    private static GDLib mInstance;

    private GDInfoUser mUserInfo;

    public static synchronized GDLib getInstance() {
        if (mInstance == null) {
            mInstance = new GDLib();
        }
        return mInstance;
    }

    /**
     * null until the game's login result is set through setUserInfo.
     */
    public GDInfoUser getUserInfo(Context context) {
        return mUserInfo;
    }

    public void setUserInfo(GDInfoUser userInfo) {
        mUserInfo = userInfo;
    }

    public GDConfigSharedPreferences getConfigSP(Context context) {
        return new GDConfigSharedPreferences(context);
    }
}
