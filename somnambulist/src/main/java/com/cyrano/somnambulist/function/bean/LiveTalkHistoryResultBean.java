/*
 * Messages of a live talk.
 */
package com.cyrano.somnambulist.function.bean;

import java.util.List;

/**
 * Holds the live talk history as a list of MessageListBean, each one message with its sender's
 * uname and user_avatar, the content, the creation time as text and an int is_self. All Strings
 * stay null and is_self stays 0 until set.
 */
public class LiveTalkHistoryResultBean extends BaseResult {
    private List<MessageListBean> message_list;

    public List<MessageListBean> getMessage_list() {
        return message_list;
    }

    public void setMessage_list(List<MessageListBean> message_list) {
        this.message_list = message_list;
    }

    public static class MessageListBean {
        private String uname;
        private String user_avatar;
        private String message_content;
        /**
         * Text only; no date parsing happens in the bean.
         */
        private String create_time;
        /**
         * An int here but a String in GroupMessageListInfo, so the two message types cannot be
         * handled by the same comparison.
         */
        private int is_self;

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public void setUser_avatar(String user_avatar) {
            this.user_avatar = user_avatar;
        }

        public String getMessage_content() {
            return message_content;
        }

        public void setMessage_content(String message_content) {
            this.message_content = message_content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getIs_self() {
            return is_self;
        }

        public void setIs_self(int is_self) {
            this.is_self = is_self;
        }
    }
}
