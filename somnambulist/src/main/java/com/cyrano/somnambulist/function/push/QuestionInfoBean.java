/*
 * A questionnaire's head.
 */
package com.cyrano.somnambulist.function.push;

import java.io.Serializable;

/**
 * Four strings for a questionnaire head: title, source, creation time and body. create_time is not
 * parsed, content is kept as given, and none of them is checked, so any may be null.
 */
public class QuestionInfoBean implements Serializable {
    private String title;
    private String source_from;
    private String create_time;
    private String content;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
