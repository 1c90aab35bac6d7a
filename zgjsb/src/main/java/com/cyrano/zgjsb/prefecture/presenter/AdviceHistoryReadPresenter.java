/*
 * Fetches one post by article id and pushes it to the view in up to two steps. The article body
 * goes first. Then, if the response holds a reply, the reply content goes through
 * HtmlUtils.delHTMLTag before it is shown. A non-success status or a stream error goes to
 * getDataError instead, and neither content update is made.
 */
package com.cyrano.zgjsb.prefecture.presenter;

import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.prefecture.PrefectureReadResponse;
import com.cyrano.zgjsb.bean.prefecture.ReplyListBean;
import com.cyrano.zgjsb.prefecture.contract.AdviceHistoryReadActivityContract;
import com.cyrano.zgjsb.utils.HtmlUtils;

/**
 * 投稿详情与回复
 */
public class AdviceHistoryReadPresenter implements AdviceHistoryReadActivityContract.Presenter {
    private AdviceHistoryReadActivityContract.View view;

    public AdviceHistoryReadPresenter(AdviceHistoryReadActivityContract.View view) {
        this.view = view;
    }

    @Override
    public void getAdviceDetail(String articleId) {
        ApiManager.getPrefectureService()
                .getFinalReadPrefectureInfo(ParamsFactory.getNewsDetailsParamApi(articleId))
                .compose(new ThreadScheduler<PrefectureReadResponse>())
                .subscribe(new AdoreSubscriber<PrefectureReadResponse>() {
                    @Override
                    public void onNext(PrefectureReadResponse response) {
                        PrefectureReadResponse.ResultBean result = response.getResult();
                        // Only status 100 leads to content updates; any other code shows the
                        // server's message.
                        if (result.getStatus_info().getStatus_code() == 100) {
                            view.updateContent(result.getNewspaper_news_article_info());
                            ReplyListBean replyListBean = result.getReply_list();
                            // When the response holds no reply, updateReplyContent is not called,
                            // so the reply area keeps whatever the view already shows.
                            if (replyListBean != null) {
                                view.updateReplyContent(HtmlUtils.delHTMLTag(replyListBean.getContent()));
                            }
                        } else {
                            view.getDataError(result.getStatus_info().getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Every stream error gives the same fixed retry message.
                        view.getDataError("网络异常，请您稍候重试！");
                    }
                });
    }
}
