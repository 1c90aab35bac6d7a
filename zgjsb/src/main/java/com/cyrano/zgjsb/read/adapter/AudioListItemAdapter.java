/*
 * Binds each AudioListItem to a row of the audio list recycler, showing its cover and its name.
 * The default magazine cover appears while the cover image loads.
 */
package com.cyrano.zgjsb.read.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.bean.read.info.AudioListItem;

import java.util.List;

public class AudioListItemAdapter extends BaseQuickAdapter<AudioListItem, BaseViewHolder> {
    public AudioListItemAdapter(@Nullable List<AudioListItem> data) {
        super(R.layout.item_audio_list_item_recycler, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AudioListItem item) {
        // The image load uses the row view's context, with the default cover shown until the load
        // completes.
        Glide.with(helper.itemView.getContext())
                .load(item.getCoverImage())
                .placeholder(R.drawable.read_magazine_cover_default)
                .into((ImageView) helper.getView(R.id.magazine_image));

        // The item's name is written into the row's title text.
        helper.setText(R.id.magazine_name, item.getItemName());
    }
}
