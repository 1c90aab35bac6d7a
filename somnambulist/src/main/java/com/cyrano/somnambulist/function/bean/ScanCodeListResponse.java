/*
 * The user's scans (reply of newspaper.scan.read.list).
 */
package com.cyrano.somnambulist.function.bean;

import java.util.List;

/**
 * Unlike the BaseResult subclasses in this package, this class does not extend BaseResult. The
 * reply is read as one result object, and ResultBean carries its own status_info next to the data.
 */
public class ScanCodeListResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * The scans come back as RecommendListInfo items, the same item type that
     * ScanCodeReadListResponse uses for its articles. One list item layout therefore serves both
     * replies, and page_info travels alongside for paging.
     */
    public static class ResultBean {
        private StatusInfo status_info;
        private PageInfo page_info;
        private List<RecommendListInfo> scan_list;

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

        public List<RecommendListInfo> getScan_list() {
            return scan_list;
        }

        public void setScan_list(List<RecommendListInfo> scan_list) {
            this.scan_list = scan_list;
        }
    }
}
