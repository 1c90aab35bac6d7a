/*
 * Submits a score for the single column whose id is fixed at construction and reports the result
 * to a view attached through subscribe. The view is held in a WeakReference that unsubscribe
 * clears and drops. Each callback therefore checks both the reference and its target, and replies
 * that arrive after detachment or after the view is collected are dropped silently. The request
 * uses the same score operation as article scoring, with content flag "2" and dedicated flag "1".
 */
package com.cyrano.zgjsb.home.presenter;

import android.text.TextUtils;

import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.prefecture.BaseStateResponse;
import com.cyrano.zgjsb.home.contract.NewspaperColumnScoreContract;

import java.lang.ref.WeakReference;

public class NewspaperColumnScorePresenter implements NewspaperColumnScoreContract.Presenter {

    /**
     * Null until subscribe is called; a second subscribe replaces the earlier view.
     */
    private WeakReference<NewspaperColumnScoreContract.View> mView = null;
    private String mColumnId = null;

    /**
     * The id may be null or empty here; it is checked only when a score is submitted.
     */
    public NewspaperColumnScorePresenter(String columnId) {
        this.mColumnId = columnId;
    }

    @Override
    public void subscribe(NewspaperColumnScoreContract.View view) {
        mView = new WeakReference<>(view);
    }

    @Override
    public void unsubscribe() {
        if (null != mView) {
            mView.clear();
            mView = null;
        }
    }

    @Override
    public void submitScore(float score) {
        // Only the column id is checked before sending; the score is sent as given, including zero
        // or negative values.
        if (TextUtils.isEmpty(mColumnId)) {
            if (mView != null && null != mView.get()) {
                mView.get().showMessage("\u8bc4\u4ef7\u51fa\u9519\uff0c\u8bf7\u8054\u7cfb\u7ba1\u7406\u5458");
            }
            return;
        }
        String contentFlag = "2";
        String dedicatedFlag = "1";
        ApiManager.getPersonService().scoreOperate(ParamsFactory.getScoreOperate(mColumnId, contentFlag, dedicatedFlag, score)).compose(new ThreadScheduler<BaseStateResponse>())
                .subscribe(new AdoreSubscriber<BaseStateResponse>() {
                    @Override
                    public void onNext(BaseStateResponse baseStateResponse) {
                        super.onNext(baseStateResponse);
                        // The same outcome rules as article scoring apply: status 100 reports
                        // success, any other status shows the server's message, and a missing
                        // result or status info shows the fixed message.
                        if (mView != null && null != mView.get()) {
                            if (null != baseStateResponse && null != baseStateResponse.getResult() && null != baseStateResponse.getResult().getStatus_info()) {
                                if(100 == baseStateResponse.getResult().getStatus_info().getStatus_code()){
                                    mView.get().submitScoreSuccess();
                                }else {
                                    mView.get().showMessage(baseStateResponse.getResult().getStatus_info().getStatus_message());
                                }
                            } else {
                                mView.get().showMessage("\u8bc4\u4ef7\u51fa\u9519\uff0c\u8bf7\u8054\u7cfb\u7ba1\u7406\u5458");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After AdoreSubscriber's own handling, a still-attached view shows the
                        // fixed error message.
                        super.onError(e);
                        if (mView != null && null != mView.get()) {
                            mView.get().showMessage("\u8bc4\u4ef7\u51fa\u9519\uff0c\u8bf7\u8054\u7cfb\u7ba1\u7406\u5458");
                        }
                    }
                });
    }

}
