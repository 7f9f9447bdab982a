/*
 * Shows a dialog that lists the permission names one per line and has a single button. setText and
 * setOnClickListener are both needed before show: show joins mPermissions, and the button calls
 * mOnClickListener. The button saves the shown flag in GDPermissionSharedPreferences before it
 * calls onNext; GDPermissionsTest shows that later requests then skip the tips.
 */
package com.gd.sdk.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.gd.sdk.sp.GDPermissionSharedPreferences;
import com.gd.sdk.util.ResLoader;

import java.util.List;

/**
 * Lists the permissions about to be asked for, before the system prompt. Its one button stores
 * that the tips were shown and goes on.
 */
public class GDPermissionTips {

    public interface onClickListener {
        void onNext();
    }

    private Activity mActivity;
    private List<String> mPermissions;
    private onClickListener mOnClickListener;

    public GDPermissionTips(Activity activity) {
        mActivity = activity;
    }

    public GDPermissionTips setText(List<String> permissions) {
        mPermissions = permissions;
        return this;
    }

    public GDPermissionTips setOnClickListener(onClickListener listener) {
        mOnClickListener = listener;
        return this;
    }

    public void show() {
        // Not cancellable, so back or a tap outside cannot close it; the button is the only way
        // on. With [CAMERA] alone, the message is a single line.
        new AlertDialog.Builder(mActivity)
                .setTitle(ResLoader.getString(mActivity, "gd_permission_tips_title"))
                .setMessage(TextUtils.join("\n", mPermissions))
                .setCancelable(false)
                .setPositiveButton(ResLoader.getString(mActivity, "gd_permission_tips_next"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // commit writes at once, so the flag is stored before onNext starts the
                        // next step.
                        new GDPermissionSharedPreferences(mActivity).setShowPermissonTips(true);
                        mOnClickListener.onNext();
                    }
                })
                .show();
    }
}
