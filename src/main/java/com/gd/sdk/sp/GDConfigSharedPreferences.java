/*
 * Keeps the SDK's saved configuration in one private SharedPreferences file, with a typed getter
 * and setter for each key. The constructor opens the file and creates one Editor that every setter
 * reuses. Each setter writes its key and commits at once, so later getters on any instance read
 * the new value. When a key was never written, each getter returns its own default, and these
 * defaults differ from key to key.
 */
package com.gd.sdk.sp;

import android.content.Context;
import android.content.SharedPreferences;

public class GDConfigSharedPreferences {

    /**
     * Every getter and setter works on this one file, so renaming it leaves all earlier saved
     * values unreachable.
     */
    private String FILE_NAME = "gd_config_sp";

    public static final String LANGUAGE = "language";
    public static final String IS_SHOW_FB = "is_show_fb";
    /**
     * The key stored on disk is the string "wrnning", not the constant's name, so both reads and
     * writes must go through this constant.
     */
    public static final String IS_TRIAL_SHOW_WRNNING = "wrnning";
    public static final String SDK_VERSION = "sdk_version";
    public static final String IS_LOGIN_FREE = "is_login_free";
    public static final String IS_BINDING = "is_binding";
    /**
     * Keys are stored exactly as spelled, so this camel-case key sits beside snake-case ones and
     * must not be respelled without losing saved values.
     */
    public static final String IS_USE_OUR_SERVER_LIST = "isUseOurServerList";
    public static final String REFUND_ON = "refund_on";
    public static final String PARAMS = "params";
    public static final String NOTICE_URL="noticeUrl";
    public static final String GPPAP_ENABLE="gpPayEnable";
    public static final String LINE_ID="lineId";
    public static final String GD_URL_TYPE="gdUrlType";
    /**
     * These private keys can be reached only through the accessors below.
     */
    private static final String FACEBOOK_ID="facebookId";
    private static final String APPSFLYER_KEY = "appsflyer_key";
    private static final String VERSION_CODE = "version_code";
    private static final String VERSION_NAME = "version_name";
    public static final String LOGIN_TYPE = "login_type";
    private static final String CHILD_REG_ON = "child_reg_on";

    private SharedPreferences mSharedPreferences;
    /**
     * There is one editor per instance, shared by all setters; each setter commits right after its
     * put, so no edit is left pending between calls.
     */
    private SharedPreferences.Editor editor;

    public GDConfigSharedPreferences(Context context) {
        mSharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        editor = mSharedPreferences.edit();
    }

    public int getRefundOn(){
        // Returns 0 when the key was never written.
        return mSharedPreferences.getInt(REFUND_ON, 0);
    }

    public void setRefundOn(int status){
        editor.putInt(REFUND_ON, status);
        // commit writes synchronously on the calling thread, so the value is already persisted
        // when this method returns.
        editor.commit();
    }

    public String getIsBinding(){
        // Returns null when never written, while most string getters here default to "".
        return mSharedPreferences.getString(IS_BINDING, null);
    }

    public void setIsBinding(String status){
        editor.putString(IS_BINDING, status);
        editor.commit();
    }

    public boolean isLoginFree(){
        return mSharedPreferences.getBoolean(IS_LOGIN_FREE, false);
    }

    public void setLoginFree(boolean isLoginFree){
        editor.putBoolean(IS_LOGIN_FREE, isLoginFree);
        editor.commit();
    }

    public int getIsShowFb(){
        return mSharedPreferences.getInt(IS_SHOW_FB, 0);
    }

    public void setIsShowFb(int status){
        editor.putInt(IS_SHOW_FB, status);
        editor.commit();
    }

    public boolean getIsUseOurServerList(){
        // Defaults to true, so an unset key counts as on.
        return mSharedPreferences.getBoolean(IS_USE_OUR_SERVER_LIST, true);
    }

    public void setIsUseOurServerList(boolean status){
        editor.putBoolean(IS_USE_OUR_SERVER_LIST, status);
        editor.commit();
    }

    public int getSdkVersion(){
        // Returns -1 when no version was ever stored.
        return mSharedPreferences.getInt(SDK_VERSION, -1);
    }

    public void setSdkVersion(int version){
        editor.putInt(SDK_VERSION, version);
        editor.commit();
    }

    public String getLanguage(){
        return mSharedPreferences.getString(LANGUAGE, null);
    }

    public void setLanguage(String language){
        editor.putString(LANGUAGE, language);
        editor.commit();
    }

    public void removeLanguage(){
        // After removal, getLanguage returns null again, the same as on a fresh install.
        editor.remove(LANGUAGE);
        editor.commit();
    }

    public boolean getIsShowTrialWarnning(){
        return mSharedPreferences.getBoolean(IS_TRIAL_SHOW_WRNNING, false);
    }
    public void setIsShowTrialWarnning(boolean isLoginFree){
        editor.putBoolean(IS_TRIAL_SHOW_WRNNING, isLoginFree);
        editor.commit();
    }

    public String getPluginParams(){
        return mSharedPreferences.getString(PARAMS, null);
    }

    public void setPluginParams(String params){
        editor.putString(PARAMS, params);
        editor.commit();
    }

    public String getNoticeUrl() {
        return mSharedPreferences.getString(NOTICE_URL, "");
    }

    public void setNoticeUrl(String url) {
        editor.putString(NOTICE_URL, url);
        editor.commit();
    }

    public boolean getGPPayEnable(){
        // Defaults to true, so payment stays enabled until false is explicitly stored.
        return mSharedPreferences.getBoolean(GPPAP_ENABLE,true);
    }

    public void setGPPayEnable(boolean status){
        editor.putBoolean(GPPAP_ENABLE,status);
        editor.commit();
    }

    public void setLineId(String id){
        editor.putString(LINE_ID,id);
        editor.commit();
    }

    public String getLineId(){
        return mSharedPreferences.getString(LINE_ID,"");
    }

    public int getGDUrlType(){
        return mSharedPreferences.getInt(GD_URL_TYPE, 0);
    }

    public void setGDUrlType(int type){
        editor.putInt(GD_URL_TYPE, type);
        editor.commit();
    }

    public void setFacebookId(String id){
        editor.putString(FACEBOOK_ID,id);
        editor.commit();
    }
    public String getFacebookID(){
        return mSharedPreferences.getString(FACEBOOK_ID,"");
    }

    public void setVersionCode(String jsonStr){
        editor.putString(VERSION_CODE,jsonStr);
        editor.commit();
    }
    public String getVersionCode(){
        return mSharedPreferences.getString(VERSION_CODE,"");
    }

    public void setVersionName(String jsonStr){
        editor.putString(VERSION_NAME,jsonStr);
        editor.commit();
    }
    public String getVersionName(){
        return mSharedPreferences.getString(VERSION_NAME,"");
    }

   public void setLoginType(String login_type){
       editor.putString(LOGIN_TYPE,login_type);
       editor.commit();
   }
   public String getLoginType(){
       // When never set, this returns a comma-separated list of four login kinds; a stored value
       // replaces the whole list rather than adding to it.
       return mSharedPreferences.getString(LOGIN_TYPE,"fb,line,tourist,account");
   }

   public void setChildRegOn(int on){
       editor.putInt(CHILD_REG_ON,on);
       editor.commit();
    }

    public int getChildRegOn(){
        return mSharedPreferences.getInt(CHILD_REG_ON,0);
    }
    public void setAppsflyerKey(String key){
       editor.putString(APPSFLYER_KEY,key);
       editor.commit();
    }
    public String getAppsflyerKey(){
       return mSharedPreferences.getString(APPSFLYER_KEY,"");
    }

}
