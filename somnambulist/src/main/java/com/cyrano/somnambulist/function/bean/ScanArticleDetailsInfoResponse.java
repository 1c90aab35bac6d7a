/*
 * An article found by scanning a code.
 */
package com.cyrano.somnambulist.function.bean;

import java.util.List;

/**
 * Does not extend BaseResult; the scanned article sits two levels down, at
 * getResult().getScan_article_info(), and each step is null until set.
 */
public class ScanArticleDetailsInfoResponse {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * status_info and scan_article_info are separate fields, so a reply can hold status with no
     * article; check scan_article_info for null before use.
     */
    public static class Result {
        private StatusInfo status_info;
        private ScanArticleInfo scan_article_info;

        public StatusInfo getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfo status_info) {
            this.status_info = status_info;
        }

        public ScanArticleInfo getScan_article_info() {
            return scan_article_info;
        }

        public void setScan_article_info(ScanArticleInfo scan_article_info) {
            this.scan_article_info = scan_article_info;
        }

        /**
         * Full article detail: ids and type codes, text, counts, media links, is_ flags, share
         * fields, photos and recommendations.
         */
        public static class ScanArticleInfo {
            /**
             * article_id is a string, so compare it with equals rather than ==.
             */
            private String article_id;
            private String article_type;
            /**
             * An int while article_type and resource_type are strings; reads 0 when never set.
             */
            private int articleclass_type;
            /**
             * resource_id and resource_type are held apart from article_id and article_type, and
             * nothing here links the two pairs.
             */
            private String resource_id;
            private String resource_type;
            private String title;
            private String introtitle;
            private String vice_title;
            private String author;
            /**
             * The body as one string, with no length limit or escaping applied here.
             */
            private String content;
            /**
             * create_time and add_time are two separate strings; nothing here parses, orders or
             * fills one from the other.
             */
            private String create_time;
            private String add_time;
            /**
             * view_count, support_count and comment_count are text, so raising a count means
             * parsing it, e.g. "41" to 41, adding 1 and storing "42" with the setter;
             * Integer.parseInt throws on null or non-digit text.
             */
            private String view_count;
            private String support_count;
            private String comment_count;
            /**
             * A String, not a boolean, so test it by comparing text with equals; nothing here
             * checks it against mp3_http_file.
             */
            private String has_audio;
            private String mp3_http_file;
            /**
             * video_url and video_cover start null and are independent of has_audio and
             * mp3_http_file, so check the one you need before playback.
             */
            private String video_url;
            private String video_cover;
            /**
             * The four is_ fields are ints, not booleans; each reads 0 when never set, and this
             * class gives no meaning to other values.
             */
            private int is_support;
            private int is_collect;
            private int is_read;
            private int is_comment;
            /**
             * The four share_ fields are filled on their own; none is copied from title, content
             * or cover here, so share_title stays null when only title is set.
             */
            private String share_title;
            private String share_content;
            private String share_image;
            private String share_url;
            /**
             * Typed as Object, so when Gson parses it the value takes a generic shape: a JSON
             * array becomes an ArrayList, an object a LinkedTreeMap, a number a Double, a string a
             * String.
             */
            private Object photo_list;
            /**
             * Elements are RecommendListInfo; the list starts null and may be empty, so check both
             * before iterating.
             */
            private List<RecommendListInfo> recommend_list;

            public String getArticle_id() {
                return article_id;
            }

            public void setArticle_id(String article_id) {
                this.article_id = article_id;
            }

            public String getArticle_type() {
                return article_type;
            }

            public void setArticle_type(String article_type) {
                this.article_type = article_type;
            }

            public int getArticleclass_type() {
                return articleclass_type;
            }

            public void setArticleclass_type(int articleclass_type) {
                this.articleclass_type = articleclass_type;
            }

            public String getResource_id() {
                return resource_id;
            }

            public void setResource_id(String resource_id) {
                this.resource_id = resource_id;
            }

            public String getResource_type() {
                return resource_type;
            }

            public void setResource_type(String resource_type) {
                this.resource_type = resource_type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIntrotitle() {
                return introtitle;
            }

            public void setIntrotitle(String introtitle) {
                this.introtitle = introtitle;
            }

            public String getVice_title() {
                return vice_title;
            }

            public void setVice_title(String vice_title) {
                this.vice_title = vice_title;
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

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public String getView_count() {
                return view_count;
            }

            public void setView_count(String view_count) {
                this.view_count = view_count;
            }

            public String getSupport_count() {
                return support_count;
            }

            public void setSupport_count(String support_count) {
                this.support_count = support_count;
            }

            public String getComment_count() {
                return comment_count;
            }

            public void setComment_count(String comment_count) {
                this.comment_count = comment_count;
            }

            public String getHas_audio() {
                return has_audio;
            }

            public void setHas_audio(String has_audio) {
                this.has_audio = has_audio;
            }

            public String getMp3_http_file() {
                return mp3_http_file;
            }

            public void setMp3_http_file(String mp3_http_file) {
                this.mp3_http_file = mp3_http_file;
            }

            public String getVideo_url() {
                return video_url;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }

            public String getVideo_cover() {
                return video_cover;
            }

            public void setVideo_cover(String video_cover) {
                this.video_cover = video_cover;
            }

            public int getIs_support() {
                return is_support;
            }

            /**
             * Stores the value as given, with no range check.
             */
            public void setIs_support(int is_support) {
                this.is_support = is_support;
            }

            public int getIs_collect() {
                return is_collect;
            }

            public void setIs_collect(int is_collect) {
                this.is_collect = is_collect;
            }

            public int getIs_read() {
                return is_read;
            }

            public void setIs_read(int is_read) {
                this.is_read = is_read;
            }

            public int getIs_comment() {
                return is_comment;
            }

            public void setIs_comment(int is_comment) {
                this.is_comment = is_comment;
            }

            public String getShare_title() {
                return share_title;
            }

            public void setShare_title(String share_title) {
                this.share_title = share_title;
            }

            public String getShare_content() {
                return share_content;
            }

            public void setShare_content(String share_content) {
                this.share_content = share_content;
            }

            public String getShare_image() {
                return share_image;
            }

            public void setShare_image(String share_image) {
                this.share_image = share_image;
            }

            public String getShare_url() {
                return share_url;
            }

            public void setShare_url(String share_url) {
                this.share_url = share_url;
            }

            /**
             * Returns the raw Object; check its runtime type, e.g. instanceof List, before
             * casting, or a ClassCastException follows.
             */
            public Object getPhoto_list() {
                return photo_list;
            }

            /**
             * Accepts any value, so a caller can store a shape that readers do not check for; keep
             * it to the shapes they expect.
             */
            public void setPhoto_list(Object photo_list) {
                this.photo_list = photo_list;
            }

            public List<RecommendListInfo> getRecommend_list() {
                return recommend_list;
            }

            public void setRecommend_list(List<RecommendListInfo> recommend_list) {
                this.recommend_list = recommend_list;
            }
        }
    }
}
