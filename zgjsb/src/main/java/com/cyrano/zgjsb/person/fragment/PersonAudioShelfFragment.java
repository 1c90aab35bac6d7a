/*
 * Shows every audio row stored in the local GreenDao table as a three-column grid, with an edit
 * mode for picking and deleting items. The list is reloaded from the database on pull-to-refresh,
 * whenever the fragment becomes visible, and on a delayed refresh after resuming from a pause.
 * Each reload clears all picked flags, so a fresh list never carries a selection over. A host
 * registered as OnDeleteClickListener hears about finished deletions and whether the edit toggle
 * should show.
 */
package com.cyrano.zgjsb.person.fragment;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseFragment;
import com.cyrano.zgjsb.bean.read.info.AudioListItem;
import com.cyrano.zgjsb.database.GreenDaoManager;
import com.cyrano.zgjsb.database.greendao.AudioListItemDao;
import com.cyrano.zgjsb.person.adapter.PersonAudioShelfAdapter;

import java.util.List;

public class PersonAudioShelfFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.edit_layout)
    LinearLayout mEditLayout;
    @BindView(R.id.all_choose)
    TextView mAllChoose;
    @BindView(R.id.choose_delete)
    TextView mChooseDelete;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    private PersonAudioShelfAdapter mPersonAudioShelfAdapter;
    /**
     * Flipped by the select-all button and reset to false on every edit-mode change, so the first
     * tap after entering edit mode always selects all.
     */
    private boolean isAllChoose = false;
    /**
     * Optional host callback; every use checks for null.
     */
    public OnDeleteClickListener mOnDeleteClickListener;
    /**
     * Holds the list from the last database load. chooseAll changes these same objects and hands
     * them back to the adapter.
     */
    private List<AudioListItem> mAudioListItems;
    /**
     * Set in onPause and never cleared here, so every resume after the first pause triggers a
     * refresh.
     */
    private boolean isPause;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_bookshelf_audio;
    }

    @Override
    protected void initView(View view) {
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mPersonAudioShelfAdapter = new PersonAudioShelfAdapter(null);
        mRecyclerView.setAdapter(mPersonAudioShelfAdapter);
        mPersonAudioShelfAdapter.bindToRecyclerView(mRecyclerView);
        // Shown by the adapter when the list is empty; its text says the shelf has no audio.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, null);
        TextView tips = (TextView) emptyView.findViewById(R.id.txt_empty);
        tips.setText("书架中暂无音频");
        mPersonAudioShelfAdapter.setEmptyView(emptyView);
    }

    @Override
    protected void initData() {
        mPersonAudioShelfAdapter.setNewData(getAudioInBookshelf());
    }

    private List<AudioListItem> getAudioInBookshelf() {
        // loadAll returns every row. Picked flags are reset because they are not a selection the
        // user has just made.
        mAudioListItems = GreenDaoManager.getInstance().getSession().getAudioListItemDao().loadAll();
        if (mAudioListItems != null && mAudioListItems.size() > 0) {
            for (AudioListItem item : mAudioListItems) {
                item.setPicked(false);
            }
        }
        return mAudioListItems;
    }

    @Override
    protected void initEvent() {
        mAllChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isAllChoose = !isAllChoose;
                chooseAll(isAllChoose);
            }
        });
        mRefreshLayout.setOnRefreshListener(this);
        mPersonAudioShelfAdapter.setOnChangeChooseListener(new PersonAudioShelfAdapter.OnChangeChooseListener() {
            @Override
            public void onChangeChoose() {
                // Recounted from the adapter data on every toggle. With 3 picked the label reads
                // "删除（3）" in red; with 0 it reads "删除" in grey.
                int temp = getPickedCount();
                mChooseDelete.setText(temp > 0 ? "删除（" + temp + "）" : "删除");
                mChooseDelete.setTextColor(getPickedCount() > 0 ? Color.parseColor("#ef7573") : Color.parseColor("#333333"));
            }
        });
        mChooseDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters: delete picked rows, reload (which also clears picks), leave edit
                // mode, then tell the host.
                deleteAudioInBookshelf();
                mPersonAudioShelfAdapter.setNewData(getAudioInBookshelf());
                notifyEditMode(false);
                if (mOnDeleteClickListener != null) {
                    mOnDeleteClickListener.onDeleteClick();
                }
            }
        });
    }

    /**
     * 删除书架中被选中的音频
     */
    private void deleteAudioInBookshelf() {
        AudioListItemDao audioListItemDao = GreenDaoManager.getInstance().getSession().getAudioListItemDao();
        List<AudioListItem> audioListItems = mPersonAudioShelfAdapter.getData();
        for (AudioListItem item : audioListItems) {
            if (item.isPicked()) {
                // Deletes the first row whose ItemId matches. The picked item must still exist in
                // the table, because get(0) on an empty result throws.
                AudioListItem delete = audioListItemDao.queryBuilder().where(AudioListItemDao.Properties.ItemId.eq(item.getItemId())).list().get(0);
                audioListItemDao.delete(delete);
            }
        }
    }

    /**
     * Any switch in or out of edit mode resets the select-all toggle and clears every pick, so
     * both modes start with nothing selected.
     */
    public void notifyEditMode(boolean isEdit) {
        isAllChoose = false;
        mEditLayout.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        mPersonAudioShelfAdapter.notifyEditMode(isEdit);
        chooseAll(false);
    }

    /**
     * Sets every loaded item's flag, then passes the list to the adapter again so the rows rebind.
     * With 5 items and true, the label becomes "删除（5）". With an empty list only the labels change,
     * and the count is 0.
     */
    public void chooseAll(boolean isAllChoose) {
        if (mAudioListItems != null && mAudioListItems.size() > 0) {
            for (int i = 0; i < mAudioListItems.size(); i++) {
                mAudioListItems.get(i).setPicked(isAllChoose);
            }
            mPersonAudioShelfAdapter.setNewData(mAudioListItems);
        }
        mAllChoose.setText(isAllChoose ? "取消全选" : "全选");
        // When deselecting, the label is plain "删除" without reading the count, which is 0 after
        // the loop.
        mChooseDelete.setText(isAllChoose ? "删除（" + getPickedCount() + "）" : "删除");
        mChooseDelete.setTextColor(getPickedCount() > 0 ? Color.parseColor("#ef7573") : Color.parseColor("#333333"));
    }

    private int getPickedCount() {
        int temp = 0;
        List<AudioListItem> pageListInfoBeens = mPersonAudioShelfAdapter.getData();
        for (AudioListItem item : pageListInfoBeens) {
            if (item.isPicked()) {
                temp++;
            }
        }
        return temp;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        mPersonAudioShelfAdapter.setNewData(getAudioInBookshelf());
        showOrHideModeText();
    }

    private void showOrHideModeText() {
        if (mOnDeleteClickListener != null) {
            // The edit toggle shows only when the fresh load returned at least one item.
            if (mAudioListItems != null && mAudioListItems.size() > 0) {
                mOnDeleteClickListener.showOrHideMode(true);
            } else {
                mOnDeleteClickListener.showOrHideMode(false);
            }
        }
    }

    @Override
    public void onRefresh() {
        // The reload runs synchronously, so the spinner can be stopped right after it.
        mPersonAudioShelfAdapter.setNewData(getAudioInBookshelf());
        mRefreshLayout.setRefreshing(false);
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        mOnDeleteClickListener = onDeleteClickListener;
    }

    /**
     * 删除按钮的点击回调
     */
    public interface OnDeleteClickListener {
        void onDeleteClick();

        /**
         * 根据书架中是否有音频来显示或隐藏编辑模式按钮
         *
         * @param show true show, false hide
         */
        void showOrHideMode(boolean show);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped before any pause or when the layout is not bound. Posting the refresh on the
        // view delays it 500 ms after resume.
        if (isPause && mRefreshLayout != null) {
            mRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onRefresh();
                }
            }, 500);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
    }
}
