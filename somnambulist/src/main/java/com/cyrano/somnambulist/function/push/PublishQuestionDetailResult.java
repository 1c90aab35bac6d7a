/*
 * A questionnaire with its questions.
 */
package com.cyrano.somnambulist.function.push;

import com.cyrano.somnambulist.function.bean.BaseResult;

import java.util.List;

/**
 * Extends BaseResult rather than implementing Serializable itself, and adds a questionnaire head
 * and its list of questions, both null until set. The getter returns the stored list, not a copy.
 */
public class PublishQuestionDetailResult extends BaseResult {
    private QuestionInfoBean question_info;
    private List<QuestionListBean> question_list;

    public QuestionInfoBean getQuestion_info() {
        return question_info;
    }

    public void setQuestion_info(QuestionInfoBean question_info) {
        this.question_info = question_info;
    }

    public List<QuestionListBean> getQuestion_list() {
        return question_list;
    }

    public void setQuestion_list(List<QuestionListBean> question_list) {
        this.question_list = question_list;
    }
}
