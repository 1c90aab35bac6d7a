/*
 * Binds each credits-detail entry into a row of item_perfecture_integral_record: the task name in
 * a fake-bold span, the creation time, and the credits value placed into the record_integral
 * string, also in a fake-bold span.
 */
package com.cyrano.somnambulist.ui.adapter;

import android.widget.TextView;

import com.binaryfork.spanny.Spanny;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.UserCreditDetailsListResult;
import com.cyrano.somnambulist.utils.FakeBoldSpan;
import com.cyrano.somnambulist.utils.StringUtils;

import java.util.List;

public class PerfectureIntegralRecordAdapter extends BaseQuickAdapter<UserCreditDetailsListResult.CreditsDetailListBean,
        BaseViewHolder> {
    /**
     * The list becomes the adapter's data, and convert fills one row per item.
     */
    public PerfectureIntegralRecordAdapter(List<UserCreditDetailsListResult.CreditsDetailListBean> list) {
        super(R.layout.item_perfecture_integral_record, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserCreditDetailsListResult.CreditsDetailListBean item) {
        ((TextView) holder.getView(R.id.tv_name)).setText(new Spanny().append(StringUtils.securityStr(item.getTask_name()), new FakeBoldSpan()));
        ((TextView) holder.getView(R.id.tv_time)).setText(item.getCreate_time());
        // ".00" is removed, so "5.00" shows as "5"; any other value, such as "2.50", is passed
        // through as it is.
        if (StringUtils.securityStr(item.getTask_credits_value()).contains(".00")) {
            ((TextView) holder.getView(R.id.tv_integral)).setText(StringUtils.formatHtml(mContext.getString(R.string
                    .record_integral), new Spanny().append(item.getTask_credits_value().replace(".00", ""), new FakeBoldSpan())));
        } else {
            ((TextView) holder.getView(R.id.tv_integral)).setText(StringUtils.formatHtml(mContext.getString(R.string.record_integral), new Spanny().append(item.getTask_credits_value(), new FakeBoldSpan())));
        }
    }
}
