/*
 * The user's info in a chat group.
 */
package com.cyrano.somnambulist.function.bean;

public class CommUserInfoResponse {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Three parts, read separately: status, the group, and the member's own data. Each stays null
     * until the reply supplies it, so check each one before use.
     */
    public static class Result {
        private StatusInfo status_info;
        private GroupInfo group_info;
        private MemberInfo member_info;

        public StatusInfo getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfo status_info) {
            this.status_info = status_info;
        }

        public GroupInfo getGroup_info() {
            return group_info;
        }

        public void setGroup_info(GroupInfo group_info) {
            this.group_info = group_info;
        }

        public MemberInfo getMember_info() {
            return member_info;
        }

        public void setMember_info(MemberInfo member_info) {
            this.member_info = member_info;
        }

        /**
         * Holds only the group's id for the Tencent IM service, kept as a string, so it must be
         * compared with equals.
         */
        public static class GroupInfo {
            private String tencent_group_id;

            public String getTencent_group_id() {
                return tencent_group_id;
            }

            public void setTencent_group_id(String tencent_group_id) {
                this.tencent_group_id = tencent_group_id;
            }
        }

        public static class MemberInfo {
            private String avatar;
            /**
             * banned_state is text, so checks on it compare strings, and a missing key leaves null
             * rather than any default state.
             */
            private String banned_state;
            /**
             * The IM identity and the user signature come in the same object, so read both from
             * one reply rather than pairing values from different replies.
             */
            private String tencent_im_identify;
            private String tencent_im_user_sig;

            /**
             * The avatar is a plain string as received; nothing here checks or rewrites it.
             */
            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getBanned_state() {
                return banned_state;
            }

            public void setBanned_state(String banned_state) {
                this.banned_state = banned_state;
            }

            public String getTencent_im_identify() {
                return tencent_im_identify;
            }

            public void setTencent_im_identify(String tencent_im_identify) {
                this.tencent_im_identify = tencent_im_identify;
            }

            public String getTencent_im_user_sig() {
                return tencent_im_user_sig;
            }

            public void setTencent_im_user_sig(String tencent_im_user_sig) {
                this.tencent_im_user_sig = tencent_im_user_sig;
            }
        }
    }
}
