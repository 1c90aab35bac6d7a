/*
 * Shows each audio class name in a row of the read page. Tapping a row opens AudioMoreActivity,
 * passing the row's index as the tab to select and the class name as the title.
 */
package com.cyrano.zgjsb.read.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.bean.read.ReadResponse;
import com.cyrano.zgjsb.read.activity.AudioMoreActivity;

import java.util.List;

/**
 * 阅读页的听书分类，点击进入该分类的全部列表
 */
public class AudioListAdapter extends BaseQuickAdapter<ReadResponse.Result.AudioClassItemResult, BaseViewHolder> {
    public AudioListAdapter(@Nullable List<ReadResponse.Result.AudioClassItemResult> data) {
        super(R.layout.item_read_class, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ReadResponse.Result.AudioClassItemResult item) {
        helper.setText(R.id.class_name, item.getClassName());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is read when the row is tapped, not when it is bound; e.g. tapping the
                // third row sends 2 as TAB_SELECT.
                mContext.startActivity(new Intent(mContext, AudioMoreActivity.class)
                        .putExtra(AudioMoreActivity.TAB_SELECT, helper.getAdapterPosition())
                        .putExtra(AudioMoreActivity.TITLE, item.getClassName()));
            }
        });
    }
}
