/*
 * Holds a member's profile as Gson reads it, for example under "member_info" in PersonResponse:
 * identity, contact, job, purchase and several status values, plus a nested VerifyInfoBean and a
 * tourist flag. Every status value is a String, so comparisons must use string equality rather
 * than integer checks. Objects come either from Gson, which fills fields by their @SerializedName
 * keys, or from the all-fields constructor, which takes its arguments by position.
 */
package com.cyrano.zgjsb.bean.person.info;

import com.google.gson.annotations.SerializedName;

public class MemberInfo {

    @SerializedName("user_choose_class")
    private String userChooseClass;
    @SerializedName("sex")
    private String sex;
    /**
     * A plain String; no date parsing or validation happens in this class.
     */
    @SerializedName("birthdate")
    private String birthdate;
    @SerializedName("job")
    private String job;
    /**
     * Unlike its camelCase neighbours, this field keeps the JSON's snake_case name, which gives
     * the accessors getJob_id() and setJob_id().
     */
    @SerializedName("job_id")
    private String job_id;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("user_name")
    private String userName;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("mobile")
    private String mobile;
    /**
     * A String even though the key names a timestamp, so any time arithmetic needs explicit
     * parsing by the caller.
     */
    @SerializedName("card_timestamp")
    private String cardTimestamp;
    @SerializedName("buy_item_id")
    private String buyItemId;
    @SerializedName("buy_package_id")
    private String buyPackageId;
    /**
     * This and the following status fields are Strings, and Gson delivers a numeric JSON value
     * here as text, so compare them with equals, not ==.
     */
    @SerializedName("psbc_status")
    private String psbcStatus;
    @SerializedName("login_status")
    private String loginStatus;
    @SerializedName("journal_status")
    private String journalStatus;
    @SerializedName("issue_status")
    private String issueStatus;
    @SerializedName("self_resource_status")
    private String selfResourceStatus;
    @SerializedName("nick_name")
    private String nickName;
    /**
     * Stored exactly as received from the JSON or the constructor; nothing in this class
     * transforms it.
     */
    @SerializedName("password")
    private String password;
    /**
     * The Java name differs from the key: the JSON "verify_info" lands in verifyInfoBean, which is
     * null when the key is absent.
     */
    @SerializedName("verify_info")
    private VerifyInfoBean verifyInfoBean;

    /**
     * A boolean that is false when the key is missing, so an absent flag reads as not a tourist.
     */
    @SerializedName("is_tourist")
    private boolean is_tourist;

    /**
     * Named after the field rather than in the JavaBean isX form; Gson reads and writes the field
     * directly, so this name does not affect the JSON mapping.
     */
    public boolean is_tourist() {
        return is_tourist;
    }

    public void setIs_tourist(boolean is_tourist) {
        this.is_tourist = is_tourist;
    }

    /**
     * Leaves every field at its Java default: null for the Strings and verifyInfoBean, false for
     * is_tourist.
     */
    public MemberInfo() {
    }

    /**
     * The arguments are positional and all but two are Strings, so a swapped pair such as sex and
     * birthdate still compiles; is_tourist comes before verifyInfoBean here, the reverse of the
     * field order.
     */
    public MemberInfo(String userChooseClass, String sex, String birthdate, String job,
                      String job_id, String userId, String userName, String avatar,
                      String mobile, String cardTimestamp, String buyItemId, String buyPackageId,
                      String psbcStatus, String loginStatus, String journalStatus, String issueStatus,
                      String selfResourceStatus, String nickName, String password, boolean is_tourist,
                      VerifyInfoBean verifyInfoBean) {
        // Assigns each argument to its field one-to-one; verifyInfoBean keeps the same reference
        // the caller passed, so later changes to that object show through here.
        this.userChooseClass = userChooseClass;
        this.sex = sex;
        this.birthdate = birthdate;
        this.job = job;
        this.job_id = job_id;
        this.userId = userId;
        this.userName = userName;
        this.avatar = avatar;
        this.mobile = mobile;
        this.cardTimestamp = cardTimestamp;
        this.buyItemId = buyItemId;
        this.buyPackageId = buyPackageId;
        this.psbcStatus = psbcStatus;
        this.loginStatus = loginStatus;
        this.journalStatus = journalStatus;
        this.issueStatus = issueStatus;
        this.selfResourceStatus = selfResourceStatus;
        this.nickName = nickName;
        this.password = password;
        this.is_tourist = is_tourist;
        this.verifyInfoBean = verifyInfoBean;
    }

    public String getUserChooseClass() {
        return userChooseClass;
    }

    public void setUserChooseClass(String userChooseClass) {
        this.userChooseClass = userChooseClass;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getJob_id() {
        return job_id;
    }

    public void setJob_id(String job_id) {
        this.job_id = job_id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCardTimestamp() {
        return cardTimestamp;
    }

    public void setCardTimestamp(String cardTimestamp) {
        this.cardTimestamp = cardTimestamp;
    }

    public String getBuyItemId() {
        return buyItemId;
    }

    public void setBuyItemId(String buyItemId) {
        this.buyItemId = buyItemId;
    }

    public String getBuyPackageId() {
        return buyPackageId;
    }

    public void setBuyPackageId(String buyPackageId) {
        this.buyPackageId = buyPackageId;
    }

    public String getPsbcStatus() {
        return psbcStatus;
    }

    public void setPsbcStatus(String psbcStatus) {
        this.psbcStatus = psbcStatus;
    }

    public String getLoginStatus() {
        return loginStatus;
    }

    public void setLoginStatus(String loginStatus) {
        this.loginStatus = loginStatus;
    }

    public String getJournalStatus() {
        return journalStatus;
    }

    public void setJournalStatus(String journalStatus) {
        this.journalStatus = journalStatus;
    }

    public String getIssueStatus() {
        return issueStatus;
    }

    public void setIssueStatus(String issueStatus) {
        this.issueStatus = issueStatus;
    }

    public String getSelfResourceStatus() {
        return selfResourceStatus;
    }

    public void setSelfResourceStatus(String selfResourceStatus) {
        this.selfResourceStatus = selfResourceStatus;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Returns the stored reference, so changes made through it also alter this MemberInfo's verify
     * data.
     */
    public VerifyInfoBean getVerifyInfoBean() {
        return verifyInfoBean;
    }

    public void setVerifyInfoBean(VerifyInfoBean verifyInfoBean) {
        this.verifyInfoBean = verifyInfoBean;
    }
}
