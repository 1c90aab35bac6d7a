package com.cyrano.somnambulist.mvp.contract.prefecture;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.RecommendListInfo;
import com.cyrano.somnambulist.function.bean.ScanArticleDetailsInfoResponse;

import java.util.List;

/**
 * Declares the article reading screen and its presenter. getScanItemArticleInfo takes an article
 * id and type, and updateArticleInfo delivers the article with a list of recommendations.
 * doScanArticleSupport takes the same id and type plus action and support type strings, with
 * supportSuccess and supportFailed declared on the view.
 */
public interface ScanArticleReadContract {
    interface View extends IBaseView {
        void updateArticleInfo(ScanArticleDetailsInfoResponse.Result.ScanArticleInfo mScanArticleInfo, List<RecommendListInfo> recommendListInfos);

        void loadMoreComplete();

        void supportSuccess();

        void supportFailed(boolean isNetError, String msg);
    }

    interface Presenter extends IPresenter<View> {
        void getScanItemArticleInfo(String articleId, String articleType);

        void doScanArticleSupport(String articleId, String articleType, String actionType, String supportType);
    }
}
