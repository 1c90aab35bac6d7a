/*
 * Stores app configuration objects in a private SharedPreferences file named "AppConfig" and reads
 * them back. Each current save/get pair passes its object to putData/getData, which write a
 * String, Integer, Boolean, Float or Long as a native preference and turn any other object into
 * Gson JSON under one key; module lists go through putListData/getListData as a JSON array. The
 * @Deprecated overloads that take a boolean instead write each field as its own string entry under
 * fixed names, so data saved in one style is never visible to the other. The typed methods call
 * checkSpNull first, because the generic helpers use appConfigSP directly without checking it.
 */
package com.cyrano.somnambulist.function.loading.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.function.bean.AppCompanyInfo;
import com.cyrano.somnambulist.function.bean.AppModuleInfo;

import java.util.ArrayList;
import java.util.List;

public class AppConfigSharedPreferences {

    private static final String KEY_APP_BASE_INFO = "keyAppBaseInfo";
    private static final String KEY_APP_COMPANY_INFO = "keyAppCompanyInfo";
    private static final String KEY_APP_MODULE_INFO = "keyAppModuleInfo";

    /**
     * The config and self-resource objects also go into the same "AppConfig" file, each as a
     * single JSON string.
     */
    private static final String KEY_APP_CONFIG_INFO = "keyAppConfigInfo";
    private static final String KEY_APP_SELF_INFO = "keyAppSelfInfo";

    /**
     * This handle is shared by every method here; it is set in the constructor and set again by
     * checkSpNull if it is ever null.
     */
    private SharedPreferences appConfigSP;

    /**
     * App.getContext() must already return a Context when this object is built, or this call
     * throws.
     */
    public AppConfigSharedPreferences() {
        appConfigSP = App.getContext().getSharedPreferences("AppConfig", Context.MODE_PRIVATE);
    }

    /**
     * A null info returns without writing, so the existing stored value stays as it was.
     */
    public void saveAppBaseInfo(AppBaseInfo info) {
        if (info == null) return;
        checkSpNull();
        putData(KEY_APP_BASE_INFO, info);
    }

    /**
     * Writes eight separate string entries such as "appName" and "resourceId", not the JSON under
     * KEY_APP_BASE_INFO, so getAppBaseInfo() without a flag never sees these values.
     */
    @Deprecated
    public void saveAppBaseInfo(AppBaseInfo info, boolean key) {

        if (info == null) {
            return;
        }

        String appName = info.getAppName();
        String appOldId = info.getAppOldId();
        String appType = info.getAppType();
        String helpDocUrl = info.getHelpDocUrl();
        String qrImgUrl = info.getQrImgUrl();
        String resource_id = info.getResource_id();
        String app_id = info.getApp_id();
        String company_id = info.getCompany_id();
        checkSpNull();
        // Every put goes into one editor and one apply(), so the eight fields are written in a
        // single asynchronous batch.
        appConfigSP.edit().putString("appName", appName)
                .putString("appOldId", appOldId)
                .putString("appType", appType)
                .putString("helpDocUrl", helpDocUrl)
                .putString("qrImgUrl", qrImgUrl)
                .putString("resourceId", resource_id)
                .putString("appId", app_id)
                .putString("companyId", company_id)
                .apply();

    }

    /**
     * Returns the fresh AppBaseInfo passed as the default when nothing is stored yet, and returns
     * null if the stored JSON cannot be parsed, because getData catches the exception and sets its
     * result to null.
     */
    public AppBaseInfo getAppBaseInfo() {
        checkSpNull();
        return (AppBaseInfo) getData(KEY_APP_BASE_INFO, new AppBaseInfo());
    }

    /**
     * Each missing entry comes back as an empty string, never null, so a first run gives an object
     * whose fields are all "".
     */
    @Deprecated
    public AppBaseInfo getAppBaseInfo(boolean key) {

        AppBaseInfo info = new AppBaseInfo();
        checkSpNull();
        String appName = appConfigSP.getString("appName", "");
        String appOldId = appConfigSP.getString("appOldId", "");
        String appType = appConfigSP.getString("appType", "");
        String helpDocUrl = appConfigSP.getString("helpDocUrl", "");
        String qrImgUrl = appConfigSP.getString("qrImgUrl", "");
        String resourceId = appConfigSP.getString("resourceId", "");
        String appId = appConfigSP.getString("appId", "");
        String companyId = appConfigSP.getString("companyId", "");
        info.setAppName(appName);
        info.setAppOldId(appOldId);
        info.setAppType(appType);
        info.setHelpDocUrl(helpDocUrl);
        info.setQrImgUrl(qrImgUrl);
        info.setApp_id(appId);
        info.setResource_id(resourceId);
        info.setCompany_id(companyId);
        return info;

    }

    /**
     * A null info is ignored; otherwise the whole object is written as JSON under
     * KEY_APP_COMPANY_INFO.
     */
    public void saveAppCompanyInfo(AppCompanyInfo info) {
        if (info == null) return;
        checkSpNull();
        putData(KEY_APP_COMPANY_INFO, info);
    }

    /**
     * Writes separate entries, most of them prefixed "about_", but the captcha URL is stored
     * without that prefix under "tencent_captcha_url".
     */
    @Deprecated
    public void saveAppCompanyInfo(AppCompanyInfo info, boolean key) {

        if (info == null) {
            return;
        }

        String app_name = info.getApp_name();
        String email = info.getEmail();
        String icon = info.getIcon();
        String mobile = info.getMobile();
        String version_num = info.getVersion_num();
        String website = info.getWebsite();
        String weChat = info.getWeChat();
        String weibo = info.getWeibo();
        String user_agreement = info.getUser_agreement();
        String tencent_captcha_url = info.getTencent_captcha_url();
        checkSpNull();
        appConfigSP.edit().putString("about_appName", app_name)
                .putString("about_email", email)
                .putString("about_icon", icon)
                .putString("about_mobile", mobile)
                .putString("about_versionNum", version_num)
                .putString("about_website", website)
                .putString("about_weChat", weChat)
                .putString("about_weibo", weibo)
                .putString("about_userAgreement", user_agreement)
                .putString("tencent_captcha_url", tencent_captcha_url)
                .apply();

    }

    /**
     * The result follows the same rules as getAppBaseInfo: the default instance when nothing is
     * stored, and null when the JSON cannot be parsed.
     */
    public AppCompanyInfo getAppCompanyInfo() {
        checkSpNull();
        return (AppCompanyInfo) getData(KEY_APP_COMPANY_INFO, new AppCompanyInfo());
    }

    /**
     * The keys read here must match the ones the boolean save overload writes, including the
     * unprefixed "tencent_captcha_url".
     */
    @Deprecated
    public AppCompanyInfo getAppCompanyInfo(boolean key) {
        AppCompanyInfo info = new AppCompanyInfo();
        checkSpNull();
        String name = appConfigSP.getString("about_appName", "");
        String email = appConfigSP.getString("about_email", "");
        String icon = appConfigSP.getString("about_icon", "");
        String mobile = appConfigSP.getString("about_mobile", "");
        String version = appConfigSP.getString("about_versionNum", "");
        String website = appConfigSP.getString("about_website", "");
        String weChat = appConfigSP.getString("about_weChat", "");
        String weibo = appConfigSP.getString("about_weibo", "");
        String userAgreement = appConfigSP.getString("about_userAgreement", "");
        String tencent_captcha_url = appConfigSP.getString("tencent_captcha_url", "");
        info.setApp_name(name);
        info.setEmail(email);
        info.setIcon(icon);
        info.setMobile(mobile);
        info.setVersion_num(version);
        info.setWebsite(website);
        info.setWeChat(weChat);
        info.setWeibo(weibo);
        info.setUser_agreement(userAgreement);
        info.setTencent_captcha_url(tencent_captcha_url);
        return info;

    }

    /**
     * An empty list is skipped here, as a null one is, so an earlier saved list is never cleared
     * through this method.
     */
    public void saveAppModuleListInfo(List<AppModuleInfo> list) {
        if (list == null || list.isEmpty()) return;
        checkSpNull();
        putListData(KEY_APP_MODULE_INFO, list);
    }

    /**
     * Always returns a list, never null: it is empty when nothing is stored, but a stored value
     * that is not a valid JSON array throws to the caller.
     */
    public List<AppModuleInfo> getAppModuleListInfo() {
        checkSpNull();
        return getListData(KEY_APP_MODULE_INFO, AppModuleInfo.class);
    }

    /**
     * A null info is ignored; otherwise the object is stored as JSON under KEY_APP_CONFIG_INFO.
     */
    public void saveAppConfigInfo(AppConfigInfo info) {
        if (info == null) return;
        checkSpNull();
        putData(KEY_APP_CONFIG_INFO, info);
    }

    /**
     * Thirteen string fields go under their own keys, and only this overload and
     * getAppConfigInfo(boolean) use those keys.
     */
    @Deprecated
    public void saveAppConfigInfo(AppConfigInfo info, boolean key) {

        if (info == null) return;

        String freeMagazinePageNum = info.getFreeMagazinePageNum();
        String freeMagazineArticleNum = info.getFreeMagazineArticleNum();
        String freeAudioSubitemNum = info.getFreeAudioSubitemNum();
        String freeNovelChapterNum = info.getFreeNovelChapterNum();
        String freeNewspaperArticleNum = info.getFreeNewspaperArticleNum();

        String lastChangeConfigTimestamp = info.getLastChangeConfigTimestamp();
        String activationType = info.getActivationType();

        String isFeature = info.getIsFeature();
        String isFind = info.getIsFind();
        String isAbout = info.getIsAbout();

        String codeType = info.getCodeType();
        String isShowComment = info.getIsShowComment();
        String isAllowedComment = info.getIsAllowedComment();

        checkSpNull();
        // Unlike the JSON path, this chain is not synchronized, so it can run alongside the
        // generic helpers.
        appConfigSP.edit().putString("freeMagazinePageNum", freeMagazinePageNum)
                .putString("freeMagazineArticleNum", freeMagazineArticleNum)
                .putString("freeAudioSubitemNum", freeAudioSubitemNum)
                .putString("freeNovelChapterNum", freeNovelChapterNum)
                .putString("freeNewspaperArticleNum", freeNewspaperArticleNum)
                .putString("lastChangeConfigTimestamp", lastChangeConfigTimestamp)
                .putString("activationType", activationType)
                .putString("isFeature", isFeature)
                .putString("isFind", isFind)
                .putString("isAbout", isAbout)
                .putString("codeType", codeType)
                .putString("isShowComment", isShowComment)
                .putString("isAllowedComment", isAllowedComment)
                .apply();


    }

    /**
     * Builds the handle again from App.getContext() only when the field is null; the generic
     * helpers below do not call it themselves.
     */
    private void checkSpNull() {
        if (appConfigSP == null) {
            appConfigSP = App.getContext().getSharedPreferences("AppConfig", Context.MODE_PRIVATE);
        }
    }

    /**
     * The result is the default AppConfigInfo when nothing is stored, or null if the stored JSON
     * fails to parse.
     */
    public AppConfigInfo getAppConfigInfo() {

        checkSpNull();
        return (AppConfigInfo) getData(KEY_APP_CONFIG_INFO, new AppConfigInfo());
    }

    @Deprecated
    public AppConfigInfo getAppConfigInfo(boolean key) {

        AppConfigInfo info = new AppConfigInfo();
        checkSpNull();
        String freeMagazinePageNum = appConfigSP.getString("freeMagazinePageNum", "");
        String freeMagazineArticleNum = appConfigSP.getString("freeMagazineArticleNum", "");
        String freeAudioSubitemNum = appConfigSP.getString("freeAudioSubitemNum", "");
        String freeNovelChapterNum = appConfigSP.getString("freeNovelChapterNum", "");
        String freeNewspaperArticleNum = appConfigSP.getString("freeNewspaperArticleNum", "");

        String lastChangeConfigTimestamp = appConfigSP.getString("lastChangeConfigTimestamp", "");
        String activationType = appConfigSP.getString("activationType", "");

        String isFeature = appConfigSP.getString("isFeature", "");
        String isFind = appConfigSP.getString("isFind", "");
        String isAbout = appConfigSP.getString("isAbout", "");

        String codeType = appConfigSP.getString("codeType", "");
        String isShowComment = appConfigSP.getString("isShowComment", "");
        String isAllowedComment = appConfigSP.getString("isAllowedComment", "");

        info.setFreeMagazinePageNum(freeMagazinePageNum);
        info.setFreeMagazineArticleNum(freeMagazineArticleNum);
        info.setFreeAudioSubitemNum(freeAudioSubitemNum);
        info.setFreeNovelChapterNum(freeNovelChapterNum);
        info.setFreeNewspaperArticleNum(freeNewspaperArticleNum);
        info.setLastChangeConfigTimestamp(lastChangeConfigTimestamp);

        info.setActivationType(activationType);
        info.setIsFeature(isFeature);
        info.setIsFind(isFind);
        info.setIsAbout(isAbout);

        info.setCodeType(codeType);
        info.setIsShowComment(isShowComment);
        info.setIsAllowedComment(isAllowedComment);

        return info;
    }

    /**
     * A null info returns without writing; otherwise the object is stored as JSON under
     * KEY_APP_SELF_INFO.
     */
    public void saveAppSelfResourceConfigInfo(AppSelfResourceConfigInfo info) {
        if (info == null) return;
        checkSpNull();
        putData(KEY_APP_SELF_INFO, info);
    }

    /**
     * The activation type is written under "s_activationType" so that it stays apart from the
     * "activationType" entry that the config overload writes.
     */
    @Deprecated
    public void saveAppSelfResourceConfigInfo(AppSelfResourceConfigInfo info, boolean key) {

        if (info == null) return;
        String activationType = info.getActivationType();
        String selfResourceId = info.getSelfResourceId();
        String freeSelfResourceNum = info.getFreeSelfResourceNum();
        String isFreeSelfCurrentItem = info.getIsFreeSelfCurrentItem();
        String selfResourceType = info.getSelfResourceType();
        checkSpNull();
        appConfigSP.edit().putString("s_activationType", activationType)
                .putString("selfResourceId", selfResourceId)
                .putString("freeSelfResourceNum", freeSelfResourceNum)
                .putString("isFreeSelfCurrentItem", isFreeSelfCurrentItem)
                .putString("selfResourceType", selfResourceType)
                .apply();

    }

    /**
     * The result is the default instance when nothing is stored, or null if the stored JSON fails
     * to parse.
     */
    public AppSelfResourceConfigInfo getAppSelfResourceConfigInfo() {
        checkSpNull();
        return (AppSelfResourceConfigInfo) getData(KEY_APP_SELF_INFO, new AppSelfResourceConfigInfo());
    }

    /**
     * Reads back the five keys that the boolean save overload writes, and gives "" for any key
     * that is missing.
     */
    @Deprecated
    public AppSelfResourceConfigInfo getAppSelfResourceConfigInfo(boolean key) {

        AppSelfResourceConfigInfo info = new AppSelfResourceConfigInfo();
        checkSpNull();
        String activationType = appConfigSP.getString("s_activationType", "");
        String selfResourceId = appConfigSP.getString("selfResourceId", "");
        String freeSelfResourceNum = appConfigSP.getString("freeSelfResourceNum", "");
        String isFreeSelfCurrentItem = appConfigSP.getString("isFreeSelfCurrentItem", "");
        String selfResourceType = appConfigSP.getString("selfResourceType", "");
        info.setActivationType(activationType);
        info.setSelfResourceId(selfResourceId);
        info.setFreeSelfResourceNum(freeSelfResourceNum);
        info.setIsFreeSelfCurrentItem(isFreeSelfCurrentItem);
        info.setSelfResourceType(selfResourceType);
        return info;

    }


    /**
     * 公共方法，包括基本类型
     */
    public synchronized boolean putData(String key, Object object) {
        // A null object throws a NullPointerException at getClass() below before anything is
        // written, so callers must filter out null first.
        SharedPreferences.Editor editor = appConfigSP.edit();
        boolean flag = false;
        // The branch is picked by simple class name: a Boolean true takes putBoolean, while an
        // AppBaseInfo falls to the default branch and becomes JSON.
        String type = object.getClass().getSimpleName();
        try {
            switch (type) {
                case "String":
                    editor.putString(key, (String) object);
                    break;
                case "Integer":
                    editor.putInt(key, (Integer) object);
                    break;
                case "Boolean":
                    editor.putBoolean(key, (Boolean) object);
                    break;
                case "Float":
                    editor.putFloat(key, (Float) object);
                    break;
                case "Long":
                    editor.putLong(key, (Long) object);
                    break;
                default:
                    Gson gson = new Gson();
                    editor.putString(key, gson.toJson(object));
                    break;
            }
            // The flag turns true only after a put succeeds; if Gson throws, the editor holds no
            // change and the method returns false.
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // apply() runs even after a failure, which then commits an empty edit; the disk write
        // itself is asynchronous.
        editor.apply();
        return flag;
    }

    /**
     * 公共方法，包括基本类型
     */
    public synchronized Object getData(String key, Object defaultObject) {
        // The class of defaultObject decides both how the value is read and what it is turned back
        // into, so the default must be non-null and of the stored type.
        String type = defaultObject.getClass().getSimpleName();
        try {
            switch (type) {
                case "String":
                    defaultObject = appConfigSP.getString(key, (String) defaultObject);
                    break;
                case "Integer":
                    defaultObject = appConfigSP.getInt(key, (Integer) defaultObject);
                    break;
                case "Boolean":
                    defaultObject = appConfigSP.getBoolean(key, (Boolean) defaultObject);
                    break;
                case "Float":
                    defaultObject = appConfigSP.getFloat(key, (Float) defaultObject);
                    break;
                case "Long":
                    defaultObject = appConfigSP.getLong(key, (Long) defaultObject);
                    break;
                default:
                    Gson gson = new Gson();
                    // An empty string stands for "not stored", which leaves the caller's default
                    // unchanged.
                    String json = appConfigSP.getString(key, "");
                    if (!json.equals("") && json.length() > 0) {
                        // Gson builds a new instance of the default's class, so a stored
                        // AppCompanyInfo JSON comes back as a separate AppCompanyInfo object.
                        defaultObject = gson.fromJson(json, defaultObject.getClass());
                    }
                    break;
            }
        } catch (Exception e) {
            // Any failure, such as malformed JSON or a preference stored as a different primitive
            // type, makes this return null rather than the default.
            defaultObject = null;
            e.printStackTrace();
        }
        return defaultObject;
    }

    /**
     * 公共保存list的方法
     */
    public synchronized <T> boolean putListData(String key, List<T> dataList) {
        boolean flag = false;
        // Returns false on null or empty input and writes nothing, so the value already stored
        // under the key stays.
        if (null == dataList || dataList.size() == 0) {
            Log.e(">>> ", " 保存的数据为空");
            return false;
        }
        // Only the first element decides the branch: for ["a", 1] the String branch is taken,
        // casting 1 throws, the catch leaves the flag false, and nothing is stored.
        String simpleName = dataList.get(0).getClass().getSimpleName();
        SharedPreferences.Editor editor = appConfigSP.edit();
        JsonArray array = new JsonArray();
        try {
            switch (simpleName) {
                case "String":
                    for (int i = 0; i < dataList.size(); i++) {
                        String dataString = (String) dataList.get(i);
                        array.add(dataString);
                    }
                    break;
                case "Integer":
                    for (int i = 0; i < dataList.size(); i++) {
                        Integer dataInteger = (Integer) dataList.get(i);
                        array.add(dataInteger);
                    }
                    break;
                case "Boolean":
                    for (int i = 0; i < dataList.size(); i++) {
                        Boolean dataBoolean = (Boolean) dataList.get(i);
                        array.add(dataBoolean);
                    }
                    break;
                case "Float":
                    for (int i = 0; i < dataList.size(); i++) {
                        Float dataFloat = (Float) dataList.get(i);
                        array.add(dataFloat);
                    }
                    break;
                case "Long":
                    for (int i = 0; i < dataList.size(); i++) {
                        Long dataLong = (Long) dataList.get(i);
                        array.add(dataLong);
                    }
                    break;
                // Each element becomes a Gson tree, so a list of objects is stored as an array of
                // JSON objects.
                default:
                    Gson gson = new Gson();
                    for (int i = 0; i < dataList.size(); i++) {
                        T t = dataList.get(i);
                        JsonElement element = gson.toJsonTree(t);
                        array.add(element);
                    }
                    break;
            }
            //转换成json字符串保存
            editor.putString(key, array.toString());
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // As in putData, apply() is called even when building the array failed; in that case no
        // putString was reached, so nothing changes.
        editor.apply();

        return flag;
    }

    /**
     * 公共方法，用于获取List类型数据
     */
    public synchronized <T> List<T> getListData(String key, Class<T> cls) {
        // A fresh list is created on each call, so changing the returned list never changes what
        // is stored.
        List<T> dataList = new ArrayList<>();
        String json = appConfigSP.getString(key, "");

        if (!json.equals("") && json.length() > 0) {
            Gson gson = new Gson();
            // Unlike getData, this parse is not inside a try block: invalid JSON, or JSON that is
            // not an array, throws to the caller.
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            for (JsonElement elem : array) {
                // Each element is turned into cls, so a list saved from AppModuleInfo objects must
                // be read back with AppModuleInfo.class.
                dataList.add(gson.fromJson(elem, cls));
            }
        }
        return dataList;
    }

}
