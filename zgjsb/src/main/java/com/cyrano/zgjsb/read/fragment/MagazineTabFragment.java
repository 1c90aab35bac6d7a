/*
 * Shows one history group's magazine issues in a three-column grid and opens the directory screen
 * for a tapped issue. The group arrives as a serialized argument, and initData builds the adapter
 * from its detail list. A tap copies that issue's fields into a MagazineListItem, which is passed
 * as an intent extra. Whenever the fragment becomes visible again, a non-empty grid is redrawn.
 */
package com.cyrano.zgjsb.read.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseFragment;
import com.cyrano.zgjsb.bean.read.info.MagazineDetailItem;
import com.cyrano.zgjsb.bean.read.info.MagazineHistoryListItem;
import com.cyrano.zgjsb.bean.read.info.MagazineListItem;
import com.cyrano.zgjsb.read.activity.MagazineDirectoryActivity;
import com.cyrano.zgjsb.read.adapter.MagazineHistoryItemAdapter;

import java.util.List;

public class MagazineTabFragment extends BaseFragment {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private MagazineHistoryItemAdapter mAdapter;

    /**
     * Argument key that newInstance writes and initData reads.
     */
    public static final String TAB_ARGS = "MagazineHistoryListItem";

    public static MagazineTabFragment newInstance(MagazineHistoryListItem itemListItem){
        Bundle bundle = new Bundle();
        bundle.putSerializable(TAB_ARGS, itemListItem);

        MagazineTabFragment fragment = new MagazineTabFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_magazine_history_item;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {
        Bundle argument = getArguments();
        // If the group is missing, the grid gets no adapter, and onSupportVisible then skips its
        // refresh.
        MagazineHistoryListItem itemListItem = (MagazineHistoryListItem)argument.getSerializable(TAB_ARGS);

        if(itemListItem != null){
            // Final so the click listener indexes the same list the adapter shows.
            final List<MagazineDetailItem> itemDetail = itemListItem.getItemDetail();

            mAdapter = new MagazineHistoryItemAdapter(itemDetail);
            mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            mRecyclerView.setAdapter(mAdapter);

            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    MagazineDetailItem magazineDetailItem = itemDetail.get(position);

                    // Copies the detail fields into a MagazineListItem, putting this issue's
                    // volume, cover and id into its lastest fields, and sends it under the extra
                    // key MagazineListItem.
                    MagazineListItem magazineListItem = new MagazineListItem();
                    magazineListItem.setMagazineName(magazineDetailItem.getItemName());
                    magazineListItem.setMagazineId(magazineDetailItem.getMagazineId());
                    magazineListItem.setLastestVolume(magazineDetailItem.getVolume());
                    magazineListItem.setLastestImage(magazineDetailItem.getCoverImage());
                    magazineListItem.setDescription(magazineDetailItem.getDescription());
                    magazineListItem.setLastestId(magazineDetailItem.getItemId());

                    getActivity().startActivity(new Intent(getActivity(),MagazineDirectoryActivity.class).putExtra("MagazineListItem",magazineListItem));
                }
            });
        }
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Redraws the existing data each time this tab is shown again; an absent or empty adapter
        // is left alone.
        if(mAdapter != null && mAdapter.getData().size() > 0){
            mAdapter.notifyDataSetChanged();
        }
    }


}
