/*
 * Holds the reply to a comment-list request: a result wrapping paging information, status
 * information and the list of comment items. No field has a serialization annotation, so a mapper
 * that works from field names, such as Gson, must receive exactly the keys result, page_info,
 * status_info and comment_list; any missing key leaves its field null.
 */
package com.cyrano.somnambulist.magicnewspaper;

import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.newspaper.model.CommentListItem;
import com.cyrano.somnambulist.function.bean.StatusInfo;

import java.util.List;

public class CommentResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private PageInfo page_info;
        private StatusInfo status_info;
        private List<CommentListItem> comment_list;

        public PageInfo getPage_info() {
            return page_info;
        }

        public void setPage_info(PageInfo page_info) {
            this.page_info = page_info;
        }

        public StatusInfo getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfo status_info) {
            this.status_info = status_info;
        }

        public List<CommentListItem> getComment_list() {
            return comment_list;
        }

        public void setComment_list(List<CommentListItem> comment_list) {
            this.comment_list = comment_list;
        }
    }
}
