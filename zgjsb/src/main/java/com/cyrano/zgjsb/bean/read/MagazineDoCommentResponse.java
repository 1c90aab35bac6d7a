/*
 * Parsed reply after posting a comment. Gson maps result into the shared StatusInfo and a
 * CommentInfo with one integer status. Callers read getResult().getCommentInfo().getStatus(),
 * null-checking each level.
 */
package com.cyrano.zgjsb.bean.read;

import com.cyrano.zgjsb.bean.common.StatusInfo;
import com.google.gson.annotations.SerializedName;

public class MagazineDoCommentResponse {

    @SerializedName("result")
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {

        @SerializedName("status_info")
        private StatusInfo statusInfo;
        @SerializedName("comment_info")
        private CommentInfo commentInfo;

        public StatusInfo getStatusInfo() {
            return statusInfo;
        }

        public void setStatusInfo(StatusInfo statusInfo) {
            this.statusInfo = statusInfo;
        }

        public CommentInfo getCommentInfo() {
            return commentInfo;
        }

        public void setCommentInfo(CommentInfo commentInfo) {
            this.commentInfo = commentInfo;
        }

        /**
         * Same shape as CollectInfo in CollectionResponse but a separate type, mapped from the
         * comment_info key.
         */
        public static class CommentInfo {

            /**
             * Primitive int: a missing status key and an explicit 0 both read as 0.
             */
            @SerializedName("status")
            private int status;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
