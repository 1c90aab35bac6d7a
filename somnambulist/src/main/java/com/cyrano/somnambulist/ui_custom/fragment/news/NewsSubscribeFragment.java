/*
 * Shows a paged, pull-to-refresh feed of daily article items, with a horizontal strip of official
 * accounts inflated as the list's header row. initData reads the arguments and asks the presenter
 * for page 1, and the presenter answers through updateTopList, updateDailyList, getDataError,
 * closeAnimation and the two follow-status callbacks. The page field is shared by swipe refresh,
 * onRefresh and load-more: it is reset to 1 to replace the list and incremented to append to it.
 * Follow changes made elsewhere come back through onActivityResult and an EventBus event.
 * Scrolling hides the shared floating audio control, and stopping restores it. initListener
 * attaches to adapters created in initView, so it relies on initView running first.
 */
package com.cyrano.somnambulist.ui_custom.fragment.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.base.BindEventBus;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.SubscribeArticleDailyListResult;
import com.cyrano.somnambulist.function.bean.SubscribeListResult;
import com.cyrano.somnambulist.mvp.contract.news.NewsSubscribeFragmentContract;
import com.cyrano.somnambulist.mvp.presenter.news.NewsSubscribeFragmentPresenter;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui_custom.activity.news.NewsSubscribeDetailsActivity;
import com.cyrano.somnambulist.ui_custom.activity.news.NewsSubscribeListActivity;
import com.cyrano.somnambulist.ui_custom.adapter.news.NewsSubscribeHomeListAdapter;
import com.cyrano.somnambulist.ui_custom.adapter.news.NewsSubscribeTopListAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class NewsSubscribeFragment extends BaseFragment implements NewsSubscribeFragmentContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Bundle keys written by newInstance and read back in initData; the EXTRA_ID value becomes
     * categoryId, which is sent with every presenter request.
     */
    private static final String EXTRA_TYPE = "fragmentType";
    private static final String EXTRA_ID = "fragmentResourceId";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.status_view)
    MultipleStatusView statusView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    private NewsSubscribeHomeListAdapter attentionListAdapter;
    private NewsSubscribeFragmentPresenter attentionFragmentPresenter;
    private String categoryId, typeName;
    /**
     * 0 means nothing to restore, 1 means the audio control was hidden while not playing, and 2
     * means it was hidden while playing; onScrolling sets it and onScrollStop consumes it.
     */
    private short mMusicViewState = (short) 0;
    /**
     * The last page requested; it decides whether updateDailyList replaces or appends.
     */
    private int page = 1;

    /**
     * These header views live in the separately inflated top layout rather than the fragment
     * layout, so they are looked up in initView instead of being bound.
     */
    RecyclerView topRecyclerView;
    TextView mMoreView;
    private NewsSubscribeTopListAdapter topListAdapter;

    public static NewsSubscribeFragment newInstance(String type, String resourceId) {
        NewsSubscribeFragment fragment = new NewsSubscribeFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TYPE, type);
        bundle.putString(EXTRA_ID, resourceId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_subscribe_attention;
    }

    @Override
    protected void initData() {
        // Without arguments, categoryId stays null and the first request is still sent with it.
        if(getArguments() != null){
            typeName = getArguments().getString(EXTRA_TYPE);
            categoryId = getArguments().getString(EXTRA_ID);
        }
        attentionFragmentPresenter = new NewsSubscribeFragmentPresenter(this);
        attentionFragmentPresenter.getAttentionHomeData(categoryId, page);
    }

    @Override
    protected void initView() {
        // The header is inflated with no parent because the adapter adds it itself.
        View topView = LayoutInflater.from(getContext()).inflate(R.layout.layout_cppcc_recommend_top,null);
        topRecyclerView = (RecyclerView) topView.findViewById(R.id.top_recyclerView);
        mMoreView = (TextView) topView.findViewById(R.id.more);

        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary);

        // Both adapters start empty and are filled only through setNewData or addData from
        // presenter callbacks.
        attentionListAdapter = new NewsSubscribeHomeListAdapter(null);
        attentionListAdapter.setHeaderView(topView);
        topListAdapter = new NewsSubscribeTopListAdapter(null);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        LinearLayoutManager topLayoutManager = new LinearLayoutManager(getContext());
        topLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        topRecyclerView.setLayoutManager(topLayoutManager);

        recyclerView.setAdapter(attentionListAdapter);
        topRecyclerView.setAdapter(topListAdapter);

        mRefreshLayout.setEnabled(true);
        // "More" stays hidden until a callback reports content.
        mMoreView.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes updateDailyList replace the list; the swipe gesture has
                // already shown the spinner, so it is not set here as onRefresh does.
                page = 1;
                attentionFragmentPresenter.getAttentionHomeData(categoryId, page);
            }
        });

        attentionListAdapter.setOnLoadMoreListener(this, recyclerView);

        // A plain item tap opens the details screen without a login check, whereas a child-view
        // tap requires login.
        topListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (getActivity() != null) {
                    SubscribeListResult.OfficialListBean mListBean = (SubscribeListResult.OfficialListBean) topListAdapter.getData().get(position);
                    Intent intent = new Intent(getActivity(), NewsSubscribeDetailsActivity.class);
                    intent.putExtra("data", mListBean);
                    intent.putExtra("position", position);
                    getActivity().startActivity(intent);
                }
            }
        });

        topListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (getActivity() == null) return;
                if (AppInfoManager.judgeLogin(getChildFragmentManager(), getActivity())) {
                    SubscribeListResult.OfficialListBean mListBean = (SubscribeListResult.OfficialListBean)topListAdapter.getData().get(position);
                    // Only the item_top_layout child opens details; taps on other child views do
                    // nothing.
                    if (view.getId() == R.id.item_top_layout) { // 进入详情页
                        Intent intent = new Intent(getActivity(), NewsSubscribeDetailsActivity.class);
                        intent.putExtra("data", mListBean);
                        intent.putExtra("position", position);
                        getActivity().startActivity(intent);
                    }
                }
            }
        });

        attentionListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (getActivity() == null) return;
                // The daily item's account fields are copied into a SubscribeListResult bean, so
                // the details screen receives the same type as from the top strip.
                SubscribeArticleDailyListResult.OfficialListBean bean = (SubscribeArticleDailyListResult.OfficialListBean)attentionListAdapter.getData().get(position);
                SubscribeListResult.OfficialListBean mListBean = new SubscribeListResult.OfficialListBean();
                mListBean.setIsFollowOfficial(bean.getIsFollowOfficial());
                mListBean.setOfficialId(bean.getOfficialId());
                mListBean.setOfficialName(bean.getOfficialName());
                // Tapping the name opens details with no login check, and any other child view
                // toggles the follow state.
                if (view.getId() == R.id.name) { // 进入详情页
                    Intent intent = new Intent(getActivity(), NewsSubscribeDetailsActivity.class);
                    intent.putExtra("data", mListBean);
                    intent.putExtra("position", position);
                    getActivity().startActivity(intent);
                } else { // 关注 or 取消关注
                    if (AppInfoManager.judgeLogin(getChildFragmentManager(), getActivity())) {
                        // The operation code is "1" when the account is not followed (flag 0) and
                        // "2" otherwise; the presenter later calls updateMemberFollowStatus with
                        // this position.
                        attentionFragmentPresenter.doMemberFollowOperate(false, position, mListBean.getOfficialId(),
                                mListBean.getIsFollowOfficial() == 0 ? "1" : "2");
                    }
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Dragging and settling both count as scrolling; only the idle state triggers the
                // restore.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onScrollStop();
                } else {
                    onScrolling();
                }
            }
        });

        mMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    if (AppInfoManager.judgeLogin(getChildFragmentManager(), getActivity())) {
                        startActivity(new Intent(getActivity(), NewsSubscribeListActivity.class));
                    }
                }
            }
        });
    }

    /**
     * Restores the control only if onScrolling hid it, the control and its audio part exist, and
     * it is not already showing. State 2 passes true and state 1 passes false. If these checks
     * fail, the state is kept for the next stop.
     */
    public void onScrollStop() {
        if (mMusicViewState == 0) {
            return;
        }
        if (MainActivity.cmc != null && MainActivity.cmc.getAudioControl() != null && !MainActivity.cmc.isShow()) {
            if (2 == mMusicViewState) {
                MainActivity.cmc.CustomViewControlStart(true);
            } else {
                MainActivity.cmc.CustomViewControlStart(false);
            }
            mMusicViewState = 0;
        }
    }

    /**
     * Called for every non-idle scroll state, but once the control is closed isShow is false, so
     * later calls leave the recorded state alone.
     */
    public void onScrolling() {
        if (MainActivity.cmc != null && MainActivity.cmc.isShow()) {
            MainActivity.cmc.close();
            if (MainActivity.cmc.getAudioControl().audioIsPlaying()) {
                mMusicViewState = 2;
            } else {
                mMusicViewState = 1;
            }
        }
    }

    @Override
    protected void lazyLoadData() {
        // The data request starts in initData, so a lazy load only stops any spinner left running.
        closeAnimation();
    }

    @Override
    public void closeAnimation() {
        // The binding clears mRefreshLayout on unbind, so this guard covers callbacks that arrive
        // after the views are gone.
        if (mRefreshLayout == null) {
            return;
        }
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        if (attentionListAdapter != null && attentionListAdapter.isLoading()) {
            attentionListAdapter.loadMoreComplete();
        }
    }

    @Override
    public void updateTopList(List<SubscribeListResult.OfficialListBean> subscribeListBeans) {

        // Presenter callbacks may arrive after the activity is finishing or the views are unbound,
        // so stale results are dropped.
        if (getActivity() == null || getActivity().isFinishing() || mRefreshLayout == null || topListAdapter == null
                || statusView == null) return;

        topListAdapter.setNewData(subscribeListBeans);

        statusView.showContent();
        mMoreView.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateMemberFollowStatus(int position) {

        if (attentionListAdapter == null) return;

        // The same account can appear in several article items, so the flag is flipped on every
        // item sharing this officialId. For example, if items 0 and 3 share the id with flag 0,
        // both become 1.
        SubscribeArticleDailyListResult.OfficialListBean mListBean = (SubscribeArticleDailyListResult.OfficialListBean)attentionListAdapter.getData().get(position);

        List<SubscribeArticleDailyListResult.OfficialListBean> subscribeListBeans = attentionListAdapter.getData();
        for (SubscribeArticleDailyListResult.OfficialListBean mBean : subscribeListBeans) {
            if (mBean.getOfficialId().equals(mListBean.getOfficialId())) {
                mBean.setIsFollowOfficial(mBean.getIsFollowOfficial() == 0 ? 1 : 0);
            }
        }

        attentionListAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateMemberTopFollowStatus(int position) {

        if (topListAdapter == null) return;

        // The top strip lists each account once, so only the bean at this position is flipped.
        SubscribeListResult.OfficialListBean mListBean = (SubscribeListResult.OfficialListBean)topListAdapter.getData().get(position);
        mListBean.setIsFollowOfficial(mListBean.getIsFollowOfficial() == 0 ? 1 : 0);
        topListAdapter.notifyDataSetChanged();
    }

    @Override
    public void getDataError() {
        if (statusView == null || attentionListAdapter == null || topListAdapter == null) return;

        // Content is shown only when both lists are non-empty; one empty list is enough for the
        // empty view.
        if (attentionListAdapter.getData().size() == 0 || topListAdapter.getData().size() == 0) {
            statusView.showEmpty();
            mMoreView.setVisibility(View.INVISIBLE);
        } else {
            statusView.showContent();
            mMoreView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateDailyList(int page, List<SubscribeArticleDailyListResult.OfficialListBean> listBeans, PageInfo pageInfo) {
        if (getActivity() == null || getActivity().isFinishing() || mRefreshLayout == null || attentionListAdapter == null
                || statusView == null) return;

        // Ends the loading state before either branch, so a failed append never leaves the footer
        // spinning.
        attentionListAdapter.loadMoreComplete();

        if (page == 1) {
            attentionListAdapter.setNewData(listBeans);
        } else {
            attentionListAdapter.addData(listBeans);
        }

        if (attentionListAdapter.getData().size() > 0) {
            statusView.showContent();

            mMoreView.setVisibility(View.VISIBLE);
        } else {
            statusView.showEmpty();
            mMoreView.setVisibility(View.INVISIBLE);
        }

        // For example, with 3 total pages, receiving page 3 stops further load-more requests; a
        // null pageInfo never ends paging.
        if (pageInfo != null && page == pageInfo.getTotal_page_num()) {
            attentionListAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request, so the next callback is expected to carry this page
        // number.
        page++;
        attentionFragmentPresenter.getAttentionHomeData(categoryId, page);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 returns an account id and follow flag; a missing flag extra defaults to 0
        // (not followed).
        final int REQUEST_CODE_COMPANY = 1;

        if (REQUEST_CODE_COMPANY == requestCode) {
            // A result without data changes nothing.
            if (data == null) return;
            final String officeId = data.getStringExtra("ARG_COM_ID");
            final int isFollow = data.getIntExtra("ARG_COM_FOLLOW", 0);
            List<SubscribeArticleDailyListResult.OfficialListBean> dailyList = attentionListAdapter.getData();
            // Every matching item in both lists takes the returned flag, keeping the daily list
            // and the top strip in step.
            for (int j = 0; j < dailyList.size(); j++) {
                if (officeId.equals(dailyList.get(j).getOfficialId())) {
                    dailyList.get(j).setIsFollowOfficial(isFollow);
                    attentionListAdapter.notifyDataSetChanged();
                }
            }
            List<SubscribeListResult.OfficialListBean> topList = topListAdapter.getData();
            for (int j = 0; j < topList.size(); j++) {
                if (officeId.equals(topList.get(j).getOfficialId())) {
                    topList.get(j).setIsFollowOfficial(isFollow);
                    topListAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Delivered on the main thread; only event code 29 triggers a full reload, and other codes are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateOfficialInfo(Event<String> event) {
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (event.getCode() == 29) {
            onRefresh();
        }
    }

    /**
     * Returns early if initData has not created the presenter yet; otherwise it shows the spinner
     * programmatically and reloads from page 1.
     */
    public void onRefresh() {
        if (attentionFragmentPresenter == null) return;
        mRefreshLayout.setRefreshing(true);
        page = 1;
        attentionFragmentPresenter.getAttentionHomeData(categoryId, page);
    }
}
