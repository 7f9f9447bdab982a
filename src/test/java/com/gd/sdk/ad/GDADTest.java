/*
 * Checks what GDAD sends to AppsFlyer, as read from the SDK's debug log through AppsFlyerEvents,
 * and the debug record that GDAD keeps in gd_debug_sp. Before each test, init runs with the key
 * and the debug log on, and user-7 is logged in. since marks the start of each test, so requests
 * from earlier tests are skipped.
 */
package com.gd.sdk.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.appsflyer.AppsFlyerLib;
import com.facebook.FacebookSdk;
import com.gd.sdk.AppsFlyerEvents;
import com.gd.sdk.GDLib;
import com.gd.sdk.GDSDK;
import com.gd.sdk.dto.GDInfoUser;
import com.gd.sdk.sp.GDDebugSharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class GDADTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private long since;

    @Before
    public void startAndLogIn() {
        // Taken before init, so this test's own gd_first_open also counts as sent after since.
        since = System.currentTimeMillis();
        GDLib.getInstance().getConfigSP(app).setAppsflyerKey("gd-test-key");
        AppsFlyerLib.getInstance().setDebugLog(true);
        GDSDK.init(app);
        GDInfoUser user = new GDInfoUser();
        user.setUserid("user-7");
        GDLib.getInstance().setUserInfo(user);
    }

    @Test
    public void startGameCarriesTheRoleAndTheMachineIdOnlyWhenItsFileExists() throws Exception {
        FacebookSdk.setApplicationId("1234567890");
        FacebookSdk.sdkInitialize(app);
        GDAD.adStartGame(app, "r1", "Knight", "s1", "user-7");
        JSONObject first = AppsFlyerEvents.await("start_game", since);
        // A TreeMap sorts the keys, so the JSON string is stable; when the file is absent, no
        // machine id key is sent.
        assertEquals("{\"roleid\":\"r1\",\"rolename\":\"Knight\",\"servercode\":\"s1\",\"userid\":\"user-7\"}",
                JSON.toJSONString(new TreeMap<>(first)));

        // The text of machine_code.file in the files dir is what is sent under AD_MACHINE_ID.
        try (FileOutputStream out = new FileOutputStream(new File(app.getFilesDir(), "machine_code.file"))) {
            out.write("machine-42".getBytes("UTF-8"));
        }
        // A new start time, so await skips the first start_game and returns the second.
        long second = System.currentTimeMillis();
        GDAD.adStartGame(app, "r2", "Mage", "s2", "user-7");
        JSONObject withMachine = AppsFlyerEvents.await("start_game", second);
        assertEquals("r2", withMachine.getString("roleid"));
        assertEquals("machine-42", withMachine.getString(GDAD.AD_MACHINE_ID));
    }

    @Test
    public void purchasesAreSentInTwdAndLeaveADebugRecord() throws Exception {
        GDAD.adPurchaseEvent(app, 150);
        JSONObject purchase = AppsFlyerEvents.await("af_purchase", since);
        // The price is sent unchanged: 150 in, af_revenue 150 out.
        assertEquals(150, purchase.getIntValue("af_revenue"));
        // The currency is on the request data, not on eventValue, so it is read through sent.
        assertEquals("TWD", AppsFlyerEvents.sent("af_purchase", since).get(0).getString("currency"));
        // The debug record is stored under GD_AF_PURASE, with the price in its params.
        assertEquals("{epoint:150}", debugRecord(app).getString("params"));

        GDAD.adWebPayEvent(app, 300);
        // The web payment writes to the same key and replaces the earlier record, adding event
        // thirdPurchase.
        assertEquals("{event:thirdPurchase, epoint:300}", debugRecord(app).getString("params"));
    }

    @Test
    public void registerTypeZeroIsPhoneAndAnyOtherIsEmail() throws Exception {
        // Type 0 is sent as the phone sign-up; -3, like any other type, is sent as the email
        // sign-up. Both carry GDLib's user id.
        GDAD.adRegNewAccountEvent(app, 0, "r1", "Knight");
        GDAD.adRegNewAccountEvent(app, -3, "r1", "Knight");
        assertEquals("user-7", AppsFlyerEvents.await("gd_child_reg_phone", since).getString("userid"));
        assertEquals("user-7", AppsFlyerEvents.await("gd_child_reg_email", since).getString("userid"));
    }

    @Test
    public void gameEventAppendsAfKeyAndNeedsNoUser() throws Exception {
        // With no user set, the event is still sent but carries no userid.
        GDLib.getInstance().setUserInfo(null);
        Map<String, Object> values = new HashMap<>();
        values.put("af_key", 10);
        GDAD.adGameEvent(app, "levelup", values);
        // The af_key value is appended to the name with an underscore, so "levelup" with af_key 10
        // becomes levelup_10.
        JSONObject levelup = AppsFlyerEvents.await("levelup_10", since);
        assertEquals(10, levelup.getIntValue("af_key"));
        assertFalse(levelup.containsKey("userid"));
    }

    /**
     * Reads the preferences file directly, because GDDebugSharedPreferences only writes.
     */
    private static JSONObject debugRecord(Context context) {
        String record = context.getSharedPreferences("gd_debug_sp", Context.MODE_PRIVATE)
                .getString(GDDebugSharedPreferences.GD_AF_PURASE, null);
        return JSON.parseObject(record);
    }
}
