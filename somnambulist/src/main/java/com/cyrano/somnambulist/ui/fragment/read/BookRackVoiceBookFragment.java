/*
 * Lists downloaded audiobooks from DownloadHelper.getDownloadAudioList in a three-column grid that
 * reloads on every resume and shows an empty state when the list is empty. A local broadcast
 * receiver switches mIsEdit between browsing and editing. While browsing, a tap opens
 * ReadListenBookDetailActivity for that audio's id. While editing, a tap toggles the item in
 * mSelected and the count goes to a ReadBookRackActivity host. The host drives select-all and
 * deletion through chooseAll and doDelete.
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
import com.cyrano.downloadlibrary.bean.Audio;
import com.cyrano.downloadlibrary.helper.DownloadHelper;
import com.cyrano.somnambulist.ui.activity.read.book.ReadListenBookDetailActivity;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.ui.activity.ReadBookRackActivity;
import com.cyrano.somnambulist.utils.ImageLoadUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 书架：已下载的听书；书架页发来广播com.cyrano.bookRack.VoiceBook1进入编辑、com.cyrano.bookRack.VoiceBook2退出编辑
 */
public class BookRackVoiceBookFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    private static final String ACTION_EDIT = "com.cyrano.bookRack.VoiceBook1";
    private static final String ACTION_FINISH = "com.cyrano.bookRack.VoiceBook2";

    private MultipleStatusView mStatusView;
    private RackAdapter mAdapter;
    /**
     * Ticked audios; membership in this HashSet depends on Audio's equals and hashCode.
     */
    private final Set<Audio> mSelected = new HashSet<>();
    private boolean mIsEdit = false;

    private final BroadcastReceiver mEditReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mIsEdit = ACTION_EDIT.equals(intent.getAction());
            // Both mode switches drop the ticks, so leaving edit mode never carries a selection
            // into the next session.
            mSelected.clear();
            mAdapter.notifyDataSetChanged();
        }
    };

    public static BookRackVoiceBookFragment newInstance() {
        return new BookRackVoiceBookFragment();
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
        // One receiver handles both actions, and the filter admits only these two.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mEditReceiver, filter);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    private void loadData() {
        // There is nothing to fill before initView has created the adapter.
        if (mAdapter == null) return;
        // A fresh copy of the helper's audio list becomes the adapter data.
        mAdapter.setNewData(new ArrayList<>(DownloadHelper.getDownloadAudioList()));
        if (mAdapter.getData().isEmpty()) {
            mStatusView.showEmpty();
        } else {
            mStatusView.showContent();
        }
    }

    public int getCount() {
        // The number of loaded audios, or 0 before the view exists.
        return mAdapter == null ? 0 : mAdapter.getData().size();
    }

    public void chooseAll(boolean isAll) {
        mSelected.clear();
        // With isAll false the cleared set stays empty, which is how the host deselects
        // everything.
        if (isAll) {
            mSelected.addAll(mAdapter.getData());
        }
        mAdapter.notifyDataSetChanged();
        updateDeleteNumber();
    }

    /**
     * selected为true时删除全部，否则删除勾选的
     */
    public void doDelete(boolean selected) {
        // For example, with 4 audios loaded and 1 ticked, true removes all 4 and false removes
        // that 1.
        List<Audio> items = selected ? new ArrayList<>(mAdapter.getData()) : new ArrayList<>(mSelected);
        for (Audio item : items) {
            // subscribe() starts each removal without observers.
            DownloadHelper.remove(item).subscribe();
        }
        mSelected.clear();
        // loadData reads the audio list again and updates the empty state.
        loadData();
    }

    private void updateDeleteNumber() {
        if (getActivity() instanceof ReadBookRackActivity) {
            ((ReadBookRackActivity) getActivity()).setDeleteNumber(mSelected.size());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Audio item = mAdapter.getData().get(position);
        if (mIsEdit) {
            // A tap on a ticked audio un-ticks it; a tap on an unticked one ticks it.
            if (!mSelected.remove(item)) {
                mSelected.add(item);
            }
            // Only the tapped cell rebinds, and the host's count is then updated to match.
            mAdapter.notifyItemChanged(position);
            updateDeleteNumber();
        } else {
            // In browsing mode only the audio id is passed to the detail screen.
            startActivity(new Intent(getContext(), ReadListenBookDetailActivity.class)
                    .putExtra(ReadListenBookDetailActivity.EXTRA_ID, item.getId()));
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering here pairs with initView, so the receiver lives exactly as long as the
        // view.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mEditReceiver);
        super.onDestroyView();
    }

    private class RackAdapter extends BaseQuickAdapter<Audio, BaseViewHolder> {

        RackAdapter() {
            super(R.layout.item_book_rack, new ArrayList<Audio>());
        }

        @Override
        protected void convert(BaseViewHolder helper, Audio item) {
            ImageLoadUtil.loadJustUrl(item.getCover(), (android.widget.ImageView) helper.getView(R.id.img_cover));
            // The label shows only the title.
            helper.setText(R.id.tv_name, item.getTitle());
            // The checkbox is shown only in edit mode, with its tick re-read from mSelected on
            // each bind.
            helper.setGone(R.id.cb_choose, mIsEdit);
            ((android.widget.CheckBox) helper.getView(R.id.cb_choose)).setChecked(mSelected.contains(item));
        }
    }
}
