/*
 * Caches the signed-in member's profile, real-name verification fields, login flags and times, and
 * a recent-search list in the private "person" SharedPreferences file, and offers generic typed
 * put/get helpers for single values and lists. saveMemberInfo writes the profile and, through
 * saveVerifyInfo, the verify fields plus validate_status. getMemberInfo rebuilds a MemberInfo from
 * the same keys, with "" for anything absent, and cleanMemberInfo blanks them again and notifies
 * UserStateManager. Login state is taken from whether a non-empty token is cached, so all
 * instances opened on this file agree on it. Every write goes through apply(), so it is queued
 * asynchronously and its outcome is not reported back.
 */
package com.cyrano.somnambulist.function;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.cyrano.somnambulist.function.login.model.MemberInfo;
import com.cyrano.somnambulist.function.login.model.VerifyInfoBean;
import com.cyrano.somnambulist.ui.viewmodel.UserStateManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:缓存个人中心个人信息的工具类 SharedPreferences.
 */
@SuppressLint("CommitPrefEdits")
public class PersonSharedPreferences {
    /**
     * Backing store for every key in this class; it is opened from the application context, so
     * holding this object keeps no Activity alive.
     */
    private SharedPreferences personPreferences;

    public static final String AUTHENTICATION_INFO = "AuthenticationInfoBean";
    public static final String MY_NEWS_CLASS = "myNewsClassData";//我感兴趣的资讯类
    public static final String MY_INDUSTRY_CLASS = "myIndustryClassData";//我感兴趣的行业分类
    /**
     * Key of the JSON array of recent search keywords, newest first.
     */
    private String searchKeywordKey = "keywordOfSearch";
    /**
     * Upper bound on the number of keywords that saveSearchKeyword keeps.
     */
    private int MAX_SAVE = 10;

    public PersonSharedPreferences(Context context) {
        personPreferences = context.getApplicationContext().getSharedPreferences("person", Context.MODE_PRIVATE);
    }

    /**
     * 保存实名认证信息
     */
    public void saveVerifyInfo(VerifyInfoBean verifyInfo) {
        // validate_status is written first from the verify status, so getUserValidateStatus
        // reflects it even though the verify fields follow in a separate edit.
        saveUserValidateStatus(verifyInfo.getStatus());
        // The keys are spelled with the "verfify_" prefix, and getMemberInfo and getVerifyName
        // must use exactly the same spelling to read them back.
        personPreferences.edit()
                .putString("verfify_real_name", verifyInfo.getReal_name())
                .putString("verfify_avatar", verifyInfo.getAvatar())
                .putString("verfify_status", verifyInfo.getStatus())
                .putString("verfify_nick_name", verifyInfo.getNick_name())
                .putString("verfify_idcard", verifyInfo.getIdcard())
                .putString("verfify_birthprovince", verifyInfo.getBirthprovince())
                .putString("verfify_birthcity", verifyInfo.getBirthcity())
                .putString("verfify_birthzone", verifyInfo.getBirthzone())
                .putString("verfify_birthstreet", verifyInfo.getBirthstreet())
                .apply();
    }

    /**
     * 清除实名认证信息
     */
    private void clearVerifyInfo() {
        // Writes empty strings instead of removing the keys; readers default to "" anyway, so both
        // read back the same. validate_status is not touched here; cleanMemberInfo blanks it.
        personPreferences.edit()
                .putString("verfify_real_name", "")
                .putString("verfify_avatar", "")
                .putString("verfify_status", "")
                .putString("verfify_nick_name", "")
                .putString("verfify_idcard", "")
                .putString("verfify_birthprovince", "")
                .putString("verfify_birthcity", "")
                .putString("verfify_birthzone", "")
                .putString("verfify_birthstreet", "")
                .apply();
    }

    /**
     * 保存用户信息的方法
     *
     * @param memberInfo
     */
    public void saveMemberInfo(MemberInfo memberInfo) {
        // Writes the twenty profile fields in one edit; validate_status is not among them and is
        // set below from the verify data.
        personPreferences.edit()
                .putString("sex", memberInfo.getSex())
                .putString("birthdate", memberInfo.getBirthdate())
                .putString("job", memberInfo.getJob())
                .putString("user_name", memberInfo.getUser_name())
                .putString("avatar", memberInfo.getAvatar())
                .putString("mobile", memberInfo.getMobile())
                .putString("card_timestamp", memberInfo.getCard_timestamp())
                .putString("buy_item_id", memberInfo.getBuy_item_id())
                .putString("buy_package_id", memberInfo.getBuy_package_id())
                .putString("psbc_status", memberInfo.getPsbc_status())
                .putString("login_status", memberInfo.getLogin_status())
                .putString("journal_status", memberInfo.getJournal_status())
                .putString("issue_status", memberInfo.getIssue_status())
                .putString("token", memberInfo.getToken())
                .putString("self_resource_status", memberInfo.getSelf_resource_status())
                .putString("nick_name", memberInfo.getNick_name())
                .putString("user_sex", memberInfo.getUser_sex())
                .putString("user_group_id", memberInfo.getUser_group_id())
                .putString("user_job_id", memberInfo.getUser_job_id())
                .putString("end_time", memberInfo.getEnd_time())
                .apply();

        // 实名认证的状态信息单独保存
        if (memberInfo.getVerify_info() != null) {
            VerifyInfoBean verify_info = memberInfo.getVerify_info();
            if (verify_info != null) {
                // Also sets validate_status from the verify status.
                saveVerifyInfo(verify_info);
            }

        } else {
            // When there is no verify data, validate_status gets the marker "neverSave", which
            // callers can tell apart from the "" that cleanMemberInfo writes.
            saveUserValidateStatus("neverSave");
        }
    }

    /**
     * 获取用户信息的方法
     *
     * @return
     */
    public MemberInfo getMemberInfo() {
        String sex = personPreferences.getString("sex", "");
        String birthdate = personPreferences.getString("birthdate", "");
        String job = personPreferences.getString("job", "");
        String user_name = personPreferences.getString("user_name", "");
        String avatar = personPreferences.getString("avatar", "");
        String mobile = personPreferences.getString("mobile", "");
        String card_timestamp = personPreferences.getString("card_timestamp", "");
        String buy_item_id = personPreferences.getString("buy_item_id", "");
        String buy_package_id = personPreferences.getString("buy_package_id", "");
        String psbc_status = personPreferences.getString("psbc_status", "");
        String login_status = personPreferences.getString("login_status", "");
        String journal_status = personPreferences.getString("journal_status", "");
        String issue_status = personPreferences.getString("issue_status", "");
        String token = personPreferences.getString("token", "");
        String self_resource_status = personPreferences.getString("self_resource_status", "");
        String nick_name = personPreferences.getString("nick_name", "");
        // validate_status is read as a plain string; it comes from saveVerifyInfo,
        // saveUserValidateStatus or the "neverSave" branch of saveMemberInfo.
        String validate_status = personPreferences.getString("validate_status", "");
        String userSex = personPreferences.getString("user_sex", "");
        String userGroup = personPreferences.getString("user_group_id", "");
        String userJob = personPreferences.getString("user_job_id", "");
        String endTime = personPreferences.getString("end_time", "");

        // A VerifyInfoBean is always built, even when nothing was saved, so the returned
        // MemberInfo never carries a null verify object; absent fields come back as "".
        VerifyInfoBean verify_info = new VerifyInfoBean();
        String verfify_real_name = personPreferences.getString("verfify_real_name", "");
        String verfify_avatar = personPreferences.getString("verfify_avatar", "");
        String verfify_status = personPreferences.getString("verfify_status", "");
        String verfify_nick_name = personPreferences.getString("verfify_nick_name", "");
        String verfify_idcard = personPreferences.getString("verfify_idcard", "");
        String verfify_birthprovince = personPreferences.getString("verfify_birthprovince", "");
        String verfify_birthcity = personPreferences.getString("verfify_birthcity", "");
        String verfify_birthzone = personPreferences.getString("verfify_birthzone", "");
        String verfify_birthstreet = personPreferences.getString("verfify_birthstreet", "");

        verify_info.setReal_name(verfify_real_name);
        verify_info.setAvatar(verfify_avatar);
        verify_info.setStatus(verfify_status);
        verify_info.setNick_name(verfify_nick_name);
        verify_info.setIdcard(verfify_idcard);
        verify_info.setBirthprovince(verfify_birthprovince);
        verify_info.setBirthcity(verfify_birthcity);
        verify_info.setBirthzone(verfify_birthzone);
        verify_info.setBirthstreet(verfify_birthstreet);

        // The arguments must follow the MemberInfo constructor order: verify_info comes first, and
        // validate_status sits between nick_name and userSex.
        return new MemberInfo(verify_info, sex, birthdate, job, user_name, avatar, mobile, card_timestamp, buy_item_id, buy_package_id, psbc_status,
                login_status, journal_status, issue_status, token, self_resource_status, nick_name, validate_status, userSex, userGroup, userJob, endTime);
    }

    /**
     * 退出登录时清除用户信息
     */
    public void cleanMemberInfo() {
        // Blanks the profile keys and validate_status, then the verify keys, and then notifies
        // UserStateManager. Because the token becomes "", getLoginState returns false afterwards.
        // The keys auto, code_2d, login_state, the login times and the search keywords keep their
        // values.
        personPreferences.edit()
                .putString("sex", "")
                .putString("birthdate", "")
                .putString("job", "")
                .putString("user_name", "")
                .putString("avatar", "")
                .putString("mobile", "")
                .putString("card_timestamp", "")
                .putString("buy_item_id", "")
                .putString("buy_package_id", "")
                .putString("psbc_status", "")
                .putString("login_status", "")
                .putString("journal_status", "")
                .putString("issue_status", "")
                .putString("token", "")
                .putString("self_resource_status", "")
                .putString("nick_name", "")
                .putString("validate_status", "")
                .putString("user_sex", "")
                .putString("user_group_id", "")
                .putString("user_job_id", "")
                .putString("end_time", "")
                .apply();
        clearVerifyInfo();

        // Runs after both edits are queued; apply() updates the in-memory map at once, so code
        // reading this file from here on sees the cleared values.
        UserStateManager.getInstance().updateUserState(true);
    }

    /**
     * 保存搜索关键字
     */
    public void saveSearchKeyword(String keyword) {
        // Example: the cache holds ten keywords and "new" is saved; index 9 is removed and "new"
        // is inserted at index 0, leaving ten entries with "new" first. A keyword that is already
        // present returns early and is not moved to the front.
        String keywordCache = personPreferences.getString(searchKeywordKey, null);
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(keywordCache)) {
            list.add(0, keyword);
        } else {
            list = gson.fromJson(keywordCache, new TypeToken<List<String>>() {
            }.getType());
            // Matching uses equals, so keywords that differ only in letter case count as distinct.
            if (list.contains(keyword)) {
                return;
            }
            // Only one entry is dropped per call, so the list stays at MAX_SAVE as long as it
            // never grew past it.
            if (list.size() >= MAX_SAVE) {
                list.remove(MAX_SAVE - 1);
            }
            list.add(0, keyword);
        }
        String text = gson.toJson(list);
        personPreferences.edit()
                .putString(searchKeywordKey, text)
                .apply();
    }

    /**
     * 获取搜索关键字
     *
     * @return
     */
    public List<String> getSearchKeyword() {
        // A missing or empty cache yields an empty mutable list, never null.
        List<String> keywords = new ArrayList<>();
        String keywordCache = personPreferences.getString(searchKeywordKey, null);
        if (TextUtils.isEmpty(keywordCache)) {
            return keywords;
        }
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        keywords = gson.fromJson(keywordCache, new TypeToken<List<String>>() {
        }.getType());
        return keywords;
    }

    /**
     * 删除搜索关键字
     */
    public void deleteSearchKeyword(boolean isDeleteAll, String keyword) {
        if (isDeleteAll) {
            // Removes the key entirely, so getSearchKeyword then returns an empty list.
            personPreferences.edit()
                    .remove(searchKeywordKey)
                    .apply();
        } else {
            String keywordCache = personPreferences.getString(searchKeywordKey, null);
            if (TextUtils.isEmpty(keywordCache)) {
                return;
            }
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            List<String> list = gson.fromJson(keywordCache, new TypeToken<List<String>>() {
            }.getType());
            // remove(Object) drops only the first equal entry; saveSearchKeyword never stores
            // duplicates, so one removal is enough. The list is rewritten even when nothing
            // matched.
            if (list.contains(keyword)) {
                list.remove(keyword);
            }
            String text = gson.toJson(list);
            personPreferences.edit()
                    .putString(searchKeywordKey, text)
                    .apply();
        }
    }

    /**
     * 保存用户头像,
     *
     * @param imgUrl
     */
    public void saveAvatar(String imgUrl) {
        personPreferences.edit().putString("avatar", imgUrl).apply();
    }

    public String getAvatar() {
        return personPreferences.getString("avatar", "");
    }

    public String getUserName() {
        return personPreferences.getString("user_name", "");
    }

    /**
     * 保存昵称,
     */
    public void saveNickName(String nickName) {
        personPreferences.edit().putString("nick_name", nickName).apply();
    }

    public String getNickName() {
        return personPreferences.getString("nick_name", "");
    }

    /**
     * 保存用户的性别,
     */
    public void saveSex(String sex) {
        // Stores a code, not the label: "男" becomes "1" and any other value, null included,
        // becomes "0". getSex returns that code.
        personPreferences.edit().putString("user_sex", "男".equals(sex) ? "1" : "0").apply();
    }

    /**
     * 获取用户的性别
     */
    public String getSex() {
        return personPreferences.getString("user_sex", "");
    }

    /**
     * 获取用户的出生日期
     */
    public String getBirthDay() {
        return personPreferences.getString("birthdate", "");
    }

    /**
     * 保存用户的分组,
     */
    public void saveUserGroupInfo(String userGroupId) {
        personPreferences.edit().putString("user_group_id", userGroupId).apply();
    }

    public String getUserGroup() {
        return personPreferences.getString("user_group_id", "");
    }

    /**
     * 保存用户的工作,
     */
    public void saveJob(String userGroupId) {
        // Writes user_job_id, the same key that saveMemberInfo fills from getUser_job_id.
        personPreferences.edit().putString("user_job_id", userGroupId).apply();
    }

    public String getJob() {
        return personPreferences.getString("user_job_id", "");
    }

    /**
     * 用户的唯一ID标识
     */
    public String getUserId() {
        // Returns the token itself; no separate id key is kept.
        return getUserToken();
    }

    /**
     * 用户的token
     */
    public String getUserToken() {
        return personPreferences.getString("token", "");
    }

    /**
     * 用户的认证状态
     */
    public String getUserValidateStatus() {
        return personPreferences.getString("validate_status", "");
    }

    /**
     * 保存用户的认证状态，
     */
    public void saveUserValidateStatus(String status) {
        personPreferences.edit().putString("validate_status", status).apply();
    }

    /**
     * 获取用户卖方信息状态
     */
    public String getIssueStatus() {
        return personPreferences.getString("issue_status", "");
    }

    public void saveIssueStatus(String status) {
        personPreferences.edit().putString("issue_status", status).apply();

    }


    public void saveLoginStatus(boolean loginStatus) {
        // Stores a boolean under login_status; loginStatus reads it back with false as the
        // default.
        personPreferences.edit().putBoolean("login_status", loginStatus).apply();
    }


    /***** 下面是自定义的当前用户是否登录的方法,其他的不再赘述 ********/
    /**
     * 保存用户登录状态,true为登录，false为未登录
     *
     * @param loginStatus
     */
    public void saveLoginState(boolean loginStatus) {
        // Writes login_state, a key that getLoginState does not read.
        personPreferences.edit().putBoolean("login_state", loginStatus).apply();
    }

    /**
     * 获取用户登录状态,true为登录，false为未登录
     *
     * @return
     */
    public boolean getLoginState() {
        // Derived from the token: true exactly when a non-empty token is cached, for example after
        // saveMemberInfo with a token and until cleanMemberInfo runs.
        return !TextUtils.isEmpty(getUserToken());
    }

    public boolean loginStatus() {
        return personPreferences.getBoolean("login_status", false);
    }

    /**
     * 保存自动登录状态
     *
     * @param auto
     */
    public void saveAutoLogin(boolean auto) {
        personPreferences.edit().putBoolean("auto", auto).apply();

    }

    public boolean getAutoLogin() {
        // Defaults to true when the value was never saved.
        return personPreferences.getBoolean("auto", true);
    }

    /**
     * 保存二维码
     *
     * @param code
     */
    public void setCode2d(String code) {
        personPreferences.edit().putString("code_2d", code).apply();
    }

    public String getCode2d() {
        return personPreferences.getString("code_2d", "");
    }

    /**
     * 获取已经认证的真实姓名
     */
    public String getVerifyName() {
        return personPreferences.getString("verfify_real_name", "");
    }

    /**
     * 获取手机号码
     */
    public String getVerifyMobile() {
        // Reads the profile mobile key, not a verfify_ key.
        return personPreferences.getString("mobile", "");
    }

    /**
     * 保存退出登录时间
     */
    public void setOutLoginTime(String time) {
        personPreferences.edit().putString("out_login", time).apply();
    }

    /**
     * 保存登录时间
     */
    public void setLoginTime(String time) {
        personPreferences.edit().putString("login", time).apply();
    }

    /**
     * 保存最后一次登录时间
     *
     * @param time
     */
    public void setLastLoginTime(String time) {
        personPreferences.edit().putString("last_login_time", time).apply();
    }

    /**
     * 获取最后一次登录时间
     *
     * @return
     */
    public String getLastLoginTime() {
        return personPreferences.getString("last_login_time", "");
    }

    /**
     * 获取登录时间
     *
     * @return
     */
    public String getLoginTime() {
        return personPreferences.getString("login", "");
    }

    /**
     * 获取退出登录时间
     *
     * @return
     */
    public String getOutLoginTime() {
        return personPreferences.getString("out_login", "");
    }

    /**
     * 保存对象数据
     *
     * @param key
     * @param object 保存的只能是 boolean, int float long 或String，其他对象都按照String对象保存
     * @return
     */
    public boolean putData(String key, Object object) {
        SharedPreferences.Editor editor = personPreferences.edit();
        // Dispatches on the runtime simple class name. A null object throws NullPointerException
        // here, before the try. Anything else, such as a Double or a bean, goes to the default
        // branch and is stored as a Gson JSON string.
        String type = object.getClass().getSimpleName();
        boolean b = false;
        try {
            switch (type) {
                case "Boolean":
                    editor.putBoolean(key, (Boolean) object);
                    break;
                case "Long":
                    editor.putLong(key, (Long) object);
                    break;
                case "Float":
                    editor.putFloat(key, (Float) object);
                    break;
                case "Integer":
                    editor.putInt(key, (Integer) object);
                    break;
                case "String":
                    editor.putString(key, (String) object);
                    break;
                default:
                    String gsonString = new Gson().toJson(object);
                    editor.putString(key, gsonString);
                    break;
            }
            b = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // apply() runs even if a put failed; b tells the caller whether the value was queued.
        editor.apply();
        return b;
    }

    /**
     * 读取对象数据
     *
     * @param key
     * @param defaultObject
     * @return
     */
    public Object getData(String key, Object defaultObject) {
        Object object = defaultObject;
        // The default's type picks the getter, so reading a Long key needs a Long default (0L, not
        // 0). A null default throws here, outside the try.
        String type = defaultObject.getClass().getSimpleName();
        try {
            switch (type) {
                case "Boolean":
                    object = personPreferences.getBoolean(key, ((Boolean) defaultObject));
                    break;
                case "Long":
                    object = personPreferences.getLong(key, (Long) defaultObject);
                    break;
                case "Float":
                    object = personPreferences.getFloat(key, (Float) defaultObject);
                    break;
                case "Integer":
                    object = personPreferences.getInt(key, (Integer) defaultObject);
                    break;
                case "String":
                    object = personPreferences.getString(key, (String) defaultObject);
                    break;
                default:
                    Gson gson = new Gson();
                    String gsonString = personPreferences.getString(key, "");
                    // For non-primitive defaults, a missing or empty value returns defaultObject
                    // unchanged; otherwise the JSON is parsed into the default's class.
                    if (!gsonString.equals("") && gsonString.length() > 0)
                        object = gson.fromJson(gsonString, defaultObject.getClass());
                    break;
            }
        } catch (Exception e) {
            // Any failure, such as a stored value of another type, returns null rather than the
            // default.
            object = null;
            e.printStackTrace();
        }

        return object;
    }

    /**
     * 保存list数据
     *
     * @param key
     * @param dataList
     * @return
     */
    public <T extends Object> boolean putListData(String key, List<T> dataList) {
        boolean isSuccess = false;
        // Null or empty lists are not written, so any earlier value under the key remains.
        if (dataList == null || dataList.size() == 0) {
            Log.e(">>> ", " 保存的数据为空");
            return false;
        }
        // The first element decides the branch. A later element of another type fails its cast;
        // the exception is caught, nothing is stored and false is returned.
        String type = (dataList.get(0)).getClass().getSimpleName();
        SharedPreferences.Editor editor = personPreferences.edit();
        JsonArray jsonArray = new JsonArray();
        try {
            switch (type) {
                case "Boolean":
                    for (int i = 0; i < dataList.size(); i++) {
                        jsonArray.add((Boolean) dataList.get(i));
                    }
                    break;
                case "Long":
                    for (int i = 0; i < dataList.size(); i++) {
                        jsonArray.add((Long) dataList.get(i));
                    }
                    break;
                case "Float":
                    for (int i = 0; i < dataList.size(); i++) {
                        jsonArray.add((Float) dataList.get(i));
                    }
                    break;
                case "Integer":
                    for (int i = 0; i < dataList.size(); i++) {
                        jsonArray.add((Integer) dataList.get(i));
                    }
                    break;
                case "String":
                    for (int i = 0; i < dataList.size(); i++) {
                        jsonArray.add((String) dataList.get(i));
                    }
                    break;
                default:
                    Gson gson = new Gson();
                    for (int i = 0; i < dataList.size(); i++) {
                        // Each object becomes a JSON tree, so getListData can map every element
                        // back to its class with Gson.
                        JsonElement element = gson.toJsonTree(dataList.get(i));
                        jsonArray.add(element);
                    }
                    break;
            }

            editor.putString(key, jsonArray.toString());
            isSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        editor.apply();
        return isSuccess;
    }

    /**
     * 读取list数据
     *
     * @param key
     * @param cls
     * @return
     */
    public <T extends Object> List<T> getListData(String key, Class<T> cls) {
        List<T> dataList = new ArrayList<>();
        // A missing key gives an empty list. The stored text must be a JSON array, as putListData
        // writes; anything else makes getAsJsonArray throw, and that exception is not caught here.
        String infoStr = personPreferences.getString(key, "");
        if (!infoStr.equals("") && infoStr.length() > 0) {
            Gson gson = new Gson();
            JsonParser parser = new JsonParser();
            JsonArray arry = parser.parse(infoStr).getAsJsonArray();
            for (JsonElement elem : arry) {
                // Each element is converted to cls, for example Integer.class for a list that was
                // saved as Integers.
                dataList.add(gson.fromJson(elem, cls));
            }
        }
        return dataList;
    }
}
