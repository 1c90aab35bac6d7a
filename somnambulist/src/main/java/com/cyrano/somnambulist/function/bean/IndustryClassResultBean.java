/*
 * Classes of the industry news.
 */
package com.cyrano.somnambulist.function.bean;

import java.util.List;

/**
 * Wraps the industry news classes in two levels: result holds a ResultBean, which holds the
 * StatusInfo and the class_list of NewsClassInfo entries, so readers go through getResult() and
 * must handle it being null.
 */
public class IndustryClassResultBean {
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
         * Stays null until set; an empty list and a missing one are different cases for callers.
         */
        private List<NewsClassInfo> class_list;

        public StatusInfo getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfo status_info) {
            this.status_info = status_info;
        }

        public List<NewsClassInfo> getClass_list() {
            return class_list;
        }

        public void setClass_list(List<NewsClassInfo> class_list) {
            this.class_list = class_list;
        }
    }
}
