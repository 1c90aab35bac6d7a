/*
 * Shows each magazine class name in a row of the read page. Tapping a row opens
 * MagazineMoreActivity, passing the row's index as the tab to select and the class name as the
 * title.
 */
package com.cyrano.zgjsb.read.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.bean.read.ReadResponse;
import com.cyrano.zgjsb.read.activity.MagazineMoreActivity;

import java.util.List;

/**
 * 阅读页的期刊分类，点击进入该分类的全部列表
 */
public class MagazineListAdapter extends BaseQuickAdapter<ReadResponse.Result.MagazineClassItemResult, BaseViewHolder> {
    public MagazineListAdapter(@Nullable List<ReadResponse.Result.MagazineClassItemResult> data) {
        super(R.layout.item_read_class, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ReadResponse.Result.MagazineClassItemResult item) {
        helper.setText(R.id.class_name, item.getClassName());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index comes from the holder at tap time; e.g. tapping the first row sends 0
                // as TAB_SELECT, with that row's class name as TITLE.
                mContext.startActivity(new Intent(mContext, MagazineMoreActivity.class)
                        .putExtra(MagazineMoreActivity.TAB_SELECT, helper.getAdapterPosition())
                        .putExtra(MagazineMoreActivity.TITLE, item.getClassName()));
            }
        });
    }
}
