/*
 * Pairs a view for messages, a two-level occupation picker, avatar and profile update outcomes
 * with a presenter that owns the picker data and a subscription lifecycle.
 */
package com.cyrano.zgjsb.person.contract;

import android.net.Uri;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;
import com.cyrano.zgjsb.bean.person.BaseOptionsPickerViewData;

import java.util.List;

public interface PersonInformationContract {
    interface View extends BaseView {

        void showMessage(String message);

        /**
         * options1Items holds the top-level choices; options2Items holds a nested list of child
         * choices.
         */
        void showOccupationPicker(List<BaseOptionsPickerViewData> options1Items, List<List<BaseOptionsPickerViewData>> options2Items);

        void updateOccupation(String occupation);

        void updateAvatarSuccess(Uri imagePath);

        void updateSuccess();

        void updateFailed(String errorMsg);

    }

    interface Presenter extends BasePresenter {
        /**
         * Asks the presenter to build the picker lists and pass them back through
         * View.showOccupationPicker.
         */
        void showOccupationPicker();

        /**
         * subscribe and unsubscribe form a pair, so a caller that subscribes is expected to
         * unsubscribe later.
         */
        void subscribe();

        void unsubscribe();

        /**
         * The two getters report the currently selected child and parent indices in the picker.
         */
        int getChildOccupationPosition();

        int getParentOccupationPosition();
    }
}
