/*
 * Holds the signed-in member's data and app configuration in static fields shared by the whole
 * process, and answers login and permission questions from them. getMemberInfo loads the member
 * from PersonSharedPreferences on first use and caches it. The permission checks read the cached
 * field directly and give false while nothing is cached. hasLogin asks the preferences again on
 * every call.
 */
package com.cyrano.zgjsb.utils;

import com.cyrano.zgjsb.App;
import com.cyrano.zgjsb.bean.person.info.AppBaseInfo;
import com.cyrano.zgjsb.bean.person.info.AppConfigInfo;
import com.cyrano.zgjsb.bean.person.info.AppSelfResourceConfigInfo;
import com.cyrano.zgjsb.bean.person.info.MemberInfo;
import com.cyrano.zgjsb.bean.person.info.ValidateInfo;

public class PersonUtil {
    public static String IMEI = "";
    /**
     * These holders start as empty instances, so callers can read them before any data arrives
     * without a null check.
     */
    public static AppConfigInfo appConfigInfo = new AppConfigInfo();
    public static AppBaseInfo appBaseInfo = new AppBaseInfo();
    public static AppSelfResourceConfigInfo appSelfResourceConfigInfo = new AppSelfResourceConfigInfo();

    public static MemberInfo memberInfo;

    public static MemberInfo getMemberInfo() {
        if (memberInfo == null) {
            PersonSharedPreferences personSharedPreferences = new PersonSharedPreferences(App.getContext());
            // The loaded value is cached even when it is null, and in that case the next call
            // reads the preferences again.
            memberInfo = personSharedPreferences.getMemberInfo();
        }
        return memberInfo;
    }

    public static void setMemberInfo(MemberInfo memberInfo) {
        PersonUtil.memberInfo = memberInfo;
    }



    private static ValidateInfo validateInfo;

    /**
     * 判断用户信息是否已认证成功
     */
    public static boolean isCertified() {
        // Only status "1" counts as certified; while no ValidateInfo has been set the answer is
        // false.
        return validateInfo != null && validateInfo.getStatus().equals("1");
    }

    /**
     * 获取用户Id，没有返回空串
     */
    public static String getCurrentUserId() {
        // Reads the field rather than calling getMemberInfo, so this returns an empty string until
        // getMemberInfo or setMemberInfo has filled the cache.
        return memberInfo == null ? "" : String.valueOf(memberInfo.getUserId());
    }

    /**
     * 判断是否为订户
     */
    public static boolean hasNewspaperPermission() {
        //"0" 表別不是订户
        return memberInfo != null && memberInfo.getIssueStatus().equals("1");
    }

    /**
     *用户是否拥有欣赏权限
     */
    public static boolean hasAppreciationPermission() {
        //"0" 表別没有欣赏权
        return (memberInfo != null && !"0".equals(memberInfo.getCardTimestamp()))
                || (memberInfo != null && memberInfo.getPsbcStatus().equals("1"));
    }

    public static ValidateInfo getValidateInfo() {
        return validateInfo;
    }

    public static void setValidateInfo(ValidateInfo validateInfo) {
        PersonUtil.validateInfo = validateInfo;
    }

    /**
     * 校验用户是否处于自媒体试用期
     * @return true 处于试用期 false 非试用期
     */
    public static boolean checkProbationPeriodOrNot(){
        boolean b = false;
        if(memberInfo != null){
            // The status text is parsed as an integer, and only the value 1 counts as the
            // probation period.
            int self_resource_status = Integer.parseInt(memberInfo.getSelfResourceStatus());
             b = self_resource_status == 1;
        }

        return b;
    }

    //是否登录
    public static boolean hasLogin() {
        PersonSharedPreferences personSharedPreferences = new PersonSharedPreferences(App.getContext());
        return personSharedPreferences.loginState();
    }
}
