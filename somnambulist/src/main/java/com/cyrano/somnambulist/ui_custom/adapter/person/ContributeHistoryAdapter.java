/*
 * Shows one row per submitted contribution, with its title, its creation time and an audit-state
 * badge. convert maps the is_audit code to a label and a background. It registers a child click on
 * the badge only for some states, so the host's child-click handler receives taps just for those
 * rows.
 */
package com.cyrano.somnambulist.ui_custom.adapter.person;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.contribute.ContributeListBean;

import java.util.List;

/**
 * 投稿记录
 */

public class ContributeHistoryAdapter extends BaseQuickAdapter<ContributeListBean,BaseViewHolder> {

    public ContributeHistoryAdapter(List<ContributeListBean> data) {
        super(R.layout.item_contribute_history,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContributeListBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_state = helper.getView(R.id.tv_state);
        TextView tv_time = helper.getView(R.id.tv_time);

        tv_title.setText(item.getTitle());
        tv_time.setText(item.getCreate_time());

        // The code is compared as a string with the constant first, so a null code falls through
        // to the unknown label instead of throwing. "0" and "2" are the only states whose badge is
        // registered as clickable.
        String is_audit = item.getIs_audit();
        if ("0".equals(is_audit)){
            tv_state.setText("审核中");
            helper.addOnClickListener(R.id.tv_state);
            tv_state.setBackgroundResource(R.drawable.background_387aff_a3c1ff);
        }else if ("1".equals(is_audit)){
            tv_state.setText("采用");
            tv_state.setOnClickListener(null);
            tv_state.setClickable(false);
            tv_state.setBackgroundResource(R.drawable.background_01e59f_00d185);
        }else if ("2".equals(is_audit)){
            tv_state.setText("退稿");
            helper.addOnClickListener(R.id.tv_state);
            tv_state.setBackgroundResource(R.drawable.background_f4b1a1_f34335);
        }else {
            tv_state.setText("未知");
            tv_state.setOnClickListener(null);
            tv_state.setClickable(false);
            tv_state.setBackgroundResource(R.drawable.background_f4b1a1_f34335);
        }
    }
}
