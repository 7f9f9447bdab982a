package com.gd.sdk.util;

import android.content.Context;

public class ResLoader {

    /**
     * Looks a string resource up by its name in the app's package, as a plug-in whose R ids are
     * not known at compile time must.
     */
    public static String getString(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return context.getString(id);
    }
}
