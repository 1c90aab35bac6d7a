/*
 * Holds a request's values as named, mutable String fields, each with a plain getter and setter
 * and no other logic. A caller creates an instance with the implicit no-argument constructor, sets
 * only the values one call needs, and passes the object on; every field it never sets stays null.
 * No setter validates, trims, parses or rejects its input, so null, empty, duplicate or
 * non-numeric text is stored exactly as given, and the getter hands back that same reference. The
 * only shared state is the token field: setUser_id/getUser_id and setToken/getToken all read and
 * write it, so whichever of those setters runs last decides the value. The uppercase TOKEN field
 * and the user_id field each have their own separate accessors.
 */
package com.cyrano.somnambulist.api.param;

/**
 * 请求接口的请求参数
 */
@SuppressWarnings("all")
public class Param {

    /**
     * Every field in this block is a String that starts as null and changes only through its own
     * setter. No setter checks that a value is present or well formed, so even numeric or
     * flag-like values such as page numbers, scores or IDs are kept as text and never converted or
     * range-checked here.
     */
    private String annex_id;	//附件ID
    private String randstr;	//随机字符串
    private String ticket;	//已接收的票据
    /**
     * first_password and second_password are stored independently; nothing here compares the two,
     * so setting "abc" and "abd" keeps both values unchanged.
     */
    private String first_password;
    private String second_password;
    private String idcard;
    private String contact_phone;
    private String list_id;
    private String answers;
    private String province_id;
    private String city_id;
    private String area_id;
    private String questionnaire_id;
    private String official_id;
    private String publish_id;//发布的ID
    private String publish_type;//发布的内容类型
    private String special_id;
    private String user_sex; //用户性别 性别1-男性，2-女性
    private String activity_type; //报名活动对应的活动类型
    private String activity_id; //报名活动的ID
    private String mobile_brand; //手机品牌
    private String mobile_models; //手机型号
    private String mobile_version; //手机版本号
    /**
     * user_type and the later login_type, app_type and type are four unrelated fields, and setting
     * one leaves the others as they were.
     */
    private String user_type;
    /**
     * keywords is a different field from keyword further down; setKeywords("a") leaves
     * getKeyword() returning null unless setKeyword was also called.
     */
    private String keywords;
    private String version_id;
    private String module_id;
    private String score_level;
    private String score_type;
    private String score;
    private String old_password;
    /**
     * version_num, version_id and version are three distinct fields; setting one never fills the
     * others.
     */
    private String version_num;  //版本号 编号
    private String qrcode;
    private String live_id;
    private String resource_type;
    private String manage_id;
    private String is_rank;// 是否需要排序
    private String need_second_authentication;
    private String vote_id;
    private String goods_num;
    private String order_type;
    private String zone_id;
    private String zone_article_id;
    private String support_level;
    private String support_type;
    private String group_id;
    private String is_new;
    private String info;
    private String category_id;
    private String sort;
    private String last_id;
    /**
     * type is separate from the more specific type fields such as list_type, article_type,
     * resource_type and publish_type, so each must be set on its own.
     */
    private String type;
    private String version;
    private String style;//用于检查版本的布局样式
    private String meeting_id;//会议id
    private String list_type;
    private String keyword;//用于搜索的关键字
    private String code; //搜索页面传递的数据
    private String article_type;//文章类型（1.普通文章，2.互动问答，3.新闻评论，4.问题答疑）
    private String comment_id;//评论的 ID
    private String content;//评论 内容
    private String title;//标题
    private String real_name;
    private String mobile;
    private String birthprovince;
    private String birthcity;
    private String birthzone;
    private String birthstreet;
    private String corporation;
    private String department;
    private String articleclass_type;
    private String message_id;
    private String article_id;
    /**
     * addr_id and address_id are independent fields with their own accessors; a value given to one
     * is not visible through the other.
     */
    private String addr_id;
    private String address_id;
    private String operate_type;
    private String province;
    private String phone;
    private String city;
    private String area;
    private String address;
    private String operate_id;
    private String consignee;//接收人
    /**
     * Only the field is annotated as deprecated; getUser_tag and setUser_tag carry no annotation
     * and read and write it like any other field.
     */
    @Deprecated
    private String user_tag;
    private String job_id;
    private String job_name;
    /**
     * sex is independent of user_sex near the top; setUser_sex("1") leaves getSex() returning
     * null, and the reverse also holds.
     */
    @Deprecated
    private String sex;
    private String nick_name;
    private String item_year;
    private String item_month;
    private String item_date;
    private String page_id;
    private String resource_id;
    private String sms_code;
    /**
     * first_new_password and second_new_password are kept side by side with old_password; this
     * class does not check that the two new values match or that either differs from old_password.
     */
    private String first_new_password;
    private String second_new_password;
    private String app_type;
    private String mobile_num;
    private String app_platform;
    private String display_standard;
    private String login_type;
    private String device_code;
    private String password;
    private String user_name;
    private String app_key;//用于检查版本的更新
    private String identify_key;
    private String cover_format;
    private String column_id;
    /**
     * page_num and page_limit are Strings, so a value like "0", "-1" or "ten" is stored as given;
     * turning them into numbers, and any bounds check, happens outside this class.
     */
    private String page_num;
    private String page_limit;
    private String display_position;
    private String has_article;
    private String class_id;
    private String use_subitem_num;
    private String use_article;
    private String item_id;
    /**
     * no_page_limit, page_limit and the later use_page_limit are three separate fields; none of
     * the setters adjusts another, so a caller may set conflicting values.
     */
    private String no_page_limit;
    private String use_pdf_path;
    private String use_magazine_info;
    private String magazine_id;
    private String magazine_article_id;
    private String platform;
    /**
     * This field is reached only through set_old_User_id and get_old_User_id near the end of the
     * class. setUser_id and getUser_id do not touch it; they work on token instead.
     */
    @Deprecated
    private String user_id;
    /**
     * TOKEN and token are two separate fields because Java names are case-sensitive.
     * setTOKEN/getTOKEN reach only TOKEN, while setToken, setUser_id, getToken and getUser_id
     * reach only the lowercase token.
     */
    private String TOKEN;
    /**
     * token is shared by four accessors, so a later setToken or setUser_id call replaces whatever
     * either one stored before.
     */
    private String token;
    private String ad_position_id;  //广告位ID
    private String use_https;
    private String use_all_page;

    private String use_type;
    private String action_type;
    private String is_add;//1为添加,0为取消（删除）收藏；
    private String act_id;//多用户门户的相关活动id
    private String imei;
    private String goods_id;

    /**
     * All getters and setters follow this pattern: the setter keeps the reference it receives and
     * the getter returns it. Because String is immutable, returning the stored reference does not
     * let a caller change this object's state.
     */
    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    /**
     * use_pdf_path, use_magazine_info, use_https, use_all_page and the other use_ fields are plain
     * text like the rest; this class does not interpret their values.
     */
    public String getUse_pdf_path() {
        return use_pdf_path;
    }

    public void setUse_pdf_path(String use_pdf_path) {
        this.use_pdf_path = use_pdf_path;
    }

    public String getAd_position_id() {
        return ad_position_id;
    }

    public void setAd_position_id(String ad_position_id) {
        this.ad_position_id = ad_position_id;
    }

    public String getUse_all_page() {
        return use_all_page;
    }

    public void setUse_all_page(String use_all_page) {
        this.use_all_page = use_all_page;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getUse_https() {
        return use_https;
    }

    public void setUse_https(String use_https) {
        this.use_https = use_https;
    }

    public String getMagazine_article_id() {
        return magazine_article_id;
    }

    public void setMagazine_article_id(String magazine_article_id) {
        this.magazine_article_id = magazine_article_id;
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

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getItem_id() {
        return item_id;
    }
    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }
    public String getNo_page_limit() {
        return no_page_limit;
    }
    public void setNo_page_limit(String no_page_limit) {
        this.no_page_limit = no_page_limit;
    }
    public String getUse_article() {
        return use_article;
    }
    public void setUse_article(String use_article) {
        this.use_article = use_article;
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

    public String getPage_limit() {
        return page_limit;
    }
    public void setPage_limit(String page_limit) {
        this.page_limit = page_limit;
    }
    public String getPage_num() {
        return page_num;
    }
    public void setPage_num(String page_num) {
        this.page_num = page_num;
    }
    public String getColumn_id() {
        return column_id;
    }
    public void setColumn_id(String column_id) {
        this.column_id = column_id;
    }
    public String getCover_format() {
        return cover_format;
    }
    public void setCover_format(String cover_format) {
        this.cover_format = cover_format;
    }
    public String getIdentify_key() {
        return identify_key;
    }
    public void setIdentify_key(String identify_key) {
        this.identify_key = identify_key;
    }
    public String getApp_key() {
        return app_key;
    }
    public void setApp_key(String app_key) {
        this.app_key = app_key;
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
    public String getLogin_type() {
        return login_type;
    }
    public void setLogin_type(String login_type) {
        this.login_type = login_type;
    }
    public String getDisplay_standard() {
        return display_standard;
    }
    public void setDisplay_standard(String display_standard) {
        this.display_standard = display_standard;
    }
    public String getApp_platform() {
        return app_platform;
    }
    public void setApp_platform(String app_platform) {
        this.app_platform = app_platform;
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
    public String getSms_code() {
        return sms_code;
    }
    public void setSms_code(String sms_code) {
        this.sms_code = sms_code;
    }
    public String getResource_id() {
        return resource_id;
    }
    public void setResource_id(String resource_id) {
        this.resource_id = resource_id;
    }
    public String getPage_id() {
        return page_id;
    }
    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }
    public String getItem_date() {
        return item_date;
    }
    public void setItem_date(String item_date) {
        this.item_date = item_date;
    }
    public String getItem_month() {
        return item_month;
    }
    public void setItem_month(String item_month) {
        this.item_month = item_month;
    }
    public String getItem_year() {
        return item_year;
    }
    public void setItem_year(String item_year) {
        this.item_year = item_year;
    }
    public String getNick_name() {
        return nick_name;
    }
    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }
    /**
     * getSex has no deprecation annotation, unlike the setSex setter below, so reading the field
     * gives no deprecation signal while writing it does.
     */
    public String getSex() {
        return sex;
    }

    /**
     * setSex writes only the sex field and leaves user_sex unchanged.
     */
    @Deprecated
    public void setSex(String sex) {
        this.sex = sex;
    }
    public String getJob_name() {
        return job_name;
    }
    public void setJob_name(String job_name) {
        this.job_name = job_name;
    }
    public String getJob_id() {
        return job_id;
    }
    public void setJob_id(String job_id) {
        this.job_id = job_id;
    }
    public String getUser_tag() {
        return user_tag;
    }
    public void setUser_tag(String user_tag) {
        this.user_tag = user_tag;
    }
    public String getConsignee() {
        return consignee;
    }
    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }
    public String getOperate_id() {
        return operate_id;
    }
    public void setOperate_id(String operate_id) {
        this.operate_id = operate_id;
    }
    /**
     * address, area, city, phone and province are free-text fields separate from the ID-style
     * fields province_id, city_id and area_id; setting one kind does not fill the other.
     */
    public String getAddress() {
        return address;
    }
    public void setAddress(String address) {
        this.address = address;
    }
    public String getArea() {
        return area;
    }
    public void setArea(String area) {
        this.area = area;
    }
    public String getCity() {
        return city;
    }
    public void setCity(String city) {
        this.city = city;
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
    public String getOperate_type() {
        return operate_type;
    }
    public void setOperate_type(String operate_type) {
        this.operate_type = operate_type;
    }
    public String getAddress_id() {
        return address_id;
    }
    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }
    public String getAddr_id() {
        return addr_id;
    }
    public void setAddr_id(String addr_id) {
        this.addr_id = addr_id;
    }
    public String getArticle_id() {
        return article_id;
    }
    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }
    public String getMessage_id() {
        return message_id;
    }
    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }
    public String getArticleclass_type() {
        return articleclass_type;
    }
    public void setArticleclass_type(String articleclass_type) {
        this.articleclass_type = articleclass_type;
    }

    public String getDepartment() {
        return department;
    }
    public void setDepartment(String department) {
        this.department = department;
    }
    public String getCorporation() {
        return corporation;
    }
    public void setCorporation(String corporation) {
        this.corporation = corporation;
    }
    /**
     * The birth* fields are independent of the current-address fields; for example
     * setBirthcity("X") leaves getCity() unchanged.
     */
    public String getBirthstreet() {
        return birthstreet;
    }
    public void setBirthstreet(String birthstreet) {
        this.birthstreet = birthstreet;
    }
    public String getBirthzone() {
        return birthzone;
    }
    public void setBirthzone(String birthzone) {
        this.birthzone = birthzone;
    }
    public String getBirthcity() {
        return birthcity;
    }
    public void setBirthcity(String birthcity) {
        this.birthcity = birthcity;
    }
    public String getBirthprovince() {
        return birthprovince;
    }
    public void setBirthprovince(String birthprovince) {
        this.birthprovince = birthprovince;
    }
    public String getMobile() {
        return mobile;
    }
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
    public String getReal_name() {
        return real_name;
    }
    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public String getContent() {
        return content;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public String getComment_id() {
        return comment_id;
    }
    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }
    public String getAction_type() {
        return action_type;
    }
    public void setAction_type(String action_type) {
        this.action_type = action_type;
    }
    public String getUse_type() {
        return use_type;
    }
    public void setUse_type(String use_type) {
        this.use_type = use_type;
    }
    public String getArticle_type() {
        return article_type;
    }
    public void setArticle_type(String article_type) {
        this.article_type = article_type;
    }
    public String getCode() {
        return code;
    }
    public void setCode(String code) {
        this.code = code;
    }
    public String getKeyword() {
        return keyword;
    }
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
    public String getList_type() {
        return list_type;
    }
    public void setList_type(String list_type) {
        this.list_type = list_type;
    }
    public String getMeeting_id() {
        return meeting_id;
    }
    public void setMeeting_id(String meeting_id) {
        this.meeting_id = meeting_id;
    }
    public String getVersion() {
        return version;
    }
    public void setVersion(String version) {
        this.version = version;
    }
    public String getStyle() {
        return style;
    }
    public void setStyle(String style) {
        this.style = style;
    }
    /**
     * property_values and v_id are declared after these accessors. Java lets instance methods
     * refer to fields declared later in the class body, so the order has no effect on how the
     * accessors behave.
     */
    public String getProperty_values() {
        return property_values;
    }
    public void setProperty_values(String property_values) {
        this.property_values = property_values;
    }
    public String getV_id() {
        return v_id;
    }
    public void setV_id(String v_id) {
        this.v_id = v_id;
    }
    /**
     * Like the fields at the top, these two start as null and change only through their setters
     * just above.
     */
    private String property_values;
    private String v_id;//环节id

    public String getType() {
        return type;
    }
    public void setType(String type) {
        this.type = type;
    }
    public String getLast_id() {
        return last_id;
    }
    public void setLast_id(String last_id) {
        this.last_id = last_id;
    }
    public String getSort() {
        return sort;
    }
    public void setSort(String sort) {
        this.sort = sort;
    }
    public String getCategory_id() {
        return category_id;
    }
    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }
    public String getInfo() {
        return info;
    }
    public void setInfo(String info) {
        this.info = info;
    }
    public String getIs_new() {
        return is_new;
    }
    public void setIs_new(String is_new) {
        this.is_new = is_new;
    }
    public String getGroup_id() {
        return group_id;
    }
    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }
    public String getZone_id() {
        return zone_id;
    }
    public void setZone_id(String zone_id) {
        this.zone_id = zone_id;
    }
    public String getZone_article_id() {
        return zone_article_id;
    }
    public void setZone_article_id(String zone_article_id) {
        this.zone_article_id = zone_article_id;
    }
    public String getSupport_level() {
        return support_level;
    }
    public void setSupport_level(String support_level) {
        this.support_level = support_level;
    }
    public String getSupport_type() {
        return support_type;
    }
    public void setSupport_type(String support_type) {
        this.support_type = support_type;
    }
    public String getGoods_num() {
        return goods_num;
    }
    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }
    public String getOrder_type() {
        return order_type;
    }
    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }
    public String getVote_id() {
        return vote_id;
    }
    public void setVote_id(String vote_id) {
        this.vote_id = vote_id;
    }
    public String getNeed_second_authentication() {
        return need_second_authentication;
    }
    public void setNeed_second_authentication(String need_second_authentication) {
        this.need_second_authentication = need_second_authentication;
    }
    public String getIs_rank() {
        return is_rank;
    }
    public void setIs_rank(String is_rank) {
        this.is_rank = is_rank;
    }
    public String getManage_id() {
        return manage_id;
    }
    public void setManage_id(String manage_id) {
        this.manage_id = manage_id;
    }
    public String getResource_type() {
        return resource_type;
    }
    public void setResource_type(String resource_type) {
        this.resource_type = resource_type;
    }
    public String getLive_id() {
        return live_id;
    }
    public void setLive_id(String live_id) {
        this.live_id = live_id;
    }
    public String getQrcode() {
        return qrcode;
    }
    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }
    /**
     * The accessors for old_password are split around the version_num pair; each method still
     * touches only its own field, so the order does not matter.
     */
    public String getOld_password() {
        return old_password;
    }
    public String getVersion_num() {
        return version_num;
    }
    public void setVersion_num(String version_num) {
        this.version_num = version_num;
    }
    public void setOld_password(String old_password) {
        this.old_password = old_password;
    }
    public String getScore() {
        return score;
    }
    public void setScore(String score) {
        this.score = score;
    }
    public String getScore_type() {
        return score_type;
    }
    public void setScore_type(String score_type) {
        this.score_type = score_type;
    }
    public String getScore_level() {
        return score_level;
    }
    public void setScore_level(String score_level) {
        this.score_level = score_level;
    }
    public String getModule_id() {
        return module_id;
    }
    public void setModule_id(String module_id) {
        this.module_id = module_id;
    }
    public String getVersion_id() {
        return version_id;
    }
    public void setVersion_id(String version_id) {
        this.version_id = version_id;
    }
    public String getKeywords() {
        return keywords;
    }
    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }
    public String getUser_type() {
        return user_type;
    }
    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }
    public String getMobile_version() {
        return mobile_version;
    }
    public void setMobile_version(String mobile_version) {
        this.mobile_version = mobile_version;
    }
    public String getMobile_models() {
        return mobile_models;
    }
    public void setMobile_models(String mobile_models) {
        this.mobile_models = mobile_models;
    }
    public String getMobile_brand() {
        return mobile_brand;
    }
    public void setMobile_brand(String mobile_brand) {
        this.mobile_brand = mobile_brand;
    }
    public String getActivity_type() {
        return activity_type;
    }
    public void setActivity_type(String activity_type) {
        this.activity_type = activity_type;
    }
    public String getActivity_id() {
        return activity_id;
    }
    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }
    public String getUser_sex() {
        return user_sex;
    }
    /**
     * setUser_sex stores any text given; the field comment lists the expected codes, but nothing
     * here rejects other values such as "3" or "".
     */
    public void setUser_sex(String user_sex) {
        this.user_sex = user_sex;
    }

    public String getSpecial_id() {
        return special_id;
    }
    public void setSpecial_id(String special_id) {
        this.special_id = special_id;
    }
    public String getPublish_type() {
        return publish_type;
    }
    public void setPublish_type(String publish_type) {
        this.publish_type = publish_type;
    }
    public String getPublish_id() {
        return publish_id;
    }
    public void setPublish_id(String publish_id) {
        this.publish_id = publish_id;
    }
    public String getOfficial_id() {
        return official_id;
    }
    public void setOfficial_id(String official_id) {
        this.official_id = official_id;
    }
    public String getQuestionnaire_id() {
        return questionnaire_id;
    }
    public void setQuestionnaire_id(String questionnaire_id) {
        this.questionnaire_id = questionnaire_id;
    }
    public String getArea_id() {
        return area_id;
    }
    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }
    public String getCity_id() {
        return city_id;
    }
    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }
    public String getProvince_id() {
        return province_id;
    }
    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }
    public String getAnswers() {
        return answers;
    }
    public void setAnswers(String answers) {
        this.answers = answers;
    }
    public String getList_id() {
        return list_id;
    }
    public void setList_id(String list_id) {
        this.list_id = list_id;
    }
    public String getContact_phone() {
        return contact_phone;
    }
    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }
    public String getIdcard() {
        return idcard;
    }
    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }
    /**
     * second_password and first_password are returned exactly as stored; a caller that needs them
     * to match must compare them itself.
     */
    public String getSecond_password() {
        return second_password;
    }
    public void setSecond_password(String second_password) {
        this.second_password = second_password;
    }
    public String getFirst_password() {
        return first_password;
    }
    public void setFirst_password(String first_password) {
        this.first_password = first_password;
    }
    public String getAnnex_id() {
        return annex_id;
    }
    public void setAnnex_id(String annex_id) {
        this.annex_id = annex_id;
    }
    public String getRandstr(){
        return randstr;
    }
    public void setRandstr(String randstr){
        this.randstr=randstr;
    }
    public String getTicket(){
        return ticket;
    }
    public void setTicket(String ticket){
        this.ticket=ticket;
    }


    /**
     * page_number is a field of its own, separate from page_num, page_id and page_limit;
     * setPage_num("2") leaves getPage_number() returning null.
     */
    public String getPage_number() {
        return page_number;
    }

    public void setPage_number(String page_number) {
        this.page_number = page_number;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    /**
     * These fields are declared below their accessors; as with property_values, Java allows this,
     * and they start as null.
     */
    private String page_number;
    private String chapter_id;

    /**
     * use_page_limit works alone, without regard to page_limit or no_page_limit; setting it does
     * not clear or change either of them.
     */
    public String getUse_page_limit() {
        return use_page_limit;
    }

    public void setUse_page_limit(String use_page_limit) {
        this.use_page_limit = use_page_limit;
    }

    private String use_page_limit;


    public String getHttp_file_name() {
        return http_file_name;
    }

    public void setHttp_file_name(String http_file_name) {
        this.http_file_name = http_file_name;
    }

    /**
     * http_file_name is only stored and returned here; no path or name handling happens in this
     * class.
     */
    private String http_file_name;
    /**
     * order_id and total_num get their accessors further down, after the is_add and is_usable
     * pairs; both begin as null.
     */
    private String order_id;

    /**
     * total_num is text, so a count such as "3" stays a String and is never added to or compared
     * here.
     */
    private String total_num;

    public String getIs_add() {
        return is_add;
    }

    public void setIs_add(String is_add) {
        this.is_add = is_add;
    }

    /**
     * is_usable, like is_add above, is a String rather than a boolean, so any text is accepted,
     * including values other than the ones the is_add comment lists.
     */
    public String getIs_usable() {
        return is_usable;
    }

    public void setIs_usable(String is_usable) {
        this.is_usable = is_usable;
    }

    /**
     * Declared below its accessors, this field starts as null until setIs_usable is called.
     */
    private String is_usable;


    public String getTotal_num() {
        return total_num;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    /**
     * getTOKEN reads only the uppercase field, so after setToken("t") it still returns null unless
     * setTOKEN was called.
     */
    public String getTOKEN() {
        return TOKEN;
    }

    /**
     * The parameter name tOKEN differs from the field TOKEN only in case, and the explicit this
     * qualifier makes the assignment target the field.
     */
    public void setTOKEN(String tOKEN) {
        this.TOKEN = tOKEN;
    }

    public String getAct_id() {
        return act_id;
    }

    public void setAct_id(String act_id) {
        this.act_id = act_id;
    }

    /**
     * name is declared at the very end of the class; its accessors work the same as any other
     * pair.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    // user_id 现由 token 字段承载，旧的 user_id 通过 set_old_User_id/get_old_User_id 存取
    @Deprecated
    public void setUser_id(String user_id) {
        // Worked example: setUser_id("42") stores "42" in token, so getToken() and getUser_id()
        // both return "42", while get_old_User_id() still returns null unless set_old_User_id was
        // called.
        this.token = user_id;
    }

    /**
     * getUser_id returns token, so it shows whichever of setToken or setUser_id ran last; after
     * setUser_id("42") then setToken("abc") it returns "abc".
     */
    public String getUser_id(){
        return token;
    }

    /**
     * getToken and getUser_id always return the same value because both read token.
     */
    public String getToken() {
        return token;
    }

    /**
     * setToken and setUser_id write the same field, so the last call wins; for example
     * setToken("abc") followed by setUser_id("42") leaves token as "42".
     */
    public void setToken(String token) {
        this.token = token;
    }
    @Deprecated
    public void set_old_User_id(String user_id){
        // Only this setter writes the user_id field; it has no effect on token, so getUser_id() is
        // unchanged after calling it.
        this.user_id = user_id;
    }
    /**
     * get_old_User_id reads the user_id field directly; it returns null unless set_old_User_id
     * stored a value, whatever setUser_id or setToken did.
     */
    public String get_old_User_id () {
        return user_id ;
    }

    /**
     * Declared after the accessors that use it, name starts as null and changes only through
     * setName.
     */
    private String name;//模块名

}
