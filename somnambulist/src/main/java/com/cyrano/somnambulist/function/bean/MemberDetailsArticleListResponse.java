/*
 * Models a company's detail response as parsed by Gson: a result object holding the status, the
 * company's own info, a page of its articles and paging data. All members are public fields with
 * no getters or setters, and the nested types are inner classes. The structure is therefore read
 * and written directly, as result.com_info, result.com_article_list and so on.
 */
package com.cyrano.somnambulist.function.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 公司详情
 */

public class MemberDetailsArticleListResponse {

    /**
     * Everything sits under a single result key; if that key is missing, this field stays null.
     */
    @SerializedName("result")
    public ResultEntity result;

    public class ResultEntity {
        @SerializedName("status_info")
        public StatusInfo status_info;
        @SerializedName("com_info")
        public ComInfoEntity com_info;
        @SerializedName("com_article_list")
        public List<ComArticleListEntity> com_article_list;
        @SerializedName("page_info")
        public PageInfo page_info;

        public class ComInfoEntity {
            @SerializedName("com_id")
            public String com_id;
            @SerializedName("com_name")
            public String com_name;
            @SerializedName("com_cover")
            public String com_cover;
            @SerializedName("order_index")
            public String order_index;
            @SerializedName("com_description")
            public String com_description;
            /**
             * An int here, while ComArticleListEntity keeps its own is_follow_com as a String.
             */
            @SerializedName("is_follow_com")
            public int is_follow_com;
            @SerializedName("com_sectors_id")
            public String com_sectors_id;
            @SerializedName("sectors_name")
            public String sectors_name;
            @SerializedName("com_fans")
            public String com_fans;
        }

        /**
         * One article in the company's list; unannotated fields match keys with the same names,
         * e.g. vice_title with an underscore.
         */
        public class ComArticleListEntity {
            @SerializedName("article_id")
            public String article_id;
            @SerializedName("title")
            public String title;
            public String introtitle;
            public String vice_title;
            public String module_id;
            public String class_id;
            public String author;
            public String publish_time;
            public String order_index;
            @SerializedName("view_count")
            public String view_count;
            public String support_count;
            public String comment_count;
            @SerializedName("is_allowcomment")
            public String is_allowcomment;
            public String is_top;
            public String com_name;
            @SerializedName("com_id")
            public String com_id;
            public String group_name;
            @SerializedName("group_id")
            public String group_id;
            public String is_follow_com;
            public String is_follow_group;
            public String is_collect;
            public String is_comment;
            public String is_support;
            public String is_read;
            @SerializedName("article_attr")
            public String article_attr;
            public String mp3_http_file;
            public String file_length;
            @SerializedName("has_audio")
            public String has_audio;
            @SerializedName("create_time")
            public String create_time;
            @SerializedName("article_type")
            public String article_type;
            /**
             * style_type_id is the only numeric field of an article, so a missing key reads as 0
             * rather than null.
             */
            @SerializedName("style_type_id")
            public int style_type_id;
            @SerializedName("source_from")
            public String source_from;
            /**
             * Each image entry holds only a path; an article without this key gets a null list,
             * not an empty one.
             */
            @SerializedName("article_image_list")
            public List<ArticleImageListBean> article_image_list;
        }

        public class ArticleImageListBean {
            @SerializedName("article_image_path")
            public String article_image_path;
        }
    }
}
