/*
 * Lists the user's collected articles in a RecyclerView with pull-to-refresh, loaded through
 * PersonCollectPresenter. The presenter calls back into updateFavoritesList,
 * showLoading/hideLoading and LoadingOutTime. The list is reloaded on every onResume and on each
 * refresh. Edit mode shows a bottom bar with select-all and delete; the selection is stored as a
 * picked flag on each ArticleCollectInfo. chooseAll is where mArticleListItems is passed to the
 * adapter with setNewData, and it also decides whether the edit button is visible.
 */
package com.cyrano.zgjsb.person.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrano.zgjsb.App;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;
import com.cyrano.zgjsb.bean.common.PageInfo;
import com.cyrano.zgjsb.bean.person.info.ArticleCollectInfo;
import com.cyrano.zgjsb.person.adapter.PersonCollectAdapter;
import com.cyrano.zgjsb.person.contract.PersonCollectContract;
import com.cyrano.zgjsb.person.presenter.PersonCollectPresenter;
import com.cyrano.zgjsb.utils.PersonSharedPreferences;
import com.cyrano.zgjsb.utils.PersonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */
public class PersonCollectActivity extends BaseActivity implements PersonCollectContract.View,
        SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.title_right_edit)
    TextView mTitleRightEdit;
    @BindView(R.id.edit_layout)
    LinearLayout mEditLayout;
    @BindView(R.id.choose_delete)
    TextView mChooseDelete;
    @BindView(R.id.all_choose)
    TextView mAllChoose;


    private boolean isEditMode = false;// 是否编辑模式
    private boolean isChooseAll = false; // 全选
    /**
     * Page requested from the presenter; the only assignments in this class set it to 1.
     */
    private int mCurrentPage = 1;
    /**
     * Items from the latest load, or null when that load was empty. The delete and select-all
     * logic reads the picked flags from this list.
     */
    private List<ArticleCollectInfo> mArticleListItems;


    // 收藏列表适配器
    private PersonCollectAdapter mListAdapter;
    private PersonCollectPresenter mCollectPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_collect);
        ButterKnife.bind(this);
        initializeView();
        initData();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume always follows onCreate, so the presenter exists here; this makes the list
        // reload each time the screen becomes visible again.
        if (mCollectPresenter != null) {
            mCollectPresenter.getPersonCollectList(mCurrentPage);
        }

    }

    private void initializeView() {
        mTitle.setText(getString(R.string.title_person_collect));
        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                this, DividerItemDecoration.VERTICAL);
        mRecyclerView.addItemDecoration(dividerItemDecoration);// 添加分割线
        // The adapter starts with no data, so the empty view set below is shown until the first
        // load arrives.
        mListAdapter = new PersonCollectAdapter(null);
        mRecyclerView.setAdapter(mListAdapter);
        View emptyView = LayoutInflater.from(App.getContext()).inflate(R.layout.layout_empty, null);
        ((TextView) emptyView.findViewById(R.id.txt_empty)).setText("暂无收藏文章");
        mListAdapter.setEmptyView(emptyView);
        // At startup the list is still null, so the chooseAll(false) inside this call hides the
        // edit button until items load.
        notifyEditMode(isEditMode);

    }

    /**
     * Each call also runs chooseAll(false), which unpicks every item, resets the select-all and
     * delete labels, and hides the edit button when the list is empty.
     */
    public void notifyEditMode(boolean isEdit) {
        mEditLayout.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        mTitleRightEdit.setText(isEdit ? "取消" : "编辑");
        mListAdapter.notifyEditMode(isEdit);
        chooseAll(false);
    }

    private void initData() {
        mCollectPresenter = new PersonCollectPresenter(this);
    }

    private void initEvent() {

        mTitleRightEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isEditMode = !isEditMode;
                // Reset so that the first select-all tap after a mode change always selects
                // everything.
                isChooseAll = false;
                notifyEditMode(isEditMode);
            }
        });


        mAllChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isChooseAll = !isChooseAll;
                chooseAll(isChooseAll);

            }
        });

        mListAdapter.setOnChangeChooseListener(new PersonCollectAdapter.OnChangeChooseListener() {
            @Override
            public void onChangeChoose() {
                // Fires when a single item's checkbox changes; for example, 2 picked items give
                // "删除（2）" in the highlight colour, and 0 gives a plain "删除".
                int pickedCount = getPickedCount();
                mChooseDelete.setText(pickedCount > 0 ? "删除（" + pickedCount + "）" : "删除");
                mChooseDelete.setTextColor(pickedCount > 0 ? Color.parseColor("#ef7573") : Color.parseColor("#333333"));
            }
        });

        mChooseDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting first matters: the notifyEditMode that follows runs chooseAll on the
                // remaining items, so the edit button is hidden if nothing is left.
                deletedArticleList();
                isEditMode = false;
                isChooseAll = false;
                notifyEditMode(isEditMode);
            }
        });


    }

    @NonNull
    private void deletedArticleList() {
        // Collects the items to keep. For example, with 5 items and 2 picked, the presenter gets 2
        // delete requests and the list shrinks to 3 items at once, without waiting for the server.
        ArrayList<ArticleCollectInfo> articleCollectInfos = new ArrayList<>();
        if (mArticleListItems != null && mArticleListItems.size() > 0) {
            for (int i = 0; i < mArticleListItems.size(); i++) {
                ArticleCollectInfo articleCollectInfo = mArticleListItems.get(i);
                if (articleCollectInfo.isPicked()) {
                    mCollectPresenter.doPersonDeleteCollect(articleCollectInfo.getArticleId(),
                            articleCollectInfo.getArticleclassType());
                } else {
                    articleCollectInfos.add(articleCollectInfo);
                }
            }
        }
        mArticleListItems = articleCollectInfos;
        mListAdapter.setNewData(mArticleListItems);
    }


    /**
     * 全选 与 取消选择
     *
     * @param isChooseAll 是否全选
     */
    public void chooseAll(boolean isChooseAll) {
        // Sets every item to the same picked state and pushes the list to the adapter; with no
        // items, it only hides the edit button.
        if (mArticleListItems != null && mArticleListItems.size() > 0) {
            for (int i = 0; i < mArticleListItems.size(); i++) {
                mArticleListItems.get(i).setPicked(isChooseAll);
            }
            mListAdapter.setNewData(mArticleListItems);
            mTitleRightEdit.setVisibility(View.VISIBLE);
        } else {
            mTitleRightEdit.setVisibility(View.INVISIBLE);
            mListAdapter.notifyDataSetChanged();
        }
        mAllChoose.setText(isChooseAll ? "取消全选" : "全选");
        // The count is shown only when selecting all; getPickedCount reads the adapter data, which
        // setNewData above has just refreshed.
        mChooseDelete.setText(isChooseAll ? "删除（" + getPickedCount() + "）" : "删除");
        mChooseDelete.setTextColor(getPickedCount() > 0 ? Color.parseColor("#ef7573") : Color.parseColor("#333333"));
    }


    /**
     * 被选中的个数
     */
    private int getPickedCount() {
        int count = 0;
        // Counts over the adapter's data rather than mArticleListItems, so the result matches what
        // the list is showing.
        List<ArticleCollectInfo> data = mListAdapter.getData();
        for (ArticleCollectInfo item : data) {
            if (item.isPicked()) {
                count++;
            }
        }
        return count;
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onRefresh() {
        // A refresh always goes back to the first page.
        mCurrentPage = 1;
        mCollectPresenter.getPersonCollectList(mCurrentPage);
    }

    @Override
    public void updateFavoritesList(List<ArticleCollectInfo> articleListItems, PageInfo pageInfo) {
        // An empty or null result clears the list and returns early, so the edit-mode flags are
        // left as they were.
        if (articleListItems == null || articleListItems.size() == 0) {
            mArticleListItems = null;
            mListAdapter.setNewData(null);
            mListAdapter.notifyDataSetChanged();
            return;
        }
        mArticleListItems = articleListItems;
        if (mArticleListItems != null && mArticleListItems.size() > 0) {
            // Fresh data starts with nothing picked; the notifyEditMode call below then hands this
            // list to the adapter through chooseAll.
            for (ArticleCollectInfo articleListItem : mArticleListItems) {
                articleListItem.setPicked(false);
            }
        }
        isEditMode = false;
        isChooseAll = false;
        notifyEditMode(isEditMode);

    }

    @Override
    public void hideLoading() {
        // Called by the presenter when a request ends, to stop the pull-to-refresh spinner.
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showLoading() {
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void LoadingOutTime() {
        //清空个人信息
        Toast.makeText(this, "用户已退出登录！", Toast.LENGTH_SHORT).show();
        // A session timeout clears the in-memory member and validation info and the stored login
        // state; the screen itself stays open.
        PersonUtil.setMemberInfo(null);
        PersonUtil.setValidateInfo(null);
        PersonSharedPreferences personSharedPreferences = new PersonSharedPreferences(App.getContext());
        personSharedPreferences.saveLoginState(false);
        personSharedPreferences.cleanUserInfo();

    }
}
