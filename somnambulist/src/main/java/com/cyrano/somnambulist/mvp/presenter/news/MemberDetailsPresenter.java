/*
 * Keeps a member-details view weakly, attaching it in the constructor; detachView clears the
 * referent but leaves mView itself set.
 */
package com.cyrano.somnambulist.mvp.presenter.news;

import com.cyrano.somnambulist.mvp.contract.news.MemberDetailsContract;

import java.lang.ref.WeakReference;

public class MemberDetailsPresenter implements MemberDetailsContract.Presenter {

    private WeakReference<MemberDetailsContract.View> mView;

    public MemberDetailsPresenter(MemberDetailsContract.View view) {
        attachView(view);
    }

    @Override
    public void attachView(MemberDetailsContract.View view) {
        mView = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView.clear();
        }
    }

    /**
     * Checks the referent as well as the field, since after detachView the field is non-null but
     * get returns null.
     */
    private boolean viewNotNull() {
        return mView != null && mView.get() != null;
    }

    @Override
    public void getMemberDetailsData(String context_id, int page) {
    }

    public void doMemberFollowOperate(String context_id, int context_type, String userId) {
    }
}
