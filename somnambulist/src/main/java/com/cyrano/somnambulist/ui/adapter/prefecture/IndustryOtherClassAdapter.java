/*
 * Binds each NewsClassInfo in the grid of columns not yet chosen to a cell that shows its category
 * name after a leading plus.
 */
package com.cyrano.somnambulist.ui.adapter.prefecture;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.NewsClassInfo;

import java.util.List;

/**
 * 其他栏目的Adapter
 */
public class IndustryOtherClassAdapter extends BaseQuickAdapter<NewsClassInfo, BaseViewHolder> {

    public IndustryOtherClassAdapter(List<NewsClassInfo> data) {
        super(R.layout.item_dynamic_other_class, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsClassInfo item) {
        // INVISIBLE hides the edit icon but keeps its space in the cell, unlike GONE.
        helper.getView(R.id.edit_icon).setVisibility(View.INVISIBLE);
        helper.setText(R.id.class_name, "+ " + item.getCategory_name());
    }
}
