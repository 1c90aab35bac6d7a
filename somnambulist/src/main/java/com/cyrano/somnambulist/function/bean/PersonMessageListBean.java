/*
 * System messages of the user.
 */
package com.cyrano.somnambulist.function.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Adds system messages and an unread count to BaseResult; the count sits in its own object apart
 * from the list and is not computed from it.
 */
public class PersonMessageListBean extends BaseResult {
    private UserReadInfoBean user_read_info;
    private List<UserSysmessageListBean> user_sysmessage_list;

    public UserReadInfoBean getUser_read_info() {
        return user_read_info;
    }

    public void setUser_read_info(UserReadInfoBean user_read_info) {
        this.user_read_info = user_read_info;
    }

    public List<UserSysmessageListBean> getUser_sysmessage_list() {
        return user_sysmessage_list;
    }

    public void setUser_sysmessage_list(List<UserSysmessageListBean> user_sysmessage_list) {
        this.user_sysmessage_list = user_sysmessage_list;
    }

    public static class UserReadInfoBean {
        /**
         * Reads 0 when never set, so 0 can mean no unread messages or no value at all.
         */
        private int unread;

        public int getUnread() {
            return unread;
        }

        public void setUnread(int unread) {
            this.unread = unread;
        }
    }

    /**
     * A message row for a multi-item adapter of the com.chad.library package; the row's type comes
     * from whether it has images, not from resource_type.
     */
    public static class UserSysmessageListBean implements MultiItemEntity {
        private String sys_content;
        private String send_time;
        private String resource_type;
        private String link_url;
        private List<ArticleImageListBean> article_image_list;

        /**
         * Returns 0 for a row with no images and 1 for a row with one or more: null gives 0, an
         * empty list gives 0, a list of two images gives 1. The null test comes first so isEmpty
         * is never called on null, and an adapter using this needs a layout for both values.
         */
        @Override
        public int getItemType() {
            return article_image_list == null || article_image_list.isEmpty() ? 0 : 1;
        }

        public String getSys_content() {
            return sys_content;
        }

        public void setSys_content(String sys_content) {
            this.sys_content = sys_content;
        }

        public String getSend_time() {
            return send_time;
        }

        public void setSend_time(String send_time) {
            this.send_time = send_time;
        }

        public String getResource_type() {
            return resource_type;
        }

        public void setResource_type(String resource_type) {
            this.resource_type = resource_type;
        }

        public String getLink_url() {
            return link_url;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }

        public List<ArticleImageListBean> getArticle_image_list() {
            return article_image_list;
        }

        public void setArticle_image_list(List<ArticleImageListBean> article_image_list) {
            this.article_image_list = article_image_list;
        }

        /**
         * A separate type from the ArticleImageListBean nested in NewspaperOfficeStyleResultBean,
         * though shaped the same; this one is not Serializable, and the two cannot be assigned to
         * each other.
         */
        public static class ArticleImageListBean {
            private String article_image_path;

            public String getArticle_image_path() {
                return article_image_path;
            }

            public void setArticle_image_path(String article_image_path) {
                this.article_image_path = article_image_path;
            }
        }
    }
}
