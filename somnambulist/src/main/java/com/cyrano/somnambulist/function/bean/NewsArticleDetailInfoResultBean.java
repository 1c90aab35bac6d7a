/*
 * A news article with its images and recommendations.
 */
package com.cyrano.somnambulist.function.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Top of the article-detail reply: result wraps a status block and one article. No field carries
 * an annotation, so any binding by name sees these exact snake_case names, and renaming a field
 * renames the key it maps to.
 */
public class NewsArticleDetailInfoResultBean {
    /**
     * Null until set, and getResult returns it unchecked, so callers test for null before going
     * deeper.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Not Serializable, unlike the article bean it holds, so Java serialization applies to the
     * article on its own and not to this wrapper.
     */
    public static class ResultBean {
        private StatusInfoBean status_info;
        /**
         * Holds a single article; the related articles live inside it, in recommend_list.
         */
        private NewspaperNewsArticleInfoBean newspaper_news_article_info;

        public StatusInfoBean getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfoBean status_info) {
            this.status_info = status_info;
        }

        public NewspaperNewsArticleInfoBean getNewspaper_news_article_info() {
            return newspaper_news_article_info;
        }

        public void setNewspaper_news_article_info(NewspaperNewsArticleInfoBean newspaper_news_article_info) {
            this.newspaper_news_article_info = newspaper_news_article_info;
        }

        /**
         * Status part of the reply. status_code is a primitive int, so it reads 0 when never set,
         * and a caller cannot tell an absent code from a real 0; status_message is null in that
         * case.
         */
        public static class StatusInfoBean {
            private int status_code;
            private String status_message;

            public int getStatus_code() {
                return status_code;
            }

            public void setStatus_code(int status_code) {
                this.status_code = status_code;
            }

            public String getStatus_message() {
                return status_message;
            }

            public void setStatus_message(String status_message) {
                this.status_message = status_message;
            }
        }

        /**
         * Must stay Serializable: the article keeps a List of these, and without it, serializing
         * an article that has any image would throw NotSerializableException.
         */
        public static class Image implements Serializable {
            /**
             * Path and title are plain strings, and either may be null when unset; nothing here
             * checks the path's form.
             */
            private String image_path;
            private String image_title;

            public String getImage_path() {
                return image_path;
            }

            public void setImage_path(String image_path) {
                this.image_path = image_path;
            }

            public String getImage_title() {
                return image_title;
            }

            public void setImage_title(String image_title) {
                this.image_title = image_title;
            }
        }

        /**
         * The full article. Counts such as view_count, support_count and comment_count are strings
         * while the is_* flags are ints, so counts must be parsed before any arithmetic. Every
         * field type is a primitive, a String or a List of Serializable beans, which is what lets
         * the whole bean serialize.
         */
        public static class NewspaperNewsArticleInfoBean implements Serializable {
            private String article_id;
            private String article_type;
            private int articleclass_type;
            private String title;
            private String introtitle;
            /**
             * Spelled vicetitle here, while the list beans use vice_title, so the two bean kinds
             * bind different keys and values are not carried across by name.
             */
            private String vicetitle;
            private String author;
            private String description;
            private String content;
            /**
             * add_time and video_duration are strings with no format enforced here, so turning
             * them into a time or a length needs parsing by the caller.
             */
            private String add_time;
            private String view_count;
            private String support_count;
            private String comment_count;
            private String video_url;
            private String video_cover;
            private String video_duration;
            /**
             * is_support, is_collect, is_read and is_comment are ints, not booleans; no range is
             * enforced here, and an unset flag reads 0.
             */
            private int is_support;
            private int is_collect;
            private int is_read;
            private int is_comment;
            /**
             * The four share_* strings are independent of title, content and image_list, so
             * setting one does not fill the others.
             */
            private String share_title;
            private String share_content;
            private String share_image;
            private String share_url;
            /**
             * Null when never set; getImage_list returns this list itself, so a caller's edits
             * change the article.
             */
            private List<Image> image_list;
            /**
             * Each recommendation is another full article bean, which can hold its own image_list
             * and recommend_list. Java serialization follows every bean reachable through this
             * list, so the serialized size grows with nested recommendations, and a bean reached
             * twice is written once and restored as one shared object.
             */
            private List<NewspaperNewsArticleInfoBean> recommend_list;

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

            public String getVicetitle() {
                return vicetitle;
            }

            public void setVicetitle(String vicetitle) {
                this.vicetitle = vicetitle;
            }

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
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

            public String getVideo_duration() {
                return video_duration;
            }

            public void setVideo_duration(String video_duration) {
                this.video_duration = video_duration;
            }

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

            public List<Image> getImage_list() {
                return image_list;
            }

            public void setImage_list(List<Image> image_list) {
                this.image_list = image_list;
            }

            /**
             * Returns the live list, possibly null, so a walk down nested recommendations must
             * stop at a null or empty recommend_list.
             */
            public List<NewspaperNewsArticleInfoBean> getRecommend_list() {
                return recommend_list;
            }

            public void setRecommend_list(List<NewspaperNewsArticleInfoBean> recommend_list) {
                this.recommend_list = recommend_list;
            }
        }
    }
}
