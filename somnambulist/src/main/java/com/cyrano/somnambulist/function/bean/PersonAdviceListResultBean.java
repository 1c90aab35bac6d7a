/*
 * Feedback of the user and its replies.
 */
package com.cyrano.somnambulist.function.bean;

import java.util.List;

/**
 * Adds a list of feedback entries to BaseResult; each entry can carry at most one reply.
 */
public class PersonAdviceListResultBean extends BaseResult {
    private List<OpinionListBean> opinion_list;

    public List<OpinionListBean> getOpinion_list() {
        return opinion_list;
    }

    public void setOpinion_list(List<OpinionListBean> opinion_list) {
        this.opinion_list = opinion_list;
    }

    /**
     * One feedback entry: avatar, text and creation time, all plain strings with no parsing here.
     */
    public static class OpinionListBean {
        private String avatar;
        private String content;
        private String create_time;
        /**
         * A single object, not a list, so an entry holds one reply or none; it stays null when
         * none is set, so check it before reading its content or reply_time.
         */
        private ReplyInfoBean reply_info;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public ReplyInfoBean getReply_info() {
            return reply_info;
        }

        public void setReply_info(ReplyInfoBean reply_info) {
            this.reply_info = reply_info;
        }

        /**
         * Its content field is the reply text and is separate from the outer entry's content field
         * of the same name; reply_time, like create_time, is a string that callers must parse to
         * sort or format it.
         */
        public static class ReplyInfoBean {
            private String content;
            private String reply_time;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getReply_time() {
                return reply_time;
            }

            public void setReply_time(String reply_time) {
                this.reply_time = reply_time;
            }
        }
    }
}
