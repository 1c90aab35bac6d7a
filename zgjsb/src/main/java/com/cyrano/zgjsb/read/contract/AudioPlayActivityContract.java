/*
 * Declares a view callback that receives an audio chapter list for its adapter. The presenter side
 * adds no methods beyond its base.
 */
package com.cyrano.zgjsb.read.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;
import com.cyrano.zgjsb.bean.read.info.AudioChapterListItem;

import java.util.List;

public interface AudioPlayActivityContract {
    interface View extends BaseView {
        void updateAudioChapterListAdapter(List<AudioChapterListItem> result);
    }

    interface Presenter extends BasePresenter {
    }
}
