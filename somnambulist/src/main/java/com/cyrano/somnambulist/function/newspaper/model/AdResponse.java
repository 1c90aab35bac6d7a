/*
 * Reply of the newspaper catalogue banner request.
 */
package com.cyrano.somnambulist.function.newspaper.model;

import com.cyrano.somnambulist.function.bean.AppAdListBean;
import com.cyrano.somnambulist.function.bean.StatusInfo;

import java.util.List;

public class AdResponse {
    /**
     * CatalogPresenter.getCatalogBannerInfo drops the reply when result or ad_list is null, and it
     * passes an empty ad_list through to updateAdList unchanged.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private StatusInfo status_info;
        /**
         * ad_list may be empty; an empty list still reaches the view, so the banner code must cope
         * with zero ads.
         */
        private List<AppAdListBean> ad_list;

        public StatusInfo getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfo status_info) {
            this.status_info = status_info;
        }

        public List<AppAdListBean> getAd_list() {
            return ad_list;
        }

        public void setAd_list(List<AppAdListBean> ad_list) {
            this.ad_list = ad_list;
        }
    }
}
