package com.gd.sdk.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSONObject;

/**
 * Wraps the private preferences file "gd_debug_sp": the last call of each required SDK method,
 * kept for integration checks.
 */
public class GDDebugSharedPreferences {

    private String FILE_NAME = "gd_debug_sp";

    public static final String GD_AF_PURASE = "gd_af_purase";
    public static final String GD_AF_PURASE_EXPLAIN = "AppsFlyer purchase event (af_purchase)";

    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor editor;

    public GDDebugSharedPreferences(Context context) {
        mSharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        editor = mSharedPreferences.edit();
    }

    /**
     * Stores {"explain":..., "params":...} under the method's key, replacing its earlier record.
     */
    public void addRequiredMethod(String method, String explain, String params){
        JSONObject record = new JSONObject();
        record.put("explain", explain);
        record.put("params", params);
        editor.putString(method, record.toJSONString());
        editor.commit();
    }
}
