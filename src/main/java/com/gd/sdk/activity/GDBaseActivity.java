package com.gd.sdk.activity;

import android.app.Activity;
import android.view.View;

import com.gd.sdk.dto.GDData;

/**
 * The base of the SDK's activities: each answers its HTTP requests and its views' clicks.
 */
public abstract class GDBaseActivity extends Activity implements View.OnClickListener {

    public abstract void onHttpSuccess(int requestCode, GDData data);

    public abstract void onHttpError(int requestCode, GDData data);
}
