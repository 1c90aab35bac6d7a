/*
 * Shows reading-time tasks, each with a button labelled with the formatted credit reward. Clicks
 * on the button go to the adapter's child-click listener through addOnClickListener, so the screen
 * that owns the adapter handles claiming the reward.
 */
package com.cyrano.zgjsb.find.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.bean.find.info.ReadTaskListItem;
import com.cyrano.zgjsb.utils.FhfxUtil;

import java.util.List;

/**
 * 类功能描述: 阅读时长adapter
 */

public class FindReadTimeAdapter extends BaseQuickAdapter<ReadTaskListItem, BaseViewHolder> {
    public FindReadTimeAdapter(@Nullable List<ReadTaskListItem> data) {
        super(R.layout.item_find_read_time, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReadTaskListItem item) {
        helper.setText(R.id.time_name, item.getTaskName())
                .setText(R.id.time_button, mContext.getString(R.string.task_read_value, FhfxUtil
                        .formatCreditsPrices(item.getTaskCreditsValue())))
                .addOnClickListener(R.id.time_button);

        // A remaining count above zero gives a blue, clickable button, and zero or less gives a
        // gray, unclickable one; both are set on every bind because rows are recycled.
        helper.getView(R.id.time_button).setBackgroundResource(item.getRestTaskNum() > 0 ?
                R.drawable.shape_btn_blue : R.drawable.shape_btn_gray);
        helper.getView(R.id.time_button).setClickable(item.getRestTaskNum() > 0);
    }
}
