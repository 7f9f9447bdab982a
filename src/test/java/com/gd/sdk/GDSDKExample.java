/*
 * Runs a game's SDK calls in order under Robolectric and prints what AppsFlyer sent and what the
 * callbacks got. The AppsFlyer key and debug log come before GDSDK.init, because init reads the
 * key and AppsFlyerEvents reads the debug log. Each await filters by since, which keeps out log
 * lines from before this run. The permission and share steps end with the answers a game would
 * pass on.
 */
package com.gd.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import com.appsflyer.AppsFlyerLib;
import com.facebook.FacebookSdk;
import com.gd.sdk.activity.GdFacebookImageShareActivity;
import com.gd.sdk.ad.GDAD;
import com.gd.sdk.dto.GDInfoUser;
import com.gd.sdk.listener.GamedreamerFacebookShareListener;
import com.gd.sdk.permission.GDPermissionCallback;
import com.gd.sdk.permission.GDPermissions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The example: what a game does with the SDK, printing what the SDK did. Not a test (no
 * assertions); run it with `mvn -B test -Dtest=GDSDKExample`.
 */
@RunWith(RobolectricTestRunner.class)
public class GDSDKExample {

    @Test
    public void game() throws Exception {
        // AppsFlyerEvents skips requests stamped before this moment, such as those from other
        // tests in the same process.
        long since = System.currentTimeMillis();
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        // What the game's build and manifest give: its AppsFlyer key and Facebook app id.
        GDLib.getInstance().getConfigSP(game).setAppsflyerKey("example-key");
        FacebookSdk.setApplicationId("1234567890");
        // Without the debug log AppsFlyer writes no "data: " lines, and each await would fail
        // after ten seconds.
        AppsFlyerLib.getInstance().setDebugLog(true);

        GDSDK.init(game);
        // await polls the log every 100 ms and prints the eventValue of the first matching
        // request.
        System.out.println("first open -> " + AppsFlyerEvents.await("gd_first_open", since));

        GDInfoUser user = new GDInfoUser();
        user.setUserid("player-1");
        GDLib.getInstance().setUserInfo(user);
        // The user id is also passed here as the last argument.
        GDAD.adStartGame(game, "role-1", "Knight", "server-1", user.getUserid());
        System.out.println("start_game -> " + AppsFlyerEvents.await("start_game", since));
        // GDADTest shows that 150 is sent as af_revenue 150 with currency TWD.
        GDAD.adPurchaseEvent(game, 150);
        System.out.println("af_purchase -> " + AppsFlyerEvents.await("af_purchase", since));

        // The next lines read the system request at once, so this call is expected to ask with no
        // tips dialog in between.
        GDPermissions.requestPermissions(game, 7, new String[]{Manifest.permission.CAMERA}, new GDPermissionCallback() {
            @Override
            public void onPermissionCallback(int requestCode, int backType) {
                // GDPermissionsTest shows that backType 0 follows a full grant.
                System.out.println("permission " + requestCode + " -> " + backType);
            }
        });
        // The user allows it; the game's onRequestPermissionsResult hands the answer on.
        String[] asked = shadowOf(game).getLastRequestedPermission().requestedPermissions;
        // Passes the asked permissions and one grant, as a game's onRequestPermissionsResult
        // would.
        GDPermissions.handlerPermissionResult(game, 7, asked, new int[]{PackageManager.PERMISSION_GRANTED});

        GDSDK.facebookImageShare(game, Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888), new GamedreamerFacebookShareListener() {
            @Override
            public void onFacebookShare(int code) {
                // GdFacebookImageShareActivityTest shows that -1 comes with a toast when there is
                // neither a Facebook app nor a token.
                System.out.println("facebook share -> " + code + " (no Facebook app or login here)");
            }
        });
        // Robolectric only records startActivity, so building the activity from the recorded
        // intent is what runs the share.
        Robolectric.buildActivity(GdFacebookImageShareActivity.class, shadowOf(game).getNextStartedActivity()).setup();
    }
}
