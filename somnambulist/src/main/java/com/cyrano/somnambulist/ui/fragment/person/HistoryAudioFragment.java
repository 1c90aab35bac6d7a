/*
 * Lists audio listening history read through HelperFactory's DAO session, newest first and grouped
 * by day. onRefresh reloads the table into mList via listByDay and picks the empty or content
 * view. The adapter renders mList and calls onCheckedState on checkbox changes to update the
 * delete count. changeEditMode toggles the adapter's edit state and the delete button, and
 * deleteChecked deletes the checked rows in one transaction and reloads.
 */
package com.cyrano.somnambulist.ui.fragment.person;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.classic.common.MultipleStatusView;
import com.cyrano.downloadlibrary.bean.HistoryItemListByDay;
import com.cyrano.downloadlibrary.bean.HistoryAudio;
import com.cyrano.downloadlibrary.greendao.HistoryAudioDao;
import com.cyrano.downloadlibrary.helper.HelperFactory;
import com.cyrano.downloadlibrary.utils.StringUtils;
import com.cyrano.somnambulist.ui.adapter.person.HistoryAudioListByDayAdapter;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 阅读历史：听书，按天分组；编辑状态下勾选后删除
 */
public class HistoryAudioFragment extends BaseFragment implements OnCheckedStateChangeListener {

    private MultipleStatusView mStatusView;
    private TextView tvDelete;
    private HistoryAudioListByDayAdapter mAdapter;
    /**
     * Shared with the adapter and only ever refilled in place, so notifyDataSetChanged is enough
     * after a reload.
     */
    private List<HistoryItemListByDay<HistoryAudio>> mList = new ArrayList<>();

    public static HistoryAudioFragment newInstance() {
        return new HistoryAudioFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_history_list;
    }

    @Override
    protected void initView() {
        View view = getView();
        mStatusView = view.findViewById(R.id.status_view);
        tvDelete = view.findViewById(R.id.tv_delete);
        RecyclerView rcvHistory = view.findViewById(R.id.rcv_history);
        rcvHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        // The fragment serves as both the adapter's host argument and its checked-state listener.
        mAdapter = new HistoryAudioListByDayAdapter(this, mList, this);
        rcvHistory.setAdapter(mAdapter);
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteChecked();
            }
        });
    }

    @Override
    protected void lazyLoadData() {
        onRefresh();
    }

    public void onRefresh() {
        // Returns without work if the views and adapter have not been created yet.
        if (mAdapter == null) {
            return;
        }
        // listByDay depends on this newest-first order, because it only joins an item to the group
        // just before it.
        List<HistoryAudio> source = HelperFactory.getDataBaseHelper().getDaoSession().getHistoryAudioDao().queryBuilder().orderDesc(HistoryAudioDao.Properties.ViewTime).list();
        mList.clear();
        mList.addAll(listByDay(source));
        mAdapter.notifyDataSetChanged();
        if (mList.isEmpty()) {
            mStatusView.showEmpty();
        } else {
            mStatusView.showContent();
        }
        // Every flag was reset by listByDay, so this brings the label back to 删除 with no count.
        onCheckedState(false);
    }

    public void changeEditMode(boolean isEdit) {
        if (mAdapter == null) {
            return;
        }
        mAdapter.setOpenEdit(isEdit);
        tvDelete.setVisibility(isEdit ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCheckedState(boolean isChecked) {
        // Ignores the argument and counts every checked item across all day groups. Example: one
        // checked today and two yesterday give 删除(3).
        int count = getCheckedList().size();
        tvDelete.setText(count == 0 ? "删除" : "删除(" + count + ")");
    }

    private List<HistoryAudio> getCheckedList() {
        List<HistoryAudio> checked = new ArrayList<>();
        for (HistoryItemListByDay<HistoryAudio> day : mList) {
            for (HistoryAudio item : day.getList()) {
                if (item.getChecked()) {
                    checked.add(item);
                }
            }
        }
        return checked;
    }

    private void deleteChecked() {
        List<HistoryAudio> checked = getCheckedList();
        // An empty selection leaves the table and list untouched.
        if (!checked.isEmpty()) {
            // Deletes all checked rows together in one transaction before re-reading the table.
            HelperFactory.getDataBaseHelper().getDaoSession().getHistoryAudioDao().deleteInTx(checked);
            onRefresh();
        }
    }

    /**
     * Starts a new group whenever the day label differs from the previous item's. Example: labels
     * L1, L1, L2 become groups L1 with two items and L2 with one.
     */
    private static List<HistoryItemListByDay<HistoryAudio>> listByDay(List<HistoryAudio> source) {
        List<HistoryItemListByDay<HistoryAudio>> result = new ArrayList<>();
        HistoryItemListByDay<HistoryAudio> dayGroup = null;
        for (HistoryAudio item : source) {
            // Clears the checked flag on each reloaded item, so no earlier selection carries over.
            item.setChecked(false);
            String day = StringUtils.getFriendlyDay(item.getViewTime());
            if (dayGroup == null || !TextUtils.equals(dayGroup.getDay(), day)) {
                dayGroup = new HistoryItemListByDay<>();
                dayGroup.setDay(day);
                dayGroup.setList(new ArrayList<HistoryAudio>());
                result.add(dayGroup);
            }
            dayGroup.getList().add(item);
        }
        return result;
    }
}
