/*
 * Models a paged JSON reply of news titles: result holds a status_info block, a page_info block
 * and a newspaper_news_title array, and Gson fills the nested static classes by their annotated
 * keys. Each title item holds an id, title, style type, remain time, vote status, an image list
 * and a list of supporter avatars. Only the title item and its two element types are Serializable,
 * so one item can go through Java serialization on its own while the outer reply and ResultBean
 * cannot.
 */
package com.cyrano.zgjsb.bean.prefecture;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DynamicChildResponse {

    @SerializedName("result")
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        @SerializedName("status_info")
        private StatusInfoBean status_info;
        /**
         * An absent key leaves null and an empty JSON array gives an empty list; Gson builds an
         * ArrayList here, which is itself Serializable.
         */
        @SerializedName("newspaper_news_title")
        private List<NewspaperNewsTitleBean> newspaper_news_title;
        @SerializedName("page_info")
        private PageInfoBean page_info;

        public StatusInfoBean getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfoBean status_info) {
            this.status_info = status_info;
        }

        public List<NewspaperNewsTitleBean> getNewspaper_news_title() {
            return newspaper_news_title;
        }

        public void setNewspaper_news_title(List<NewspaperNewsTitleBean> newspaper_news_title) {
            this.newspaper_news_title = newspaper_news_title;
        }

        public PageInfoBean getPage_info() {
            return page_info;
        }

        public void setPage_info(PageInfoBean page_info) {
            this.page_info = page_info;
        }

        /**
         * Serializable so that a single item can be written with Java serialization; its lists
         * serialize too, because Gson fills them with ArrayLists whose elements are the
         * Serializable classes below. No serialVersionUID is declared, so changing the fields
         * changes the derived one.
         */
        public static class NewspaperNewsTitleBean implements Serializable {

            @SerializedName("article_image_list")
            private List<ArticleImageListBean> article_image_list;
            /**
             * remain_time and vote_status are Strings as sent; nothing here parses or compares
             * them, and a JSON number in either is read as its text.
             */
            @SerializedName("remain_time")
            private String remain_time;
            @SerializedName("vote_status")
            private String vote_status;
            /**
             * One entry per avatar object; null if the key is absent and empty when the JSON array
             * is empty.
             */
            @SerializedName("user_support_info")
            private List<UserSupportInfoBean> user_support_info;
            @SerializedName("article_id")
            private String article_id;
            /**
             * A primitive int, so a missing key reads 0, the same as a sent value of 0; a
             * non-numeric value fails the whole parse.
             */
            @SerializedName("style_type_id")
            private int style_type_id;
            @SerializedName("title")
            private String title;

            public List<ArticleImageListBean> getArticle_image_list() {
                return article_image_list;
            }

            public void setArticle_image_list(List<ArticleImageListBean> article_image_list) {
                this.article_image_list = article_image_list;
            }

            public String getRemain_time() {
                return remain_time;
            }

            public void setRemain_time(String remain_time) {
                this.remain_time = remain_time;
            }

            public String getVote_status() {
                return vote_status;
            }

            public void setVote_status(String vote_status) {
                this.vote_status = vote_status;
            }

            public List<UserSupportInfoBean> getUser_support_info() {
                return user_support_info;
            }

            public void setUser_support_info(List<UserSupportInfoBean> user_support_info) {
                this.user_support_info = user_support_info;
            }

            public String getArticle_id() {
                return article_id;
            }

            public void setArticle_id(String article_id) {
                this.article_id = article_id;
            }

            public int getStyle_type_id() {
                return style_type_id;
            }

            public void setStyle_type_id(int style_type_id) {
                this.style_type_id = style_type_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Has to stay Serializable: otherwise serializing a title item that holds a non-empty
             * image list would throw NotSerializableException.
             */
            public static class ArticleImageListBean implements Serializable {

                @SerializedName("article_image_path")
                private String article_image_path;

                public String getArticle_image_path() {
                    return article_image_path;
                }

                public void setArticle_image_path(String article_image_path) {
                    this.article_image_path = article_image_path;
                }
            }

            /**
             * Same requirement as the image class: a non-Serializable element here would make
             * serializing a title item with supporters fail.
             */
            public static class UserSupportInfoBean implements Serializable {

                @SerializedName("avatar")
                private String avatar;

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }
            }
        }

        public static class PageInfoBean {

            /**
             * Both ints read 0 when their key is missing; for example a page_info holding only
             * current_page_num 3 yields total 0 and current 3.
             */
            @SerializedName("total_page_num")
            private int total_page_num;
            @SerializedName("current_page_num")
            private int current_page_num;

            public int getTotal_page_num() {
                return total_page_num;
            }

            public void setTotal_page_num(int total_page_num) {
                this.total_page_num = total_page_num;
            }

            public int getCurrent_page_num() {
                return current_page_num;
            }

            public void setCurrent_page_num(int current_page_num) {
                this.current_page_num = current_page_num;
            }
        }

        public static class StatusInfoBean {

            /**
             * Unlike the title item, this class is not Serializable, and it is separate from the
             * identically shaped status classes of the other replies.
             */
            @SerializedName("status_code")
            private int status_code;
            @SerializedName("status_message")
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
    }
}
