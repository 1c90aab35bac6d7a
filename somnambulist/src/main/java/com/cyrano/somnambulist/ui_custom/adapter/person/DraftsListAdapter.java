/*
 * Lists drafts with their title and creation time, and supports an edit mode in which each row
 * shows a check marker that reflects the item's checked flag. The checked state lives on the
 * DraftListBean items themselves. setEdit, selectedAll and the clearing pass therefore change the
 * data and then redraw every row.
 */
package com.cyrano.somnambulist.ui_custom.adapter.person;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.contribute.DraftListBean;

import java.util.List;

/**
 * 草稿箱Adapter
 */

public class DraftsListAdapter extends BaseQuickAdapter<DraftListBean,BaseViewHolder> {
    /**
     * convert reads this flag for every row, so a change takes effect only after a full redraw,
     * which setEdit triggers.
     */
    private boolean isEdit = false;

    public DraftsListAdapter(List<DraftListBean> data) {
        super(R.layout.item_drafts_list,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DraftListBean item) {
        TextView tv_check = helper.getView(R.id.tv_check);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_time = helper.getView(R.id.tv_time);

        tv_check.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        tv_check.setSelected(item.isChecked());

        tv_title.setText(item.getTitle());
        tv_time.setText(item.getCreate_time());
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        // Leaving edit mode resets every item to unchecked, so a later return to edit mode starts
        // with nothing selected.
        if(!isEdit){
            clearAllCheckStates();
        }
        notifyDataSetChanged();
    }

    private void clearAllCheckStates(){
        List<DraftListBean> data = getData();
        for (int i = 0; i < data.size(); i++) {
            DraftListBean item = data.get(i);
            item.setChecked(false);
            setData(i, item);
        }
        notifyDataSetChanged();
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void selectedAll(){
        List<DraftListBean> data = getData();
        for (int i = 0; i < data.size(); i++) {
            DraftListBean item = data.get(i);
            item.setChecked(true);
            setData(i, item);
        }
        notifyDataSetChanged();
    }
}
