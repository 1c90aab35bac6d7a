/*
 * Shows the "other channels" list: each row is a channel name prefixed with "+ ", and the edit
 * icon is always hidden. It extends the draggable adapter but overrides none of its drag
 * behaviour.
 */
package com.cyrano.somnambulist.ui_custom.adapter.news;

import android.view.View;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.news.ClassListBean;

import java.util.List;

/**
 * 定制
 * 其他频道的Adapter
 */
public class CustomNewsOtherClassAdapter extends BaseItemDraggableAdapter<ClassListBean, BaseViewHolder> {


    public CustomNewsOtherClassAdapter(List<ClassListBean> data) {
        super(R.layout.item_dynamic_other_class, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ClassListBean item) {
        // 隐藏勾选的图标
        helper.getView(R.id.edit_icon).setVisibility(View.INVISIBLE);
        // The prefix is added only at bind time, so the bean's class name stays unprefixed.
        helper.setText(R.id.class_name, "+ " + item.getClass_name());

    }
}
