/*
 * Binds the grid cells of the activity details screen. Every cell shows the same cover image from
 * a fixed address, whatever its item is. Tapping the cover opens VoteDetailsActivity, and tapping
 * the vote button shows a short toast. Items are typed as Object and are never read.
 */
package com.cyrano.zgjsb.read.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.read.activity.VoteDetailsActivity;

import java.util.List;

public class ActivityDetailsAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public ActivityDetailsAdapter(@Nullable List<Object> data) {
        super(R.layout.item_activity_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        Glide.with(mContext)
                .load("https://hbimg.b0.upaiyun.com/bccde0a5a9e1d79a957d266d89a6906c56f42ce329ede4-iaF5Ss_fw658")
                .asBitmap()
                .into((ImageView) helper.getView(R.id.image_cover));
        // Listeners are set again on every bind, so a recycled view's earlier listeners are
        // replaced rather than added to.
        helper.getView(R.id.image_cover).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext comes from BaseQuickAdapter, and the detail screen is started without
                // extras.
                mContext.startActivity(new Intent(mContext,VoteDetailsActivity.class));
            }
        });

        helper.getView(R.id.vote).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(mContext, "投票操作!", Toast.LENGTH_SHORT).show();

            }
        });
    }
}
