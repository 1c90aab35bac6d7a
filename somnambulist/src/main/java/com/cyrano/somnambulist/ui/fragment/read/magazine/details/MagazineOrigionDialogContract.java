/*
 * Contract between the page-picker dialog and its presenter. The presenter drives the view by
 * handing it the thumbnail list to show, and declares nothing beyond the base presenter methods.
 */
package com.cyrano.somnambulist.ui.fragment.read.magazine.details;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.MagazineOrigionImageListResult;

import java.util.List;

public interface MagazineOrigionDialogContract {

    interface View extends IBaseView {
        void updateView(List<MagazineOrigionImageListResult.ItemThumbListBean> list);
    }

    interface Presenter extends IPresenter<View> {
    }

}
