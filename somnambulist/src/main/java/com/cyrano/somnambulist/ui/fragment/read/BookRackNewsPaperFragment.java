/*
 * Lists downloaded newspaper records from the GreenDao ItemInfoBean table in a three-column grid,
 * reloading on every resume and showing an empty state when there are none. A local broadcast
 * receiver, live from initView to onDestroyView, sets mIsEdit. In edit mode a tap toggles the item
 * in mSelected and reports the count to a ReadBookRackActivity host; otherwise a tap opens
 * DownloadNewspaperActivity. The host calls getCount, chooseAll and doDelete for bulk actions.
 */
package com.cyrano.somnambulist.ui.fragment.read;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.classic.common.MultipleStatusView;
import com.cyrano.somnambulist.function.newspaper.model.ItemInfoBean;
import com.cyrano.somnambulist.greendao.GreenDaoManager;
import com.cyrano.somnambulist.ui.activity.DownloadNewspaperActivity;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.ui.activity.ReadBookRackActivity;
import com.cyrano.somnambulist.utils.ImageLoadUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 书架：已下载的报纸；书架页发来广播com.cyrano.bookRack.newspaper1进入编辑、com.cyrano.bookRack.newspaper2退出编辑
 */
public class BookRackNewsPaperFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    private static final String ACTION_EDIT = "com.cyrano.bookRack.newspaper1";
    private static final String ACTION_FINISH = "com.cyrano.bookRack.newspaper2";

    private MultipleStatusView mStatusView;
    private RackAdapter mAdapter;
    /**
     * Ticked items; because this is a HashSet, a tapped item is matched through ItemInfoBean's
     * equals and hashCode.
     */
    private final Set<ItemInfoBean> mSelected = new HashSet<>();
    private boolean mIsEdit = false;

    private final BroadcastReceiver mEditReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only ACTION_EDIT turns edit mode on; ACTION_FINISH, the other action the filter
            // admits, turns it off. Either way the ticks are dropped and every cell redraws, so
            // the checkboxes show or hide together.
            mIsEdit = ACTION_EDIT.equals(intent.getAction());
            mSelected.clear();
            mAdapter.notifyDataSetChanged();
        }
    };

    public static BookRackNewsPaperFragment newInstance() {
        return new BookRackNewsPaperFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_history_list;
    }

    @Override
    protected void initView() {
        View view = getView();
        mStatusView = view.findViewById(R.id.status_view);
        RecyclerView rcvRack = view.findViewById(R.id.rcv_history);
        rcvRack.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mAdapter = new RackAdapter();
        mAdapter.setOnItemClickListener(this);
        rcvRack.setAdapter(mAdapter);
        IntentFilter filter = new IntentFilter(ACTION_EDIT);
        filter.addAction(ACTION_FINISH);
        // Registered after mAdapter is built, because onReceive calls notifyDataSetChanged on it.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mEditReceiver, filter);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    private void loadData() {
        // Returns while initView has not yet built the adapter.
        if (mAdapter == null) return;
        mAdapter.setNewData(new ArrayList<>(GreenDaoManager.getInstance().getItemInfoBeanDao().loadAll()));
        if (mAdapter.getData().isEmpty()) {
            mStatusView.showEmpty();
        } else {
            mStatusView.showContent();
        }
    }

    public int getCount() {
        return mAdapter == null ? 0 : mAdapter.getData().size();
    }

    public void chooseAll(boolean isAll) {
        mSelected.clear();
        if (isAll) {
            // Ticks every loaded item; false leaves nothing ticked. It uses mAdapter unguarded, so
            // initView must have run first.
            mSelected.addAll(mAdapter.getData());
        }
        mAdapter.notifyDataSetChanged();
        updateDeleteNumber();
    }

    /**
     * selected为true时删除全部，否则删除勾选的
     */
    public void doDelete(boolean selected) {
        // With selected true every loaded row is deleted whether ticked or not, e.g. all 7 of 7;
        // with false only the ticked ones are deleted.
        List<ItemInfoBean> items = selected ? new ArrayList<>(mAdapter.getData()) : new ArrayList<>(mSelected);
        for (ItemInfoBean item : items) {
            GreenDaoManager.getInstance().getItemInfoBeanDao().delete(item);
        }
        mSelected.clear();
        // The reload refreshes the grid and shows the empty state once no rows are left.
        loadData();
    }

    private void updateDeleteNumber() {
        // Also false while detached, when getActivity returns null, so no count is reported then.
        if (getActivity() instanceof ReadBookRackActivity) {
            ((ReadBookRackActivity) getActivity()).setDeleteNumber(mSelected.size());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ItemInfoBean item = mAdapter.getData().get(position);
        if (mIsEdit) {
            // remove returns false for an unticked item, so this one test both un-ticks a ticked
            // item and ticks an unticked one.
            if (!mSelected.remove(item)) {
                mSelected.add(item);
            }
            mAdapter.notifyItemChanged(position);
            updateDeleteNumber();
        } else {
            startActivity(new Intent(getContext(), DownloadNewspaperActivity.class)
                    .putExtra("downType", "1")
                    .putExtra(DownloadNewspaperActivity.EXTRA_ITEM_ID, item.getItem_id()));
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in initView, so no broadcast reaches the adapter after the
        // view is gone.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mEditReceiver);
        super.onDestroyView();
    }

    private class RackAdapter extends BaseQuickAdapter<ItemInfoBean, BaseViewHolder> {

        RackAdapter() {
            super(R.layout.item_book_rack, new ArrayList<ItemInfoBean>());
        }

        @Override
        protected void convert(BaseViewHolder helper, ItemInfoBean item) {
            ImageLoadUtil.loadJustUrl(item.getCoverImg(), (android.widget.ImageView) helper.getView(R.id.img_cover));
            helper.setText(R.id.tv_name, item.getItem_name() + " " + item.getPub_date());
            // The checkbox is visible only in edit mode, and its checked state is reset from
            // mSelected on each bind, so a recycled cell keeps no stale tick.
            helper.setGone(R.id.cb_choose, mIsEdit);
            ((android.widget.CheckBox) helper.getView(R.id.cb_choose)).setChecked(mSelected.contains(item));
        }
    }
}
