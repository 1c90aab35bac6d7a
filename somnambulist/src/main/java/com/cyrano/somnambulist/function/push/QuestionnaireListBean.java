/*
 * A questionnaire of a publish column.
 */
package com.cyrano.somnambulist.function.push;

import java.io.Serializable;

/**
 * Eight fields for one questionnaire entry. Apart from is_answered all are strings, and all are
 * set and read without checks.
 */
public class QuestionnaireListBean implements Serializable {
    private String questionnaire_id;
    /**
     * questionnaire_type is text, so its values are matched as strings.
     */
    private String questionnaire_type;
    private String title;
    private String source_from;
    /**
     * create_time is stored unparsed, as in the other beans of this package.
     */
    private String create_time;
    /**
     * is_answered is an int, not a boolean; it stays 0 until set, and the class accepts any int.
     */
    private int is_answered;
    /**
     * link and link_open_style are independent strings; setting one never sets or clears the
     * other.
     */
    private String link;
    private String link_open_style;

    public String getQuestionnaire_id() {
        return questionnaire_id;
    }

    public void setQuestionnaire_id(String questionnaire_id) {
        this.questionnaire_id = questionnaire_id;
    }

    public String getQuestionnaire_type() {
        return questionnaire_type;
    }

    public void setQuestionnaire_type(String questionnaire_type) {
        this.questionnaire_type = questionnaire_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSource_from() {
        return source_from;
    }

    public void setSource_from(String source_from) {
        this.source_from = source_from;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getIs_answered() {
        return is_answered;
    }

    public void setIs_answered(int is_answered) {
        this.is_answered = is_answered;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLink_open_style() {
        return link_open_style;
    }

    public void setLink_open_style(String link_open_style) {
        this.link_open_style = link_open_style;
    }
}
