/*
 * Sends each SDK event to up to three analytics back ends: Firebase through GDFirebaseAnalytics,
 * AppsFlyer through trackEvent with a Map, and Facebook App Events through a Bundle. Every method
 * except adGameEvent first calls the matching GDFirebaseAnalytics method. The methods then build
 * the parameters, add the device machine id when it is non-empty, track the event in AppsFlyer,
 * and log it to Facebook only if the Facebook SDK is already initialized. Most methods also attach
 * the SDK user id. The two payment methods set the currency to TWD and record the call in
 * GDDebugSharedPreferences.
 */
package com.gd.sdk.ad;

import android.content.Context;
import android.os.Bundle;

import com.appsflyer.AppsFlyerLib;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.gd.sdk.GDLib;
import com.gd.sdk.dto.GDInfoUser;
import com.gd.sdk.firebase.analytics.GDFirebaseAnalytics;
import com.gd.sdk.sp.GDDebugSharedPreferences;
import com.gd.sdk.util.GDUtil;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.HashMap;
import java.util.Map;

/**
 * Reports SDK events to Firebase, AppsFlyer and Facebook.
 */
public class GDAD {

    /**
     * Parameter key for the value from GDUtil.getMachineID, used in both the AppsFlyer map and the
     * Facebook bundle; every method leaves the key out when that id is empty.
     */
    public static final String AD_MACHINE_ID = "machineId";

    /**
     * Carries only the machine id, with no user id, under the name "gd_first_open" in both
     * AppsFlyer and Facebook.
     */
    public static void adFirstOpenEvent(Context ctx) {
        GDFirebaseAnalytics.getInstance().firstOpenEvent();
        HashMap<String, Object> eventValue = new HashMap<>();
        String machineId = GDUtil.getMachineID(ctx);
        if (!machineId.isEmpty()) {
            eventValue.put(AD_MACHINE_ID, machineId);
        }
        AppsFlyerLib.getInstance().trackEvent(ctx, "gd_first_open", eventValue);

        // When the Facebook SDK is not initialized, the Facebook event is dropped rather than
        // queued, while Firebase and AppsFlyer still receive it.
        if(FacebookSdk.isInitialized()) {
            AppEventsLogger logger = AppEventsLogger.newLogger(ctx);
            Bundle params = new Bundle();
            if (!machineId.isEmpty()) {
                params.putString(AD_MACHINE_ID, machineId);
            }
            logger.logEvent("gd_first_open", params);
        }
    }

    /**
     * Takes the user id from the caller instead of GDLib; a null sdkUserID leaves "userid" out of
     * both payloads, while role fields are always written.
     */
    public static void adStartGame(Context ctx, String roleid, String rolename, String servercode, String sdkUserID) {
        GDFirebaseAnalytics.getInstance().startGameEvent(roleid, rolename, servercode);
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("roleid", roleid);
        eventValue.put("rolename", rolename);
        eventValue.put("servercode", servercode);
        if (sdkUserID != null)
            eventValue.put("userid", sdkUserID);
        String machineId = GDUtil.getMachineID(ctx);
        if (!machineId.isEmpty()) {
            eventValue.put(AD_MACHINE_ID, machineId);
        }
        AppsFlyerLib.getInstance().trackEvent(ctx, "start_game", eventValue);

        if(FacebookSdk.isInitialized()) {
            AppEventsLogger logger = AppEventsLogger.newLogger(ctx);
            Bundle params = new Bundle();
            if (sdkUserID != null)
                params.putString("userid", sdkUserID);

            params.putString("roleid", roleid);
            params.putString("rolename", rolename);
            params.putString("servercode", servercode);
            if (!machineId.isEmpty()) {
                params.putString(AD_MACHINE_ID, machineId);
            }
            logger.logEvent("start_game", params);
        }
    }

    /**
     * Uses the name "af_login" for both AppsFlyer and Facebook; login_type goes to AppsFlyer and
     * Firebase but is not added to the Facebook bundle.
     */
    public static void adLoginEvent(Context ctx, String sdkUserID, String loginType) {
        GDFirebaseAnalytics.getInstance().loginEvent(sdkUserID, loginType);
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("login_type", loginType);
        if (sdkUserID != null)
            eventValue.put("userid", sdkUserID);
        String machineId = GDUtil.getMachineID(ctx);
        if (!machineId.isEmpty()) {
            eventValue.put(AD_MACHINE_ID, machineId);
        }
        AppsFlyerLib.getInstance().trackEvent(ctx, "af_login", eventValue);

        if(FacebookSdk.isInitialized()) {
            AppEventsLogger logger = AppEventsLogger.newLogger(ctx);
            Bundle params = new Bundle();
            if (sdkUserID != null)
                params.putString("userid", sdkUserID);
            if (!machineId.isEmpty()) {
                params.putString(AD_MACHINE_ID, machineId);
            }
            logger.logEvent("af_login", params);
        }
    }

    /**
     * Reads the user id from the user info stored in GDLib rather than taking it as an argument,
     * then sends role id, role name and user id to each back end.
     */
    public static void adCreateRole(Context ctx, String roleId, String rolename) {
        GDFirebaseAnalytics.getInstance().newRoleEvent(roleId, rolename);
        GDInfoUser user = GDLib.getInstance().getUserInfo(ctx);
        String sdkUserid = user.getUserid();
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("roleid", roleId);
        eventValue.put("rolename", rolename);
        eventValue.put("userid", sdkUserid);
        String machineId = GDUtil.getMachineID(ctx);
        if (!machineId.isEmpty()) {
            eventValue.put(AD_MACHINE_ID, machineId);
        }

        AppsFlyerLib.getInstance().trackEvent(ctx, "create_role", eventValue);

        if(FacebookSdk.isInitialized()) {
            AppEventsLogger logger = AppEventsLogger.newLogger(ctx);
            Bundle params = new Bundle();
            params.putString("roleid", roleId);
            params.putString("rolename", rolename);
            params.putString("userid", sdkUserid);
            if (!machineId.isEmpty()) {
                params.putString(AD_MACHINE_ID, machineId);
            }
            logger.logEvent("create_role", params);
        }
    }

    /**
     * Like adCreateRole, but adds the role level as a string and writes "userid" only when the
     * stored user id is non-null.
     */
    public static void adSaveRole(Context ctx, String roleId, String rolename, String rolelevel) {
        GDFirebaseAnalytics.getInstance().saveRoleEvent(roleId, rolename, rolelevel);
        GDInfoUser user = GDLib.getInstance().getUserInfo(ctx);
        String sdkUserid = user.getUserid();
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("roleid", roleId);
        eventValue.put("rolename", rolename);
        eventValue.put("rolelevel", rolelevel);
        if (sdkUserid != null)
            eventValue.put("userid", sdkUserid);
        String machineId = GDUtil.getMachineID(ctx);
        if (!machineId.isEmpty()) {
            eventValue.put(AD_MACHINE_ID, machineId);
        }
        AppsFlyerLib.getInstance().trackEvent(ctx, "save_role", eventValue);

        if(FacebookSdk.isInitialized()) {
            AppEventsLogger logger = AppEventsLogger.newLogger(ctx);
            Bundle params = new Bundle();
            params.putString("roleid", roleId);
            params.putString("rolename", rolename);
            params.putString("rolelevel", rolelevel);
            if (sdkUserid != null)
                params.putString("userid", sdkUserid);
            if (!machineId.isEmpty()) {
                params.putString(AD_MACHINE_ID, machineId);
            }
            logger.logEvent("save_role", params);
        }
    }

    /**
     * Sends only the user id and machine id, since entering the pay center carries no other data.
     */
    public static void adEnterPayment(Context ctx) {
        GDFirebaseAnalytics.getInstance().enterSDKPayCenterEvent();
        GDInfoUser user = GDLib.getInstance().getUserInfo(ctx);
        String sdkUserid = user.getUserid();
        Map<String, Object> eventValue = new HashMap<>();
        if (sdkUserid != null)
            eventValue.put("userid", sdkUserid);
        String machineId = GDUtil.getMachineID(ctx);
        if (!machineId.isEmpty()) {
            eventValue.put(AD_MACHINE_ID, machineId);
        }
        AppsFlyerLib.getInstance().trackEvent(ctx, "enter_payment", eventValue);

        if(FacebookSdk.isInitialized()) {
            Bundle params = new Bundle();
            if (sdkUserid != null)
                params.putString("userid", sdkUserid);
            if (!machineId.isEmpty()) {
                params.putString(AD_MACHINE_ID, machineId);
            }
            AppEventsLogger logger = AppEventsLogger.newLogger(ctx);
            logger.logEvent("enter_payment", params);
        }
    }

    /**
     * The integer price becomes AppsFlyer's "af_revenue" and the Facebook purchase amount, both in
     * TWD. For example, price 150 sends af_revenue 150, calls logPurchase(150, TWD) and records
     * "{epoint:150}" in the debug preferences.
     */
    public static void adPurchaseEvent(Context ctx, int price) {
        GDFirebaseAnalytics.getInstance().purchaseEvent(price);
        GDInfoUser user = GDLib.getInstance().getUserInfo(ctx);
        String sdkUserid = user.getUserid();
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("af_revenue", price);
        if (sdkUserid != null)
            eventValue.put("userid", sdkUserid);
        String machineId = GDUtil.getMachineID(ctx);
        if (!machineId.isEmpty()) {
            eventValue.put(AD_MACHINE_ID, machineId);
        }

        // The currency is set on the AppsFlyer singleton just before tracking, so this revenue is
        // read as TWD.
        AppsFlyerLib.getInstance().setCurrencyCode("TWD");
        AppsFlyerLib.getInstance().trackEvent(ctx, "af_purchase", eventValue);
        // Records in GDDebugSharedPreferences that purchase tracking ran, together with the price,
        // under the purchase key and its explanation text.
        new GDDebugSharedPreferences(ctx).addRequiredMethod(GDDebugSharedPreferences.GD_AF_PURASE,GDDebugSharedPreferences.GD_AF_PURASE_EXPLAIN,"{epoint:"+price+"}");

        if(FacebookSdk.isInitialized()) {
            AppEventsLogger logger = AppEventsLogger.newLogger(ctx);
            Bundle paramBundle = new Bundle();
            if (sdkUserid != null)
                paramBundle.putString("userid", sdkUserid);
            if (!machineId.isEmpty()) {
                paramBundle.putString(AD_MACHINE_ID, machineId);
            }
            logger.logPurchase(BigDecimal.valueOf(price), Currency.getInstance("TWD"), paramBundle);
        }
    }


    /**
     * Sends the same "af_purchase" event, TWD revenue and Facebook purchase as adPurchaseEvent.
     * Only the debug record differs: it is tagged "thirdPurchase", so the two call sites can be
     * told apart there.
     */
    public static void adWebPayEvent(Context ctx, int price) {
        GDFirebaseAnalytics.getInstance().purchaseEvent(price);
        GDInfoUser user = GDLib.getInstance().getUserInfo(ctx);
        String sdkUserid = user.getUserid();
        Map<String, Object> eventValue = new HashMap<>();
        if (sdkUserid != null)
            eventValue.put("userid", sdkUserid);
        String machineId = GDUtil.getMachineID(ctx);
        if (!machineId.isEmpty()) {
            eventValue.put(AD_MACHINE_ID, machineId);
        }
        eventValue.put("af_revenue", price);

        AppsFlyerLib.getInstance().setCurrencyCode("TWD");
        AppsFlyerLib.getInstance().trackEvent(ctx, "af_purchase", eventValue);
        new GDDebugSharedPreferences(ctx).addRequiredMethod(GDDebugSharedPreferences.GD_AF_PURASE,GDDebugSharedPreferences.GD_AF_PURASE_EXPLAIN,"{event:thirdPurchase, epoint:"+price+"}");

        if(FacebookSdk.isInitialized()) {
            AppEventsLogger logger = AppEventsLogger.newLogger(ctx);
            Bundle paramBundle = new Bundle();
            if (sdkUserid != null)
                paramBundle.putString("userid", sdkUserid);
            if (!machineId.isEmpty()) {
                paramBundle.putString(AD_MACHINE_ID, machineId);
            }
            logger.logPurchase(BigDecimal.valueOf(price), Currency.getInstance("TWD"), paramBundle);
        }
    }

    /**
     * Logs a successful share as "share" in AppsFlyer and Facebook, with role id, role name and,
     * when known, the user id.
     */
    public static void adFacebookShareEvent(Context ctx, String roleId, String rolename) {
        GDFirebaseAnalytics.getInstance().shareSuccessEvent(roleId, rolename);
        GDInfoUser user = GDLib.getInstance().getUserInfo(ctx);
        String sdkUserid = user.getUserid();
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("roleid", roleId);
        eventValue.put("rolename", rolename);
        if (sdkUserid != null)
            eventValue.put("userid", sdkUserid);
        String machineId = GDUtil.getMachineID(ctx);
        if (!machineId.isEmpty()) {
            eventValue.put(AD_MACHINE_ID, machineId);
        }
        AppsFlyerLib.getInstance().trackEvent(ctx, "share", eventValue);

        if(FacebookSdk.isInitialized()) {
            AppEventsLogger logger = AppEventsLogger.newLogger(ctx);
            Bundle paramBundle = new Bundle();
            if (sdkUserid != null)
                paramBundle.putString("userid", sdkUserid);
            paramBundle.putString("roleid", roleId);
            paramBundle.putString("rolename", rolename);
            if (!machineId.isEmpty()) {
                paramBundle.putString(AD_MACHINE_ID, machineId);
            }
            logger.logEvent("share", paramBundle);
        }
    }

    // 注册方式  0为手机 其他为邮箱
    public static void adRegNewAccountEvent(Context ctx, int type, String roleId, String rolename) {
        // The user id is read before the event name is chosen because Firebase receives both in
        // the same call.
        GDInfoUser user = GDLib.getInstance().getUserInfo(ctx);
        String sdkUserid = user.getUserid();
        String eventName;
        // Only 0 picks the phone event. For example, type 1 or -1 gives "gd_child_reg_email". The
        // chosen name is used for Firebase, AppsFlyer and Facebook alike.
        if (type == 0) {
            eventName = "gd_child_reg_phone";
        } else {
            eventName = "gd_child_reg_email";
        }
        GDFirebaseAnalytics.getInstance().regNewAccountEvent(sdkUserid, eventName, roleId, rolename);

        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("roleid", roleId);
        eventValue.put("rolename", rolename);
        if (sdkUserid != null)
            eventValue.put("userid", sdkUserid);
        String machineId = GDUtil.getMachineID(ctx);
        if (!machineId.isEmpty()) {
            eventValue.put(AD_MACHINE_ID, machineId);
        }

        AppsFlyerLib.getInstance().trackEvent(ctx, eventName, eventValue);

        if(FacebookSdk.isInitialized()) {
            AppEventsLogger logger = AppEventsLogger.newLogger(ctx);
            Bundle paramBundle = new Bundle();
            if (sdkUserid != null)
                paramBundle.putString("userid", sdkUserid);
            paramBundle.putString("roleid", roleId);
            paramBundle.putString("rolename", rolename);
            if (!machineId.isEmpty()) {
                paramBundle.putString(AD_MACHINE_ID, machineId);
            }
            logger.logEvent(eventName, paramBundle);
        }
    }

    /**
     * Generic path for game-defined events. It skips Firebase, and when the caller passes a map,
     * that same map is changed in place by adding "userid", the machine id and nothing else.
     */
    public static void adGameEvent(Context ctx, String eventName, Map<String, Object> eventValue) {
        // A null map is replaced with an empty one, so the puts and the "af_key" lookup below
        // always have a map to work on.
        if (eventValue == null) {
            eventValue = new HashMap<>();
        }
        GDInfoUser user = GDLib.getInstance().getUserInfo(ctx);
        String sdkUserid = null;
        // A null user info leaves sdkUserid null, so neither payload gets a "userid" entry.
        if (user != null) {
            sdkUserid = user.getUserid();
            eventValue.put("userid", sdkUserid);
        }
        String machineId = GDUtil.getMachineID(ctx);
        if (!machineId.isEmpty()) {
            eventValue.put(AD_MACHINE_ID, machineId);
        }

        // The value of "af_key" is added to the event name for both back ends. For example,
        // "level_up" with af_key 10 becomes "level_up_10", and "af_key" itself stays in the
        // AppsFlyer map.
        if(eventValue.containsKey("af_key")) {
            eventName += "_"+eventValue.get("af_key");
        }
        AppsFlyerLib.getInstance().trackEvent(ctx, eventName, eventValue);

        if(FacebookSdk.isInitialized()) {
            AppEventsLogger logger = AppEventsLogger.newLogger(ctx);
            // The Facebook bundle gets only the user id and machine id; all other caller-supplied
            // entries go to AppsFlyer alone.
            Bundle paramBundle = new Bundle();
            if (sdkUserid != null)
                paramBundle.putString("userid", sdkUserid);
            if (!machineId.isEmpty()) {
                paramBundle.putString(AD_MACHINE_ID, machineId);
            }
            logger.logEvent(eventName, paramBundle);
        }
    }
}
