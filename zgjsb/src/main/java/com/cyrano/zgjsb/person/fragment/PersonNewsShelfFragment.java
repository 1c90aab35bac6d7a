/*
 * Shows the newspapers saved on the local bookshelf in a three-column grid and lets the user
 * select and delete them. Rows come from the local greenDao database: only page rows whose
 * Page_number is "1" are loaded. Each reload clears every pick. Deleting a picked entry removes
 * every stored page, article list and article info sharing its item_id. The shelf reloads on
 * pull-to-refresh, whenever the fragment becomes visible, and on resume after a pause. The last
 * query result is cached in pageListInfoBeen, which chooseAll edits in place, and the host is told
 * through OnEditChangeListener when the shelf empties and whether the edit toggle should show.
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
import com.cyrano.zgjsb.bean.home.info.NewspaperArticleInfo;
import com.cyrano.zgjsb.bean.home.info.NewspaperArticleListBean;
import com.cyrano.zgjsb.bean.home.info.PageListInfoBean;
import com.cyrano.zgjsb.database.GreenDaoManager;
import com.cyrano.zgjsb.database.greendao.NewspaperArticleInfoDao;
import com.cyrano.zgjsb.database.greendao.NewspaperArticleListBeanDao;
import com.cyrano.zgjsb.database.greendao.PageListInfoBeanDao;
import com.cyrano.zgjsb.person.adapter.PersonNewspaperShelfAdapter;

import java.util.List;

public class PersonNewsShelfFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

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

    private PersonNewspaperShelfAdapter mPersonNewspaperShelfAdapter;

    /**
     * Host callback, set through setOnEditChangeListener or directly. It is null-checked before
     * every use, so the fragment works without one.
     */
    public OnEditChangeListener mOnEditChangeListener;

    /**
     * Flipped by the all-choose button. notifyEditMode puts it back to false, so each edit session
     * starts unselected.
     */
    private boolean isAllChoose = false;

    //  页面暂停过后，再次显示时刷新书架
    private boolean isPause;


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_bookshelf_newspaper;
    }

    @Override
    protected void initView(View view) {
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Starts with no data; initData fills it from the database once the views exist.
        mPersonNewspaperShelfAdapter = new PersonNewspaperShelfAdapter(null);
        mRecyclerView.setAdapter(mPersonNewspaperShelfAdapter);
        mPersonNewspaperShelfAdapter.bindToRecyclerView(mRecyclerView);
        // Inflated with a null parent, so it takes no layout params from a container.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, null);
        ((TextView) emptyView.findViewById(R.id.txt_empty)).setText("书架中暂无报纸");
        mPersonNewspaperShelfAdapter.setEmptyView(emptyView);
    }

    @Override
    protected void initData() {
        mPersonNewspaperShelfAdapter.setNewData(getNewspaperInBookshelf());
    }

    /**
     * Same list object the adapter last received from a reload. chooseAll edits these rows and
     * hands the list back, and showOrHideModeText reads its size.
     */
    private List<PageListInfoBean> pageListInfoBeen;

    /**
     * Loads only first-page rows, so one grid cell stands for each stored item_id whose page 1
     * exists. Every returned row is marked unpicked, so a reload never keeps an old selection. A
     * null or empty result fires onEditChange instead, letting the host react to an empty shelf.
     * The result is cached in pageListInfoBeen before it is returned.
     */
    private List<PageListInfoBean> getNewspaperInBookshelf() {
        pageListInfoBeen = GreenDaoManager.getInstance().getSession().getPageListInfoBeanDao().queryBuilder()
                .where(PageListInfoBeanDao
                .Properties
                .Page_number
                .eq("1"))
                .list();
        if(pageListInfoBeen != null && pageListInfoBeen.size() > 0) {
            for (PageListInfoBean pageListInfoBean : pageListInfoBeen) {
                pageListInfoBean.setPicked(false);
            }
        } else {
            if (mOnEditChangeListener != null) {
                mOnEditChangeListener.onEditChange();
            }
        }
        return pageListInfoBeen;
    }

    @Override
    protected void initEvent() {
        // First tap picks every row, the next clears them, and so on.
        mAllChoose.setOnClickListener(view -> {
            isAllChoose = !isAllChoose;
            chooseAll(isAllChoose);
        });

        mRefreshLayout.setOnRefreshListener(this);

        // Recounts picks over the adapter's data after each item change. For example, two picks
        // give the label "删除（2）" in the first color; zero gives "删除" in the second color.
        mPersonNewspaperShelfAdapter.setOnChangeChooseListener(() -> {
            int pickedCount = getPickedCount();
            mChooseDelete.setText(pickedCount > 0 ? "删除（" + pickedCount + "）" : "删除");
            mChooseDelete.setTextColor(getPickedCount() > 0 ? Color.parseColor("#ef7573") : Color.parseColor("#333333"));
        });

        // The database delete must run before the reload, or the deleted rows would come back. The
        // reload also clears picks, and edit mode is left before the host is told.
        mChooseDelete.setOnClickListener(view -> {
            deleteMagazineInBookshelf();
            mPersonNewspaperShelfAdapter.setNewData(getNewspaperInBookshelf());
            notifyEditMode(false);
            if (mOnEditChangeListener != null) {
                mOnEditChangeListener.onEditChange();
            }
        });
    }

    //  删除书架中根据item_id，删除PageListInfoBean,NewspaperArticleListBean,NewspaperArticleInfo
    private void deleteMagazineInBookshelf() {
        PageListInfoBeanDao magazineListItemDao = GreenDaoManager.getInstance().getSession().getPageListInfoBeanDao();
        NewspaperArticleListBeanDao articleListBeanDao = GreenDaoManager.getInstance().getSession().getNewspaperArticleListBeanDao();
        NewspaperArticleInfoDao articleInfoDao = GreenDaoManager.getInstance().getSession().getNewspaperArticleInfoDao();
        List<PageListInfoBean> data = mPersonNewspaperShelfAdapter.getData();
        for (PageListInfoBean pageListInfoBean : data) {
            if (pageListInfoBean.isPicked()) {
                List<PageListInfoBean> magazineListItem = magazineListItemDao.queryBuilder().where(PageListInfoBeanDao.Properties.Item_id.eq(pageListInfoBean.getItem_id())).list();
                List<NewspaperArticleListBean> articleListBeen = articleListBeanDao.queryBuilder().where(NewspaperArticleListBeanDao.Properties.Item_id.eq(pageListInfoBean.getItem_id())).list();
                List<NewspaperArticleInfo> articleInfos = articleInfoDao.queryBuilder().where(NewspaperArticleInfoDao.Properties.Item_id.eq(pageListInfoBean.getItem_id())).list();
                articleInfoDao.deleteInTx(articleInfos);
                articleListBeanDao.deleteInTx(articleListBeen);
                magazineListItemDao.deleteInTx(magazineListItem);
            }
        }
    }

    /**
     * Linear count of picked rows in the adapter's current data; 0 when it is empty.
     */
    private int getPickedCount() {
        int count = 0;
        List<PageListInfoBean> items = mPersonNewspaperShelfAdapter.getData();
        for (PageListInfoBean item : items) {
            if (item.isPicked()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Either way, select-all is reset and chooseAll(false) runs, so entering or leaving edit mode
     * clears every pick and restores both button labels.
     */
    public void notifyEditMode(boolean isEditMode) {
        isAllChoose = false;
        mEditLayout.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        mPersonNewspaperShelfAdapter.notifyEditMode(isEditMode);
        chooseAll(isAllChoose);
    }

    /**
     * Sets the picked flag on every cached row and resets the adapter with that list. The labels
     * are updated even when nothing is cached; then the count is 0, so a true flag shows "删除（0）".
     */
    public void chooseAll(boolean isAllChoose) {
        if (pageListInfoBeen != null && pageListInfoBeen.size() > 0) {
            for (int i = 0; i < pageListInfoBeen.size();i ++) {
                pageListInfoBeen.get(i).setPicked(isAllChoose);
            }
            mPersonNewspaperShelfAdapter.setNewData(pageListInfoBeen);
        }
        mAllChoose.setText(isAllChoose ? "取消全选" : "全选");
        // Counted after the flags above are set, so the number matches the new selection.
        mChooseDelete.setText(isAllChoose ? "删除（" + getPickedCount() + "）" : "删除");
        mChooseDelete.setTextColor(getPickedCount() > 0 ? Color.parseColor("#ef7573") : Color.parseColor("#333333"));
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The reload must come first: showOrHideModeText reads the list it just cached.
        mPersonNewspaperShelfAdapter.setNewData(getNewspaperInBookshelf());
        showOrHideModeText();
    }

    /**
     * Asks the host to show the edit toggle only when the last query returned rows. Without a
     * listener it does nothing.
     */
    private void showOrHideModeText() {
        if (mOnEditChangeListener != null) {
            if (pageListInfoBeen != null && pageListInfoBeen.size() > 0) {
                mOnEditChangeListener.showOrHideMode(true);
            } else {
                mOnEditChangeListener.showOrHideMode(false);
            }
        }
    }

    /**
     * The query runs synchronously before this returns, so the spinner is stopped straight away.
     */
    @Override
    public void onRefresh() {
        mPersonNewspaperShelfAdapter.setNewData(getNewspaperInBookshelf());
        mRefreshLayout.setRefreshing(false);
    }

    public void setOnEditChangeListener(OnEditChangeListener onEditChangeListener) {
        mOnEditChangeListener = onEditChangeListener;
    }

    @Override
    public void onResume() {
        super.onResume();
        // isPause is only set in onPause and never cleared. The first resume skips the refresh,
        // and every resume after a pause reloads after a 500 ms delay posted on the refresh
        // layout. The null check covers a resume before the views are bound.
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

    /**
     * onEditChange fires when a reload finds the shelf empty and after each delete. showOrHideMode
     * receives whether the shelf currently has rows.
     */
    public interface OnEditChangeListener {
        void onEditChange();

        void showOrHideMode(boolean isShow);
    }
}
