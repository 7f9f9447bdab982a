package com.gd.sdk.sp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wraps the private preferences file "gd_first_open_sp": whether the SDK has run once.
 */
public class GDFirstOpenSharedPreferences {

    private String FILE_NAME = "gd_first_open_sp";

    public static final String IS_FIRST_OPEN = "is_first_open";

    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor editor;

    public GDFirstOpenSharedPreferences(Context context) {
        mSharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        editor = mSharedPreferences.edit();
    }

    public boolean getIsFirstOpen(){
        // True until save() is called.
        return mSharedPreferences.getBoolean(IS_FIRST_OPEN, true);
    }

    public void save(){
        editor.putBoolean(IS_FIRST_OPEN, false);
        editor.commit();
    }
}
