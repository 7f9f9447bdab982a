/*
 * Checks GDUtil and the GDLib config preferences under Robolectric: stored settings and their
 * defaults, locale-to-language mapping, network, orientation and machine-ID lookups, file MD5, APK
 * metadata, and the JSON and regex helpers. Real files go under a temporary folder that is new for
 * each test. The APK cases run aapt as an external process, so they need it on the PATH and the
 * framework resource APK at the fixed path.
 */
package com.gd.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.gd.sdk.GDLib;
import com.gd.sdk.sp.GDConfigSharedPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GDUtilTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void settingsKeepTheirDefaultsUntilSetAndOutliveTheInstance() {
        // The expected defaults hold only because each Robolectric test starts with empty
        // preferences.
        GDConfigSharedPreferences sp = GDLib.getInstance().getConfigSP(app);
        assertEquals("fb,line,tourist,account", sp.getLoginType());
        assertEquals(0, sp.getGDUrlType());
        assertEquals(-1, sp.getSdkVersion());
        assertTrue(sp.getIsUseOurServerList());
        assertNull(sp.getLanguage());

        sp.setLoginType("fb");
        sp.setLanguage("ko_KR");
        // A second handle from getConfigSP must read back what sp wrote, and the removal below
        // checks the reverse direction.
        GDConfigSharedPreferences again = GDLib.getInstance().getConfigSP(app);
        assertEquals("fb", again.getLoginType());
        assertEquals("ko_KR", again.getLanguage());
        again.removeLanguage();
        assertNull(sp.getLanguage());
    }

    @Test
    public void languageIsTheStoredOneElseMappedFromTheLocale() {
        // Locale.setDefault is global to the JVM, so the old default is restored in finally to
        // keep later tests unaffected.
        Locale before = Locale.getDefault();
        try {
            // With nothing stored, the default locale is mapped: zh_HK gives zh_TW, an unmapped
            // fr_FR falls back to en_US, and Japanese with or without a country gives ja_JP.
            assertEquals("zh_TW", languageFor(new Locale("zh", "HK")));
            assertEquals("en_US", languageFor(Locale.FRANCE));
            assertEquals("ja_JP", languageFor(Locale.JAPAN));
            assertEquals("ja_JP", languageFor(new Locale("ja")));
            GDUtil.setLanguage(app, app.getResources());
            assertEquals(new Locale("ja", "JP"), app.getResources().getConfiguration().locale);

            // A stored language wins over the default locale, which is still Japanese here, and
            // setLanguage then applies th_TH to the resources.
            GDLib.getInstance().getConfigSP(app).setLanguage("th_TH");
            assertEquals("th_TH", GDUtil.getLanguage(app));
            GDUtil.setLanguage(app, app.getResources());
            assertEquals(new Locale("th", "TH"), app.getResources().getConfiguration().locale);
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void deviceFactsComeFromNetworkScreenAndMachineFile() throws IOException {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Expected codes are 50 for Wi-Fi, 70 for an LTE mobile link and -1 when there is no
        // active network.
        shadowOf(cm).setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI, 0));
        assertEquals(50, GDUtil.getNetworkType(app));
        shadowOf(cm).setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE));
        assertEquals(70, GDUtil.getNetworkType(app));
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(-1, GDUtil.getNetworkType(app));

        // isScreenChange is expected to report true in landscape and false in portrait.
        RuntimeEnvironment.setQualifiers("land");
        assertTrue(GDUtil.isScreenChange(app));
        RuntimeEnvironment.setQualifiers("port");
        assertFalse(GDUtil.isScreenChange(app));

        // Without machine_code.file in the files directory the ID is an empty string, and once the
        // file is written its whole content is returned.
        assertEquals("", GDUtil.getMachineID(app));
        write(new File(app.getFilesDir(), "machine_code.file"), "machine-42");
        assertEquals("machine-42", GDUtil.getMachineID(app));
    }

    @Test
    public void filesAreHashedAndApksRead() throws Exception {
        File abc = tmp.newFile("abc.txt");
        write(abc, "abc");
        // The digest is expected as uppercase hex, and a missing file yields null rather than an
        // exception.
        assertEquals("900150983CD24FB0D6963F7D28E17F72", GDUtil.getFileMD5(abc));
        assertNull(GDUtil.getFileMD5(new File(tmp.getRoot(), "missing")));

        // Only releaseTime meta-data feeds lastUpdateTime: time123 is expected to give 123, and
        // the plain APK without it gives 0.
        String released = apk("released", "<meta-data android:name=\"releaseTime\" android:value=\"time123\"/>");
        Map<String, Object> info = GDUtil.loadPackageInfo(app, released);
        assertEquals(7, info.get("versionCode"));
        assertEquals("123", info.get("lastUpdateTime"));
        assertEquals("0", GDUtil.loadPackageInfo(app, apk("plain", "<meta-data android:name=\"other\" android:value=\"x\"/>")).get("lastUpdateTime"));
        // SDK 35 no longer has the hidden PackageParser method that this reflects on.
        assertNull(GDUtil.getApkSignatureMD5(app, released));
    }

    /**
     * toString differs from the constant name HIGH, so the test can tell that
     * toExtraJsonWithEnumToString writes the toString output.
     */
    private enum Quality {
        HIGH;

        @Override
        public String toString() {
            return "high-quality";
        }
    }

    @Test
    public void jsonAndPatternHelpers() {
        assertEquals("{\"level\":3}", GDUtil.toExtraJson(Collections.singletonMap("level", 3)));
        assertEquals("{\"role\":\"Knight\"}", GDUtil.toExtraJson("role", "Knight"));
        assertEquals("{\"q\":\"high-quality\"}", GDUtil.toExtraJsonWithEnumToString(Collections.singletonMap("q", Quality.HIGH)));
        // v2024 contains digits yet fails, so the pattern must cover the input from its start
        // rather than be found anywhere in it.
        assertTrue(GDUtil.patternMatches("[0-9]+", "2024"));
        assertFalse(GDUtil.patternMatches("[0-9]+", "v2024"));
    }

    private String languageFor(Locale locale) {
        Locale.setDefault(locale);
        return GDUtil.getLanguage(app);
    }

    /**
     * Builds a connected, available NetworkInfo so that only type and subtype vary between cases.
     */
    private static NetworkInfo network(int type, int subType) {
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subType, true, NetworkInfo.State.CONNECTED);
    }

    private static void write(File file, String text) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes("UTF-8"));
        }
    }

    /**
     * Builds an APK with versionCode 7 and the given application meta-data, as aapt packages one.
     */
    private String apk(String name, String metaData) throws Exception {
        // newFolder fails on an existing name, so each call within one test needs a distinct name.
        File manifest = new File(tmp.newFolder(name), "AndroidManifest.xml");
        write(manifest, "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"com.gd." + name
                + "\" android:versionCode=\"7\"><application>" + metaData + "</application></manifest>");
        File apk = new File(tmp.getRoot(), name + ".apk");
        // inheritIO sends aapt output to the test log, and -I links the framework resources so the
        // android: attributes resolve.
        Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", manifest.getPath(),
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", apk.getPath()).inheritIO().start();
        // A nonzero exit fails the test here instead of later inside loadPackageInfo.
        assertEquals(0, aapt.waitFor());
        return apk.getPath();
    }
}
