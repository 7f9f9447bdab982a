/*
 * Starts GdFacebookImageShareActivity the way GDSDK.facebookImageShare does and checks the codes
 * the game's listener gets: 1 for a post, 2 for a cancel, and -1 for an error, a missing picture
 * or no way to share. The @Before step sets an app id, starts the Facebook SDK and sets a token,
 * so the share dialog can start Facebook's activity for a result. answer then replies to that
 * activity as Facebook's app would.
 */
package com.gd.sdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.internal.NativeProtocol;
import com.gd.sdk.GDSDK;
import com.gd.sdk.listener.GamedreamerFacebookShareListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GdFacebookImageShareActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Activity game = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * JUnit builds a new instance for each test, so each test starts with an empty list and a new
     * game activity.
     */
    private final List<Integer> codes = new ArrayList<>();

    @Before
    public void facebookApp() {
        // INTERNET is granted at install time on a device; the game's manifest gives the app id.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        FacebookSdk.setApplicationId("1234567890");
        // Runs after setApplicationId, so the SDK starts with that id.
        FacebookSdk.sdkInitialize(app);
        // A current token lets the dialog share without the native app; the third test clears it
        // to reach the case with no way to share.
        AccessToken.setCurrentAccessToken(new AccessToken("token", "1234567890", "fb-user", null, null, null, null, null, null));
    }

    @Test
    public void sharePostsThePictureAndReportsOne() {
        // Any small bitmap will do, since only its presence matters here.
        ActivityController<GdFacebookImageShareActivity> share = share(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        Bundle posted = new Bundle();
        // A post gesture with a post id is the reply for a finished share, and it gives code 1.
        posted.putString("completionGesture", "post");
        posted.putString("postId", "post-1");
        answer(share.get(), posted, null);

        assertEquals("[1]", codes.toString());
        // The activity finishes itself once it has reported the result.
        assertTrue(share.get().isFinishing());
        share.destroy();
        // Destroy clears the static picture, so it is not held after the share.
        assertNull(GDSDK.sFacebookShareBitmap);
    }

    @Test
    public void cancelReportsTwoAndAnErrorMinusOne() {
        Bundle cancelled = new Bundle();
        // A cancel gesture gives code 2.
        cancelled.putString("completionGesture", "cancel");
        answer(share(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)).get(), cancelled, null);

        // An error with no results gives -1. Both shares report to the same list, so the order
        // shows "[2, -1]".
        answer(share(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)).get(), null, new FacebookException("server down"));

        assertEquals("[2, -1]", codes.toString());
    }

    @Test
    public void noPictureOrNoWayToShareReportsMinusOneWithAToast() {
        // With a null picture the activity shows a toast and finishes without starting Facebook.
        GdFacebookImageShareActivity empty = share(null).get();
        assertEquals("Share photos is empty!Please try again.", ShadowToast.getTextOfLatestToast());
        assertTrue(empty.isFinishing());

        // With no token and no native app, the dialog cannot open, so a toast is shown and -1 is
        // reported.
        AccessToken.setCurrentAccessToken(null);
        share(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        assertEquals("You need the native Facebook for Android app installed, version 7.0 or higher.", ShadowToast.getTextOfLatestToast());
        assertEquals("[-1, -1]", codes.toString());
    }

    /**
     * Registers a listener that records each code, then builds the activity from the intent that
     * facebookImageShare recorded.
     */
    private ActivityController<GdFacebookImageShareActivity> share(Bitmap bitmap) {
        GDSDK.facebookImageShare(game, bitmap, new GamedreamerFacebookShareListener() {
            @Override
            public void onFacebookShare(int code) {
                codes.add(code);
            }
        });
        return Robolectric.buildActivity(GdFacebookImageShareActivity.class, shadowOf(game).getNextStartedActivity()).setup();
    }

    /**
     * Answers the Facebook activity that the share dialog started, as Facebook's app would.
     */
    private static void answer(GdFacebookImageShareActivity share, Bundle results, FacebookException error) {
        // Takes the request that the share dialog started for a result.
        ShadowActivity.IntentForResult request = shadowOf(share).getNextStartedActivityForResult();
        // createProtocolResultIntent wraps the results or the error as Facebook's reply to that
        // request, so the activity handles it as a real answer.
        shadowOf(share).receiveResult(request.intent, Activity.RESULT_OK,
                NativeProtocol.createProtocolResultIntent(request.intent, results, error));
    }
}
