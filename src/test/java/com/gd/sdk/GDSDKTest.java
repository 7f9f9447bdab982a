/*
 * Checks that init sends gd_first_open only once and keeps the default url type and constants, and
 * that setLogo renames both logos for type 10 but not for type 1. GDConstants' logo names are
 * static fields shared by every test in the JVM, so the second test restores them in finally.
 */
package com.gd.sdk;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.appsflyer.AppsFlyerLib;
import com.gd.sdk.ad.GDAD;
import com.gd.sdk.util.GDConstants;
import com.gd.sdk.util.GDUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GDSDKTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void initSendsFirstOpenOnceAndKeepsTheDefaultEnvironment() throws Exception {
        long since = System.currentTimeMillis();
        GDLib.getInstance().getConfigSP(app).setAppsflyerKey("gd-test-key");
        AppsFlyerLib.getInstance().setDebugLog(true);

        GDSDK.init(app);
        // Waits for the first send, so the second init runs after the install has been recorded.
        AppsFlyerEvents.await("gd_first_open", since);
        GDSDK.init(app);
        // A later event is awaited, which gives any second gd_first_open time to reach the log
        // before the count.
        GDAD.adGameEvent(app, "after_second_init", null);
        AppsFlyerEvents.await("after_second_init", since);

        assertEquals(1, AppsFlyerEvents.sent("gd_first_open", since).size());
        // 0 is the type that init keeps when no other type has been stored.
        assertEquals(0, GDLib.getInstance().getConfigSP(app).getGDUrlType());
        assertEquals("https://xmdata.platform-one.example/mobile/get/config", GDConstants.GD_CONFIG_INFO);
        assertEquals("gd_logo_portrait", GDConstants.GD_LOGO_PORTRAIT);
    }

    @Test
    public void setLogoSwitchesBothNamesForAListedTypeOnly() {
        String portrait = GDConstants.GD_LOGO_PORTRAIT;
        String landscape = GDConstants.GD_LOGO_LANDSCAPE;
        try {
            // Type 1 leaves the names as they are, while type 10 switches both to the lp_ names.
            GDLib.getInstance().getConfigSP(app).setGDUrlType(1);
            GDUtil.setLogo(app);
            assertEquals("gd_logo_portrait", GDConstants.GD_LOGO_PORTRAIT);

            GDLib.getInstance().getConfigSP(app).setGDUrlType(10);
            GDUtil.setLogo(app);
            assertEquals("lp_logo_portrait", GDConstants.GD_LOGO_PORTRAIT);
            assertEquals("lp_logo_landscape", GDConstants.GD_LOGO_LANDSCAPE);
        } finally {
            GDConstants.GD_LOGO_PORTRAIT = portrait;
            GDConstants.GD_LOGO_LANDSCAPE = landscape;
        }
    }
}
