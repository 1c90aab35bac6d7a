/*
 * A question of a meeting vote or survey.
 */
package com.cyrano.somnambulist.function.meetings.bean;

import java.util.List;

/**
 * One question: contents is its text, type decides how it is answered, options are its choices and
 * edit_content is a typed answer.
 */
public class ContentsInfo {
    private String contents;
    /**
     * MeetingsVoteDialog.submit treats "1" as a choice question answered from checked options; it
     * answers any other value from edit_content.
     */
    private String type;
    private List<OptionsBean> options;
    /**
     * submit sends this under the "content" key only when it is non-empty; an empty value counts
     * as unanswered.
     */
    private String edit_content;

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<OptionsBean> getOptions() {
        return options;
    }

    public void setOptions(List<OptionsBean> options) {
        this.options = options;
    }

    public String getEdit_content() {
        return edit_content;
    }

    public void setEdit_content(String edit_content) {
        this.edit_content = edit_content;
    }

    public static class OptionsBean {
        private String a_id;
        private String values_name;

        /**
         * transient keeps this out of Java serialization and, by Gson's default, out of JSON
         * mapping, so it only holds the selection made in the dialog; submit reads it to pick the
         * a_id to send.
         */
        private transient boolean checked;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getA_id() {
            return a_id;
        }

        public void setA_id(String a_id) {
            this.a_id = a_id;
        }

        public String getValues_name() {
            return values_name;
        }

        public void setValues_name(String values_name) {
            this.values_name = values_name;
        }
    }
}
