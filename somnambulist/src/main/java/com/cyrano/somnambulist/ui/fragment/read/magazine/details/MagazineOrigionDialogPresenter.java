/*
 * Holds the thumbnail item list given at construction and pushes it to a view as soon as one
 * attaches; the view is held only weakly, and detachView clears that reference.
 */
package com.cyrano.somnambulist.ui.fragment.read.magazine.details;

import com.cyrano.somnambulist.function.bean.MagazineOrigionImageListResult;

import java.lang.ref.WeakReference;
import java.util.List;

public class MagazineOrigionDialogPresenter implements MagazineOrigionDialogContract.Presenter {
    private WeakReference<MagazineOrigionDialogContract.View> mView = null;
    private List<MagazineOrigionImageListResult.ItemThumbListBean> mList = null;


    public MagazineOrigionDialogPresenter(List<MagazineOrigionImageListResult.ItemThumbListBean> list) {
        mList = list;
    }

    @Override
    public void attachView(MagazineOrigionDialogContract.View view) {
        mView = new WeakReference<>(view);
        // A null or empty list leaves the view untouched; the push uses the passed view directly,
        // not the weak reference.
        if (mList != null && mList.size() != 0) {
            view.updateView(mList);
        }
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView.clear();
            mView = null;
        }
    }
}
