/*
 * Binds the rows of a page-number list. Each row shows a page's number, and the row at
 * currentPosition is marked selected and drawn in a different colour.
 */
package com.cyrano.somnambulist.magicnewspaper;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;

import java.util.List;

public class MagicTypeAreaNumberAdapter extends BaseQuickAdapter<PageListBean, BaseViewHolder> {

    /**
     * Fixed at construction; nothing here changes it later.
     */
    private int currentPosition;

    public MagicTypeAreaNumberAdapter(List<PageListBean> data, int currentPosition) {
        super(R.layout.item_popwindow_typeare, data);
        this.currentPosition = currentPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, PageListBean item) {
        TextView tv = helper.getView(R.id.name);
        // The row whose adapter position equals currentPosition is selected and gets the blue
        // colour; all other rows get the dark grey.
        tv.setSelected(currentPosition == helper.getAdapterPosition());
        tv.setTextColor(Color.parseColor(tv.isSelected() ? "#387BFF" : "#333333"));
        if (!TextUtils.isEmpty(item.getPageNum())) {
            tv.setText(item.getPageNum());
        }
    }
}
