/*
 * Catalogue of a newspaper issue.
 */
package com.cyrano.somnambulist.function.bean;

import com.cyrano.somnambulist.function.newspaper.model.CatalogInfoBean;
import com.cyrano.somnambulist.function.newspaper.model.ItemInfoBean;

import java.util.List;

public class CatalogInfoResult {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Combines the status, the issue's own item_info and its catalogue entries. The item and
     * catalogue types come from the newspaper model package, so a change to them also changes this
     * reply's shape.
     */
    public static class ResultBean {
        private StatusInfo status_info;
        private ItemInfoBean item_info;
        /**
         * Stays null if the reply lacks the key, so callers check for null as well as for an empty
         * list.
         */
        private List<CatalogInfoBean> catalog_info;

        public StatusInfo getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfo status_info) {
            this.status_info = status_info;
        }

        public ItemInfoBean getItem_info() {
            return item_info;
        }

        public void setItem_info(ItemInfoBean item_info) {
            this.item_info = item_info;
        }

        public List<CatalogInfoBean> getCatalog_info() {
            return catalog_info;
        }

        public void setCatalog_info(List<CatalogInfoBean> catalog_info) {
            this.catalog_info = catalog_info;
        }
    }
}
