/*
 * Static Android helpers that the SDK calls for device and package facts and for process-wide
 * settings. getLanguage and setLanguage read a code from the SDK config store through
 * GDLib.getInstance().getConfigSP, or derive one from the device default. setUrlType parses a
 * resource value, saves it to that store and points the endpoint fields of GDConstants at one host
 * set; setLogo later reads the saved value back to choose logo fields. isFirstInstall and
 * setInstalledState share one cached first-open preferences object, so the expected order is check
 * first, then mark installed. The other methods hash files and APK signatures, map connection
 * types, read a stored machine code and serialize objects with fastjson.
 */
package com.gd.sdk.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.gd.sdk.GDLib;
import com.gd.sdk.sp.GDFirstOpenSharedPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public class GDUtil {
    /**
     * Holds the preferences object created by isFirstInstall until setInstalledState saves through
     * it and clears it. It is null before the first check and after each save.
     */
    private static GDFirstOpenSharedPreferences sSharePreferences;


    /**
     * Returns true only for landscape; portrait, and any other orientation value such as square or
     * undefined, all give false.
     */
    public static boolean isScreenChange(Context context) {
        Configuration configuration = context.getResources().getConfiguration(); //获取设置的配置信息
        int ori = configuration.orientation; //获取屏幕方向
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            return true;// 横屏

        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
            return false; // 竖屏
        }
        return false;
    }

    /**
     * Returns the MD5 of the file's bytes as 32 uppercase hex characters, since the 16-byte digest
     * goes through byteArrayToHex.
     */
    public static String getFileMD5(File file) {

        try (FileInputStream in = new FileInputStream(file)) {
            // Maps the whole file read-only. A missing file or a digest error is caught and yields
            // null. The stream and its channel are closed on leaving.
            FileChannel ch = in.getChannel();
            // The mapping spans file.length() bytes from offset 0, so the digest covers exactly
            // the file's current length.
            MappedByteBuffer byteBuffer = ch.map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(byteBuffer);
            return byteArrayToHex(messageDigest.digest());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Each byte becomes two uppercase hex characters, high nibble first, so the result is always
     * twice the input length and an empty array gives a zero-length result.
     */
    public static String byteArrayToHex(byte[] byteArray) {
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] resultCharArray = new char[byteArray.length * 2];
        int index = 0;
        for (byte b : byteArray) {
            // b >>> 4 first widens b to int with sign extension. For the byte 0xAB (-85) that is
            // 0xFFFFFFAB, shifted to 0x0FFFFFFA; the & 0xf keeps only 0xA, giving 'A'. The next
            // line masks the low nibble, 0xB, giving 'B'.
            resultCharArray[index++] = hexDigits[b >>> 4 & 0xf];
            resultCharArray[index++] = hexDigits[b & 0xf];
        }
        return new String(resultCharArray);
    }

    /**
     * Reads the first signing certificate of the APK file at apkPath through the platform's
     * PackageParser class, reached by reflection, and returns MD5.getMD5 of its bytes. Any
     * exception along the way is printed and leaves the result null, as does an APK with no
     * signature; the count and the result are also printed to standard output.
     */
    public static String getApkSignatureMD5(Context context, String apkPath) {
        String retSign = null;
        try {
            Class pkgParserCls = Class.forName("android.content.pm.PackageParser");
            Object pkgParser = getParserObject(pkgParserCls);
            // The parser is built first, then the APK is parsed with it, then certificates are
            // collected into the parsed package; mSignatures is read only after all three steps.
            Object pkg = getPackage(context, pkgParserCls, pkgParser, apkPath);

            // Looks up the overload taking the nested PackageParser$Package class and an int flag;
            // if the platform lacks it, NoSuchMethodException is caught below and null is
            // returned.
            Method collectCertificatesMtd = pkgParserCls.getMethod("collectCertificates", Class.forName("android.content.pm.PackageParser$Package"), int.class);
            collectCertificatesMtd.invoke(pkgParser, pkg, PackageManager.GET_SIGNATURES);

            Field mSignaturesFld = pkg.getClass().getField("mSignatures");
            Signature[] mSignatures = (Signature[]) mSignaturesFld.get(pkg);
            System.out.println("size:" + mSignatures.length);
            Signature sign = null;
            // Only the first certificate counts; an empty array leaves sign null, so the result
            // stays null.
            if (mSignatures.length > 0) {
                sign = mSignatures[0];
            }
            if (sign != null) {

                retSign = MD5.getMD5(sign.toByteArray());
            }
            System.out.println("sign:" + retSign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retSign;
    }

    /**
     * Chooses the constructor by API level: from Lollipop on the no-argument one, before it the
     * one taking a String, which is given an empty string here.
     */
    private static Object getParserObject(Class pkgParserCls) throws InstantiationException, IllegalAccessException, IllegalArgumentException, InvocationTargetException, NoSuchMethodException {
        Object pkgParser = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            pkgParser = pkgParserCls.getConstructor().newInstance();
        } else {
            pkgParser = pkgParserCls.getConstructor(new Class[]{String.class}).newInstance("");
        }
        return pkgParser;
    }

    /**
     * Parses the APK at apkPath with the overload that matches the API level. Lollipop and later
     * take the File and a flags int. Earlier levels also take a String, passed null, and the
     * context's DisplayMetrics. Both branches pass the flag value 4.
     */
    private static Object getPackage(Context context, Class pkgParserCls, Object pkgParser, String apkPath) throws Exception {
        Object pkg = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Method parsePackageMethod = pkgParserCls.getMethod("parsePackage", new Class[]{File.class, int.class});
            pkg = parsePackageMethod.invoke(pkgParser, new File(apkPath), 4);
        } else {
            Method parsePackageMethod = pkgParserCls.getMethod("parsePackage", new Class[]{File.class, String.class, DisplayMetrics.class, int.class});
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            pkg = parsePackageMethod.invoke(pkgParser, new File(apkPath), null, metrics, 4);
        }
        return pkg;
    }

    /**
     * Builds a new preferences object on every call, replacing any cached one, and keeps it so
     * setInstalledState can save through that same object.
     */
    public static boolean isFirstInstall(Context context) {
        sSharePreferences = new GDFirstOpenSharedPreferences(context);
        return sSharePreferences.getIsFirstOpen();
    }

    /**
     * If isFirstInstall ran since the last save, the mark is saved through the cached object and
     * the cache is cleared. Otherwise a preferences object is built from context only to save.
     * Either way, a later isFirstInstall creates its own object again.
     */
    public static void setInstalledState(Context context) {
        if (sSharePreferences != null) {
            sSharePreferences.save();
            sSharePreferences = null;
        } else {
            new GDFirstOpenSharedPreferences(context).save();
        }
    }

    /**
     * Applies a locale to res. The code comes from the config store if set; otherwise the
     * selection rules repeat getLanguage's line for line, so any change to the supported list must
     * be made in both methods.
     */
    public static void setLanguage(Context context, Resources res) {
        String languageCode = GDLib.getInstance().getConfigSP(context).getLanguage();
        if (languageCode == null) {
            String lang = Locale.getDefault().toString();
            String langs[] = lang.split("_");
            // A default of zh_HK splits into [zh, HK] and is rewritten to zh_TW; fr_FR is not in
            // the list and falls back to en_US; a bare ko takes the else branch and becomes ko_KR.
            if (langs.length > 1) {
                // Only the first two parts are kept, so anything after a second underscore, such
                // as a script suffix, is dropped before the comparison.
                lang = langs[0] + "_" + langs[1];
                if (lang.equalsIgnoreCase("zh_HK")) {
                    lang = "zh_TW";
                }
                if (lang.equalsIgnoreCase("zh_CN")
                        || lang.equalsIgnoreCase("zh_TW")
                        || lang.equalsIgnoreCase("en_US")
                        || lang.equalsIgnoreCase("ko_KR")
                        || lang.equalsIgnoreCase("th_TH")
                        || lang.equalsIgnoreCase("id_ID")
                        || lang.equalsIgnoreCase("ja_JP")) {
                    languageCode = lang;
                } else {
                    languageCode = "en_US";
                }
            } else {
                // With no region, the language alone is compared with the prefix of each supported
                // code, in this order; a bare zh maps to zh_CN, and anything unmatched gives
                // en_US.
                lang = langs[0];
                if (lang.equalsIgnoreCase("en_US".split("_")[0])) {
                    languageCode = "en_US";
                } else if (lang.equalsIgnoreCase("ko_KR".split("_")[0])) {
                    languageCode = "ko_KR";
                } else if (lang.equalsIgnoreCase("th_TH".split("_")[0])) {
                    languageCode = "th_TH";
                } else if (lang.equalsIgnoreCase("id_ID".split("_")[0])) {
                    languageCode = "id_ID";
                } else if (lang.equalsIgnoreCase("zh_CN".split("_")[0])) {
                    languageCode = "zh_CN";
                } else if (lang.equalsIgnoreCase("ja_JP".split("_")[0])) {
                    languageCode = "ja_JP";
                } else {
                    languageCode = "en_US";
                }
            }
        }
        // A stored code without an underscore builds a language-only Locale; a code with more than
        // two parts uses only the first two.
        String[] languageCodes = languageCode.split("_");
        Locale locale;
        if (languageCodes.length > 1) {
            locale = new Locale(languageCodes[0], languageCodes[1]);
        } else {
            locale = new Locale(languageCodes[0]);
        }
        // The Configuration returned by res is modified in place before updateConfiguration
        // applies it.
        Configuration config = res.getConfiguration();
        DisplayMetrics dm = res.getDisplayMetrics();
        config.locale = locale;
        res.updateConfiguration(config, dm);
    }

    /**
     * Returns the stored code unchanged when one is set. Otherwise it derives a code from the
     * default locale by the same rules as setLanguage, so a derived code is always one of the
     * seven listed codes.
     */
    public static String getLanguage(Context context) {
        String languageCode = GDLib.getInstance().getConfigSP(context).getLanguage();
        if (languageCode == null) {
            String lang = Locale.getDefault().toString();
            String langs[] = lang.split("_");
            if (langs.length > 1) {
                lang = langs[0] + "_" + langs[1];
                if (lang.equalsIgnoreCase("zh_HK")) {
                    lang = "zh_TW";
                }
                if (lang.equalsIgnoreCase("zh_CN")
                        || lang.equalsIgnoreCase("zh_TW")
                        || lang.equalsIgnoreCase("en_US")
                        || lang.equalsIgnoreCase("ko_KR")
                        || lang.equalsIgnoreCase("th_TH")
                        || lang.equalsIgnoreCase("id_ID")
                        || lang.equalsIgnoreCase("ja_JP")) {
                    languageCode = lang;
                } else {
                    languageCode = "en_US";
                }
            } else {
                lang = langs[0];
                if (lang.equalsIgnoreCase("en_US".split("_")[0])) {
                    languageCode = "en_US";
                } else if (lang.equalsIgnoreCase("ko_KR".split("_")[0])) {
                    languageCode = "ko_KR";
                } else if (lang.equalsIgnoreCase("th_TH".split("_")[0])) {
                    languageCode = "th_TH";
                } else if (lang.equalsIgnoreCase("id_ID".split("_")[0])) {
                    languageCode = "id_ID";
                } else if (lang.equalsIgnoreCase("zh_CN".split("_")[0])) {
                    languageCode = "zh_CN";
                } else if (lang.equalsIgnoreCase("ja_JP".split("_")[0])) {
                    languageCode = "ja_JP";
                } else {
                    languageCode = "en_US";
                }
            }
        }

        return languageCode;
    }

    /**
     * Converts through JSON.toJSON and then calls toString on the result, so the text is that of
     * the converted fastjson object or array.
     */
    public static String toExtraJson(Object extraData) {
        return JSON.toJSON(extraData).toString();
    }

    /**
     * Wraps extraData under a single key, giving one-member object text; for key "level" and value
     * 3 the result is {"level":3}.
     */
    public static String toExtraJson(String key, Object extraData) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, extraData);
        return JSON.toJSON(map).toString();
    }

    /**
     * Serializes straight to text, writing each enum value with its toString() instead of the name
     * fastjson writes by default.
     */
    public static String toExtraJsonWithEnumToString(Object object) {
        return JSON.toJSONString(object, SerializerFeature.WriteEnumUsingToString);
    }

    /**
     * Reads versionCode and the releaseTime meta-data string from the APK archive at path without
     * installing it. The string is split on "time" and the part after the first occurrence becomes
     * lastUpdateTime, so "time123" gives "123". A missing value gives "0".
     */
    public static Map<String, Object> loadPackageInfo(Context context, String path) {
        PackageInfo apkInfo = context.getPackageManager().getPackageArchiveInfo(path, PackageManager.GET_META_DATA);
        Map<String, Object> data = new HashMap<>();
        data.put("versionCode", apkInfo.versionCode);
        String key = "releaseTime";
        String updateTime = apkInfo.applicationInfo.metaData.getString(key, null);
        if (updateTime != null) {
            data.put("lastUpdateTime", updateTime.split("time")[1]);
        } else {
            data.put("lastUpdateTime", "0");
        }
        return data;
    }

    /**
     * Maps the active connection to a GDConstants code. Each listed mobile subtype gets its own
     * constant, and unlisted subtypes get NETWORK_TYPE_UNKNOWN. Wi-Fi, Ethernet and WiMAX all give
     * EFUNFUN_TYPE_WIFI. The result is -1 when there is no active network or it is not available.
     */
    public static int getNetworkType(Context context) {
        // 获取当前活动网络信息
        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isAvailable()) {  //网络可用

            if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {//移动
                // For example, an LTE connection returns NETWORK_TYPE_LTE, while any subtype not
                // listed here falls to the default branch.
                switch (networkInfo.getSubtype()) {//判断网络类型
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                        return GDConstants.NETWORK_TYPE_CDMA;
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        return GDConstants.NETWORK_TYPE_EDGE;
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        return GDConstants.NETWORK_TYPE_EVDO_0;
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        return GDConstants.NETWORK_TYPE_EVDO_A;
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                        return GDConstants.NETWORK_TYPE_GPRS;
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                        return GDConstants.NETWORK_TYPE_HSDPA;
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        return GDConstants.NETWORK_TYPE_HSPA;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                        return GDConstants.NETWORK_TYPE_UMTS;
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        return GDConstants.NETWORK_TYPE_HSPAP;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return GDConstants.NETWORK_TYPE_LTE;
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                        return GDConstants.NETWORK_TYPE_HSUPA;
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                        return GDConstants.NETWORK_TYPE_1xRTT;
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                        return GDConstants.NETWORK_TYPE_EHRPD;
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        return GDConstants.NETWORK_TYPE_IDEN;
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        return GDConstants.NETWORK_TYPE_EVDO_B;
                    default://未知
                        return GDConstants.NETWORK_TYPE_UNKNOWN;
                }
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {//WiFi
                return GDConstants.EFUNFUN_TYPE_WIFI;
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_DUMMY) {//模拟
                return GDConstants.NETWORK_TYPE_UNKNOWN;

            } else if (networkInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {//以太网
                return GDConstants.EFUNFUN_TYPE_WIFI;
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIMAX) {//WiMAX
                return GDConstants.EFUNFUN_TYPE_WIFI;
            } else {//其他
                return GDConstants.NETWORK_TYPE_UNKNOWN;
            }
        }
        return -1;//网络不可用
    }


    /**
     * Returns the content of machine_code.file in the app's private files directory as read by
     * GDFile.readFile, or an empty string when that file does not exist. Nothing here creates the
     * file.
     */
    public static String getMachineID(Context context) {
        String resultMachineCode = "";
        String filesPath = context.getFilesDir().getAbsolutePath();
        File machineCode = new File(filesPath + File.separator + "machine_code.file");
        if (machineCode.exists()) {
            resultMachineCode = GDFile.readFile(filesPath, "machine_code.file");
        }
        return resultMachineCode;
    }

    public static void setUrlType(Context context) {
        // The gd_url_type string resource must hold an integer. If it does not, parseInt throws
        // NumberFormatException before anything is saved.
        int type = Integer.parseInt(ResLoader.getString(context, "gd_url_type"));

        // The type is saved before any endpoint is chosen. setLogo reads this saved value, so
        // setUrlType must run first for setLogo to pick the matching logos.
        GDLib.getInstance().getConfigSP(context).setGDUrlType(type);

        // Each recognised type overwrites all four static endpoint fields together, and types 7
        // and 8 pick the same hosts. Any value other than 1 to 8, 10, -1 or -2, for example 9,
        // changes none of them and leaves whatever GDConstants already held.
        if (type == 1) {
            GDConstants.GD_CONFIG_INFO = "https://twdata.site-a.example/mobile/get/config";
            GDConstants.ERR_LOG_URL = "https://twlog.site-a.example/errorlog/sdk";
            GDConstants.GD_INVITE_ACTIVE_CALLBACK = "https://activity.site-a.example/active/invite/callback";
            GDConstants.GD_INVITE_ACTIVE_REWARD = "https://activity.site-a.example/active/invite/reward";
        } else if (type == 2) {
            GDConstants.GD_CONFIG_INFO = "https://data.site-b.example/mobile/get/config";
            GDConstants.ERR_LOG_URL = "https://log.site-b.example/errorlog/sdk";
            GDConstants.GD_INVITE_ACTIVE_CALLBACK = "https://activity.site-a.example/active/invite/callback";
            GDConstants.GD_INVITE_ACTIVE_REWARD = "https://activity.site-a.example/active/invite/reward";
        } else if (type == 3) {
            GDConstants.GD_CONFIG_INFO = "https://data.site-c.example/mobile/get/config";
            GDConstants.ERR_LOG_URL = "https://log.site-c.example/errorlog/sdk";
            GDConstants.GD_INVITE_ACTIVE_CALLBACK = "https://activity.site-c.example/active/invite/callback";
            GDConstants.GD_INVITE_ACTIVE_REWARD = "https://activity.site-c.example/active/invite/reward";
        } else if (type == 4) {
            GDConstants.GD_CONFIG_INFO = "https://data.site-d.example/mobile/get/config";
            GDConstants.ERR_LOG_URL = "https://log.site-d.example/errorlog/sdk";
            GDConstants.GD_INVITE_ACTIVE_CALLBACK = "https://activity.site-c.example/active/invite/callback";
            GDConstants.GD_INVITE_ACTIVE_REWARD = "https://activity.site-c.example/active/invite/reward";
        } else if (type == 5) {
            GDConstants.GD_CONFIG_INFO = "https://data.site-e.example/mobile/get/config";
            GDConstants.ERR_LOG_URL = "https://log.site-e.example/errorlog/sdk";

            GDConstants.GD_INVITE_ACTIVE_CALLBACK = "https://activity.site-e.example/active/invite/callback";
            GDConstants.GD_INVITE_ACTIVE_REWARD = "https://activity.site-e.example/active/invite/reward";
        } else if (type == 6) {
            GDConstants.GD_CONFIG_INFO = "https://data.site-f.example/mobile/get/config";
            GDConstants.ERR_LOG_URL = "https://log.site-f.example/errorlog/sdk";
            GDConstants.GD_INVITE_ACTIVE_CALLBACK = "https://activity.site-f.example/active/invite/callback";
            GDConstants.GD_INVITE_ACTIVE_REWARD = "https://activity.site-f.example/active/invite/reward";
        } else if (type == 7) {
            GDConstants.GD_CONFIG_INFO = "https://data.site-g.example/mobile/get/config";
            GDConstants.ERR_LOG_URL = "https://log.site-g.example/errorlog/sdk";
            GDConstants.GD_INVITE_ACTIVE_CALLBACK = "https://activity.site-g.example/active/invite/callback";
            GDConstants.GD_INVITE_ACTIVE_REWARD = "https://activity.site-g.example/active/invite/reward";
        } else if (type == 8) {
            GDConstants.GD_CONFIG_INFO = "https://data.site-g.example/mobile/get/config";
            GDConstants.ERR_LOG_URL = "https://log.site-g.example/errorlog/sdk";
            GDConstants.GD_INVITE_ACTIVE_CALLBACK = "https://activity.site-g.example/active/invite/callback";
            GDConstants.GD_INVITE_ACTIVE_REWARD = "https://activity.site-g.example/active/invite/reward";
        } else if (type == 10) {
            GDConstants.GD_CONFIG_INFO = "https://data.site-h.example/mobile/get/config";
            GDConstants.ERR_LOG_URL = "https://log.site-h.example/errorlog/sdk";
            GDConstants.GD_INVITE_ACTIVE_CALLBACK = "https://activity.site-h.example/active/invite/callback";
            GDConstants.GD_INVITE_ACTIVE_REWARD = "https://activity.site-h.example/active/invite/reward";
        } else if (type == -1) {//test
            GDConstants.GD_CONFIG_INFO = "https://data-test.site-a.example/mobile/get/config";
            GDConstants.ERR_LOG_URL = "https://twlog.site-a.example/errorlog/sdk";
            GDConstants.GD_INVITE_ACTIVE_CALLBACK = "https://activity-test.site-a.example/active/invite/callback";
            GDConstants.GD_INVITE_ACTIVE_REWARD = "https://activity-test.site-a.example/active/invite/reward";
        } else if (type == -2) {//test
            GDConstants.GD_CONFIG_INFO = "https://data-test.site-c.example/mobile/get/config";
            GDConstants.ERR_LOG_URL = "https://log.site-c.example/errorlog/sdk";
            GDConstants.GD_INVITE_ACTIVE_CALLBACK = "https://activity-test.site-c.example/active/invite/callback";
            GDConstants.GD_INVITE_ACTIVE_REWARD = "https://activity-test.site-c.example/active/invite/reward";
        }

        // Prints the chosen config endpoint to standard output on every call, including when no
        // branch matched.
        System.out.println("GDConstants.GD_CONFIG_INFO:" + GDConstants.GD_CONFIG_INFO);
    }


    /**
     * Copies one pair of GDConstants logo fields into GD_LOGO_LANDSCAPE and GD_LOGO_PORTRAIT,
     * based on the URL type saved by setUrlType. Types 1, -1, -2 and any unlisted value leave both
     * fields unchanged.
     */
    public static void setLogo(Context context) {
        int gdUrlType = GDLib.getInstance().getConfigSP(context).getGDUrlType();
        if (gdUrlType == 2) {//2 - PG
            GDConstants.GD_LOGO_LANDSCAPE = GDConstants.PG_LOGO_LANDSCAPE;
            GDConstants.GD_LOGO_PORTRAIT = GDConstants.PG_LOGO_PORTRAIT;
        } else if (gdUrlType == 3) {//3 - OM
            GDConstants.GD_LOGO_LANDSCAPE = GDConstants.OM_LOGO_LANDSCAPE;
            GDConstants.GD_LOGO_PORTRAIT = GDConstants.OM_LOGO_PORTRAIT;
        } else if (gdUrlType == 4) {//4 - LU
            GDConstants.GD_LOGO_LANDSCAPE = GDConstants.LU_LOGO_LANDSCAPE;
            GDConstants.GD_LOGO_PORTRAIT = GDConstants.LU_LOGO_PORTRAIT;
        } else if (gdUrlType == 5) {//5 - MN
            GDConstants.GD_LOGO_LANDSCAPE = GDConstants.MN_LOGO_LANDSCAPE;
            GDConstants.GD_LOGO_PORTRAIT = GDConstants.MN_LOGO_PORTRAIT;
        } else if (gdUrlType == 6) {//6 - YLO
            GDConstants.GD_LOGO_LANDSCAPE = GDConstants.YL_LOGO_LANDSCAPE;
            GDConstants.GD_LOGO_PORTRAIT = GDConstants.YL_LOGO_PORTRAIT;
        } else if (gdUrlType == 7) {//7- FG
            GDConstants.GD_LOGO_LANDSCAPE = GDConstants.FG_LOGO_LANDSCAPE;
            GDConstants.GD_LOGO_PORTRAIT = GDConstants.FG_LOGO_PORTRAIT;
        } else if (gdUrlType == 8) {//8 - EX
            GDConstants.GD_LOGO_LANDSCAPE = GDConstants.EX_LOGO_LANDSCAPE;
            GDConstants.GD_LOGO_PORTRAIT = GDConstants.EX_LOGO_PORTRAIT;
        } else if (gdUrlType == 10) {//10 - lp
            GDConstants.GD_LOGO_LANDSCAPE = GDConstants.LP_LOGO_LANDSCAPE;
            GDConstants.GD_LOGO_PORTRAIT = GDConstants.LP_LOGO_PORTRAIT;
        }

    }

    /**
     * Requires the whole input to match, not just a part of it, so "\\d+" matches "123" but not
     * "a123". The regex is compiled on each call, and an invalid pattern throws
     * PatternSyntaxException.
     */
    public static boolean patternMatches(String regex, String input) {
        return Pattern.matches(regex, input);
    }

}
