package com.gd.sdk.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.appsflyer.AppsFlyerLib;
import com.gd.sdk.dialog.GDPermissionTips;
import com.gd.sdk.sp.GDPermissionSharedPreferences;
import com.gd.sdk.util.GDConstants;

import java.util.ArrayList;
import java.util.List;

public class GDPermissions {
    private static final String PACKAGE_URL_SCHEME = "package:";
    public static final int PERMISSION_SUCCESS = 0;
    public static final int PERMISSION_FAIL = -1;
    public static final int PERMISSION_SETTING = -2;

    /**
     * Only the most recent callback is kept. A second requestPermissions call before the first
     * result arrives replaces it, so the first caller gets no answer.
     */
    public static GDPermissionCallback mGDPermissionCallback;

    /**
     * @param activity                Activity
     * @param requestCode             Permission request ID
     * @param neededPermissions       Request permission list
     * @param callback                Permission request callback
     */
    public static void requestPermissions(final Activity activity, final int requestCode, String[] neededPermissions, GDPermissionCallback callback) {
        // This is set before the null check, so a null list still replaces the previous callback
        // but reports nothing.
        mGDPermissionCallback = callback;
        if (neededPermissions == null) return;
        //targetSdkVersion < android6.0
        if (activity.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M) {
            // Apps targeting below API 23 get their permissions at install time, so success is
            // reported without asking.
            onHandlerCallback(requestCode, PERMISSION_SUCCESS);
            return;
        }
        //When there is no requestPermissions, execute the onRequestPermissionsResult method by yourself
        //Store requestPermissions
        final List<String> requestPermissions = new ArrayList<>();
        //Store all asked permissions
        List<String> askedPermissions = new ArrayList<>();
        for (int i = 0; i < neededPermissions.length; i++) {
            String permission = neededPermissions[i];
            // Only permissions not yet granted are queued. The boolean result is ignored.
            addPermission(activity, requestPermissions, permission);
            // Every needed permission is added here, granted or not. This list is never smaller
            // than requestPermissions, which feeds the tips dialog text.
            askedPermissions.add(permission);
        }
        // Because askedPermissions holds every needed permission, this branch runs whenever
        // anything is missing. When nothing is missing, success is reported at once without a
        // prompt.
        if (requestPermissions.size() > 0 && askedPermissions.size() > 0) {
            if (requestCode == GDConstants.GD_PERMISSION_CHECK_VERSION_REQUEST_CODE_FIRST_OPEN) {
                // While the stored flag is false, the tips dialog comes first and the system
                // prompt waits for onNext. Otherwise the prompt is shown at once.
                if (!new GDPermissionSharedPreferences(activity).isShowPermissonTips()) {
                    AppsFlyerLib.getInstance().trackEvent(activity, "into", null);
                    new GDPermissionTips(activity).setText(requestPermissions).setOnClickListener(new GDPermissionTips.onClickListener() {
                        @Override
                        public void onNext() {
                            AppsFlyerLib.getInstance().trackEvent(activity, "next", null);
                            // The system answers through the activity's onRequestPermissionsResult
                            // with this requestCode. That answer must be passed to
                            // handlerPermissionResult to reach the callback.
                            ActivityCompat.requestPermissions(activity, requestPermissions.toArray(new String[requestPermissions.size()]), requestCode);
                        }
                    }).show();
                } else {
                    ActivityCompat.requestPermissions(activity, requestPermissions.toArray(new String[requestPermissions.size()]), requestCode);
                }
            } else {
                ActivityCompat.requestPermissions(activity, requestPermissions.toArray(new String[requestPermissions.size()]), requestCode);
            }

        } else if (requestPermissions.size() > 0) {
            ActivityCompat.requestPermissions(activity, requestPermissions.toArray(new String[requestPermissions.size()]), requestCode);
        } else {
            //Execute directly
            onHandlerCallback(requestCode, PERMISSION_SUCCESS);
        }
    }


    /**
     *add permissions
     *@return true if the permission is missing and no rationale should be shown
     */
    private static boolean addPermission(Activity activity,List<String> requestPermissions, String permission) {
        // The permission is added only when it is not granted. True means no rationale is
        // expected, which holds both on a first request and after "don't ask again".
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions.add(permission);
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }else{
                return false;
            }
        }
        return false;
    }


    /**
     * Dispatch the result to the registered callback
     *@param requestCode Permission request ID
     *@param backType Success/Setting permission/Failure
     */
    private static void onHandlerCallback(int requestCode, int backType) {
        // With no registered callback, the result is dropped.
        if (mGDPermissionCallback != null) {
            mGDPermissionCallback.onPermissionCallback(requestCode, backType);
        }
    }

    /**
     * Go to settings page
     *@param activity Activity
     */
    private static void startAppSettings(Activity activity) {
        // Opens this app's details page in system settings, for example with data "package:" plus
        // the package name, so the user can grant permissions by hand.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse(PACKAGE_URL_SCHEME + activity.getPackageName()));
        activity.startActivity(intent);
    }

    /**
     * Processing permission request results
     *@param activity Activity
     *@param permissions  applied for permission
     *@param grantResults Permission request results array index corresponding to permissions
     */
    public static void handlerPermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        List<String> deniedPermissions = new ArrayList<>();
        // grantResults must be at least as long as permissions. Empty arrays, which the system
        // passes when a request is interrupted, grant nothing and so report failure.
        for (int i = 0; i < permissions.length; i++) {
            //Did not get permission
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                deniedPermissions.add(permissions[i]);
            }
        }
        // A single denial fails the whole request. The callback is not told which permission was
        // refused.
        if (deniedPermissions.size() == 0 && grantResults.length > 0) {
            onHandlerCallback(requestCode, PERMISSION_SUCCESS);
        } else {
            onHandlerCallback(requestCode, PERMISSION_FAIL);
        }
    }

}
