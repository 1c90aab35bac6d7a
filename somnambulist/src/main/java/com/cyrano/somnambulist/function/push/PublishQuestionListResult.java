/*
 * A BaseResult subclass carrying questionnaire_list of QuestionnaireListBean entries; the field
 * starts null and the setter stores the given list reference as is, without copying or validating
 * it.
 */
package com.cyrano.somnambulist.function.push;

import com.cyrano.somnambulist.function.bean.BaseResult;

import java.util.List;

public class PublishQuestionListResult extends BaseResult {
    // 问卷内容
    private List<QuestionnaireListBean> questionnaire_list;

    public List<QuestionnaireListBean> getQuestionnaire_list() {
        return questionnaire_list;
    }

    public void setQuestionnaire_list(List<QuestionnaireListBean> questionnaire_list) {
        this.questionnaire_list = questionnaire_list;
    }
}
