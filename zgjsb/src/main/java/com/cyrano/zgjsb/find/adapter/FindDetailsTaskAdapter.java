/*
 * Renders the credits detail history, one row per CreditsDetailListItem, showing the creation
 * time, the task name and the credits value, with the time and the value both formatted through
 * FhfxUtil. Rows have no click handling.
 */
package com.cyrano.zgjsb.find.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.bean.find.info.CreditsDetailListItem;
import com.cyrano.zgjsb.utils.FhfxUtil;

import java.util.List;

/**
 * 类功能描述: 积分明细的adapter
 */

public class FindDetailsTaskAdapter extends BaseQuickAdapter<CreditsDetailListItem, BaseViewHolder> {
    public FindDetailsTaskAdapter(@Nullable List<CreditsDetailListItem> data) {
        super(R.layout.item_find_task_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CreditsDetailListItem item) {
        // Each bind overwrites all three texts, so a recycled row keeps nothing from its previous
        // item.
        helper.setText(R.id.time, FhfxUtil.formatCreateTime(item.getCreateTime()));

        helper.setText(R.id.name, item.getTaskName());

        helper.setText(R.id.value, FhfxUtil.formatCreditsPrices(item.getTaskCreditsValue()));
    }
}
