/*
 * Shows the magazines on the local bookshelf in a three-column grid and lets the user pick and
 * remove them in an edit mode. getMagazineInBookshelf loads the rows with BookselfStatus 1, clears
 * their picked flags and keeps the result in mMagazineListItems, which chooseAll later flips and
 * pushes back to the adapter. That reload runs on the first data load, on pull-to-refresh, on
 * becoming visible, after a delete, and 500 ms after resuming from a pause. The host switches edit
 * mode through notifyEditMode and hears back through OnEditChangeListener. Deleting walks the
 * picked items, removes their stored articles and images, and takes each magazine off the shelf
 * without deleting its row.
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
import com.cyrano.zgjsb.bean.home.info.ArticleImageListBean;
import com.cyrano.zgjsb.bean.read.info.MagazineArticleListItem;
import com.cyrano.zgjsb.bean.read.info.MagazineListItem;
import com.cyrano.zgjsb.database.GreenDaoManager;
import com.cyrano.zgjsb.database.greendao.ArticleImageListBeanDao;
import com.cyrano.zgjsb.database.greendao.DaoSession;
import com.cyrano.zgjsb.database.greendao.MagazineArticleListItemDao;
import com.cyrano.zgjsb.database.greendao.MagazineListItemDao;
import com.cyrano.zgjsb.person.adapter.PersonMagazineShelfAdapter;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class PersonMagazineShelfFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * 全选按钮
     */
    @BindView(R.id.all_choose)
    TextView mAllChoose;
    /**
     * 删除图标
     */
    @BindView(R.id.choose_delete)
    TextView mChooseDelete;
    /**
     * 编辑的布局
     */
    @BindView(R.id.edit_layout)
    LinearLayout mEditLayout;
    /**
     * 当前页面是否暂停
     */
    private boolean isPause;

    /**
     * State of the select-all toggle; notifyEditMode resets it to false on every mode change.
     */
    private boolean isAllChoose = false;

    /**
     * May be null, and every call site checks it before use.
     */
    public OnEditChangeListener mOnEditChangeListener;

    /**
     * showOrHideMode tells the host whether the shelf has items, so it can show or hide its edit
     * control. onEditChange is called after a delete and whenever a load finds the shelf empty.
     */
    public interface OnEditChangeListener {
        void showOrHideMode(boolean show);
        void onEditChange();
    }
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;


    private PersonMagazineShelfAdapter mPersonMagazineShelfAdapter;
    /**
     * The list from the last shelf query, which chooseAll changes and passes back to the adapter.
     */
    private List<MagazineListItem> mMagazineListItems;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_bookshelf_magazine;
    }

    @Override
    protected void initView(View view) {
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mPersonMagazineShelfAdapter = new PersonMagazineShelfAdapter(null);
        mRecyclerView.setAdapter(mPersonMagazineShelfAdapter);
        mPersonMagazineShelfAdapter.bindToRecyclerView(mRecyclerView);
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, null);
        TextView empty = (TextView) emptyView.findViewById(R.id.txt_empty);
        empty.setText("书架中暂无期刊");
        mPersonMagazineShelfAdapter.setEmptyView(emptyView);
    }

    @Override
    protected void initData() {
        mPersonMagazineShelfAdapter.setNewData(getMagazineInBookshelf());
    }

    private List<MagazineListItem> getMagazineInBookshelf() {

        mMagazineListItems = GreenDaoManager.getInstance().getSession().getMagazineListItemDao()
                .queryBuilder()
                .where(MagazineListItemDao.Properties.BookselfStatus.eq(1))
                .list();

        // A non-empty result has every item unpicked, so each reload starts with no selection. A
        // null or empty result notifies the host instead.
        if (mMagazineListItems != null && mMagazineListItems.size() > 0) {

            for (MagazineListItem item : mMagazineListItems) {
                item.setPicked(false);
            }

        } else {
            if (mOnEditChangeListener != null) {
                mOnEditChangeListener.onEditChange();
            }
        }
        return mMagazineListItems;
    }

    @Override
    protected void initEvent() {
        mAllChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips between selecting every item and clearing the selection.
                isAllChoose = !isAllChoose;
                chooseAll(isAllChoose);
            }
        });
        mRefreshLayout.setOnRefreshListener(this);
        // Called when a single item's pick changes. With n picked the button reads "删除（n）" in red,
        // and with none it reads "删除" in grey.
        mPersonMagazineShelfAdapter.setOnChangeChooseListener(new PersonMagazineShelfAdapter.OnChangeChooseListener() {
            @Override
            public void onChangeChoose() {
                int pickedCount = getPickedCount();
                mChooseDelete.setText(pickedCount > 0 ? "删除（" + pickedCount + "）" : "删除");
                mChooseDelete.setTextColor(getPickedCount() > 0 ? Color.parseColor("#ef7573") : Color.parseColor("#333333"));
            }
        });
        mChooseDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The rows are deleted first, then the reload clears all picks, then edit mode is
                // closed and the host is told the shelf changed.
                deleteMagazineInBookshelf();

                mPersonMagazineShelfAdapter.setNewData(getMagazineInBookshelf());

                notifyEditMode(false);
                if (mOnEditChangeListener != null) {
                    mOnEditChangeListener.onEditChange();
                }
            }
        });
    }

    private void deleteMagazineInBookshelf() {


        DaoSession daoSession = GreenDaoManager.getInstance().getSession();
        List<MagazineListItem> data = mPersonMagazineShelfAdapter.getData();
        for (MagazineListItem item : data) {

            if (item.isPicked()) {
                // Re-queries by LastestId and shelf status, so every stored row sharing that id is
                // taken off the shelf.
                QueryBuilder<MagazineListItem> qb = daoSession.getMagazineListItemDao().queryBuilder();

                List<MagazineListItem> list = qb.where(qb.and(
                        MagazineListItemDao.Properties.LastestId.eq(item.getLastestId()),
                        MagazineListItemDao.Properties.BookselfStatus.eq(1)
                )).list();

                if (list != null && list.size() > 0) {

                    for (MagazineListItem magazineListItem : list) {

                        // Articles are matched on ItemId equal to the magazine's LastestId. Each
                        // article's images, matched on Article_id, are removed before the articles
                        // themselves.
                        List<MagazineArticleListItem> articleListItems = daoSession.getMagazineArticleListItemDao().queryBuilder()
                                .where(MagazineArticleListItemDao.Properties.ItemId.eq(magazineListItem.getLastestId()))
                                .list();

                        for (MagazineArticleListItem articleListItem : articleListItems) {
                            List<ArticleImageListBean> imageListItems = daoSession.getArticleImageListBeanDao().queryBuilder()
                                    .where(ArticleImageListBeanDao.Properties.Article_id.eq(articleListItem.getMagazineArticleId()))
                                    .list();
                            daoSession.getArticleImageListBeanDao().deleteInTx(imageListItems);
                        }

                        daoSession.getMagazineArticleListItemDao().deleteInTx(articleListItems);

                        // The magazine row is kept but marked off-shelf and not downloaded, so it
                        // stops matching the shelf query.
                        magazineListItem.setBookselfStatus(0);
                        magazineListItem.setDownloadStatus(0);
                        daoSession.getMagazineListItemDao().save(magazineListItem);

                    }
                }
            }
        }
    }


    // 获取选中的数量
    private int getPickedCount() {
        int pickedCount = 0;
        List<MagazineListItem> items = mPersonMagazineShelfAdapter.getData();
        for (MagazineListItem item : items) {
            if (item.isPicked()) {
                pickedCount++;
            }
        }
        return pickedCount;
    }

    // 是否是编辑模式
    public void notifyEditMode(boolean isEditMode) {

        // Entering or leaving edit mode always clears the selection, because chooseAll(false)
        // unpicks every loaded item and resets both labels.
        isAllChoose = false;
        mEditLayout.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        mPersonMagazineShelfAdapter.notifyEditMode(isEditMode);
        chooseAll(isAllChoose);
    }

    public void chooseAll(boolean isAllChoose) {


        // Only the last loaded list is changed, and a null or empty list skips the adapter update
        // while the labels still refresh. With 5 items and select-all on, the labels read "取消全选"
        // and "删除（5）".
        if (mMagazineListItems != null && mMagazineListItems.size() > 0) {
            for (int i = 0; i < mMagazineListItems.size(); i++) {
                mMagazineListItems.get(i).setPicked(isAllChoose);
            }

            mPersonMagazineShelfAdapter.setNewData(mMagazineListItems);

        }
        mAllChoose.setText(isAllChoose ? "取消全选" : "全选");
        mChooseDelete.setText(isAllChoose ? "删除（" + getPickedCount() + "）" : "删除");
        mChooseDelete.setTextColor(getPickedCount() > 0 ? Color.parseColor("#ef7573") : Color.parseColor("#333333"));
    }

    @Override
    public void onSupportVisible() {
        // Reloads the shelf and then tells the host whether the edit control should show for the
        // new list.
        super.onSupportVisible();
        mPersonMagazineShelfAdapter.setNewData(getMagazineInBookshelf());
        showOrHideModeText();
    }

    private void showOrHideModeText() {
        if (mOnEditChangeListener != null) {

            if (mMagazineListItems != null && mMagazineListItems.size() > 0) {
                mOnEditChangeListener.showOrHideMode(true);
            } else {
                mOnEditChangeListener.showOrHideMode(false);
            }
        }

    }

    @Override
    public void onRefresh() {
        mPersonMagazineShelfAdapter.setNewData(getMagazineInBookshelf());
        mRefreshLayout.setRefreshing(false);
    }

    public void setOnEditChangeListener(OnEditChangeListener onEditChangeListener) {
        mOnEditChangeListener = onEditChangeListener;
    }

    @Override
    public void onResume() {
        super.onResume();
        // isPause is set in onPause and not reset here, so every resume after the first pause
        // schedules a refresh 500 ms later.
        if (isPause) {

            // The refresh layout is bound only once the view exists, so the delayed refresh is
            // skipped without it.
            if (null != mRefreshLayout) {
                mRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onRefresh();
                    }
                }, 500);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
    }
}
