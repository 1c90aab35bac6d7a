/*
 * Keeps the signed-in member's profile, status flags, verification data and login times in the
 * private "person" preferences file. saveMemberInfo writes a MemberInfo key by key, and
 * getMemberInfo rebuilds one from the same keys with empty-string defaults. The key names in the
 * save, read and clear methods must therefore stay in step. cleanUserInfo blanks the account keys
 * but keeps auto-login, code_2d and the login times, while cleanMemberInfo erases the whole file.
 */
package com.cyrano.zgjsb.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.cyrano.zgjsb.bean.person.info.MemberInfo;
import com.cyrano.zgjsb.bean.person.info.VerifyInfoBean;

public class PersonSharedPreferences {
    private SharedPreferences personPreferences;

    public PersonSharedPreferences(Context context) {
        // Mode 0 is Context.MODE_PRIVATE; using the application context keeps no activity alive.
        this.personPreferences = context.getApplicationContext().getSharedPreferences("person", 0);
    }

    public void saveVerifyInfo(VerifyInfoBean bean) {
        personPreferences.edit()
                .putString("verify_real_name",bean.getReal_name())
                .putString("verify_mobile",bean.getMobile())
                .putString("verify_status",bean.getStatus())
                .apply();
    }
    /**
     * Writes empty strings instead of removing the keys; reads default to "" either way.
     */
    private void clearVerifyInfo() {
        personPreferences.edit()
                .putString("verify_real_name","")
                .putString("verify_mobile","")
                .putString("verify_status","")
                .apply();
    }
    public void saveMemberInfo(MemberInfo memberInfo) {
        // login_state is set to true on every save, whatever the member data holds.
        personPreferences.edit()
                .putBoolean("login_state",true)
                .putBoolean("is_tourist", memberInfo.is_tourist())
                .putString("user_choose_class",memberInfo.getUserChooseClass())
                .putString("sex",memberInfo.getSex())
                .putString("birthdate",memberInfo.getBirthdate())
                .putString("job",memberInfo.getJob())
                .putString("job_id",memberInfo.getJob_id())
                .putString("userId", memberInfo.getUserId())
                .putString("mobile",memberInfo.getMobile())
                .putString("userName",memberInfo.getUserName())
                .putString("password",memberInfo.getPassword())
                .putString("avatar",memberInfo.getAvatar())
                .putString("nick_name",memberInfo.getNickName())
                .putString("self_resource_status",memberInfo.getSelfResourceStatus())
                .putString("cardTime", memberInfo.getCardTimestamp())
                .putString("buy_item_id",memberInfo.getBuyItemId())
                .putString("buy_package_id",memberInfo.getBuyPackageId())
                .putString("psbc_status",memberInfo.getPsbcStatus())
                .putString("login_status",memberInfo.getLoginStatus())
                .putString("journal_status",memberInfo.getJournalStatus())
                .putString("issue_status",memberInfo.getIssueStatus())
                .apply();
        // Verification data goes in a separate apply. When the member has none, the verify keys
        // keep whatever they held before.
        VerifyInfoBean verifyInfoBean = memberInfo.getVerifyInfoBean();
        if (verifyInfoBean!=null)
         saveVerifyInfo(verifyInfoBean);
    }

    public MemberInfo getMemberInfo() {
        String user_choose_class = personPreferences.getString("user_choose_class","");
        String sex = personPreferences.getString("sex","");
        String birthdate = personPreferences.getString("birthdate","");
        String mobile = personPreferences.getString("mobile","");
        String job = personPreferences.getString("job","");
        String job_id = personPreferences.getString("job_id","");
        String userId = personPreferences.getString("userId","");
        String userName = personPreferences.getString("userName","");
        String password = personPreferences.getString("password","");
        String avatar = personPreferences.getString("avatar","");
        String nickName = personPreferences.getString("nick_name","");
        String self_resource_status = personPreferences.getString("self_resource_status", "");
        String cardTime = personPreferences.getString("cardTime", "");
        String buy_item_id = personPreferences.getString("buy_item_id","");
        String buy_package_id = personPreferences.getString("buy_package_id","");
        String psbc_status = personPreferences.getString("psbc_status","");
        String login_status = personPreferences.getString("login_status","");
        String journal_status = personPreferences.getString("journal_status","");
        String issue_status = personPreferences.getString("issue_status","");
        // is_tourist defaults to true, so a member read with nothing saved counts as a tourist.
        boolean is_tourist = personPreferences.getBoolean("is_tourist", true);

        // A VerifyInfoBean is always built, holding empty strings when nothing was stored, so
        // MemberInfo always gets a non-null bean.
        VerifyInfoBean verifyInfoBean = new VerifyInfoBean();
                String verify_real_name=  personPreferences.getString("verify_real_name","");
                String verify_mobile = personPreferences.getString("verify_mobile","");
                String verify_status = personPreferences.getString("verify_status","");
        verifyInfoBean.setReal_name(verify_real_name);
        verifyInfoBean.setMobile(verify_mobile);
        verifyInfoBean.setStatus(verify_status);
        // The constructor order differs from the save order: avatar comes before mobile, and
        // nickName and password come near the end. Since most arguments are Strings, a swap here
        // would compile and put values in the wrong fields.
        return new MemberInfo(user_choose_class,sex, birthdate, job, job_id, userId, userName, avatar, mobile, cardTime, buy_item_id, buy_package_id, psbc_status, login_status, journal_status, issue_status, self_resource_status, nickName, password, is_tourist, verifyInfoBean);
    }

    public void cleanMemberInfo() {
        // clear also drops "auto", "code_2d" and the three login-time keys, which cleanUserInfo
        // keeps.
        personPreferences.edit().clear().apply();
    }

    public void cleanUserInfo() {
        // Keys are reset to empty or default values rather than removed; login_state returns to
        // false and is_tourist to true.
        personPreferences.edit()
                .putBoolean("login_state", false)
                .putString("user_choose_class","")
                .putString("sex","")
                .putString("birthdate","")
                .putString("job","")
                .putString("job_id","")
                .putString("userId","")
                .putString("mobile","")
                .putString("userName","")
                .putString("password","")
                .putString("avatar","")
                .putString("nick_name","")
                .putString("self_resource_status", "")
                .putString("cardTime", "")
                .putString("buy_item_id","")
                .putString("buy_package_id","")
                .putString("psbc_status","")
                .putString("login_status","")
                .putString("journal_status","")
                .putString("issue_status","")
                .putString("verify_real_name","")
                .putString("verify_mobile","")
                .putString("verify_status","")
                .putBoolean("is_tourist", true)
                .apply();
    }

    public void saveAvatar(String avatar) {
        personPreferences.edit().putString("avatar",avatar).apply();
    }

    public void saveLoginState(boolean login_state) {
        personPreferences.edit().putBoolean("login_state",login_state).apply();
    }

    public boolean getLoginState() {
        // Derives login state from whether a user id is stored, not from the login_state flag that
        // loginState reads. The two can disagree, for example after saveLoginState(false) while
        // the user id is still saved.
        return !TextUtils.isEmpty(personPreferences.getString("userId","")); }

    public boolean loginState() {
       return  personPreferences.getBoolean("login_state",false);
    }

    public void saveAutoLogin(boolean b) {
        personPreferences.edit().putBoolean("auto",b).apply();
    }

    public boolean getAutoLogin() {
        // Auto login counts as on until saveAutoLogin(false) is stored.
        return personPreferences.getBoolean("auto",true);
    }

    public void setCode2d(String code2d) {
        // cleanUserInfo keeps this value; only cleanMemberInfo removes it.
        personPreferences.edit().putString("code_2d",code2d).apply();
    }

    public String getCode2d(){
        return personPreferences.getString("code_2d","");
    }

    public String getVerifyName() {
        return personPreferences.getString("verify_real_name","");
    }

    public String getVerifyMobile() {
        return personPreferences.getString("verify_mobile","");
    }

    public void setOutLoginTime(String outLoginTime) {
        // The login, logout and last-login times are stored exactly as passed, and their getters
        // return "" when unset.
        personPreferences.edit().putString("out_login", outLoginTime).apply();
    }

    public void setLoginTime(String loginTime) {
        personPreferences.edit().putString("login", loginTime).apply();
    }

    public void setLastLoginTime(String lastLoginTime) {
        personPreferences.edit().putString("last_login_time", lastLoginTime).apply();
    }

    public String getLastLoginTime() {
        return personPreferences.getString("last_login_time", "");
    }

    public String getLoginTime() {
        return personPreferences.getString("login", "");
    }

    public String getOutLoginTime() {
        return personPreferences.getString("out_login", "");
    }
}
