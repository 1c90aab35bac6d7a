/*
 * Defines how the paged audio list is fetched and shown. The presenter fetches one page of an
 * audio class, and the view gets either that page's items with the page info or a failure signal.
 */
package com.cyrano.zgjsb.read.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;
import com.cyrano.zgjsb.bean.common.PageInfo;
import com.cyrano.zgjsb.bean.read.info.AudioClassItem;
import com.cyrano.zgjsb.bean.read.info.AudioListItem;

import java.util.List;

public interface AudioClassFragmentContract {
    interface View extends BaseView {
        void updateAudioAdapter(List<AudioListItem> audioList, PageInfo pageInfo);
        void loadDataFailed();
    }

    interface Presenter extends BasePresenter {
        /**
         * AudioClassFragment passes 1 when it loads or refreshes, and current page plus one when
         * it loads more.
         */
        void getAudioClassResource(AudioClassItem classItem, int currentPageNum);
    }
}
