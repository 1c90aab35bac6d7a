/*
 * Articles found for a scanned code (reply of newspaper.scan.qrcode.get.list).
 */
package com.cyrano.somnambulist.function.bean;

import java.util.List;

/**
 * This has the same wrapper shape as ScanCodeListResponse; only the list key differs, article_list
 * here against scan_list there.
 */
public class ScanCodeReadListResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private StatusInfo status_info;
        private PageInfo page_info;
        private List<RecommendListInfo> article_list;

        public StatusInfo getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfo status_info) {
            this.status_info = status_info;
        }

        public PageInfo getPage_info() {
            return page_info;
        }

        public void setPage_info(PageInfo page_info) {
            this.page_info = page_info;
        }

        public List<RecommendListInfo> getArticle_list() {
            return article_list;
        }

        public void setArticle_list(List<RecommendListInfo> article_list) {
            this.article_list = article_list;
        }
    }
}
