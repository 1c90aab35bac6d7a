/*
 * Holds the named values of one API request as a mutable bean. Every field is a String kept
 * exactly as it was set, except opt, which is an int that starts at 1. Callers fill only the
 * fields a given call needs through the setters and read them back through the getters. No method
 * parses, trims or validates a value, so any String field that was never set reads as null. No
 * call order is required, the instance holds no other state, and toString prints only a fixed
 * subset of the fields.
 */
package com.cyrano.zgjsb.api.common;

/**
 * Accessor names keep the snake_case spelling of the fields. Under JavaBeans rules, getUser_id and
 * setUser_id therefore describe a property named user_id, which matches the field name. Renaming a
 * field or an accessor changes that property name for any code that binds by it.
 */
public class Param {

    /**
     * Identifiers such as user_id, app_id and resource_id are stored as text. A value like "0012"
     * keeps its leading zeros, and nothing here checks that an id is numeric.
     */
    private String user_id;
    private String app_id;
    private String app_key;
    private String identify_key;
    private String resource_id;
    private String category_id;
    /**
     * Count-like values such as limit_num are Strings too, so "10" and "ten" are both accepted
     * unchanged. Any conversion to a number, and its failure on bad input, falls to whoever reads
     * the value.
     */
    private String limit_num;
    private String use_class_info;
    /**
     * user_magazine_info and use_magazine_info on the next line are two separate fields, each with
     * its own accessor pair. Setting one leaves the other untouched, so the exact spelling decides
     * which one a caller fills.
     */
    private String user_magazine_info;
    private String use_magazine_info;
    private String version_num;
    private String category;
    private String job_id;
    /**
     * app_type, the platform field and app_platform further down are three independent strings. A
     * value set through one of them is never seen through the others.
     */
    private String app_type;
    private String journal_code;
    private String recommend_id;
    /**
     * new_pad is held apart from the three password fields that follow, and no method copies it
     * into them or compares it with them.
     */
    private String new_pad;
    /**
     * first_new_password and second_new_password are stored independently. Nothing in this class
     * checks that they match, so a pair such as "abc" and "abd" is kept exactly as given.
     */
    private String first_new_password;
    private String second_new_password;
    private String old_password;
    private String password;
    private String user_name;
    private String mobile_num;
    private String sms_code;
    /**
     * device_code and the imei field declared further down are separate values, and setting one
     * does not fill the other.
     */
    private String device_code;
    private String pub_date;
    private String use_count_num;
    /**
     * no_page_limit and page_limit are unrelated fields here. Setting either one does not clear or
     * alter the other, and both may be non-null at the same time.
     */
    private String no_page_limit;
    private String page_limit;
    /**
     * page_num is text like the other paging values, so a page number of "0" or "-1" is accepted
     * without any range check.
     */
    private String page_num;
    private String store_id;
    private String magazine_article_id;
    private String use_article;
    /**
     * goods_id and order_id are independent. An order id can be set without a goods id, and the
     * reverse also holds.
     */
    private String goods_id;
    private String order_id;
    /**
     * opt is the only primitive field, so it can never be null. A fresh Param reports 1 from
     * getOpt before any setOpt call, and an explicit setOpt(1) cannot be told apart from that
     * default.
     */
    private int opt = 1;

    /**
     * This getter reads login_type, which is declared much further down. Java resolves fields
     * across the whole class, so the order of fields and methods in the text has no effect on
     * behaviour.
     */
    public String getLogin_type() {
        return login_type;
    }

    public void setLogin_type(String login_type) {
        this.login_type = login_type;
    }

    public String getMagazine_class_id() {
        return magazine_class_id;
    }

    public void setMagazine_class_id(String magazine_class_id) {
        this.magazine_class_id = magazine_class_id;
    }

    public String getAudio_class_id() {
        return audio_class_id;
    }

    public void setAudio_class_id(String audio_class_id) {
        this.audio_class_id = audio_class_id;
    }

    public int getOpt() {
        return opt;
    }

    /**
     * Any int is accepted here, including 0 and negative values, and nothing restores the default
     * of 1 afterwards.
     */
    public void setOpt(int opt) {
        this.opt = opt;
    }

    public String getItem_year() {
        return item_year;
    }

    public void setItem_year(String item_year) {
        this.item_year = item_year;
    }

    public String getItem_month() {
        return item_month;
    }

    public void setItem_month(String item_month) {
        this.item_month = item_month;
    }

    public String getItem_date() {
        return item_date;
    }

    public void setItem_date(String item_date) {
        this.item_date = item_date;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getLogin_time() {
        return login_time;
    }

    public void setLogin_time(String login_time) {
        this.login_time = login_time;
    }

    public String getOut_time() {
        return out_time;
    }

    public void setOut_time(String out_time) {
        this.out_time = out_time;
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

    public String getZone_article_id() {
        return zone_article_id;
    }

    public void setZone_article_id(String zone_article_id) {
        this.zone_article_id = zone_article_id;
    }

    public String getZone_id() {
        return zone_id;
    }

    public void setZone_id(String zone_id) {
        this.zone_id = zone_id;
    }

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public String getTotal_num() {
        return total_num;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    public String getCollect_type() {
        return collect_type;
    }

    public void setCollect_type(String collect_type) {
        this.collect_type = collect_type;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * class_id and item_id start as null like the other String fields. They are read back through
     * getClass_id and getItem_id near the end of the class.
     */
    private String class_id;
    private String item_id;

    private String app_old_id;
    private String magazine_id;//期刊编号
    /**
     * magazine_class_id and audio_class_id are distinct fields. A class id stored in one is not
     * visible through the other or through class_id.
     */
    private String magazine_class_id;
    private String audio_class_id;
    private String mobile;
    private String content;
    private String nick_name;

    private String is_pdf;

    private String is_article;

    private String keyword;

    private String is_all_search;

    private String platform;

    private String ranking_type;

    private String sex;
    private String birthdate;
    private String job;
    private String zone_id;
    /**
     * birthprovince, birthcity, birthzone and birthstreet are four independent strings that are
     * never combined into one value. They are also separate from province, city and area below, so
     * a birth place and a current place can both be set at once.
     */
    private String birthprovince;
    private String birthcity;
    private String birthzone;
    private String birthstreet;
    private String real_name;
    private String email;
    private String address;
    private String city;
    private String area;
    private String province;


    private String idcard;
    /**
     * login_time and out_time are plain strings with no ordering check between them. Either one
     * may be set without the other.
     */
    private String login_time;
    private String out_time;
    private String total_num;

    private String schedule_id;

    private String sort;

    private String score_level;

    private String score_type;

    private String score;

    private String login_type;

    private String imei;

    /**
     * operate_id and the action_type field below are unrelated storage, and setting one never
     * fills the other.
     */
    private String operate_id;

    private String task_id;


    /**
     * item_year, item_month and item_date are kept as three separate strings and are never joined
     * or range-checked. For example, a month of "13" is stored as given.
     */
    private String item_year;
    private String item_month;
    private String item_date;


    //添加固定页
    private String page_name;
    /**
     * page_id, page_name and has_article have no link in code, so setting page_name neither
     * assigns nor requires a page_id.
     */
    private String page_id;
    private String has_article;

    //查询固定页详情
    private String column_id;
    private String display_position;

    private String contact;
    /**
     * consignee and phone sit beside receipt_name, receipt_address and receipt_phone as
     * independent fields. mobile and mobile_num are separate as well, so a value set through one
     * phone-like setter is never seen through another.
     */
    private String consignee;
    private String phone;
    private String receipt_name;
    private String receipt_address;
    private String receipt_phone;
    private String meeting_id;
    private String is_support;
    private String comment_id;
    private String article_id;//期刊文章id
    private String article_type;
    private String class_string;
    private String group_id;
    private String corporation;
    private String department;
    private String zone_article_id;//专区文章编号
    private String card_num;//充值卡卡号
    private String card_password;//充值卡密码

    private String action_type;


    private String app_platform;
    private String display_standard;
    private String ad_position_id;
    private String app_index_position_id;


    /**
     * volume, item_name, cover_img and cover_format are stored as given, and cover_format is not
     * checked against cover_img.
     */
    private String volume;
    private String item_name;
    private String cover_img;
    private String cover_format;


    /**
     * random_code and code are separate fields, so setting one leaves the other at its previous
     * value or null.
     */
    private String random_code;

    private String code;


    private String app_name;

    private String collect_type;


    /**
     * special_id has its own accessor pair further down and is unrelated to zone_id and
     * zone_article_id.
     */
    private String special_id;


    public String getOperate_id() {
        return operate_id;
    }

    public void setOperate_id(String operate_id) {
        this.operate_id = operate_id;
    }




    public String getArticleclass_type() {
        return articleclass_type;
    }

    public void setArticleclass_type(String articleclass_type) {
        this.articleclass_type = articleclass_type;
    }

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }





    public String getResource_id() {
        return resource_id;
    }

    public void setResource_id(String resource_id) {
        this.resource_id = resource_id;
    }

    public String getAction_type() {
        return action_type;
    }

    public void setAction_type(String action_type) {
        this.action_type = action_type;
    }


    public String getArticle_type() {
        return article_type;
    }

    public void setArticle_type(String article_type) {
        this.article_type = article_type;
    }



    public String getSpecial_id() {
        return special_id;
    }

    public void setSpecial_id(String special_id) {
        this.special_id = special_id;
    }


    /**
     * articleclass_type is declared after its accessors. It is a different field from
     * article_type, so the two hold separate values.
     */
    private String articleclass_type;

    public String getClass_string() {
        return class_string;
    }

    public void setClass_string(String class_string) {
        this.class_string = class_string;
    }




    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }




    public String getBirthzone() {
        return birthzone;
    }

    public void setBirthzone(String birthzone) {
        this.birthzone = birthzone;
    }

    public String getBirthstreet() {
        return birthstreet;
    }

    public void setBirthstreet(String birthstreet) {
        this.birthstreet = birthstreet;
    }

    public String getCorporation() {
        return corporation;
    }

    public void setCorporation(String corporation) {
        this.corporation = corporation;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }


    public String getRanking_type() {
        return ranking_type;
    }

    public void setRanking_type(String ranking_type) {
        this.ranking_type = ranking_type;
    }



    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    /**
     * This pair and getIsRecommend/setIsRecommend further down both read and write the single
     * is_recommend field, so a write through either pair is visible through both.
     */
    public String getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(String is_recommend) {
        this.is_recommend = is_recommend;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getReceipt_name() {
        return receipt_name;
    }

    public void setReceipt_name(String receipt_name) {
        this.receipt_name = receipt_name;
    }

    public String getReceipt_address() {
        return receipt_address;
    }

    public void setReceipt_address(String receipt_address) {
        this.receipt_address = receipt_address;
    }

    public String getReceipt_phone() {
        return receipt_phone;
    }

    public void setReceipt_phone(String receipt_phone) {
        this.receipt_phone = receipt_phone;
    }

    public String getMeeting_id() {
        return meeting_id;
    }

    public void setMeeting_id(String meeting_id) {
        this.meeting_id = meeting_id;
    }

    public String getIs_support() {
        return is_support;
    }

    public void setIs_support(String is_support) {
        this.is_support = is_support;
    }

    public String getHas_article() {
        return has_article;
    }

    public void setHas_article(String has_article) {
        this.has_article = has_article;
    }

    public String getDisplay_position() {
        return display_position;
    }

    public void setDisplay_position(String display_position) {
        this.display_position = display_position;
    }

    public String getColumn_id() {
        return column_id;
    }

    public void setColumn_id(String column_id) {
        this.column_id = column_id;
    }

    public String getApp_index_position_id() {
        return app_index_position_id;
    }

    public void setApp_index_position_id(String app_index_position_id) {
        this.app_index_position_id = app_index_position_id;
    }

    public String getIs_pdf() {
        return is_pdf;
    }

    public void setIs_pdf(String is_pdf) {
        this.is_pdf = is_pdf;
    }

    public String getIs_article() {
        return is_article;
    }

    public void setIs_article(String is_article) {
        this.is_article = is_article;
    }

    public String getLimit_num() {
        return limit_num;
    }

    public void setLimit_num(String limit_num) {
        this.limit_num = limit_num;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getIs_all_search() {
        return is_all_search;
    }

    public void setIs_all_search(String is_all_search) {
        this.is_all_search = is_all_search;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAd_position_id() {
        return ad_position_id;
    }

    public void setAd_position_id(String ad_position_id) {
        this.ad_position_id = ad_position_id;
    }

    public String getApp_old_id() {
        return app_old_id;
    }

    public void setApp_old_id(String app_old_id) {
        this.app_old_id = app_old_id;
    }

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getPage_id() {
        return page_id;
    }

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }

    public String getPage_name() {
        return page_name;
    }

    public void setPage_name(String page_name) {
        this.page_name = page_name;
    }

    public String getCover_img() {
        return cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getPub_date() {
        return pub_date;
    }

    public void setPub_date(String pub_date) {
        this.pub_date = pub_date;
    }

    public String getSms_code() {
        return sms_code;
    }

    public void setSms_code(String sms_code) {
        this.sms_code = sms_code;
    }

    public String getMobile_num() {
        return mobile_num;
    }

    public void setMobile_num(String mobile_num) {
        this.mobile_num = mobile_num;
    }

    public String getApp_type() {
        return app_type;
    }

    public void setApp_type(String app_type) {
        this.app_type = app_type;
    }

    public String getJournal_code() {
        return journal_code;
    }

    public void setJournal_code(String journal_code) {
        this.journal_code = journal_code;
    }

    public String getUse_magazine_info() {
        return use_magazine_info;
    }

    public void setUse_magazine_info(String use_magazine_info) {
        this.use_magazine_info = use_magazine_info;
    }

    public String getMagazine_id() {
        return magazine_id;
    }

    public void setMagazine_id(String magazine_id) {
        this.magazine_id = magazine_id;
    }

    public String getUse_article() {
        return use_article;
    }

    public void setUse_article(String use_article) {
        this.use_article = use_article;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getVersion_num() {
        return version_num;
    }

    public void setVersion_num(String version_num) {
        this.version_num = version_num;
    }

    public String getRecommend_id() {
        return recommend_id;
    }

    public void setRecommend_id(String recommend_id) {
        this.recommend_id = recommend_id;
    }

    public String getUser_magazine_info() {
        return user_magazine_info;
    }

    public void setUser_magazine_info(String user_magazine_info) {
        this.user_magazine_info = user_magazine_info;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getRandom_code() {
        return random_code;
    }

    public void setRandom_code(String random_code) {
        this.random_code = random_code;
    }

    /**
     * This getter returns card_num, the same value as getCard_num. The class has no card_name
     * field, so under JavaBeans rules this method forms a read-only property named card_name that
     * mirrors card_num.
     */
    public String getCard_name() {
        return card_num;
    }

    public void setCard_num(String card_num) {
        this.card_num = card_num;
    }


    public String getCard_password() {
        return card_password;
    }

    public void setCard_password(String card_password) {
        this.card_password = card_password;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getOld_password() {
        return old_password;
    }

    public void setOld_password(String old_password) {
        this.old_password = old_password;
    }

    public String getFirst_new_password() {
        return first_new_password;
    }

    public void setFirst_new_password(String first_new_password) {
        this.first_new_password = first_new_password;
    }

    public String getSecond_new_password() {
        return second_new_password;
    }

    public void setSecond_new_password(String second_new_password) {
        this.second_new_password = second_new_password;
    }

    public String getNew_pad() {
        return new_pad;
    }

    public void setNew_pad(String new_pad) {
        this.new_pad = new_pad;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }


    public String getDevice_code() {
        return device_code;
    }

    public void setDevice_code(String device_code) {
        this.device_code = device_code;
    }

    public String getNo_page_limit() {
        return no_page_limit;
    }

    public void setNo_page_limit(String no_page_limit) {
        this.no_page_limit = no_page_limit;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getUse_count_num() {
        return use_count_num;
    }

    public void setUse_count_num(String use_count_num) {
        this.use_count_num = use_count_num;
    }

    public String getMagazine_article_id() {
        return magazine_article_id;
    }

    public void setMagazine_article_id(String magazine_article_id) {
        this.magazine_article_id = magazine_article_id;
    }

    /**
     * This setter and getApp_key further down form one pair over app_key. Their distance apart in
     * the file has no effect.
     */
    public void setApp_key(String app_key) {
        this.app_key = app_key;
    }

    public String getIdentify_key() {
        return identify_key;
    }

    public void setIdentify_key(String identify_key) {
        this.identify_key = identify_key;
    }

    public String getPage_limit() {
        return page_limit;
    }

    public void setPage_limit(String page_limit) {
        this.page_limit = page_limit;
    }

    public String getCover_format() {
        return cover_format;
    }

    public void setCover_format(String cover_format) {
        this.cover_format = cover_format;
    }

    public String getPage_num() {
        return page_num;
    }

    public void setPage_num(String page_num) {
        this.page_num = page_num;
    }

    public String getUse_subitem_num() {
        return use_subitem_num;
    }

    public void setUse_subitem_num(String use_subitem_num) {
        this.use_subitem_num = use_subitem_num;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getUse_class_info() {
        return use_class_info;
    }

    public void setUse_class_info(String use_class_info) {
        this.use_class_info = use_class_info;
    }

    public String getApp_key() {
        return app_key;
    }

    public String getApp_platform() {
        return app_platform;
    }

    public void setApp_platform(String app_platform) {
        this.app_platform = app_platform;
    }

    public String getDisplay_standard() {
        return display_standard;
    }

    public void setDisplay_standard(String display_standard) {
        this.display_standard = display_standard;
    }

    /**
     * getCard_num pairs with setCard_num above, and the same card_num value is also returned by
     * getCard_name.
     */
    public String getCard_num() {
        return card_num;
    }

    /**
     * chapter_id and use_subitem_num are declared after the accessors that use them, which is
     * legal because field resolution does not depend on order.
     */
    private String chapter_id;

    private String use_subitem_num;

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }


    /**
     * Writes through setIsRecommend are visible through getIs_recommend, and the reverse also
     * holds. For example, after setIsRecommend("1"), getIs_recommend() returns "1". Under
     * JavaBeans rules this pair names a property isRecommend, while the other pair names
     * is_recommend.
     */
    public String getIsRecommend() {
        return is_recommend;
    }

    public void setIsRecommend(String is_recommend) {
        this.is_recommend = is_recommend;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }



    public String getBirthprovince() {
        return birthprovince;
    }



    public void setBirthprovince(String birthprovince) {
        this.birthprovince = birthprovince;
    }

    public String getBirthcity() {
        return birthcity;
    }

    public void setBirthcity(String birthcity) {
        this.birthcity = birthcity;
    }

    /**
     * job_name, job and job_id are three separate fields, so a job id set on a request does not
     * fill in the job name or the job text.
     */
    public String getJob_name() {
        return job_name;
    }

    public void setJob_name(String job_name) {
        this.job_name = job_name;
    }

    private String job_name;
    private String is_recommend;
    /**
     * toString prints eleven fields in a fixed order, from user_id through page_num, and leaves
     * out every other field, including opt. A null value appears as the word null inside the
     * quotes. For example, with only user_id set to "7", the output begins Param{user_id='7',
     * app_id='null', and ends with page_num='null'}.
     */
    @Override
    public String toString() {
        return "Param{" +
                "user_id='" + user_id + '\'' +
                ", app_id='" + app_id + '\'' +
                ", app_key='" + app_key + '\'' +
                ", identify_key='" + identify_key + '\'' +
                ", resource_id='" + resource_id + '\'' +
                ", limit_num='" + limit_num + '\'' +
                ", item_year='" + item_year + '\'' +
                ", item_month='" + item_month + '\'' +
                ", item_date='" + item_date + '\'' +
                ", page_limit='" + page_limit + '\'' +
                ", page_num='" + page_num + '\'' +
                '}';
    }


    public String getSchedule_id() {
        return schedule_id;
    }

    public void setSchedule_id(String schedule_id) {
        this.schedule_id = schedule_id;
    }

    /**
     * sort holds whatever text the caller passes, and no set of allowed values is enforced here.
     */
    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
    /**
     * score_level, score_type and score are three independent strings. score is not parsed, so
     * "4.5" and an empty string are both kept as given.
     */
    public String getScore_level() {
        return score_level;
    }

    public void setScore_level(String score_level) {
        this.score_level = score_level;
    }

    public String getScore_type() {
        return score_type;
    }

    public void setScore_type(String score_type) {
        this.score_type = score_type;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

}
