/*
 * A question of a questionnaire.
 */
package com.cyrano.somnambulist.function.push;

import java.io.Serializable;
import java.util.List;

/**
 * Every field is a string except option_list, and nothing here links question_type to whether
 * options are present.
 */
public class QuestionListBean implements Serializable {
    private String question_id;
    /**
     * question_type is free text; this class gives no meaning to its values.
     */
    private String question_type;
    private String question_title;
    /**
     * One string holds the answer, whatever the number of options in option_list.
     */
    private String question_answer;
    /**
     * Null until set. The getter returns the stored list itself, so changes made through it alter
     * this question.
     */
    private List<OptionListBean> option_list;

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getQuestion_type() {
        return question_type;
    }

    public void setQuestion_type(String question_type) {
        this.question_type = question_type;
    }

    public String getQuestion_title() {
        return question_title;
    }

    public void setQuestion_title(String question_title) {
        this.question_title = question_title;
    }

    public String getQuestion_answer() {
        return question_answer;
    }

    public void setQuestion_answer(String question_answer) {
        this.question_answer = question_answer;
    }

    public List<OptionListBean> getOption_list() {
        return option_list;
    }

    public void setOption_list(List<OptionListBean> option_list) {
        this.option_list = option_list;
    }

    /**
     * Static nested, so it needs no enclosing QuestionListBean. It is Serializable too, which
     * option_list needs for a question to serialize.
     */
    public static class OptionListBean implements Serializable {
        private String option_id;
        private String option_title;

        public String getOption_id() {
            return option_id;
        }

        public void setOption_id(String option_id) {
            this.option_id = option_id;
        }

        public String getOption_title() {
            return option_title;
        }

        public void setOption_title(String option_title) {
            this.option_title = option_title;
        }
    }
}
