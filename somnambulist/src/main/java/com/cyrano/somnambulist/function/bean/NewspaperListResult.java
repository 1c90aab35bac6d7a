/*
 * Newspaper articles with their comments.
 */
package com.cyrano.somnambulist.function.bean;

import java.util.List;

/**
 * Adds a list of article entries to BaseResult; each entry carries its own tree of comments and
 * replies, and the list is null until set.
 */
public class NewspaperListResult extends BaseResult {
    private List<NewspaperNewsTitleBean> newspaper_news_title;

    public List<NewspaperNewsTitleBean> getNewspaper_news_title() {
        return newspaper_news_title;
    }

    public void setNewspaper_news_title(List<NewspaperNewsTitleBean> newspaper_news_title) {
        this.newspaper_news_title = newspaper_news_title;
    }

    public static class NewspaperNewsTitleBean {
        private String article_id;
        private String article_type;
        /**
         * An int while article_type is a String, so the two type fields are compared differently;
         * when never set it reads 0.
         */
        private int articleclass_type;
        /**
         * Top-level comments of this article; null until set, so check it before counting or
         * iterating.
         */
        private List<CommentListBean> comment_list;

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

        public List<CommentListBean> getComment_list() {
            return comment_list;
        }

        public void setComment_list(List<CommentListBean> comment_list) {
            this.comment_list = comment_list;
        }

        /**
         * A top-level comment: its avatar plus the first level of replies in response_list.
         */
        public static class CommentListBean {
            private String add_user_avatar;
            private List<ResponseListBean> response_list;

            public String getAdd_user_avatar() {
                return add_user_avatar;
            }

            public void setAdd_user_avatar(String add_user_avatar) {
                this.add_user_avatar = add_user_avatar;
            }

            public List<ResponseListBean> getResponse_list() {
                return response_list;
            }

            public void setResponse_list(List<ResponseListBean> response_list) {
                this.response_list = response_list;
            }

            /**
             * A reply node whose response_list holds more nodes of this same type, so the nesting
             * has no fixed depth. Walk it by recursion or with a stack, null-checking each level's
             * list; for example comment, then reply A, then reply B under A takes two steps below
             * the comment, and a flat loop over the comment's list alone would see only A.
             */
            public static class ResponseListBean {
                private String add_user_avatar;
                private String parent_user_avatar;
                /**
                 * Null at a leaf, so a recursive walk must stop on null as well as on an empty
                 * list.
                 */
                private List<ResponseListBean> response_list;

                public String getAdd_user_avatar() {
                    return add_user_avatar;
                }

                public void setAdd_user_avatar(String add_user_avatar) {
                    this.add_user_avatar = add_user_avatar;
                }

                public String getParent_user_avatar() {
                    return parent_user_avatar;
                }

                public void setParent_user_avatar(String parent_user_avatar) {
                    this.parent_user_avatar = parent_user_avatar;
                }

                public List<ResponseListBean> getResponse_list() {
                    return response_list;
                }

                public void setResponse_list(List<ResponseListBean> response_list) {
                    this.response_list = response_list;
                }
            }
        }
    }
}
