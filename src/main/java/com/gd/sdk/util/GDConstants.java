/*
 * Holds the SDK's fixed values: base addresses of log, data and activity hosts, endpoint URLs
 * built from them, request-type codes, fully qualified names of SDK classes, request parameter
 * keys, logo and video resource names, layout design sizes, a permission request code and
 * network-type codes. Most fields are final, but the endpoint URLs and logo names are plain
 * static, so they are set once at class initialisation and can be reassigned at runtime. Other
 * classes read these fields directly; GDPermissions, for example, compares its request code with
 * GD_PERMISSION_CHECK_VERSION_REQUEST_CODE_FIRST_OPEN to choose its first-open path.
 */
package com.gd.sdk.util;

/**
 * GD服务器环境变量
 */
public class GDConstants {

    /**
     * Base addresses of the log hosts; endpoints add their own path after these values, so none of
     * them ends with a slash.
     */
    public static final String GD_XMLOG = "https://xmlog.platform-one.example";
    public static final String GD_XMLOG_LUDOOGAMES = "https://log.studio-two.example";
    public static final String GD_XMLOG_MADNEST = "https://log.studio-three.example";
    public static final String GD_XMLOG_ORIGINMOOD = "https://log.studio-four.example";
    public static final String GD_XMLOG_ORIGINMOOD_TEST = "https://log.studio-four.example";
    public static final String GD_XMLOG_POSEIDON = "https://log.studio-five.example";
    public static final String GD_XMLOG_TW = "https://twlog.platform-one.example";
    public static final String GD_XMLOG_TEST = "https://twlog.platform-one.example";

    /**
     * Base addresses of the data hosts; GD_CONFIG_INFO is built on GD_XMDATA.
     */
    public static final String GD_XMDATA = "https://xmdata.platform-one.example";
    public static final String GD_XMDATA_LUDOOGAMES = "https://data.studio-two.example";
    public static final String GD_XMDATA_MADNEST = "https://data.studio-three.example";
    public static final String GD_XMDATA_ORIGINMOOD = "https://data.studio-four.example";
    public static final String GD_XMDATA_ORIGINMOOD_TEST = "https://data-test.studio-four.example";
    public static final String GD_XMDATA_POSEIDON = "https://data.studio-five.example";
    public static final String GD_XMDATA_TW = "https://twdata.platform-one.example";
    public static final String GD_XMDATA_TEST = "https://data-test.platform-one.example";

    /**
     * Base addresses of the activity hosts; both invite endpoints below are built on
     * GD_XM_ACTIVITY.
     */
    public static final String GD_XM_ACTIVITY = "https://activity.platform-one.example";
    public static final String GD_XM_ACTIVITY_LUDOOGAMES = "https://activity.studio-four.example";
    public static final String GD_XM_ACTIVITY_MADNEST = "https://activity.studio-three.example";
    public static final String GD_XM_ACTIVITY_POSEIDON = "https://activity.platform-one.example";
    public static final String GD_XM_ACTIVITY_ORIGINMOOD = "https://activity.studio-four.example";
    public static final String GD_XM_ACTIVITY_TW = "https://activity.platform-one.example";
    public static final String GD_XM_ACTIVITY_ORIGINMOOD_TEST = "https://activity-test.studio-four.example";
    public static final String GD_XM_ACTIVITY_TEST = "https://activity-test.platform-one.example";

    /**
     * Each further host has its data, activity and log addresses listed together, three fields per
     * host.
     */
    public static final String GD_DATA_FINEGAMES = "https://data.studio-six.example";
    public static final String GD_ACTIVITY_FINEGAMES = "https://activity.studio-six.example";
    public static final String GD_LOG_FINEGAMES = "https://log.studio-six.example";
    public static final String GD_DATA_LUDOOPLAY = "https://data.studio-seven.example";
    public static final String GD_ACTIVITY_LUDOOPLAY = "https://activity.studio-seven.example";
    public static final String GD_LOG_LUDOOPLAY = "https://log.studio-seven.example";
    public static final String GD_DATA_YLOGAME = "https://data.studio-eight.example";
    public static final String GD_ACTIVITY_YLOGAME = "https://activity.studio-eight.example";
    public static final String GD_LOG_YLOGAME = "https://log.studio-eight.example";
    public static final String GD_DATA_EXCELLENTPLAY = "https://data.studio-nine.example";
    public static final String GD_ACTIVITY_EXCELLENTPLAY = "https://activity.studio-nine.example";
    public static final String GD_LOG_EXCELLENTPLAY = "https://log.studio-nine.example";

    public static String GD_INVITE_ACTIVE_CALLBACK = GD_XM_ACTIVITY + "/active/invite/callback";
    public static String GD_INVITE_ACTIVE_REWARD = GD_XM_ACTIVITY + "/active/invite/reward";

    public static String GD_CONFIG_INFO = GD_XMDATA + "/mobile/get/config";

    public static String ERR_LOG_URL = GD_XMLOG + "/errorlog/sdk";

    /**
     * Integer request-type codes, all distinct from one another, with the error-log code set apart
     * at 501.
     */
    public static final int GD_REQUEST_TYPE_GET_CONFIG = 1;
    public static final int GD_REQUEST_TYPE_INVITE_CALLBACK = 2;
    public static final int GD_REQUEST_TYPE_INVITE_REWARD = 3;
    public static final int GD_ERR_LOG = 501;

    /**
     * The address ends in "?", so the text to share is appended directly after it as the query
     * part.
     */
    public static final String LINE_SHARE_URL = "https://line.me/R/msg/text/?";

    /**
     * Fully qualified class names are kept here as strings, so renaming or moving one of these
     * classes is not caught by the compiler and must be matched here by hand.
     */
    public static final String GD_INIT_CLASS = "com.gd.platform.app.GDApp";

    public static final String GD_LOGIN_CLASS = "com.gd.platform.activity.GdSdkLoginActivity";

    public static final String GD_MEMBER_CLASS = "com.gd.platform.activity.GdMemberCenterActivity";

    public static final String GD_PAY_CLASS = "com.gd.platform.activity.GdPayActivity";

    public static final String GD_SINGLE_PAY_CLASS = "com.gd.platform.activity.GdSingleGooglePlayActivity";

    /**
     * Holds the same class name as GD_INIT_CLASS.
     */
    public static final String GD_ACTION_CLASS = "com.gd.platform.app.GDApp";

    public static final String GD_JSON_NAME = "google_services";

    public static final String GD_CHECK_PURCHASE_CLASS = "com.gd.platform.activity.GdCheckPurchaseActivity";

    public static final String GD_CHECK_SERVER_CLASS = "com.gd.platform.activity.GdCheckUserServerActivity";

    public static final String GD_SERVER_LIST_CLASS = "com.gd.platform.activity.GdServerActivity";

    public static final String GD_FACEBOOK_IMAGE_SHARE = "com.gd.platform.activity.GdFacebookImageShareActivity";

    public static final String GD_FACEBOOK_APP_INVITE_CLASS = "com.gd.platform.activity.GdFacebookAppInviteActivity";

    public static final String GD_FACEBOOK_GET_APP_REQUESTS = "com.gd.platform.activity.GdFacebookGetAppRequestsActivity";

    public static final String GD_FACEBOOK_GET_INVITABLE_FRIEND_CLASS = "com.gd.platform.activity.GdFacebookGetInvitableFriActivity";

    public static final String GD_FACEBOOK_INVITE_FRIEND_CLASS = "com.gd.platform.activity.GdFacebookInviteFriendsActivity";


    public static final String GD_SHARE_FACEBOOK_CLASS = "com.gd.platform.activity.GdFacebookShareActivity";

    /**
     * Unlike the activity names around it, this class sits in the com.gd.sdk.ad package.
     */
    public static final String GD_AD_CLASS = "com.gd.sdk.ad.GDAD";

    public static final String GD_CS_CLASS = "com.gd.platform.activity.GdCsCenterActivity";

    /**
     * Together with the NETWORK_TYPE codes below, these connection codes are all distinct; wifi is
     * 50 and mobile is 51.
     */
    public static final int EFUNFUN_TYPE_WIFI = 50;

    public static final int EFUNFUN_TYPE_MOBILE = 51;

    public static final String GD_VALUE_CODE = "code";

    public static final String GD_VALUE_MESSAGE = "message";

    public static final String GD_VALUE_ANDROID = "android";

    /**
     * Kept as literal string constants, so changing a key means changing it here.
     */
    public static final String GD_INVITE_KEY = "YOUR_INVITE_KEY";

    //动态key
    public static final String GD_GAME_KEY = "YOUR_GAME_KEY";

    //动态logo
    public static String GD_LOGO_PORTRAIT = "gd_logo_portrait";
    /**
     * Logo resource names come in portrait and landscape pairs, one pair per two-letter prefix.
     * They are not final, so code can replace them at runtime.
     */
    public static String GD_LOGO_LANDSCAPE = "gd_logo_landscape";
    public static String FG_LOGO_PORTRAIT = "fg_logo_portrait";
    public static String FG_LOGO_LANDSCAPE = "fg_logo_landscape";
    public static String OM_LOGO_PORTRAIT = "om_logo_portrait";
    public static String OM_LOGO_LANDSCAPE = "om_logo_landscape";
    public static String LP_LOGO_PORTRAIT = "lp_logo_portrait";
    public static String LP_LOGO_LANDSCAPE = "lp_logo_landscape";
    public static String LU_LOGO_PORTRAIT = "lu_logo_portrait";
    public static String LU_LOGO_LANDSCAPE = "lu_logo_landscape";
    public static String YL_LOGO_PORTRAIT = "yl_logo_portrait";
    public static String YL_LOGO_LANDSCAPE = "yl_logo_landscape";
    public static String PG_LOGO_PORTRAIT = "pg_logo_portrait";
    public static String PG_LOGO_LANDSCAPE = "pg_logo_landscape";
    public static String EX_LOGO_PORTRAIT = "ex_logo_portrait";
    public static String EX_LOGO_LANDSCAPE = "ex_logo_landscape";
    public static String MN_LOGO_PORTRAIT = "mn_logo_portrait";
    public static String MN_LOGO_LANDSCAPE = "mn_logo_landscape";

    /**
     * Video file names for the animated logo: P is the portrait version, H the horizontal one.
     */
    public static final String GD_MEDIA_NAME_P = "dynamic_logo_portrait.mp4";
    public static final String GD_MEDIA_NAME_H = "dynamic_logo_horizontal.mp4";

    //参数名称
    public static final String GD_PARAMS_VERSION = "version";
    /**
     * Parameter names used as keys in request data; the value of each constant is the key text, so
     * editing one changes that key in every request that uses it.
     */
    public static final String GD_PARAMS_SDK_VERSION = "sdkVersion";
    public static final String GD_PARAMS_TIMESTAMP = "timestamp";
    public static final String GD_PARAMS_TOKEN = "token";
    public static final String GD_PARAMS_PLATFORM = "platform";
    public static final String GD_PARAMS_GAMECODE = "gamecode";
    public static final String GD_PARAMS_COMEFROM = "comefrom";
    public static final String GD_PARAMS_SESSION_ID = "sessionid";
    public static final String GD_PARAMS_LANGUAGE = "language";
    public static final String GD_PARAMS_SIGNATURE = "signature";

    public static final String GD_PARAMS_DATA = "data";

    /**
     * The plugin file name; GD_PLUGIN_NAMe_NO_SUFFIX below must stay equal to this name without
     * ".apk".
     */
    public static final String GD_PLUGIN_NAME = "gdmini.apk";

    public static final String GD_PLUGIN_NAMe_NO_SUFFIX = "gdmini";

    public static final String GD_PLATFROM_GOOGLE = "Google";
    /**
     * Design sizes are floats, so a ratio such as 720 / designWidth gives 0.666… rather than the 0
     * that integer division would give. The full-screen size is portrait, 1080 by 1920, and the
     * window size is square, 1020 by 1020.
     */
    public static final float designWidth = 1080;
    public static final float designHeight = 1920;
    public static final float designWindowWidth = 1020;
    public static final float designWindowHeight = 1020;
    /**
     * GDPermissions.requestPermissions compares its request code with this value. When they match
     * and the tips flag in GDPermissionSharedPreferences is not set, the tips dialog appears
     * before the system prompt. Any other code goes straight to the system prompt.
     */
    public final static int GD_PERMISSION_CHECK_VERSION_REQUEST_CODE_FIRST_OPEN = 101;
    public final static String GD_INTENT_PERMISSION = "permission_list";


    //未知网络
    public final static int NETWORK_TYPE_UNKNOWN = 99;
    //2G网络
    public final static int NETWORK_TYPE_GPRS = 52;
    //2G网络
    public final static int NETWORK_TYPE_EDGE = 53;
    //3G网络
    public final static int NETWORK_TYPE_UMTS = 60;
    //电信的2G网络
    public final static int NETWORK_TYPE_CDMA = 54;
    //电信的3G网络
    public final static int NETWORK_TYPE_EVDO_0 = 61;
    //电信的3G网络
    public final static int NETWORK_TYPE_EVDO_A = 62;
    /**
     * These three codes have no marking comment, but their values, 59, 64 and 65, fit the ranges
     * the existing comments mark: 2G in the 50s, 3G in the 60s and 4G in the 70s, with 99 for
     * unknown.
     */
    public final static int NETWORK_TYPE_1xRTT = 59;
    public final static int NETWORK_TYPE_HSDPA = 64;
    public final static int NETWORK_TYPE_HSUPA = 65;
    //联通的3G网络
    public final static int NETWORK_TYPE_HSPA = 66;
    //电信的3G网络
    public final static int NETWORK_TYPE_EVDO_B = 63;
    //4G
    public final static int NETWORK_TYPE_LTE = 70;
    //准4G
    public final static int NETWORK_TYPE_EHRPD = 71;
    //3G (4G)
    public final static int NETWORK_TYPE_HSPAP = 67;
    /**
     * 55 falls in the 50s range that the existing comments use for 2G kinds.
     */
    public final static int NETWORK_TYPE_IDEN = 55;
}
