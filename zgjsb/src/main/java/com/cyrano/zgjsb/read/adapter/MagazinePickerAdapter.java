/*
 * Shows each magazine class as a name label; a selected item is highlighted blue and any other
 * item is gray.
 */
package com.cyrano.zgjsb.read.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.bean.read.info.MagazineClassItem;

import java.util.List;

/**
 * 杂志分类选择，选中的分类高亮显示
 */
public class MagazinePickerAdapter extends BaseQuickAdapter<MagazineClassItem, BaseViewHolder> {
    public MagazinePickerAdapter(@Nullable List<MagazineClassItem> data) {
        super(R.layout.item_magazine_picker, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MagazineClassItem item) {
        TextView name = (TextView) helper.getView(R.id.picker_name);
        name.setText(item.getClassName());
        // Selected state and background are set on every bind, so recycled labels never keep a
        // stale highlight.
        name.setSelected(item.isSelected());
        name.setBackgroundResource(item.isSelected() ? R.drawable.shape_btn_blue : R.drawable.shape_btn_gray);
    }
}
