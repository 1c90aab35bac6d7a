/*
 * Binds audio search results to a single row layout: cover image, name, broadcaster, length and
 * chapter count. The name's first keyword match is coloured once setKeyword has supplied a
 * keyword. Tapping a row opens the audio player with the whole item as an extra.
 */
package com.cyrano.zgjsb.search.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.bean.read.info.AudioListItem;
import com.cyrano.zgjsb.read.activity.AudioPlayActivity;

import java.util.List;

public class SearchAudioAdapter extends BaseQuickAdapter<AudioListItem, BaseViewHolder> {
    private String mKeyword;

    public SearchAudioAdapter(@Nullable List<AudioListItem> data) {
        super(R.layout.item_search_audio, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AudioListItem item) {
        // asBitmap makes Glide decode the cover as a single still bitmap.
        Glide.with(mContext).load(item.getCoverImage())
                .asBitmap()
                .into((ImageView) helper.getView(R.id.image_cover));
        // While mKeyword is null, the plain name is shown.
        helper.setText(R.id.audio_name, mKeyword != null ? translateString(item.getItemName())
                : item.getItemName());
        // The broadcaster, length and chapter captions each come from a format string resource,
        // with the item's value as the only argument.
        helper.setText(R.id.audio_broadcaster,
                mContext.getString(R.string.search_audio_broadcaster, item.getBroadcaster()));
        helper.setText(R.id.audio_length,
                mContext.getString(R.string.search_audio_length, item.getFileLength()));
        helper.setText(R.id.audio_chapter_number,
                mContext.getString(R.string.search_audio_chapter, item.getChapterNum()));

        // Set on every bind so the listener holds the item currently shown in this recycled row.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, AudioPlayActivity.class)
                        .putExtra("AudioListItem", item));
            }
        });
    }

    /**
     * Colours only the first, case-sensitive match of mKeyword. For name "ab ab" and keyword "ab",
     * the span covers indexes 0 to 2.
     */
    private SpannableString translateString(String string) {
        SpannableString spanString = new SpannableString(string);
        if (string.contains(mKeyword)) {
            spanString.setSpan(new ForegroundColorSpan(Color.argb(0xff, 0x42, 0x8c, 0xff)),
                    string.indexOf(mKeyword), string.indexOf(mKeyword) + mKeyword.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanString;
    }

    /**
     * Affects only rows bound after the call.
     */
    public void setKeyword(String keyword) {
        this.mKeyword = keyword;
    }
}
