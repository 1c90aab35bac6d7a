/*
 * Binds magazine search results into one row layout: the latest issue's cover, the name with the
 * keyword's first match coloured when a keyword is set, the latest volume and the description. A
 * row tap opens the magazine directory screen with the item as an extra.
 */
package com.cyrano.zgjsb.search.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.bean.read.info.MagazineListItem;
import com.cyrano.zgjsb.read.activity.MagazineDirectoryActivity;

import java.util.List;

public class SearchMagazineAdapter extends BaseQuickAdapter<MagazineListItem, BaseViewHolder> {
    private String mKeyword;

    public SearchMagazineAdapter(@Nullable List<MagazineListItem> data) {
        super(R.layout.item_search_magazine, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MagazineListItem item) {
        // A null or empty latest image path is replaced by "" before Glide loads it.
        Glide.with(mContext).load(TextUtils.isEmpty(item.getLastestImage()) ? "" : item.getLastestImage())
                .asBitmap()
                .into((ImageView) helper.getView(R.id.image_cover));
        // While mKeyword is null, the plain magazine name is shown.
        helper.setText(R.id.magazine_name, mKeyword != null ? translateString(item.getMagazineName())
                : item.getMagazineName());
        helper.setText(R.id.magazine_volume, item.getLastestVolume());
        helper.setText(R.id.magazine_description, item.getDescription());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is passed under the key "MagazineListItem" for the directory screen.
                mContext.startActivity(new Intent(mContext, MagazineDirectoryActivity.class).putExtra("MagazineListItem", item));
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
