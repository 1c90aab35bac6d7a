/*
 * Shows a paged news list for one category under a rotating ad banner header, and opens a details
 * screen chosen by the tapped item's resource type. initData reads the arguments and attaches the
 * presenter, initView builds the adapter and header, and lazyLoadData asks for page 1 and the
 * banner; the presenter answers through updateList, updateAdBanner and their error callbacks. The
 * refresh and load-more handlers share page, totalPage and getAdSuccess with those callbacks, so a
 * failed page is rolled back and a failed banner is requested again on the next pull-to-refresh.
 * While the fragment is visible, the adapter's chapters are posted as event 15.
 */
package com.cyrano.somnambulist.ui.fragment.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.AppAdListBean;
import com.cyrano.somnambulist.function.bean.NewsArticleListResultBean;
import com.cyrano.somnambulist.function.bean.NewsHomeListResultBean;
import com.cyrano.somnambulist.function.bean.NewsLiveReviewListResultBean;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.mvp.contract.news.NewsHomeContract;
import com.cyrano.somnambulist.mvp.presenter.news.NewsHomePresenter;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.news.LiveReviewDetailActivity;
import com.cyrano.somnambulist.ui.activity.news.NewsArticleReadDetailsActivity;
import com.cyrano.somnambulist.ui.activity.news.NewsPictureDetailsActivity;
import com.cyrano.somnambulist.ui.activity.news.NewsVideoDetailsActivity;
import com.cyrano.somnambulist.ui.adapter.news.NewsListMoreTypeAdapter;
import com.cyrano.somnambulist.utils.EventBusUtils;
import com.cyrano.somnambulist.utils.ViewUtil;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class NewsHomeFragment extends BaseFragment implements NewsHomeContract.View, OnRefreshLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener, OnBannerListener, ViewPager.OnPageChangeListener {
    /**
     * Bundle keys that newInstance writes and initData reads back.
     */
    private static final String EXTRA_TYPE = "fragmentType";
    private static final String EXTRA_ID = "fragmentResourceId";
    private String typeName;
    private String categoryId;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;//RecyclerView
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;//缺省页
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;//刷新
    private NewsListMoreTypeAdapter adapter;
    private NewsHomePresenter presenter;
    /**
     * Page last requested: it starts at 1, onRefresh resets it, onLoadMore raises it, and
     * getListDataError lowers it again when that page fails.
     */
    private int page = 1;
    /**
     * Page count from the latest response; load-more stays enabled only while the loaded page is
     * below it.
     */
    private int totalPage = 1;
    /**
     * Resource type sent with every list request.
     */
    private static final String RESOURCE_TYPE = "5";
    /**
     * Set by setUserVisibleHint; updateList posts event 15 only while it is true.
     */
    private boolean isVisible = false;//用户是否可见當前Fragment
    private TextView tvAdName;
    private TextView tvAdNum;
    private Banner newsBanner;
    /**
     * Image paths for the banner, one per ad and in the same order as adList; it holds a single
     * empty entry when there are no ads or the request failed, so the banner still has one page.
     */
    private List<String> bannerList = new ArrayList<>();
    /**
     * True once a banner response has arrived; onRefresh asks for the banner again only while this
     * is false.
     */
    private boolean getAdSuccess = false;
    /**
     * Ads from the last successful banner response, null until the first one; its indexes line up
     * with banner page positions in the click and page-change handlers.
     */
    private List<AppAdListBean> adList = null;

    /**
     * Type and resource id are stored as fragment arguments so they survive recreation; the
     * resource id becomes categoryId for every list request.
     */
    public static NewsHomeFragment newInstance(String type, String resourceId) {
        NewsHomeFragment newsHomeFragment = new NewsHomeFragment();
        Bundle dataBundle = new Bundle();
        dataBundle.putString(EXTRA_TYPE, type);
        dataBundle.putString(EXTRA_ID, resourceId);
        newsHomeFragment.setArguments(dataBundle);
        return newsHomeFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_home;
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            typeName = getArguments().getString(EXTRA_TYPE);
            categoryId = getArguments().getString(EXTRA_ID);
        }
        // The presenter is created and attached here, before lazyLoadData sends requests, and
        // onDestroyView detaches it.
        presenter = new NewsHomePresenter();
        presenter.attachView(this);
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new NewsListMoreTypeAdapter(null, MainActivity.cmc);
        mRecyclerView.setAdapter(adapter);
        // The header holding the banner and ad labels is inflated without being attached, because
        // setHeaderView adds it to the list.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_news_head, mRecyclerView, false);
        newsBanner = headerView.findViewById(R.id.news_banner);
        tvAdName = headerView.findViewById(R.id.tv_ad_name);
        tvAdNum = headerView.findViewById(R.id.tv_ad_num);
        adapter.setHeaderView(headerView);

        //刷新
        mRefreshLayout.setEnableRefresh(true);
        // Load-more stays off until updateList finds that more pages exist.
        mRefreshLayout.setEnableLoadMore(false);
        //缺省页
        mStatusView.showContent();
    }

    @Override
    protected void initListener() {
        //刷新
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        //item点击监听事件
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void lazyLoadData() {
        //首页刷新/头部广告栏
        presenter.getNewsHomeData(RESOURCE_TYPE, categoryId, page);
        // The list and banner requests are independent, and each one answers through its own
        // callback.
        presenter.getBannerInfo("254");//新闻资讯首页广告栏
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        // This hint can arrive before initView has created the adapter; in that case the event
        // carries null chapters.
        if (isVisible) {
            //发送当前可显示Fragment的回调
            EventBusUtils.sendEvent(new Event<>(15,
                    adapter != null ? adapter.getChapters() : null));
        }
    }

    /**
     * 开始滚动广播
     *
     * @param banners 广播的图片加载数据
     */
    private void startBanner(List<String> banners) {
        // Returns early when the header views do not exist yet or there is nothing to show; the
        // counter starts at 1 of N, so three ads show 1/3.
        if (banners == null || banners.isEmpty() || newsBanner == null || tvAdNum == null) return;
        tvAdNum.setText(String.format("1/%s", banners.size()));
        // The first ad's name is shown only when ads exist; with only the empty fallback entry the
        // label becomes invisible.
        if (adList != null && adList.size() != 0) {
            tvAdName.setText(adList.get(0).getAd_name());
            tvAdName.setVisibility(View.VISIBLE);
        } else {
            tvAdName.setVisibility(View.INVISIBLE);
        }
        newsBanner.setBannerStyle(1);
        newsBanner.setImageLoader(new MyLoader());
        newsBanner.setImages(banners);
        newsBanner.setBannerAnimation(Transformer.Default);
        newsBanner.setDelayTime(3000);
        newsBanner.isAutoPlay(true);
        newsBanner.setBannerStyle(-1);
        // This fragment receives page changes, which update the counter and ad name, and banner
        // clicks through OnBannerClick.
        newsBanner.setOnPageChangeListener(this);
        newsBanner.setVisibility(View.VISIBLE);
        // start() runs last, after the loader, images, timing and listeners are set.
        newsBanner.setOnBannerListener(this).start();
    }


    @Override
    public void OnBannerClick(int position) {
        // Ignores positions with no matching ad, which includes the single fallback page; with two
        // ads, position 2 returns here.
        if (adList == null || adList.size() == 0 || adList.size() - 1 < position) {
            return;
        }
        AppAdListBean adListBean = adList.get(position);
        ViewUtil.bannerAdItemClick(getContext(), adListBean);
    }

    private void setSelectedNum(int position) {
        if (tvAdNum != null) {
            // Turns the zero-based page into a one-based counter over bannerList: position 1 of 3
            // shows 2/3.
            tvAdNum.setText(String.format("%s/%s", String.valueOf((position + 1)), bannerList.size()));
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (tvAdNum != null) {
            setSelectedNum(position);
        }
        // With no ads the name label is removed from layout (GONE), not just made invisible.
        if (adList == null || adList.isEmpty()) {
            tvAdName.setVisibility(View.GONE);
        } else {
            // A position past the end of adList is logged, and the previous name stays on screen.
            try {
                tvAdName.setText(adList.get(position).getAd_name());
                tvAdName.setVisibility(View.VISIBLE);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only page selection matters here, so scroll callbacks do nothing.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void updateList(int pageNum, List<NewsHomeListResultBean.NewspaperNewsTitleBean> list, PageInfo pageInfo) {
        // Skips the update when the activity is finishing or the views are unbound, since the
        // response can arrive after the view is gone.
        if (getActivity() == null || getActivity().isFinishing() || mRefreshLayout == null || adapter == null || mStatusView == null)
            return;
        if (pageInfo != null) {
            // With a total of 3, page 2 keeps load-more on and page 3 turns it off.
            totalPage = pageInfo.getTotal_page_num();
            //判断有多少页再决定是否开启上拉加载更多功能
            mRefreshLayout.setEnableLoadMore(pageNum < totalPage);
        }
        // Page 1 replaces the list, on first load or refresh; later pages are appended.
        if (pageNum == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        //根据是否有数据切换缺省页
        if (adapter.getData().size() > 0) {
            mStatusView.showContent();
        } else {
            mStatusView.showEmpty();
        }
        // Chapters are posted again after each update so listeners see the newly loaded items.
        if (isVisible) {
            //发送当前可显示Fragment的回调
            EventBusUtils.sendEvent(new Event<>(15,
                    adapter.getChapters()));
        }
    }

    @Override
    public void getListDataError(int pageNum, boolean isRefresh, String errorMessage) {
        LogUtils.e(errorMessage);
        // Undoes the increment from onLoadMore so the next load-more asks for the same page again:
        // a failed page 3 sets page back to 2. Page 1 is never decremented.
        if (pageNum == page && page > 1) {
            page--;
        }
        // A failed first page shows the empty state when no rows are loaded; a failed later page
        // keeps the items already listed.
        if (pageNum == 1 && mStatusView != null && adapter.getData().size() == 0) {
            mStatusView.showEmpty();
        }
    }

    @Override
    public void updateAdBanner(List<AppAdListBean> response) {
        // Marking success stops onRefresh from asking for the banner again.
        getAdSuccess = true;
        if (adList == null) {
            adList = new ArrayList<>();
        }
        // adList is reused, so it is cleared before the new ads are copied in, and the banner
        // paths are rebuilt in the same order.
        adList.clear();
        adList.addAll(response);
        bannerList.clear();
        for (AppAdListBean item : adList) {
            bannerList.add(item.getAd_resource_path());
        }
        // Without ads, one empty entry keeps a single banner page, while adList stays empty so
        // clicks on it are ignored.
        if (bannerList.size() == 0) {
            bannerList.add("");
        }
        startBanner(bannerList);
    }

    @Override
    public void getAdDataError() {
        // getAdSuccess stays false so the next pull-to-refresh asks for the banner again; in the
        // meantime the banner shows a single empty page.
        getAdSuccess = false;
        bannerList.clear();
        bannerList.add("");
        startBanner(bannerList);
    }

    @Override
    public void closeAnimation() {
        // Ends whichever of refresh or load-more is running; this may be called after the view is
        // gone, so the layout is checked for null first.
        if (mRefreshLayout == null) return;
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is raised before the request is sent; getListDataError lowers it again if this page
        // fails.
        page++;
        presenter.getNewsHomeData(RESOURCE_TYPE, categoryId, page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Going back to page 1 makes updateList replace the list instead of appending.
        page = 1;
        presenter.getNewsHomeData(RESOURCE_TYPE, categoryId, page);
        if (!getAdSuccess) {
            //广告栏未加载成功 则再次请求广告栏
            presenter.getBannerInfo("254");//新闻资讯首页广告栏
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (getChildFragmentManager() == null || getActivity() == null) {
            return;
        }
        // The item is read from the adapter field, not the parameter, and cast to the list's bean
        // type; its resource_type selects the screen to open.
        NewsHomeListResultBean.NewspaperNewsTitleBean itemData = (NewsHomeListResultBean.NewspaperNewsTitleBean) this.adapter.getData().get(position);
        // Types 1 to 3 need only a login; type 4 also needs a permission check, and any other type
        // does nothing.
        switch (itemData.getResource_type()) {
            case "1":
                //图文文章
                if (AppInfoManager.judgeLogin(getChildFragmentManager(), getActivity())) {
                    getActivity().startActivity(new Intent(getActivity(), NewsArticleReadDetailsActivity.class)
                            .putExtra("articleId", itemData.getArticle_id()));
                }
                break;
            case "2":
                //视频播放
                if (AppInfoManager.judgeLogin(getChildFragmentManager(), getActivity())) {
                    // The video screen takes a different bean type, so only the fields it needs
                    // are copied over.
                    NewsArticleListResultBean.NewspaperNewsTitleBean video_data = new NewsArticleListResultBean.NewspaperNewsTitleBean();
                    video_data.setVideo_cover(itemData.getVideo_cover());
                    video_data.setVideo_duration(itemData.getVideo_duration());
                    video_data.setVideo_url(itemData.getVideo_url());
                    video_data.setArticle_id(itemData.getArticle_id());
                    video_data.setArticleclass_type(itemData.getArticleclass_type());
                    ActivityUtils.startActivity(new Intent(getActivity(), NewsVideoDetailsActivity.class)
                            .putExtra("data", video_data));

                }
                break;
            case "3":
                //图集
                if (AppInfoManager.judgeLogin(getChildFragmentManager(), getActivity())) {
                    // The picture screen gets only the article id and resource type in its own
                    // bean type.
                    NewsArticleListResultBean.NewspaperNewsTitleBean picture_data = new NewsArticleListResultBean.NewspaperNewsTitleBean();
                    picture_data.setArticle_id(itemData.getArticle_id());
                    picture_data.setResource_type(itemData.getResource_type());
                    startActivity(new Intent(getActivity(), NewsPictureDetailsActivity.class)
                            .putExtra("data", picture_data));
                }
                break;
            case "4":
                //直播回顾
                if (AppInfoManager.judgeLoginAndPermission(getChildFragmentManager(), getActivity())) {
                    // Live-review details take their own bean type, filled with the display fields
                    // and counters the screen uses.
                    NewsLiveReviewListResultBean.NewspaperNewsTitleBean live_data = new NewsLiveReviewListResultBean.NewspaperNewsTitleBean();
                    live_data.setIs_support(itemData.getIs_support());
                    live_data.setTitle(itemData.getTitle());
                    live_data.setBegin_time(itemData.getBegin_time());
                    live_data.setVideo_cover(itemData.getVideo_cover());
                    live_data.setArticle_id(itemData.getArticle_id());
                    live_data.setMeeting_user_number(itemData.getMeeting_user_number());
                    live_data.setSupport_count(itemData.getSupport_count());
                    startActivity(new Intent(getContext(), LiveReviewDetailActivity.class)
                            .putExtra("liveReviewBean", live_data));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter attached in initData before the base class tears down the view.
        presenter.detachView();
        super.onDestroyView();
    }


    /**
     * Loads each banner path with Glide into that page's image view and shows the default banner
     * drawable until the image arrives.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context)
                    .load(path)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.ic_banner_default))
                    .into(imageView);
        }
    }
}
