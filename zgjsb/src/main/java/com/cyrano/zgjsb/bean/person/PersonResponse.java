/*
 * Binds a member profile reply: inside "result", Gson puts the shared StatusInfo under
 * "status_info" and the full MemberInfo record under "member_info".
 */
package com.cyrano.zgjsb.bean.person;

import com.cyrano.zgjsb.bean.common.StatusInfo;
import com.cyrano.zgjsb.bean.person.info.MemberInfo;
import com.google.gson.annotations.SerializedName;

public class PersonResponse {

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
        /**
         * Null when the reply carries no "member_info", so check it before reading any profile
         * field through it.
         */
        @SerializedName("member_info")
        private MemberInfo memberInfo;

        public StatusInfo getStatusInfo() {
            return statusInfo;
        }

        public void setStatusInfo(StatusInfo statusInfo) {
            this.statusInfo = statusInfo;
        }

        public MemberInfo getMemberInfo() {
            return memberInfo;
        }

        public void setMemberInfo(MemberInfo memberInfo) {
            this.memberInfo = memberInfo;
        }
    }
}
