package com.gd.sdk.sp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wraps the private preferences file "gd_permission_sp": whether the permission tips dialog has
 * been shown.
 */
public class GDPermissionSharedPreferences {

    private String FILE_NAME = "gd_permission_sp";

    public static final String IS_SHOW_PERMISSION_TIPS = "is_show_permission_tips";

    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor editor;

    public GDPermissionSharedPreferences(Context context) {
        mSharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        editor = mSharedPreferences.edit();
    }

    public boolean isShowPermissonTips(){
        // False until the tips dialog has been gone through.
        return mSharedPreferences.getBoolean(IS_SHOW_PERMISSION_TIPS, false);
    }

    public void setShowPermissonTips(boolean isShow){
        editor.putBoolean(IS_SHOW_PERMISSION_TIPS, isShow);
        editor.commit();
    }
}
