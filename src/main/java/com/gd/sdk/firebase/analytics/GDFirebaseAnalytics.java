/*
 * Sends each event to Firebase Analytics as a Bundle, with string values except the revenue, which
 * goes in as a long. init must run before any event method, because every method logs through
 * mFirebaseAnalytics and only init sets it. Every event name is fixed here except in
 * regNewAccountEvent, which logs under the name its caller passes.
 */
package com.gd.sdk.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Logs GDAD's events to Firebase, under the names and keys that GDAD gives AppsFlyer.
 * GDSDK.init gives it the context that it logs with.
 */
public class GDFirebaseAnalytics {

    /**
     * Made on the first getInstance call and kept for the life of the process.
     */
    private static GDFirebaseAnalytics mInstance;

    /**
     * Null until init; any event sent before init has nothing to log through.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * synchronized, so first calls from two threads still share one instance.
     */
    public static synchronized GDFirebaseAnalytics getInstance() {
        if (mInstance == null) {
            mInstance = new GDFirebaseAnalytics();
        }
        return mInstance;
    }

    public void init(Context context) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public void firstOpenEvent() {
        // An empty Bundle: the event is logged with no parameters.
        mFirebaseAnalytics.logEvent("gd_first_open", new Bundle());
    }

    public void startGameEvent(String roleid, String rolename, String servercode) {
        Bundle params = new Bundle();
        params.putString("roleid", roleid);
        params.putString("rolename", rolename);
        params.putString("servercode", servercode);
        // For example, ("r1", "Knight", "s1") logs start_game with roleid r1, rolename Knight and
        // servercode s1.
        mFirebaseAnalytics.logEvent("start_game", params);
    }

    public void loginEvent(String sdkUserID, String loginType) {
        Bundle params = new Bundle();
        params.putString("login_type", loginType);
        params.putString("userid", sdkUserID);
        mFirebaseAnalytics.logEvent("af_login", params);
    }

    public void newRoleEvent(String roleId, String rolename) {
        Bundle params = new Bundle();
        params.putString("roleid", roleId);
        params.putString("rolename", rolename);
        mFirebaseAnalytics.logEvent("create_role", params);
    }

    public void saveRoleEvent(String roleId, String rolename, String rolelevel) {
        Bundle params = new Bundle();
        params.putString("roleid", roleId);
        params.putString("rolename", rolename);
        params.putString("rolelevel", rolelevel);
        mFirebaseAnalytics.logEvent("save_role", params);
    }

    public void enterSDKPayCenterEvent() {
        mFirebaseAnalytics.logEvent("enter_payment", new Bundle());
    }

    public void purchaseEvent(int price) {
        Bundle params = new Bundle();
        // The int widens to a long, so 150 is logged as 150 under af_revenue; no currency is added
        // here.
        params.putLong("af_revenue", price);
        mFirebaseAnalytics.logEvent("af_purchase", params);
    }

    public void shareSuccessEvent(String roleId, String rolename) {
        Bundle params = new Bundle();
        params.putString("roleid", roleId);
        params.putString("rolename", rolename);
        mFirebaseAnalytics.logEvent("share", params);
    }

    /**
     * The caller chooses the event name; the user id and role go in as parameters under every
     * name.
     */
    public void regNewAccountEvent(String sdkUserID, String eventName, String roleId, String rolename) {
        Bundle params = new Bundle();
        params.putString("userid", sdkUserID);
        params.putString("roleid", roleId);
        params.putString("rolename", rolename);
        mFirebaseAnalytics.logEvent(eventName, params);
    }
}
