/*
 * Shows article reading history from HistoryArticleDao, newest first and split into day groups.
 * onRefresh queries the table, rebuilds mList through listByDay and switches between the empty and
 * content states. The adapter shares mList and reports checkbox changes back through
 * onCheckedState, which recounts the checked items for the delete label. changeEditMode toggles
 * the adapter's edit state and the delete button, and deleteChecked removes the checked rows
 * before refreshing.
 */
package com.cyrano.somnambulist.ui.fragment.person;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.classic.common.MultipleStatusView;
import com.cyrano.downloadlibrary.bean.HistoryItemListByDay;
import com.cyrano.downloadlibrary.utils.StringUtils;
import com.cyrano.somnambulist.function.bean.HistoryArticle;
import com.cyrano.somnambulist.greendao.GreenDaoManager;
import com.cyrano.somnambulist.greendao.HistoryArticleDao;
import com.cyrano.somnambulist.ui.adapter.person.HistoryArticleListByDayAdapter;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 阅读历史：文章，按天分组；编辑状态下勾选后删除
 */
public class HistoryArticleFragment extends BaseFragment implements OnCheckedStateChangeListener {

    private MultipleStatusView mStatusView;
    private TextView tvDelete;
    private HistoryArticleListByDayAdapter mAdapter;
    /**
     * The same list instance the adapter renders. It is cleared and refilled in place, never
     * reassigned.
     */
    private List<HistoryItemListByDay<HistoryArticle>> mList = new ArrayList<>();

    public static HistoryArticleFragment newInstance() {
        return new HistoryArticleFragment();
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
        // This fragment is passed twice: once as the fragment argument and once as the listener
        // that onCheckedState serves.
        mAdapter = new HistoryArticleListByDayAdapter(this, mList, this);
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
        // Does nothing until initView has created the adapter and views.
        if (mAdapter == null) {
            return;
        }
        // Descending ViewTime is required because listByDay only merges neighbouring items, so a
        // mixed order would split one day into several groups.
        List<HistoryArticle> source = GreenDaoManager.getInstance().getSession().getHistoryArticleDao().queryBuilder().orderDesc(HistoryArticleDao.Properties.ViewTime).list();
        mList.clear();
        mList.addAll(listByDay(source));
        mAdapter.notifyDataSetChanged();
        if (mList.isEmpty()) {
            mStatusView.showEmpty();
        } else {
            mStatusView.showContent();
        }
        // Recounts after the reload. listByDay has cleared every checked flag, so the label
        // returns to plain 删除.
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
        // The isChecked argument is ignored, and the label always comes from a full recount.
        // Example: two checked items across two days give 删除(2).
        int count = getCheckedList().size();
        tvDelete.setText(count == 0 ? "删除" : "删除(" + count + ")");
    }

    private List<HistoryArticle> getCheckedList() {
        List<HistoryArticle> checked = new ArrayList<>();
        for (HistoryItemListByDay<HistoryArticle> day : mList) {
            for (HistoryArticle item : day.getList()) {
                if (item.getChecked()) {
                    checked.add(item);
                }
            }
        }
        return checked;
    }

    private void deleteChecked() {
        List<HistoryArticle> checked = getCheckedList();
        // With nothing checked, the click does nothing.
        if (!checked.isEmpty()) {
            // deleteInTx removes all checked rows in one transaction, and onRefresh then reloads
            // from the table.
            GreenDaoManager.getInstance().getSession().getHistoryArticleDao().deleteInTx(checked);
            onRefresh();
        }
    }

    /**
     * Groups consecutive items that share a friendly day label. Example: labels L1, L1, L2 give
     * two groups of 2 and 1 items, while L1, L2, L1 would give three groups.
     */
    private static List<HistoryItemListByDay<HistoryArticle>> listByDay(List<HistoryArticle> source) {
        List<HistoryItemListByDay<HistoryArticle>> result = new ArrayList<>();
        HistoryItemListByDay<HistoryArticle> dayGroup = null;
        for (HistoryArticle item : source) {
            // Checks are reset on every reload, so selections do not survive a refresh.
            item.setChecked(false);
            String day = StringUtils.getFriendlyDay(item.getViewTime());
            if (dayGroup == null || !TextUtils.equals(dayGroup.getDay(), day)) {
                dayGroup = new HistoryItemListByDay<>();
                dayGroup.setDay(day);
                dayGroup.setList(new ArrayList<HistoryArticle>());
                result.add(dayGroup);
            }
            dayGroup.getList().add(item);
        }
        return result;
    }
}
