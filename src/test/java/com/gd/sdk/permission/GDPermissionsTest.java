/*
 * Checks the GDPermissions flow. On first open, request code 101 shows the tips dialog listing
 * only the permissions not yet granted, asks the system only after its button, and reports through
 * GDPermissionCallback. It also checks that the tips show once, that code 7 skips them, and that
 * granted permissions are reported without a request. A single denial fails the whole request.
 */
package com.gd.sdk.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GDPermissionsTest {

    /**
     * Two permissions, so a test can grant one and leave the other out.
     */
    private static final String[] NEEDED = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> results = new ArrayList<>();
    private final GDPermissionCallback callback = new GDPermissionCallback() {
        @Override
        public void onPermissionCallback(int requestCode, int backType) {
            // Stores "code:backType", so the order and the values of all calls compare as one
            // string.
            results.add(requestCode + ":" + backType);
        }
    };

    @Test
    public void firstOpenRequestShowsTheTipsThenAsksAndReports() {
        // RECORD_AUDIO is granted beforehand, so only CAMERA is listed in the tips and asked for.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        GDPermissions.requestPermissions(activity, 101, NEEDED, callback);

        AlertDialog tips = ShadowAlertDialog.getLatestAlertDialog();
        TextView message = tips.findViewById(android.R.id.message);
        assertEquals(Manifest.permission.CAMERA, message.getText().toString());
        // Nothing is asked of the system until the tips button is pressed.
        assertNull(shadowOf(activity).getLastRequestedPermission());

        tips.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs any main-thread work queued by the click before the request is checked.
        ShadowLooper.idleMainLooper();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(101, asked.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, asked.requestedPermissions);

        // Every permission asked is granted, which gives backType 0.
        GDPermissions.handlerPermissionResult(activity, 101, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("[101:0]", results.toString());
    }

    @Test
    public void tipsShowOnceAndOtherCodesOrGrantedPermissionsSkipThem() {
        GDPermissions.requestPermissions(activity, 101, NEEDED, callback);
        // Goes through the tips once, which stores the shown flag.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Clears the recorded dialogs, so the next check sees only new ones.
        ShadowAlertDialog.reset();

        GDPermissions.requestPermissions(activity, 101, NEEDED, callback);
        // The flag is stored, so there is no dialog, and both permissions are asked because
        // neither is granted.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestedPermissions.length);

        // Code 7 also gets no dialog and goes straight to the system request.
        GDPermissions.requestPermissions(activity, 7, new String[]{Manifest.permission.READ_CONTACTS}, callback);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(7, shadowOf(activity).getLastRequestedPermission().requestCode);

        shadowOf(activity.getApplication()).grantPermissions(NEEDED);
        // With both granted, the callback gets 0 at once; the earlier requests were never
        // answered, so this is the only entry.
        GDPermissions.requestPermissions(activity, 101, NEEDED, callback);
        assertEquals("[101:0]", results.toString());
    }

    @Test
    public void oneDenialFailsTheWholeRequest() {
        // Sets the static callback by hand, so the result handler can be tested without a request.
        GDPermissions.mGDPermissionCallback = callback;
        // One denial among two permissions gives -1.
        GDPermissions.handlerPermissionResult(activity, 101, NEEDED,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        // Empty arrays also give -1, since nothing was granted.
        GDPermissions.handlerPermissionResult(activity, 101, new String[0], new int[0]);
        assertEquals("[101:-1, 101:-1]", results.toString());
    }
}
