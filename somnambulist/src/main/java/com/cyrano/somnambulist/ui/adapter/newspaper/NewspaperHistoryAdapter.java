/*
 * Lists past newspaper issues, showing each issue's date in bold and its volume. An icon appears
 * only on the first row when that date equals the latest date supplied by the caller. Each
 * row's two buttons are registered as child clicks for the hosting screen.
 */
package com.cyrano.somnambulist.ui.adapter.newspaper;

import com.binaryfork.spanny.Spanny;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.newspaper.model.HistoryItemListBean;
import com.cyrano.somnambulist.utils.FakeBoldSpan;

import java.util.List;

public class NewspaperHistoryAdapter extends BaseQuickAdapter<HistoryItemListBean, BaseViewHolder> {

    private String mLastedPubDate;


    public NewspaperHistoryAdapter(List<HistoryItemListBean> data) {
        super(R.layout.layout_newspaper_previous_ftagment_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryItemListBean item) {
        helper.setText(R.id.previousTime, new Spanny().append(item.getPub_date(), new FakeBoldSpan()))
                .setText(R.id.previousPeriods, item.getVolume())
                .setVisible(R.id.previousIcon, (helper.getAdapterPosition() == 0 && item.getPub_date().equals(mLastedPubDate)))
                .addOnClickListener(R.id.typeareaLinearBtn)
                .addOnClickListener(R.id.catalogueLinearBtn);

    }


    /**
     * Does not notify the adapter. Rows that are already bound keep their icon state until they
     * are bound again.
     */
    public void setLastedPubDate(String lastedPubDate) {
        mLastedPubDate = lastedPubDate;
    }

    public String getLastedPubDate() {
        return mLastedPubDate;
    }
}
