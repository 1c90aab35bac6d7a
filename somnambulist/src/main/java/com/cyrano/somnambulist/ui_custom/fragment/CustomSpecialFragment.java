/*
 * A list of specials with pull-to-refresh and paging, under a top bar whose search and newspaper
 * buttons lead elsewhere. The fragment is the view of a CustomSpecialPresenter. initData attaches
 * it, and lazyLoadData, onRefresh and onLoadMoreRequested ask it for a page number. The presenter
 * answers through showContent, getDataError or closeAnimation. The page info from the latest
 * response, held in mCurrentPageInfo, decides whether a result replaces or extends the adapter's
 * list and whether another page is asked for. mStatusView switches the area between loading,
 * content and empty states.
 */
package com.cyrano.somnambulist.ui_custom.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.jaeger.library.StatusBarUtil;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.SpecialListResult;
import com.cyrano.somnambulist.mvp.contract.prefecture.CustomSpecialContract;
import com.cyrano.somnambulist.mvp.presenter.prefecture.CustomSpecialPresenter;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui_custom.NavigationManager;
import com.cyrano.somnambulist.ui_custom.adapter.special.SpecialListAdapter;
import com.cyrano.somnambulist.utils.FhfxUtil;

import java.util.List;

public class CustomSpecialFragment extends BaseFragment implements View.OnClickListener, CustomSpecialContract.View,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.layout_top_head)
    ConstraintLayout topLayout;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.tv_newspaper)
    TextView tvNewspaper;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.tagsuggest)
    LinearLayout tagsuggest;
    /**
     * Created once in initData; every data request goes through it, so it must exist before
     * lazyLoadData, onRefresh or onLoadMoreRequested run.
     */
    private CustomSpecialPresenter presenter;
    private SpecialListAdapter specialListAdapter;
    //当前页面
    private PageInfo mCurrentPageInfo;

    /**
     * Attaches an empty argument Bundle; the fragment needs no parameters.
     */
    public static CustomSpecialFragment newInstance(){
        Bundle args = new Bundle();
        CustomSpecialFragment fragment = new CustomSpecialFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoadData() {
        // The first load always asks for page 1, so its response replaces the list in showContent.
        presenter.getSpecialListData(1);
    }

    @Override
    protected void initData() {
        // The null guard keeps a repeated initData from creating and attaching a second presenter.
        if (presenter == null) {
            presenter = new CustomSpecialPresenter();
            presenter.attachView(this);
            setPresenter(presenter);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_custom_special;
    }

    @Override
    protected void initView() {
        //初始化沉侵式状态栏
        StatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), 0,null);
        //添加StatusBarHeight高度
        BarUtils.addMarginTopEqualStatusBarHeight(topLayout);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starting with null data leaves BaseQuickAdapter with an empty list, so later
        // getData().size() checks work before any response.
        specialListAdapter = new SpecialListAdapter(null);
        mRecyclerView.setAdapter(specialListAdapter);
        mRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        // Stays in the loading state until showContent, closeAnimation or getDataError switches
        // it.
        mStatusView.showLoading();
        FhfxUtil.topPromptAnimation(tagsuggest);
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshListener(this);
        imgLogo.setOnClickListener(this);
        tvNewspaper.setOnClickListener(this);
        imgSearch.setOnClickListener(this);
        // Depends on initView having created specialListAdapter; if initListener ran first, these
        // calls would hit null.
        specialListAdapter.setOnItemClickListener(this);
        // Tying load-more to mRecyclerView makes the adapter call onLoadMoreRequested when the
        // list is scrolled to its end.
        specialListAdapter.setOnLoadMoreListener(this, mRecyclerView);
    }

    @Override
    public void onClick(View view) {
        FhfxUtil.preventQuickClicks(view);
        switch (view.getId()) {
            // Taps on the logo are accepted but do nothing.
            case R.id.img_logo:
                break;
            case R.id.img_search:
                NavigationManager.gotoSearchActivity(getActivity(), false, AppInfoManager.getSpecialModuleId());
                break;
            case R.id.tv_newspaper:
                // The cast is guarded, so under another host activity the tap shows nothing.
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).showNewspaperFragment();
                }
                // This runs on every newspaper tap, whether or not the switch happened.
                FhfxUtil.stopPromptAnimation();
                break;
        }
    }

    @Override
    public void closeAnimation() {
        // The null checks cover a call that arrives after unbind has cleared the views.
        if (mRefreshLayout != null)
            mRefreshLayout.setRefreshing(false);
        if (specialListAdapter != null) {
            specialListAdapter.loadMoreComplete();
        }
        if (mStatusView != null) {
            mStatusView.showContent();
            // showContent comes first, then switches to the empty state when no items are loaded.
            if (specialListAdapter.getData().size() == 0) {
                mStatusView.showEmpty();
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FhfxUtil.preventQuickClicks(view);
        // getItem returns null for a position outside the data, which the check below skips.
        SpecialListResult.SpecialListBean specialListBean = specialListAdapter.getItem(position);
        if (specialListBean != null) {
            NavigationManager.gotoSpecialListActivity(getContext(),specialListBean.getSpecialId(),specialListBean.getSpecialName());
        }
    }

    @Override
    public void showContent(SpecialListResult result) {
        // Responses that arrive while the activity is finishing or detached are dropped.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (null != mStatusView) {
                result.getStatus_info();
                List<SpecialListResult.SpecialListBean> specialList = result.getSpecialList();
                mCurrentPageInfo = result.getPage_info();
                // Page 1 replaces the list, as after a refresh; later pages append. For example, a
                // response for page 2 of 3 adds its items under the page 1 items.
                if (mCurrentPageInfo.getCurrent_page_num() == 1) {
                    specialListAdapter.setNewData(specialList);
                } else {
                    specialListAdapter.addData(specialList);
                }
                try {
                    // When the current page equals the total, say 3 of 3, the footer is ended so
                    // no further load is triggered. Any exception here is printed, and the list is
                    // still shown.
                    if (mCurrentPageInfo.getCurrent_page_num() == mCurrentPageInfo.getTotal_page_num()) {
                        specialListAdapter.loadMoreEnd();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mStatusView.showContent();
                if (specialListAdapter.getData().size() == 0) {
                    mStatusView.showEmpty();
                }
            }
        }
    }


    @Override
    public void getDataError(boolean loadMore, int pageIndex) {
        if (mStatusView != null) {
            // Items already on screen stay visible when the failure came from a load-more or a
            // page after 1. A failed page 1 request without loadMore shows the empty state even if
            // items exist.
            if (!specialListAdapter.getData().isEmpty() && (loadMore || (pageIndex != 1))) {
                mStatusView.showContent();
                return;
            }
            mStatusView.showEmpty();

        }
    }

    /**
     * 加载更多数据
     */
    @Override
    public void onLoadMoreRequested() {
        // Before the first response there is no page info, so scroll-triggered requests are
        // ignored.
        if (null != mCurrentPageInfo) {
            //大于总页数，则加载完毕，否则会造成无限加载
            if (mCurrentPageInfo.getCurrent_page_num() < mCurrentPageInfo.getTotal_page_num()) {
                presenter.getSpecialListData(mCurrentPageInfo.getCurrent_page_num() + 1);
            } else {
                specialListAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onRefresh() {
        // A refresh restarts at page 1, so showContent replaces the whole list rather than
        // appending.
        presenter.getSpecialListData(1);
    }

}
