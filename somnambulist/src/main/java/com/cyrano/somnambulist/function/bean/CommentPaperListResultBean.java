/*
 * Newspaper articles the member commented on.
 */
package com.cyrano.somnambulist.function.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Paged reply: BaseResult gives status and paging, and newspaper_list the rows, which stay null if
 * the key is missing.
 */
public class CommentPaperListResultBean extends BaseResult {
    private List<NewspaperListBean> newspaper_list;

    public List<NewspaperListBean> getNewspaper_list() {
        return newspaper_list;
    }

    public void setNewspaper_list(List<NewspaperListBean> newspaper_list) {
        this.newspaper_list = newspaper_list;
    }

    /**
     * Rows hold only display text (title, volume, page name, date) and no id, so nothing here
     * identifies an article for a later request. It is Serializable without a serialVersionUID.
     */
    public static class NewspaperListBean implements Serializable {
        private String title;
        private String item_volume;
        private String page_name;
        private String pub_date;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getItem_volume() {
            return item_volume;
        }

        public void setItem_volume(String item_volume) {
            this.item_volume = item_volume;
        }

        public String getPage_name() {
            return page_name;
        }

        public void setPage_name(String page_name) {
            this.page_name = page_name;
        }

        public String getPub_date() {
            return pub_date;
        }

        public void setPub_date(String pub_date) {
            this.pub_date = pub_date;
        }
    }
}
