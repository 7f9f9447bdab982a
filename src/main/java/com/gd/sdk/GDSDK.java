/*
 * Starts the SDK's services and opens the Facebook picture share for the game. init stores the url
 * type and logo, readies Firebase, starts AppsFlyer with the key from the config preferences, and
 * sends the first-open event only while GDUtil reports a first install, then records the install.
 * facebookImageShare passes the picture and listener through static fields, because the intent it
 * starts carries neither.
 */
package com.gd.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.appsflyer.AppsFlyerLib;
import com.gd.sdk.activity.GdFacebookImageShareActivity;
import com.gd.sdk.ad.GDAD;
import com.gd.sdk.firebase.analytics.GDFirebaseAnalytics;
import com.gd.sdk.listener.GamedreamerFacebookShareListener;
import com.gd.sdk.util.GDController;
import com.gd.sdk.util.GDUtil;

/**
 * The game's entry points: the SDK's start and the Facebook picture share.
 */
public class GDSDK {

    /**
     * The picture that GdFacebookImageShareActivity shares; the activity clears it on destroy.
     */
    public static Bitmap sFacebookShareBitmap;

    public static void init(Context context) {
        // setLogo reads the url type that setUrlType stores.
        GDUtil.setUrlType(context);
        GDUtil.setLogo(context);
        GDFirebaseAnalytics.getInstance().init(context);
        // The key comes from the config preferences, so it must be stored before init runs; the
        // tests and the example call setAppsflyerKey first.
        String appsflyerKey = GDLib.getInstance().getConfigSP(context).getAppsflyerKey();
        AppsFlyerLib.getInstance().init(appsflyerKey, null, context);
        AppsFlyerLib.getInstance().startTracking((Application) context.getApplicationContext());
        // GDSDKTest shows that a second init sends no second gd_first_open.
        if (GDUtil.isFirstInstall(context)) {
            GDAD.adFirstOpenEvent(context);
            GDUtil.setInstalledState(context);
        }
    }

    public static void facebookImageShare(Activity activity, Bitmap bitmap, GamedreamerFacebookShareListener listener) {
        // Both are set before startActivity, so the new activity finds them when it starts.
        sFacebookShareBitmap = bitmap;
        GDController.getInstance().setGamedreamerFacebookShareListener(listener);
        activity.startActivity(new Intent(activity, GdFacebookImageShareActivity.class));
    }
}
