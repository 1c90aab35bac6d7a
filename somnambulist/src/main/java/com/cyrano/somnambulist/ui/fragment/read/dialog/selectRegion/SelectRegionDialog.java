/*
 * Shows an audio's chapter ranges as a four-column grid of labels such as "1-50", highlights the
 * current range and passes the tapped range's index to a callback before closing. newInstance
 * packs the page info into the arguments that initView reads back, so the dialog must be created
 * through newInstance.
 */
package com.cyrano.somnambulist.ui.fragment.read.dialog.selectRegion;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseDialogFragment;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.ui.adapter.read.audio.list.AudioSelectRegionListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 听书选集弹层：按每页章节数分段，选中后回调段序号（从0开始）
 */
public class SelectRegionDialog extends BaseDialogFragment implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Optional; when none is set, a tap only closes the dialog.
     */
    private SelectRegionCallback mCallback;

    public static SelectRegionDialog newInstance(PageInfo pageInfo, int position) {
        SelectRegionDialog dialog = new SelectRegionDialog();
        Bundle args = new Bundle();
        args.putInt("total_page", pageInfo.getTotal_page_num());
        args.putInt("page_limit", pageInfo.getPage_limit_num());
        args.putInt("total_item", pageInfo.getTotal_item_num());
        args.putInt("position", position);
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnSelectRegionCallback(SelectRegionCallback callback) {
        mCallback = callback;
    }

    @Override
    protected void initView(View view) {
        int limit = getArguments().getInt("page_limit");
        List<String> regions = new ArrayList<>();
        int i = 1;
        // Every range but the last spans a full page: limit 50 and total_page 3 give "1-50" and
        // "51-100".
        for (; i < getArguments().getInt("total_page"); i++) {
            regions.add((limit * (i - 1) + 1) + "-" + limit * i);
        }
        // The last range ends at the item total rather than a page boundary, so 120 items give
        // "101-120". With total_page 0 or 1 the loop never runs and the single range is "1-" plus
        // the total.
        regions.add((limit * (i - 1) + 1) + "-" + getArguments().getInt("total_item"));
        RecyclerView rcvRegion = view.findViewById(R.id.rcv_region);
        rcvRegion.setLayoutManager(new GridLayoutManager(getContext(), 4));
        AudioSelectRegionListAdapter adapter = new AudioSelectRegionListAdapter(regions);
        // position is the index of the range to highlight, in the same zero-based order as the
        // labels.
        adapter.setSelect(getArguments().getInt("position"));
        adapter.setOnItemClickListener(this);
        rcvRegion.setAdapter(adapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (mCallback != null) {
            mCallback.callback(position);
        }
        // Dismissing while allowing state loss avoids an exception when the tap lands after the
        // host has saved its state.
        dismissAllowingStateLoss();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_select_region;
    }

    @Override
    protected boolean setBottom() {
        return true;
    }

    public interface SelectRegionCallback {
        void callback(int position);
    }
}
