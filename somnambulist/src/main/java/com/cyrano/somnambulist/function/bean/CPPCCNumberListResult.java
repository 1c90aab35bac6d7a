/*
 * Groups of the member zone (CPPCC).
 */
package com.cyrano.somnambulist.function.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CPPCCNumberListResult {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Status plus the group list; group_list is null if the reply lacks the key, so check before
     * iterating.
     */
    public static class ResultBean {
        private StatusInfo status_info;
        private List<GroupListBean> group_list;

        public StatusInfo getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfo status_info) {
            this.status_info = status_info;
        }

        public List<GroupListBean> getGroup_list() {
            return group_list;
        }

        public void setGroup_list(List<GroupListBean> group_list) {
            this.group_list = group_list;
        }
    }

    /**
     * Declared at the outer level rather than inside ResultBean, so it is named
     * CPPCCNumberListResult.GroupListBean. It implements Parcelable, so groups can be written into
     * an Android Parcel.
     */
    public static class GroupListBean implements Parcelable {
        private int is_follow_group;

        /**
         * The no-argument constructor lets the bean be built empty and then filled through
         * setters.
         */
        public GroupListBean() {
        }

        /**
         * Reads back exactly what writeToParcel wrote, in the same order. A field added on one
         * side must be added on the other at the same position, or every later read gets shifted
         * values.
         */
        protected GroupListBean(Parcel in) {
            is_follow_group = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(is_follow_group);
        }

        @Override
        public int describeContents() {
            // Returning 0 declares that no special objects, such as file descriptors, are in the
            // parcel.
            return 0;
        }

        /**
         * Android finds this static CREATOR field by name to rebuild beans from a Parcel, and
         * newArray builds arrays of the requested size for them.
         */
        public static final Creator<GroupListBean> CREATOR = new Creator<GroupListBean>() {
            @Override
            public GroupListBean createFromParcel(Parcel in) {
                return new GroupListBean(in);
            }

            @Override
            public GroupListBean[] newArray(int size) {
                return new GroupListBean[size];
            }
        };

        public int getIs_follow_group() {
            return is_follow_group;
        }

        public void setIs_follow_group(int is_follow_group) {
            this.is_follow_group = is_follow_group;
        }
    }
}
