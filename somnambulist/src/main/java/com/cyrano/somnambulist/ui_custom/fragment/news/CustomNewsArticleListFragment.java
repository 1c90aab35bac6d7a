/*
 * Shows a paged list of news articles for one type id, with an optional image banner as the list
 * header, inside a status view and a pull-to-refresh layout. initData creates the presenter and
 * asks it for page 1. Results come back through the contract callbacks updateArticleList,
 * updateBannerList, getDataError and getBannerError. The page field is advanced ahead of each
 * load-more request and rolled back on failure or past the last page, while totalPage is taken
 * from each response. bannerBeansList and bannerList are kept index-aligned with banner positions,
 * so the page-selection and click handlers can look up the bean for a slide.
 */
package com.cyrano.somnambulist.ui_custom.fragment.news;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.news.ArticleListBean;
import com.cyrano.somnambulist.function.news.BannerListBean;
import com.cyrano.somnambulist.mvp.contract.news.CustomNewsArticleListContract;
import com.cyrano.somnambulist.mvp.presenter.news.CustomNewsArticleListPresenter;
import com.cyrano.somnambulist.ui_custom.NavigationManager;
import com.cyrano.somnambulist.ui_custom.adapter.news.CustomNewsArticleListAdapter;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 资讯栏目-新闻列表界面
 */
public class CustomNewsArticleListFragment extends BaseFragment
        implements CustomNewsArticleListContract.View,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener,
        ViewPager.OnPageChangeListener, OnBannerListener {
    /**
     * Bundle key for the type id; newInstance stores it and initData reads it back.
     */
    private static final String EXTRA_TYPE_ID = "newsTypeId";
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.status_view)
    MultipleStatusView statusView;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;


    private TextView tvAdName;
    private TextView tvAdNumber;
    private Banner newsBanner;

    private String typeId;

    /**
     * Page number of the newest request; it starts at 1, and refresh resets it to 1.
     */
    private int page = 1;
    /**
     * Last page reported by the server; it stays 1 until a response carries a PageInfo, so
     * load-more past page 1 is refused before that.
     */
    private int totalPage = 1;

    private CustomNewsArticleListAdapter adapter;
    private CustomNewsArticleListPresenter presenter;
    /**
     * Banner beans in slide order; index i matches banner position i and supplies titles and click
     * targets. It stays null until the first banner callback.
     */
    private List<BannerListBean> bannerBeansList = null;
    /**
     * Cover URLs taken from bannerBeansList in the same order and handed to the banner as its
     * images.
     */
    private List<String> bannerList;


    /**
     * Stores the type id in the fragment arguments, so it is still available when the fragment
     * manager recreates the fragment.
     */
    public static CustomNewsArticleListFragment newInstance(String typeId) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TYPE_ID, typeId);
        CustomNewsArticleListFragment fragment = new CustomNewsArticleListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_custom_news_article_list;
    }

    @Override
    protected void initData() {
        // The presenter is created only once, so a repeated initData does not attach a second one.
        if (presenter == null) {
            presenter = new CustomNewsArticleListPresenter();
            presenter.attachView(this);
            setPresenter(presenter);
        }
        if (getArguments() != null) {
            typeId = getArguments().getString(EXTRA_TYPE_ID);
        }
        // Shows the loading state before the first request; updateArticleList replaces it with
        // content, and getDataError may replace it with the empty view.
        statusView.showLoading();
        presenter.getNewsArticleList(page, typeId);
    }

    @Override
    protected void initView() {
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        // Starts with no data; rows arrive through setNewData or addData in updateArticleList.
        adapter = new CustomNewsArticleListAdapter(null);
        rcvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvList.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, rcvList);
        // Load-more stays off until updateArticleList receives a page that is not the last one.
        adapter.setEnableLoadMore(false);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void lazyLoadData() {

    }

    /**
     * A non-empty list makes sure the header exists and restarts the banner with these images; a
     * null or empty list removes the header content.
     */
    private void startBanner(List<String> bannerList) {
        if (bannerList != null && !bannerList.isEmpty()) {
            updateTopBannerView(true);
            if (newsBanner != null) {
                newsBanner.setImages(bannerList);
                newsBanner.start();
            }
        } else {
            updateTopBannerView(false);
        }
    }

    /**
     * Keeps the banner header in line with need. If a header exists and need is true, nothing
     * changes; if a header exists and need is false, it is emptied. If there is no header and need
     * is true, a new one is inflated and configured; if there is no header and need is false,
     * nothing happens. newsBanner, tvAdName and tvAdNumber are reassigned each time a new header
     * is inflated.
     */
    private void updateTopBannerView(boolean need) {
        if (adapter == null) {
            return;
        }
        LinearLayout headLayout = adapter.getHeaderLayout();
        if (headLayout != null && headLayout.getChildCount() > 0) {
            if (need) {
                return;
            } else {
                headLayout.removeAllViews();
            }
        } else {
            if (!need) {
                return;
            }
            View headView = LayoutInflater.from(App.getContext()).inflate(R.layout.layout_custom_news_head, rcvList, false);
            newsBanner = headView.findViewById(R.id.news_banner);
            newsBanner.setBannerStyle(1);
            newsBanner.setImageLoader(new MyLoader());
            newsBanner.setBannerAnimation(Transformer.Default);
            newsBanner.setDelayTime(3000);
            newsBanner.isAutoPlay(true);
            newsBanner.setBannerStyle(-1);
            // Page changes reach onPageSelected, which fills the title and number labels from
            // bannerBeansList.
            newsBanner.setOnPageChangeListener(this);
            newsBanner.setOffscreenPageLimit(5);
            newsBanner.setVisibility(View.VISIBLE);
            // Slide taps go to OnBannerClick with the slide position.
            newsBanner.setOnBannerListener(this);
            tvAdName = headView.findViewById(R.id.tv_ad_name);
            tvAdNumber = headView.findViewById(R.id.tv_ad_number);
            adapter.setHeaderView(headView);
        }
    }

    @Override
    public void onRefresh() {
        // Without a type id or a presenter there is nothing to load, so only the refresh spinner
        // is stopped.
        if (TextUtils.isEmpty(typeId) || presenter == null) {
            closeAnimation();
            return;
        }
        if (statusView != null && statusView.getViewStatus() == 1) {
            showContent();
        }
        // Refresh always restarts from page 1, so updateArticleList replaces the rows instead of
        // appending.
        page = 1;
        presenter.getNewsArticleList(page, typeId);
    }

    @Override
    public void onLoadMoreRequested() {
        // page is incremented first and undone when no request is sent. Example: with totalPage 3
        // and page 3, page becomes 4; since 3 < 4, loading ends and page returns to 3.
        page++;
        if (totalPage < page || presenter == null) {
            adapter.loadMoreEnd();
            closeAnimation();
            page--;
            return;
        }
        presenter.getNewsArticleList(page, typeId);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FhfxUtil.preventQuickClicks(view);
        // Reads the row from this fragment's adapter field, not the adapter parameter. is_ad
        // chooses between the article routes and the ad route, then is_special and is_publish
        // choose which article screen opens.
        ArticleListBean itemBean = this.adapter.getData().get(position);
        if ("1".equals(itemBean.getIs_ad())) {//新闻（资讯+专题）
            if ("1".equals(itemBean.getIs_special())) {//专题
                NavigationManager.gotoNewspaperSpecialArticleActivity(getContext(), "special",
                        itemBean.getResource_type(), itemBean.getArticle_id(),
                        String.valueOf(itemBean.getSpecial_id()),itemBean.getModule_id());
            } else {//资讯
                if ("1".equals(itemBean.getIs_publish())) {//推送资讯
                    NavigationManager.gotoPushArticleDetailActivity(getContext(), String.valueOf(itemBean.getPublish_id()),
                            itemBean.getArticle_id());
                } else {
                    NavigationManager.gotoNewsArticleDetailActivity(getContext(),
                            itemBean.getModule_id(), itemBean.getClass_id(), itemBean.getArticle_id());
                }
            }
        } else if ("2".equals(itemBean.getIs_ad())) {//广告
            // Ads open the same banner-detail route as OnBannerClick, with the resource type
            // converted to a string.
            NavigationManager.gotoAdBannerDetail(getContext(),
                    itemBean.getLink_type(),
                    String.valueOf(itemBean.getResource_type()),
                    itemBean.getModule_id(),
                    itemBean.getClass_id(),
                    itemBean.getLink_path());
        }
    }

    /**
     * statusView can already be null after the bindings are cleared, so both status helpers check
     * it first.
     */
    private void showEmpty() {
        if (statusView == null) {
            return;
        }
        statusView.showEmpty();
    }

    private void showContent() {
        if (statusView == null) {
            return;
        }
        statusView.showContent();
    }

    @Override
    public void closeAnimation() {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (adapter != null) {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void updateBannerList(List<BannerListBean> list) {
        // Copies the list into the retained bean list, then rebuilds the cover list in the same
        // order so each index matches its banner slide.
        if (bannerBeansList == null) {
            bannerBeansList = new ArrayList<>();
        }
        bannerBeansList.clear();
        bannerBeansList.addAll(list);
        if (bannerList == null) {
            bannerList = new ArrayList<>();
        }
        bannerList.clear();
        for (BannerListBean bannerBean : bannerBeansList) {
            bannerList.add(bannerBean.getBanner_cover());
        }
        startBanner(bannerList);
    }

    @Override
    public void getBannerError() {
        // A null cover list means no banner data was ever received and no header was built, so
        // there is nothing to clear.
        if (bannerList == null) {
            return;
        }
        bannerList.clear();
        if (bannerBeansList == null) {
            bannerBeansList = new ArrayList<>();
        }
        bannerBeansList.clear();
        // Passing the now-empty list removes the banner header content.
        startBanner(bannerList);
    }

    @Override
    public void updateArticleList(int current, List<ArticleListBean> list, PageInfo pageInfo) {
        // Responses that arrive after the host activity is gone are dropped.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (adapter == null) {
            return;
        }
        // Page 1 replaces the rows (first load or refresh); later pages are appended.
        if (current == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        // Without a PageInfo the previous totalPage is kept.
        if (pageInfo != null) {
            totalPage = pageInfo.getTotal_page_num();
        }
        // Reaching the last page ends load-more. For example, current 2 of totalPage 5 enables it,
        // and current 5 of 5 ends it.
        if (totalPage == current) {
            adapter.loadMoreEnd();
        } else {
            adapter.setEnableLoadMore(true);
        }
        showContent();
    }

    @Override
    public void getDataError(boolean pullToRefresh, int current, String message) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Rolls back the page that onLoadMoreRequested advanced, so the next load-more asks for
        // the same page again; for example, if page 3 fails, page returns to 2. Page 1 is never
        // decremented.
        if (page == current && current > 1) {
            page--;
        }
        // The empty view appears when there are no rows at all, or when a page-1 load that was not
        // a pull-to-refresh failed.
        if (adapter != null && (adapter.getData().isEmpty() || !pullToRefresh && current == 1)) {
            showEmpty();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        FhfxUtil.preventQuickClicks(view);
        // A child click removes the row at that position from the list the adapter holds.
        adapter.remove(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // With no banner beans, the title label is hidden.
        if (bannerBeansList == null || bannerBeansList.isEmpty()) {
            if (tvAdName.getVisibility() == View.VISIBLE) {
                tvAdName.setVisibility(View.GONE);
            }
            return;
        }
        try {
            String title = bannerBeansList.get(position).getBanner_name();
            tvAdName.setText(title);
            // Slide numbers are one-based and zero-padded to two digits: position 0 shows 01 and
            // position 11 shows 12.
            tvAdNumber.setText(String.format(Locale.CHINA, "%02d", position + 1));
            if (tvAdName.getVisibility() == View.GONE) {
                tvAdName.setVisibility(View.VISIBLE);
            }
        } catch (IndexOutOfBoundsException e) {
            // A position past the end of the bean list only prints the stack trace and leaves the
            // labels unchanged.
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void OnBannerClick(int position) {
        // Ignores positions that have no bean; for example, position 3 with only 3 beans (indices
        // 0 to 2) returns here.
        if (bannerBeansList == null || bannerBeansList.size() == 0 || bannerBeansList.size() - 1 < position) {
            return;
        }
        BannerListBean bannerBean = bannerBeansList.get(position);

        NavigationManager.gotoAdBannerDetail(getContext(),
                bannerBean.getLink_type(),
                bannerBean.getResource_type(),
                bannerBean.getModule_id(),
                bannerBean.getClass_id(),
                bannerBean.getLink_path());
    }

    //加载使用的加载器
    private static class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Loads the banner cover into the slide with Glide and shows the news_ad drawable as a
            // placeholder while it loads.
            Glide.with(context).load(path).apply(new RequestOptions().placeholder(R.drawable.news_ad)).into(imageView);
        }
    }
}
