/*
 * Holds one user's account profile as a plain mutable record: twenty-one string fields plus a
 * nested VerifyInfoBean. It is filled once through the all-argument constructor, then read or
 * changed through getters and setters. The presenters store it with AppInfoManager.saveMemberInfo
 * after a successful token check. PersonAccountPresenter loads it back, replaces the mobile with a
 * masked form after a phone bind, and saves it again, so a change only persists once the object is
 * saved. No field is validated or parsed: dates, times and status flags all stay as strings.
 */
package com.cyrano.somnambulist.function.login.model;

public class MemberInfo {

    /**
     * The only field that is not a string; it may be null, and then toString prints null for it.
     */
    private VerifyInfoBean verify_info;
    /**
     * sex and user_sex are separate fields; nothing here keeps them in step, so setting one leaves
     * the other unchanged.
     */
    private String sex;
    private String birthdate;           //用户的生日
    /**
     * job and user_job_id are likewise independent; changing one does not update the other.
     */
    private String job;                 //用户的职业
    private String user_name;
    private String avatar;              //用户的头像
    /**
     * After a phone bind, PersonAccountPresenter overwrites this with a masked value such as
     * "12*******01", so it may not hold the full number.
     */
    private String mobile;              //用户绑定的手机号
    private String card_timestamp;
    private String buy_item_id;
    private String buy_package_id;
    private String psbc_status;
    /**
     * Only a string copied into this object; the login check in LoadingPresenter reads a
     * separately stored login state, not this field.
     */
    private String login_status;
    private String journal_status;
    private String issue_status;
    private String token;               //用户的token
    private String self_resource_status;
    private String nick_name;
    private String validate_status;
    private String user_sex;
    private String user_group_id;
    private String user_job_id;
    private String end_time;

    /**
     * Parameters are positional, mostly of type String, and follow the field order; swapping two
     * of them still compiles, so call sites must match this order exactly.
     */
    public MemberInfo(VerifyInfoBean verify_info, String sex, String birthdate, String job, String user_name, String avatar, String mobile, String card_timestamp, String buy_item_id, String buy_package_id, String psbc_status, String login_status, String journal_status, String issue_status, String token, String self_resource_status, String nick_name, String validate_status, String user_sex, String user_group_id, String user_job_id, String end_time) {
        this.verify_info = verify_info;
        this.sex = sex;
        this.birthdate = birthdate;
        this.job = job;
        this.user_name = user_name;
        this.avatar = avatar;
        this.mobile = mobile;
        this.card_timestamp = card_timestamp;
        this.buy_item_id = buy_item_id;
        this.buy_package_id = buy_package_id;
        this.psbc_status = psbc_status;
        this.login_status = login_status;
        this.journal_status = journal_status;
        this.issue_status = issue_status;
        this.token = token;
        this.self_resource_status = self_resource_status;
        this.nick_name = nick_name;
        this.validate_status = validate_status;
        this.user_sex = user_sex;
        this.user_group_id = user_group_id;
        this.user_job_id = user_job_id;
        this.end_time = end_time;
    }

    public VerifyInfoBean getVerify_info() {
        return verify_info;
    }

    /**
     * Replaces the whole nested object; there is no merge with the previous one.
     */
    public void setVerify_info(VerifyInfoBean verify_info) {
        this.verify_info = verify_info;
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

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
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

    /**
     * Stores the value as given without any format check; callers that want the masked form must
     * mask it first, as doBindPhone does.
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCard_timestamp() {
        return card_timestamp;
    }

    public void setCard_timestamp(String card_timestamp) {
        this.card_timestamp = card_timestamp;
    }

    public String getBuy_item_id() {
        return buy_item_id;
    }

    public void setBuy_item_id(String buy_item_id) {
        this.buy_item_id = buy_item_id;
    }

    public String getBuy_package_id() {
        return buy_package_id;
    }

    public void setBuy_package_id(String buy_package_id) {
        this.buy_package_id = buy_package_id;
    }

    public String getPsbc_status() {
        return psbc_status;
    }

    public void setPsbc_status(String psbc_status) {
        this.psbc_status = psbc_status;
    }

    public String getLogin_status() {
        return login_status;
    }

    public void setLogin_status(String login_status) {
        this.login_status = login_status;
    }

    public String getJournal_status() {
        return journal_status;
    }

    public void setJournal_status(String journal_status) {
        this.journal_status = journal_status;
    }

    public String getIssue_status() {
        return issue_status;
    }

    public void setIssue_status(String issue_status) {
        this.issue_status = issue_status;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSelf_resource_status() {
        return self_resource_status;
    }

    public void setSelf_resource_status(String self_resource_status) {
        this.self_resource_status = self_resource_status;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getValidate_status() {
        return validate_status;
    }

    public void setValidate_status(String validate_status) {
        this.validate_status = validate_status;
    }

    public String getUser_sex() {
        return user_sex;
    }

    public void setUser_sex(String user_sex) {
        this.user_sex = user_sex;
    }

    public String getUser_group_id() {
        return user_group_id;
    }

    public void setUser_group_id(String user_group_id) {
        this.user_group_id = user_group_id;
    }

    public String getUser_job_id() {
        return user_job_id;
    }

    public void setUser_job_id(String user_job_id) {
        this.user_job_id = user_job_id;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    @Override
    public String toString() {
        // Builds a one-line dump of every field in declaration order, quoting each string and
        // leaving verify_info to its own toString. Null strings print as 'null' inside quotes. The
        // token and mobile are included verbatim, so any log of this output contains them.
        return "MemberInfo{" +
                "verify_info=" + verify_info +
                ", sex='" + sex + '\'' +
                ", birthdate='" + birthdate + '\'' +
                ", job='" + job + '\'' +
                ", user_name='" + user_name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", mobile='" + mobile + '\'' +
                ", card_timestamp='" + card_timestamp + '\'' +
                ", buy_item_id='" + buy_item_id + '\'' +
                ", buy_package_id='" + buy_package_id + '\'' +
                ", psbc_status='" + psbc_status + '\'' +
                ", login_status='" + login_status + '\'' +
                ", journal_status='" + journal_status + '\'' +
                ", issue_status='" + issue_status + '\'' +
                ", token='" + token + '\'' +
                ", self_resource_status='" + self_resource_status + '\'' +
                ", nick_name='" + nick_name + '\'' +
                ", validate_status='" + validate_status + '\'' +
                ", user_sex='" + user_sex + '\'' +
                ", user_group_id='" + user_group_id + '\'' +
                ", user_job_id='" + user_job_id + '\'' +
                ", end_time='" + end_time + '\'' +
                '}';
    }
}
