/*
 * Shows the user's subscribed official accounts as a paged list and keeps it in step with the
 * presenter and the event bus. initData creates and attaches the presenter. start and
 * pull-to-refresh ask it for page 1, and the adapter's load-more listener asks for the page after
 * the one stored in mPageInfo. Results come back through updateSubscribeList, which replaces or
 * appends rows and ends paging on the last page. A follow result finds the matching row off the
 * main thread, redraws it and posts event code 29, and receiving code 19 or 29 reloads from page
 * 1.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.scheduler.AdoreObserver;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.base.BindEventBus;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.OfficialInfoBean;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.SubscribeListResult;
import com.cyrano.somnambulist.mvp.contract.person.PersonSubscribeListContract;
import com.cyrano.somnambulist.mvp.presenter.person.PersonSubscribeListPresenter;
import com.cyrano.somnambulist.ui_custom.activity.news.NewsSubscribeDetailsActivity;
import com.cyrano.somnambulist.ui_custom.adapter.person.MemberUserFollowListAdapter;
import com.cyrano.somnambulist.utils.EventBusUtils;
import com.cyrano.somnambulist.utils.ToastStaticUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 活动 -- 个人 -- 订阅
 */
@BindEventBus
public class PersonSubscribeActivity extends BaseActivity implements PersonSubscribeListContract.View, OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {
    /**
     * Created lazily and attached in initData. start, onRefresh and the load-more callback call it
     * without a null check, so it must be attached before they fire.
     */
    private PersonSubscribeListPresenter presenter;

    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.rcv_activation_list)
    RecyclerView recyclerView;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Created empty in initView; its data list is what the click, follow and position lookups all
     * index into.
     */
    private MemberUserFollowListAdapter listAdapter;
    /**
     * Paging state of the most recent non-null response. It is null until the first one arrives,
     * and load-more requests do nothing until then.
     */
    private PageInfo mPageInfo;
    /**
     * Page number for a fresh load. It is only ever set to 1 here; later page numbers come from
     * mPageInfo instead.
     */
    private int mCurrentPage = 1;

    @Override
    protected int getResId() {
        return R.layout.activity_person_subscribe;
    }

    @Override
    protected void initData() {
        if (null == presenter) {
            presenter = new PersonSubscribeListPresenter();
        }
        presenter.attachView(this);
    }

    @Override
    protected void initView() {
        //初始化recyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Starts with no data; rows arrive later through updateSubscribeList.
        listAdapter = new MemberUserFollowListAdapter(PersonSubscribeActivity.this, null);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(listAdapter);
        recyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration
                        .Builder(this)
                        .colorResId(R.color.bg_line_e6e6e6)
                        .marginResId(R.dimen.dp_15, R.dimen.dp_15).build());

        mStatusView.showContent();

        // 下拉刷新
        mRefreshLayout.setEnableRefresh(true);
        // 上拉加载更多
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void start() {
        mCurrentPage = 1;
        // Always fetches the first page, so updateSubscribeList will replace the rows rather than
        // append.
        presenter.getNewsSubscribeList(mCurrentPage);
    }

    @Override
    protected void initListener() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Paging runs through the adapter's load-more listener, since load-more on the refresh
        // layout is turned off in initView.
        mRefreshLayout.setOnRefreshListener(this);
        listAdapter.setOnItemChildClickListener(this);
        listAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (null != mPageInfo) {
                    // Example: at current page 2 of 5 this requests page 3, while at page 5 of 5
                    // it marks loading finished instead.
                    if (mPageInfo.getCurrent_page_num() < mPageInfo.getTotal_page_num()) {
                        presenter.getNewsSubscribeList(mPageInfo.getCurrent_page_num() + 1);
                    } else {
                        listAdapter.loadMoreEnd();
                    }
                }
            }
        }, recyclerView);
    }

    @Override
    public void updateSubscribeList(PageInfo pageInfo, List<OfficialInfoBean> dataList) {
        // A null page info is ignored entirely, leaving the list and the status view unchanged.
        if (isFinishing() || null == pageInfo) {
            return;
        }
        mStatusView.showContent();
        mPageInfo = pageInfo;
        // Page 1 replaces the rows, so a refresh discards previously appended pages; any other
        // page appends to the end.
        if (mPageInfo.getCurrent_page_num() == 1) {//第一页的数据
            listAdapter.setNewData(dataList);
        } else {
            listAdapter.addData(dataList);
        }

        // On the last page, e.g. 3 of 3, the adapter's load-more footer is switched to its end
        // state.
        if (mPageInfo.getCurrent_page_num() == mPageInfo.getTotal_page_num()) {
            listAdapter.loadMoreEnd();
        } else {
            listAdapter.loadMoreComplete();
        }

        // Checked after replacing or appending, so an empty first page switches the status view to
        // its empty state.
        if (listAdapter.getData().size() == 0) {
            mStatusView.showEmpty();
        }
    }

    @Override
    public void showMessage(String message) {
        ToastStaticUtils.showShortMessage(message);
    }

    @Override
    public void followSuccess(String officialId) {
        // With an empty id or no rows loaded there is nothing to redraw, and the event below is
        // not posted either.
        if (TextUtils.isEmpty(officialId)) return;
        if (null == listAdapter || listAdapter.getData().size() == 0) return;

        // Posts code 29, the same code notifyUpdateData answers with a page-one reload.
        EventBusUtils.sendEvent(new Event(29));
        Observable
                .just(officialId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<String, Integer>() {
                    @Override
                    public Integer apply(String officialId) throws Exception {
                        // Stays -1 when no row has a matching official id.
                        Integer position = -1;
                        if (TextUtils.isEmpty(officialId)) return position;
                        if (null == listAdapter || listAdapter.getData().size() == 0) return position;

                        // Linear scan of the current rows in which the first match wins; a match
                        // at index 3 yields 3.
                        for (int i = 0; i < listAdapter.getData().size(); i++) {
                            OfficialInfoBean bean = listAdapter.getData().get(i);
                            if (TextUtils.equals(officialId, bean.getOfficialId())) {
                                position = i;
                                break;
                            }
                        }
                        return position;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreObserver<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        super.onNext(integer);
                        if (null != integer && -1 != integer) {
                            // The list may have shrunk between the lookup and this callback, so
                            // the index is checked against the current size.
                            if (null != listAdapter && integer < listAdapter.getData().size()) {
                                listAdapter.notifyItemChanged(integer);
                            }
                        }
                    }
                });
    }

    @Override
    public void getDataError(boolean isLoadMore, String message) {
        LogUtils.e(">>> 获取激活列表失败：" + message);
        if (isFinishing()) return;

        // A failed first-page load shows a toast, while a failed load-more marks the adapter's
        // footer as failed. The status view shows its empty state only when no rows are loaded.
        if (!isLoadMore) {
            ToastStaticUtils.showShortMessage(message);
        } else {
            listAdapter.loadMoreFail();
        }
        if (listAdapter.getData().size() == 0) {
            mStatusView.showEmpty();
        }
    }

    @Override
    public void closeAnimation() {
        if (null == mRefreshLayout) {
            return;
        }

        // Only stops the pull-to-refresh animation when one is running.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mCurrentPage = 1;
        presenter.getNewsSubscribeList(mCurrentPage);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        if (isFinishing()) return;

        // Only the row container opens the details screen; other child ids are ignored here.
        if (view.getId() == R.id.layout_item_subscribe) {// 跳转订阅详情
            OfficialInfoBean infoBean = (OfficialInfoBean) listAdapter.getData().get(position);
            // The details screen takes an OfficialListBean, so the row's fields are copied one by
            // one into a new one.
            SubscribeListResult.OfficialListBean listBean = new SubscribeListResult.OfficialListBean();
            listBean.setOfficialId(infoBean.getOfficialId());
            listBean.setArticleCount(infoBean.getArticleCount());
            listBean.setBriefIntroduction(infoBean.getBriefIntroduction());
            listBean.setFollowNum(infoBean.getFollowNum());
            listBean.setIsFollowOfficial(infoBean.getIsFollowOfficial());
            listBean.setOfficialCover(infoBean.getOfficialCover());
            listBean.setOfficialName(infoBean.getOfficialName());

            Intent intent = new Intent(this, NewsSubscribeDetailsActivity.class);
            intent.putExtra("data", listBean);
            intent.putExtra("position", position);
            startActivity(intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void activationSuccess(Event event) {
        // Code 19 triggers the same page-one reload as a pull-to-refresh.
        if (event.getCode() == 19) {
            if (null != mRefreshLayout) {
                onRefresh(mRefreshLayout);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyUpdateData(Event<String> event) {
        // Unlike activationSuccess, this handler does nothing once the activity is finishing.
        if (isFinishing()) return;

        if (event.getCode() == 29) {
            if (null != mRefreshLayout) {
                onRefresh(mRefreshLayout);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the tv_state view starts a follow.
        if (v.getId() == R.id.tv_state) {
            follow(v);
        }
    }

    /**
     * 点击关注
     */
    private void follow(View view) {
        // Returns here when judgeLogin reports false, before any of the other checks.
        if (!AppInfoManager.judgeLogin(getSupportFragmentManager(), this)) return;

        if (null == view || null == presenter) return;
        if (null == listAdapter || listAdapter.getData().size() == 0) return;
        // The row index comes from the view's position tag, which must be present and an Integer.
        if (null == view.getTag(R.id.position) || !(view.getTag(R.id.position) instanceof Integer))
            return;

        int position = (int) view.getTag(R.id.position);
        // A tag at or beyond the current row count is ignored rather than indexing out of range.
        if (position >= listAdapter.getData().size()) return;

        // Hands the whole row bean, not just its id, to the presenter.
        presenter.follow(listAdapter.getData().get(position));
    }
}
