/*
 * Carries one newspaper article whose fields Gson fills from JSON keys of the same names: text,
 * author, counts, share data, audio and page information, and reading-permission codes. Almost
 * every value, counts and 0/1 flags included, is a String, while articleclass_type, is_support and
 * is_collect are ints, so check a field's declared type before comparing it. The class is
 * Serializable and has only String, int and Long fields, so whole instances can go through Java
 * serialization. It has no logic; each accessor reads or writes its own field directly.
 */
package com.cyrano.somnambulist.function.newspaper.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * <br/>
 * description：报纸文章
 */
public class NewspaperArticleInfo implements Serializable {

    /**
     * Kept fixed so that adding or removing fields does not change the stream identity; instances
     * serialized earlier still deserialize instead of failing the class-version check.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Not annotated and boxed, so it can be null; under Gson's default naming it is still mapped
     * from an "id" key by its field name.
     */
    private Long id;                                    //id 主键
    /**
     * Each annotation repeats its field name, which pins the JSON key even if the field is renamed
     * or Gson is given a different naming policy.
     */
    @SerializedName("article_id")
    private String article_id;                          //文章id
    @SerializedName("title")
    private String title;                   //文章标题
    @SerializedName("vicetitle")
    private String vicetitle;                        //副标题
    @SerializedName("introtitle")
    private String introtitle;                        //段落内的简单标题
    @SerializedName("author")
    private String author;                        //作者
    @SerializedName("content")
    private String content;                       //文章正文
    /**
     * Stored as text, so test it with "1".equals(...) rather than a numeric comparison; a missing
     * key leaves it null.
     */
    @SerializedName("has_image")
    private String has_image;                     //是否包含图片 0:不包含 1：包含
    @SerializedName("create_time")
    private String create_time;                    //发布时间
    @SerializedName("item_id")
    private String item_id;                    //文章所在的报纸期刊-期次 id
    /**
     * The counts are strings, so arithmetic needs parsing first, and Integer.parseInt throws on a
     * null or non-numeric value.
     */
    @SerializedName("view_count")
    private String view_count;                    //浏览数
    /**
     * A separate like count from support_count further down; nothing in the class keeps the two in
     * step.
     */
    @SerializedName("art_support_count")
    private String art_support_count;             //点赞数
    @SerializedName("comment_count")
    private String comment_count;                 //评论数
    /**
     * An int, so when the key is missing Gson leaves it at 0, the code the note gives for none.
     */
    @SerializedName("articleclass_type")
    private int articleclass_type;                 //文章类型  0：无 1：普通文章 2：官方文章
    /**
     * Share fields are plain strings taken from the JSON; they are not checked or built from other
     * fields here.
     */
    @SerializedName("share_image")
    private String share_image;                   //分享图片
    @SerializedName("share_content")
    private String share_content;                 //分享内容
    @SerializedName("share_title")
    private String share_title;                   //分享名称
    @SerializedName("share_url")
    private String share_url;                     //分享链接
    /**
     * The int flags stay 0 when they are absent from the JSON, which reads as not liked;
     * is_collect behaves the same way.
     */
    @SerializedName("is_support")
    private int is_support;                         //是否点赞 0 否 1 是
    @SerializedName("is_collect")
    private int is_collect;                         //是否收藏 0 -否 1 -是
    private String editor;              //责任编辑
    private String resource_id;         //刊物名称【id号】
    private String has_audio;           //是否有 音频 0 没有 1 有
    private String subitem_id;          //小标题id
    private String pdf_page_id;         //pdf页面id
    private String page_name;           //版次名称【第一版，第二版，都是按版次】
    /**
     * Kept as a String, so a leading zero survives and sorting compares text, for example "10"
     * before "9".
     */
    private String page_number;              //版号 【012345678】
    private String qr_img_url;          //该文章分享二维码地址
    private String mp3_http_file;       //音频地址
    /**
     * Kept apart from view_count; the class never derives one from the other.
     */
    private String rand_view_count;
    /**
     * Category codes arrive as text such as "1" or "8"; this class does not map them to names.
     */
    private String category_id;          //栏目分类  1：农业要闻；2：经济分析；3：国际视野；4：专家论道；5：农技百科；6：农民专栏；7：产业周刊；8：激情时评 【id】
    private String item_volume;         //报纸期刊-卷次id
    private String is_read;          //是否已读
    private String is_comment;
    /**
     * Kept as text; parse it before using it as a number.
     */
    private String score;
    /**
     * Separate from user_read_auth, which carries the finer five-level code; the class does not
     * derive either one from the other.
     */
    private String has_read_auth;     //是否具有阅读权限
    private String summary;
    /**
     * Uses a different code set from articleclass_type above and is a String rather than an int,
     * so the two cannot be swapped for each other.
     */
    private String article_type;     //文章类型 1：普通文章 2：公告文章 3:广告 4：问题 5：留言
    private String support_count;
    private String source_from;
    private String is_allowcomment;
    private String special_id;      //专题编号
    private String module_id;       //模块编号
    private String resource_type;


    /**
     * 0 0:游客普通用户
     * 1 1:文章阅读受限制
     * 2 2:期刊全部阅读受限  适用户期刊 和 杂志期刊  非会员加 vip 可以阅读
     * 3 3:会员及会员用户可读
     * 4 4:会员但无期刊权限
     */
    private String user_read_auth;


    /**
     * Assigns all 45 arguments one to one, in order and without checks; most parameters are
     * Strings, so swapping two of them still compiles, and call sites must follow this exact
     * order.
     */
    public NewspaperArticleInfo(Long id, String article_id, String title, String vicetitle,
                                String introtitle, String author, String content, String has_image, String create_time,
                                String item_id, String view_count, String art_support_count, String comment_count,
                                int articleclass_type, String share_image, String share_content, String share_title,
                                String share_url, int is_support, int is_collect, String editor, String resource_id,
                                String has_audio, String subitem_id, String pdf_page_id, String page_name,
                                String page_number, String qr_img_url, String mp3_http_file, String rand_view_count,
                                String category_id, String item_volume, String is_read, String is_comment, String score,
                                String has_read_auth, String summary, String article_type, String support_count,
                                String source_from, String is_allowcomment, String special_id, String module_id,
                                String resource_type, String user_read_auth) {
        // Reference arguments are stored as given, so a String passed as null stays null; the
        // three int fields can never be null.
        this.id = id;
        this.article_id = article_id;
        this.title = title;
        this.vicetitle = vicetitle;
        this.introtitle = introtitle;
        this.author = author;
        this.content = content;
        this.has_image = has_image;
        this.create_time = create_time;
        this.item_id = item_id;
        this.view_count = view_count;
        this.art_support_count = art_support_count;
        this.comment_count = comment_count;
        this.articleclass_type = articleclass_type;
        this.share_image = share_image;
        this.share_content = share_content;
        this.share_title = share_title;
        this.share_url = share_url;
        this.is_support = is_support;
        this.is_collect = is_collect;
        this.editor = editor;
        this.resource_id = resource_id;
        this.has_audio = has_audio;
        this.subitem_id = subitem_id;
        this.pdf_page_id = pdf_page_id;
        this.page_name = page_name;
        this.page_number = page_number;
        this.qr_img_url = qr_img_url;
        this.mp3_http_file = mp3_http_file;
        this.rand_view_count = rand_view_count;
        this.category_id = category_id;
        this.item_volume = item_volume;
        this.is_read = is_read;
        this.is_comment = is_comment;
        this.score = score;
        this.has_read_auth = has_read_auth;
        this.summary = summary;
        this.article_type = article_type;
        this.support_count = support_count;
        this.source_from = source_from;
        this.is_allowcomment = is_allowcomment;
        this.special_id = special_id;
        this.module_id = module_id;
        this.resource_type = resource_type;
        // The last assignment matches the last parameter; a new field has to be added both to the
        // parameter list and to this block so the two stay aligned.
        this.user_read_auth = user_read_auth;
    }

    /**
     * A no-argument constructor that Gson can use; it leaves references null and ints 0, so fields
     * absent from the JSON keep those values.
     */
    public NewspaperArticleInfo() {
    }


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVicetitle() {
        return vicetitle;
    }

    public void setVicetitle(String vicetitle) {
        this.vicetitle = vicetitle;
    }

    public String getIntrotitle() {
        return introtitle;
    }

    public void setIntrotitle(String introtitle) {
        this.introtitle = introtitle;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the raw text, for example "1" when the article has images according to the field's
     * note; callers compare strings.
     */
    public String getHas_image() {
        return has_image;
    }

    public void setHas_image(String has_image) {
        this.has_image = has_image;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getView_count() {
        return view_count;
    }

    public void setView_count(String view_count) {
        this.view_count = view_count;
    }

    public String getArt_support_count() {
        return art_support_count;
    }

    public void setArt_support_count(String art_support_count) {
        this.art_support_count = art_support_count;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    /**
     * Returns the int code, which is also 0 when the key was missing, so a missing value and
     * "none" look the same.
     */
    public int getArticleclass_type() {
        return articleclass_type;
    }

    public void setArticleclass_type(int articleclass_type) {
        this.articleclass_type = articleclass_type;
    }

    public String getShare_image() {
        return share_image;
    }

    public void setShare_image(String share_image) {
        this.share_image = share_image;
    }

    public String getShare_content() {
        return share_content;
    }

    public void setShare_content(String share_content) {
        this.share_content = share_content;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    /**
     * Returns 0 or 1 as an int, unlike String flags such as is_read.
     */
    public int getIs_support() {
        return is_support;
    }

    public void setIs_support(int is_support) {
        this.is_support = is_support;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public String getEditor() {
        return editor;
    }

    public void setEditor(String editor) {
        this.editor = editor;
    }

    public String getResource_id() {
        return resource_id;
    }

    public void setResource_id(String resource_id) {
        this.resource_id = resource_id;
    }

    public String getHas_audio() {
        return has_audio;
    }

    public void setHas_audio(String has_audio) {
        this.has_audio = has_audio;
    }

    public String getSubitem_id() {
        return subitem_id;
    }

    public void setSubitem_id(String subitem_id) {
        this.subitem_id = subitem_id;
    }

    public String getPdf_page_id() {
        return pdf_page_id;
    }

    public void setPdf_page_id(String pdf_page_id) {
        this.pdf_page_id = pdf_page_id;
    }

    public String getPage_name() {
        return page_name;
    }

    public void setPage_name(String page_name) {
        this.page_name = page_name;
    }

    public String getQr_img_url() {
        return qr_img_url;
    }

    public void setQr_img_url(String qr_img_url) {
        this.qr_img_url = qr_img_url;
    }

    public String getMp3_http_file() {
        return mp3_http_file;
    }

    public void setMp3_http_file(String mp3_http_file) {
        this.mp3_http_file = mp3_http_file;
    }

    public String getRand_view_count() {
        return rand_view_count;
    }

    public void setRand_view_count(String rand_view_count) {
        this.rand_view_count = rand_view_count;
    }

    /**
     * Returns the raw text without converting it to a number.
     */
    public String getPage_number() {
        return page_number;
    }

    public void setPage_number(String page_number) {
        this.page_number = page_number;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getItem_volume() {
        return item_volume;
    }

    public void setItem_volume(String item_volume) {
        this.item_volume = item_volume;
    }

    /**
     * A String flag, so compare it as text; it is null when the key was absent.
     */
    public String getIs_read() {
        return is_read;
    }

    public void setIs_read(String is_read) {
        this.is_read = is_read;
    }

    public String getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(String is_comment) {
        this.is_comment = is_comment;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getHas_read_auth() {
        return has_read_auth;
    }

    public void setHas_read_auth(String has_read_auth) {
        this.has_read_auth = has_read_auth;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getArticle_type() {
        return article_type;
    }

    public void setArticle_type(String article_type) {
        this.article_type = article_type;
    }

    public String getSupport_count() {
        return support_count;
    }

    public void setSupport_count(String support_count) {
        this.support_count = support_count;
    }

    public String getSource_from() {
        return source_from;
    }

    public void setSource_from(String source_from) {
        this.source_from = source_from;
    }

    public String getIs_allowcomment() {
        return is_allowcomment;
    }

    public void setIs_allowcomment(String is_allowcomment) {
        this.is_allowcomment = is_allowcomment;
    }

    public String getSpecial_id() {
        return special_id;
    }

    public void setSpecial_id(String special_id) {
        this.special_id = special_id;
    }

    public String getModule_id() {
        return module_id;
    }

    public void setModule_id(String module_id) {
        this.module_id = module_id;
    }

    public String getResource_type() {
        return resource_type;
    }

    public void setResource_type(String resource_type) {
        this.resource_type = resource_type;
    }

    /**
     * Uses the same five-level String code as ItemInfoBean's user_read_auth, compared as text from
     * "0" to "4".
     */
    public String getUser_read_auth() {
        return user_read_auth;
    }

    public void setUser_read_auth(String user_read_auth) {
        this.user_read_auth = user_read_auth;
    }
}
