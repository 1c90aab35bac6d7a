package com.cyrano.somnambulist.api;

/**
 * @desc 推送类Api,放置各自推送需要的url组合
 */
public interface PushApi {
    /**
     * 获取推送模块列表
     */
    String PUSH_CLASS_LIST_GET = "publish.class.get";
    /**
     * 获取推送文章列表
     */
    String PUSH_ARTICLE_LIST_GET = "publish.class.article.list";
    /**
     * 获取推送文章详情
     */
    String PUSH_ARTICLE_DETAIL_GET = "publish.article.detail.info";
    /**
     * 获取问卷列表
     */
    String PUSH_QUESTION_LIST_GET = "publish.class.questionnaire.list";
    /**
     * 获取问卷详情
     */
    String PUSH_QUESTION_DETAIL_GET = "publish.questionnaire.detail.info";
    /**
     * 用户提交问卷
     */
    String PUSH_QUESTION_ANSWER_SEND = "member.user.submit.question";

}
