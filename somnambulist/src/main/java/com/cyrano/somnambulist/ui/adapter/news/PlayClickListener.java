/*
 * Click handler for one row of NewsListMoreTypeAdapter. It plays or toggles audio through the
 * adapter's shared control and then redraws every row.
 */
package com.cyrano.somnambulist.ui.adapter.news;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

class PlayClickListener implements View.OnClickListener {
    final BaseViewHolder holder;
    final NewsListMoreTypeAdapter adapter;

    PlayClickListener(NewsListMoreTypeAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        // When the control's current source id equals this fixed string, a tap toggles between
        // pause and start. Any other id clears the control's URL and starts playback at the
        // holder's layout position.
        if("this is item url".equals(adapter.cmc.getAudioControl().getPlaySourceId())){
            if (adapter.cmc.getAudioControl().audioIsPlaying()) {
                adapter.cmc.getAudioControl().audioPause();
            } else {
                adapter.cmc.getAudioControl().audioStart();
            }

        }else{
            //马上要播放列表，重置一下，把之前的取消
            adapter.cmc.setUrl(null, null, null);
            adapter.cmc.getAudioControl().audioStart(holder.getLayoutPosition());
        }
        // Redraws every row, since the row that was playing before may differ from the one tapped.
        adapter.notifyDataSetChanged();
    }

}
