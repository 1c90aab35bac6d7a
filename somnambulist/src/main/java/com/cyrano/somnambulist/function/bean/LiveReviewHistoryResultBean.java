/*
 * Messages of a finished live report.
 */
package com.cyrano.somnambulist.function.bean;

import java.util.List;

/**
 * Groups the messages of a finished live report by time: the result holds a list of
 * MessageListBean, each pairing one date_time String with a list of MessageContentBean entries
 * that each carry an int types and a content String. The bean only holds the data; what a given
 * types value means is decided by the code that reads it.
 */
public class LiveReviewHistoryResultBean extends BaseResult {
    private List<MessageListBean> message_list;

    public List<MessageListBean> getMessage_list() {
        return message_list;
    }

    public void setMessage_list(List<MessageListBean> message_list) {
        this.message_list = message_list;
    }

    public static class MessageListBean {
        private String date_time;
        private List<MessageContentBean> message_content;

        public String getDate_time() {
            return date_time;
        }

        public void setDate_time(String date_time) {
            this.date_time = date_time;
        }

        public List<MessageContentBean> getMessage_content() {
            return message_content;
        }

        public void setMessage_content(List<MessageContentBean> message_content) {
            this.message_content = message_content;
        }

        public static class MessageContentBean {
            /**
             * Primitive int, so it is 0 until set.
             */
            private int types;
            private String content;

            public int getTypes() {
                return types;
            }

            public void setTypes(int types) {
                this.types = types;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
