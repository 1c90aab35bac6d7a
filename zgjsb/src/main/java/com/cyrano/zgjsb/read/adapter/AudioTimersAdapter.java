/*
 * Lists TimerBean entries by their time text and moves the selected highlight when setSelected is
 * called.
 */
package com.cyrano.zgjsb.read.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.bean.read.info.TimerBean;

import java.util.List;

public class AudioTimersAdapter extends BaseQuickAdapter<TimerBean, BaseViewHolder> {
    public AudioTimersAdapter(@Nullable List<TimerBean> data) {
        super(R.layout.item_audio_timers, data);
    }

    /**
     * Finds the last selected item, ignoring the final row; when it differs from pos it is cleared
     * and pos is selected. For example, selected 1 and pos 3 clears 1 and marks 3, while a pos
     * equal to the current selection changes nothing. A selection on the final row is never
     * cleared here.
     */
    public void setSelected(int pos) {
        List<TimerBean> beanList = getData();
        int selectItem = -1;
        for (int i = 0; i < beanList.size(); i++) {
            if (beanList.get(i).isSelected() && i != beanList.size() - 1) {
                selectItem = i;
            }
        }
        if (selectItem != pos) {
            if (selectItem != -1) {
                beanList.get(selectItem).setSelected(false);
                notifyItemChanged(selectItem);
            }
            beanList.get(pos).setSelected(true);
            notifyItemChanged(pos);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, TimerBean item) {
        helper.setText(R.id.timers_name, item.getTime());
        if (item.isSelected()) {
            ((TextView) helper.getView(R.id.timers_name)).setTextColor(Color.parseColor("#408DFC"));
        } else {
            ((TextView) helper.getView(R.id.timers_name)).setTextColor(Color.parseColor("#343434"));
        }

        // The "取消" entry always gets the highlight color, whether selected or not.
        if ("取消".equals(item.getTime())) {
            ((TextView) helper.getView(R.id.timers_name)).setTextColor(Color.parseColor("#408DFC"));
        }
    }
}
