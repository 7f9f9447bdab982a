/*
 * Shares the bitmap waiting in GDSDK.sFacebookShareBitmap as a one-photo Facebook post, reports
 * the outcome to the share listener held by GDController, and closes. onCreate makes sure the
 * Facebook SDK is initialized, stops at once with code -1 if no bitmap is waiting, connects the
 * ShareDialog to a CallbackManager, and calls postPhoto. postPhoto uses the share dialog when it
 * can, falls back to ShareApi when the current token has publish permission, and otherwise reports
 * -1. shareCallback turns the result into 1 (posted), 2 (cancelled) or -1 (error). onDestroy
 * clears the static bitmap, so each share needs a fresh one.
 */
package com.gd.sdk.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.share.ShareApi;
import com.facebook.share.Sharer;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.gd.sdk.GDSDK;
import com.gd.sdk.dto.GDData;
import com.gd.sdk.util.GDController;

import java.util.ArrayList;
import java.util.Locale;

public class GdFacebookImageShareActivity extends GDBaseActivity {

    /**
     * Device language code, read once in onCreate and used only to pick the Chinese ("zh") or
     * English toast text.
     */
    private String language;
    private Bitmap mFacebookShareBitmap;
    private CallbackManager callbackManager;
    private ShareDialog shareDialog;
    /**
     * True when the installed Facebook app can show a photo share dialog; postPhoto uses it to
     * choose between the dialog and the ShareApi fallback.
     */
    private boolean canPresentShareDialogWithPhotos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // CallbackManager, ShareDialog and AccessToken below depend on an initialized Facebook
        // SDK, so this starts it when no earlier code has.
        if(!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(getApplicationContext());
        }
        language = Locale.getDefault().getLanguage();
        // With no bitmap there is nothing to share, so the user sees a toast, the listener gets
        // -1, and the activity closes before any Facebook objects are built.
        if(GDSDK.sFacebookShareBitmap == null) {
            if("zh".equalsIgnoreCase(language)) {
                this.showToast("分享圖片異常，請重試。");
            } else {
                this.showToast("Share photos is empty!Please try again.");
            }
            Log.e("GDSDK","Share photos is empty!Please try again.");
            GDController.getInstance().getGamedreamerFacebookShareListener().onFacebookShare(-1);
            finish();
            return;
        }
        mFacebookShareBitmap = GDSDK.sFacebookShareBitmap;
        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(this);
        // Dialog results reach shareCallback only after onActivityResult passes them to
        // callbackManager; ShareApi.share calls the same callback directly.
        shareDialog.registerCallback(callbackManager, shareCallback);
        canPresentShareDialogWithPhotos = ShareDialog.canShow(SharePhotoContent.class);
        postPhoto();
    }
    @Override
    public void onHttpSuccess(int requestCode, GDData data) {

    }

    @Override
    public void onHttpError(int requestCode, GDData data) {

    }

    private void postPhoto() {
        SharePhoto photo = new SharePhoto.Builder()
                .setBitmap(mFacebookShareBitmap)
                .build();

        ArrayList<SharePhoto> photos = new ArrayList<>();
        photos.add(photo);

        SharePhotoContent content = new SharePhotoContent.Builder()
                .setPhotos(photos)
                .build();
        // The dialog is tried first and needs no login. The direct API is used only with a granted
        // publish permission. If neither works, the user is asked to install the Facebook app and
        // the listener gets -1.
        if (canPresentShareDialogWithPhotos) {
            shareDialog.show(content);
        } else if (hasPublishPermission()) {
            ShareApi.share(content, shareCallback);
        } else {
            if("zh".equalsIgnoreCase(language)) {
                this.showToast("您需要安装版本 7.0 或以上的原生 Android 版 Facebook 应用。");
            } else {
                this.showToast("You need the native Facebook for Android app installed, version 7.0 or higher.");
            }
            Log.e("GDSDK","You need the native Facebook for Android app installed, version 7.0 or higher.");
            finish();
            GDController.getInstance().getGamedreamerFacebookShareListener().onFacebookShare(-1);
        }
    }

    @Override
    public void onClick(View v) {

    }

    private void showToast(String msg) {

        Toast.makeText(getApplication(),msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Each outcome closes the activity and reports a code to the share listener: 1 on success, 2
     * on cancel, -1 on error.
     */
    private FacebookCallback<Sharer.Result> shareCallback = new FacebookCallback<Sharer.Result>() {
        @Override
        public void onSuccess(Sharer.Result result) {
            Log.d("GDSDK","FacebookImageShare:onSuccess");
            finish();
            GDController.getInstance().getGamedreamerFacebookShareListener().onFacebookShare(1);
        }

        @Override
        public void onCancel() {
            Log.d("GDSDK","FacebookImageShare:onCancel");
            finish();
            GDController.getInstance().getGamedreamerFacebookShareListener().onFacebookShare(2);
        }

        @Override
        public void onError(FacebookException error) {
            Log.d("GDSDK","FacebookImageShare:onError"+error.getLocalizedMessage());
            finish();
            GDController.getInstance().getGamedreamerFacebookShareListener().onFacebookShare(-1);
        }

    };

    /**
     * Returns false when no one is logged in, because the token is null. Otherwise returns true
     * only if the granted permissions include "publish_actions".
     */
    private boolean hasPublishPermission() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        return accessToken != null && accessToken.getPermissions().contains("publish_actions");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static reference as well releases the bitmap and makes a later launch
        // without a new bitmap take the empty-photo path in onCreate.
        mFacebookShareBitmap = null;
        GDSDK.sFacebookShareBitmap = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the share dialog's activity result to the CallbackManager, which is how that
        // result reaches shareCallback.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
