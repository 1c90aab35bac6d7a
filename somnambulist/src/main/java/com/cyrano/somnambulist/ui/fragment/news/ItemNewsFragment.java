/*
 * Shows one news category as a paged, pull-to-refresh article list with an advertisement banner as
 * its header, and lets a row start or toggle audio through the shared player held in
 * MainActivity.cmc. initData creates the presenter, which lazyLoadData needs. initView reads the
 * category arguments, builds the adapter and banner header and registers the audio-state receiver,
 * and initListener needs the adapter it creates. The presenter answers through updateDataList,
 * updateBannerInfo, getDataError, getBannerError and closeAnimation. pageNumber and totalPage are
 * shared by the refresh, load-more and error paths, and scrolling hides the floating player and
 * brings it back when the list comes to rest.
 */
package com.cyrano.somnambulist.ui.fragment.news;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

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
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.ReadListResult;
import com.cyrano.somnambulist.mvp.contract.news.ItemNewsContract;
import com.cyrano.somnambulist.mvp.presenter.news.ItemNewsPresenter;
import com.cyrano.somnambulist.service.AudioStatesChangeListener;
import com.cyrano.somnambulist.service.AudioStatesReceiver;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.adapter.news.NewsArticleListAdapter;
import com.cyrano.somnambulist.ui_custom.NavigationManager;
import com.cyrano.somnambulist.utils.EventBusUtils;
import com.cyrano.somnambulist.utils.ViewUtil;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ItemNewsFragment extends BaseFragment implements ItemNewsContract.View,ViewPager.OnPageChangeListener,
        OnBannerListener,BaseQuickAdapter.OnItemClickListener,OnRefreshLoadMoreListener,BaseQuickAdapter.OnItemChildClickListener,
        AudioStatesChangeListener{
    /**
     * Argument keys that newInstance writes and initView reads back; both must stay the same
     * string.
     */
    private static final String EXTRA_TYPE = "fragmentTypeName";
    private static final String EXTRA_ID = "fragmentResourceId";
    /**
     * Resource type sent unchanged with every list request from this fragment.
     */
    private static final String RESOURCE_TYPE = "1";
    //绑定的视图
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    //banner
    private Banner newsBanner;
    private TextView tvAdName;
    private TextView tvAdNum;

    /**
     * Filled from the arguments in initView; categoryId goes into every page request, the detail
     * navigation and the audio source set on the player.
     */
    private String fragmentName, categoryId;

    //当前 Fragment 状态是否显示
    private boolean isVisible = false;

    //报纸列表的 Presenter
    private ItemNewsPresenter mPaperPresenter;

    //对Item数据进行处理的Adapter
    private NewsArticleListAdapter itemAdapter;

    //页数,总页数
    private int pageNumber = 1, totalPage = 1;

    /**
     * Image paths given to the banner; its size is also the denominator of the "n/N" counter.
     */
    private List<String>  bannerList = new ArrayList<>();
    /**
     * onRefresh asks for ads again only while this is false, so a failed ad load is retried on the
     * next pull.
     */
    private boolean getAdSuccess = false;
    private List<AppAdListBean> adList = null;


    //接收音频状态改变广播
    private AudioStatesReceiver statesReceiver;

    //滑动时音频控件状态
    private short mMusicViewState = 0;


    /**
     * The values go into the fragment arguments so initView can read them when the view is built.
     */
    public static ItemNewsFragment newInstance(String typeName, String resourceId){
        ItemNewsFragment fragment = new ItemNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TYPE, typeName);
        bundle.putString(EXTRA_ID, resourceId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_item_news;
    }



    /**
     * 初始化数据和 Presenter
     */
    @Override
    protected void initData() {
        mPaperPresenter = new ItemNewsPresenter(this);

    }

    /**
     * 初始化视图
     */
    @Override
    protected void initView() {

        if (getArguments() != null) {
            fragmentName = getArguments().getString(EXTRA_TYPE);
            categoryId = getArguments().getString(EXTRA_ID);
        }

        //设置列表视图样式
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data and is given the shared player object.
        itemAdapter = new NewsArticleListAdapter(null,MainActivity.cmc);

        mRecyclerView.setAdapter(itemAdapter);

        //banner
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_news_head,mRecyclerView,false);
        newsBanner = (Banner)headerView.findViewById(R.id.news_banner);
        tvAdName = (TextView)headerView.findViewById(R.id.tv_ad_name);
        tvAdNum = (TextView)headerView.findViewById(R.id.tv_ad_num);
        itemAdapter.setHeaderView(headerView);

        mRefreshLayout.setEnableRefresh(true);
        // Load-more stays off until a response reports that more pages exist.
        mRefreshLayout.setEnableLoadMore(false);
        mStatusView.showContent();

        initReceiver();

    }
    /**
     * Does nothing for an empty list or before the header views exist; otherwise the counter
     * starts at "1/N" and the name shows the first ad's name, or is hidden when there are no ads.
     */
    private void startBanner(List<String> imgList){
        if(imgList == null || imgList.isEmpty() || newsBanner == null || tvAdNum == null){
            return;
        }
        tvAdNum.setText(String.format("1/%s",imgList.size()));
        if(adList != null && adList.size() !=0){
            tvAdName.setText(adList.get(0).getAd_name());
            tvAdName.setVisibility(View.VISIBLE);
        }else{
            tvAdName.setVisibility(View.INVISIBLE);
        }

        newsBanner.setBannerStyle(1);
        newsBanner.setImageLoader(new MyLoader());
        newsBanner.setImages(imgList);
        newsBanner.setBannerAnimation(Transformer.Default);
        newsBanner.setDelayTime(3000);
        newsBanner.isAutoPlay(true);
        newsBanner.setBannerStyle(-1);
        newsBanner.setOnPageChangeListener(this);
        newsBanner.setVisibility(View.VISIBLE);
        //设置点击事件
        newsBanner.setOnBannerListener(this).start();
    }

    /**
     * 初始化监听器
     */
    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        itemAdapter.setOnItemClickListener(this);
        itemAdapter.setOnItemChildClickListener(this);

        //监听当 mRecyclerView 滑动时
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // State 0 is the idle state, so the player comes back once the list stops;
                // dragging or settling hides it.
                if(newState == 0){
                    onScrollStop();
                }else{
                   onScrolling();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * 懒加载页面数据
     */
    @Override
    protected void lazyLoadData() {
        // At first load pageNumber is still 1. The banner request passes its argument through
        // unchanged.
        mPaperPresenter.getDataByTypeId(RESOURCE_TYPE, categoryId, pageNumber);
        mPaperPresenter.getBannerImgs("254");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisible = isVisibleToUser;
        if(isVisible){
            // Publishes the current chapter list as event 15 whenever this page becomes visible,
            // or null if the adapter is not built yet.
            EventBusUtils.sendEvent(new Event<>(15, itemAdapter != null ? itemAdapter.getChapters() : null));
        }
    }

    @Override
    public void getDataError(boolean isEmpty, int state, String error) {
        LogUtils.e(error);
        // Rolls back only a failed later page; for example, if page 3 fails while pageNumber is 3,
        // it returns to 2 so the next load-more asks for page 3 again.
        if(state == pageNumber && pageNumber > 1){
            pageNumber --;
        }
        // A failed first page with no rows loaded switches the status view to its empty state.
        if(state == 1 && itemAdapter.getData().size() == 0) {
            if (mStatusView != null)
                mStatusView.showEmpty();
        }
    }

    @Override
    public void closeAnimation() {

        // Ends whichever of the refresh or load-more animations is running, and copes with the
        // view already being gone.
        if (mRefreshLayout != null) {
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.finishRefresh();
            }
            if (mRefreshLayout.isLoading()) {
                mRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void updateDataList(int state, List<NewsArticleListResultBean.NewspaperNewsTitleBean> resultPaperTitleBeanList, PageInfo page) {
        // Ignores results that arrive after the activity is finishing or after the bound views
        // were cleared.
        if (getActivity() == null || getActivity().isFinishing()
                || mRefreshLayout == null || itemAdapter == null || mStatusView == null) {
            return ;
        }

        if (page != null) {
            //获取设置总页数
            totalPage = page.getTotal_page_num();
            //当前页数小于总页数时才允许加载更多
            mRefreshLayout.setEnableLoadMore(state < totalPage);
        }

        // Page 1 replaces the list; any other page is appended to it.
        if (state == 1) {
            itemAdapter.setNewData(resultPaperTitleBeanList);
        } else {
            itemAdapter.addData(resultPaperTitleBeanList);
        }

        // The status view follows the adapter's whole data set, not just this page.
        if (itemAdapter.getData().size() > 0) {
            mStatusView.showContent();
        } else {
            mStatusView.showEmpty();
        }

        //同时在对数据进行设置后发送当前 Fragment 显示的数据列表
        if (isVisible)
            EventBusUtils.sendEvent(new Event<>(15, itemAdapter.getChapters()));
    }



    @Override
    public void updateBannerInfo(List<AppAdListBean> imgList) {
        // The ad list is rebuilt from scratch, so repeated answers never pile up entries.
        getAdSuccess = true;
        if(adList == null){
            adList = new ArrayList<>();
        }
        adList.clear();
        adList.addAll(imgList);
        bannerList.clear();
        for(AppAdListBean bean : adList){
            bannerList.add(bean.getAd_resource_path());
        }
        // An empty answer still leaves one entry, so startBanner does not return early and the
        // counter reads "1/1".
        if(bannerList.size() == 0){
            bannerList.add("");
        }
        startBanner(bannerList);
    }

    @Override
    public void getBannerError() {
        // Clearing the flag makes the next refresh ask for ads again, and one entry is still given
        // to the banner.
        getAdSuccess = false;
        bannerList.clear();
        bannerList.add("");
        startBanner(bannerList);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The counter uses the banner list size, while the name comes from adList.
        if(tvAdNum != null){
            setSelectedNum(position);
        }
        if(adList == null || adList.isEmpty()){
            tvAdName.setVisibility(View.GONE);
        }else{
            try{
                // If the page index runs past adList, the exception is caught and the previous
                // name stays.
                tvAdName.setText(adList.get(position).getAd_name());
                tvAdName.setVisibility(View.VISIBLE);
            }catch (IndexOutOfBoundsException e){
                e.printStackTrace();
            }

        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void OnBannerClick(int position) {
        // Ignores clicks that have no matching ad; for example, with 2 ads a click at position 2
        // returns because 2 - 1 < 2.
        if(adList == null || adList.size() == 0 || adList.size()-1 < position){
            return;
        }
        AppAdListBean bean = adList.get(position);
        ViewUtil.bannerAdItemClick(getContext(),bean);
    }
    /**
     * Glide loads each banner path into its page, showing the default banner drawable until the
     * image arrives.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).apply(new RequestOptions()
                    .placeholder(R.drawable.ic_banner_default)).into(imageView);
        }
    }
    private void setSelectedNum(int position){
        if(tvAdNum != null){
            // The page index is zero-based; position 0 with 3 images gives "1/3".
            tvAdNum.setText(String.format("%s/%s",String.valueOf(position+1),bannerList.size()));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        if(getChildFragmentManager() == null || getActivity() == null) return;

        // The article detail opens only when the login check passes.
        if(AppInfoManager.judgeLogin(getChildFragmentManager(),getActivity())){

            NewsArticleListResultBean.NewspaperNewsTitleBean bean = (NewsArticleListResultBean.NewspaperNewsTitleBean)itemAdapter.getData().get(position);

            // Opens the detail page with the news module id, this category and the tapped
            // article's id.
            NavigationManager.gotoNewsArticleDetailActivity(getContext(), AppInfoManager.getNewsModuleId(), categoryId,bean.getArticle_id());



        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        if(getFragmentManager() == null || getActivity() == null)
            return;

        // Audio control needs the same login check as opening an article.
        if(!AppInfoManager.judgeLogin(getFragmentManager(),getActivity()))
            return;

        switch(view.getId()){
            case R.id.img_state:
                NewsArticleListResultBean.NewspaperNewsTitleBean bean = (NewsArticleListResultBean.NewspaperNewsTitleBean)itemAdapter.getData().get(position);
                List<ReadListResult.DataBean.ListBean.Chapter> chapterList = itemAdapter.getChapters();
                String thisId = bean.getArticle_id();

                // A different source replaces the player's list with this category's chapters and
                // starts at the tapped article.
                if(!MainActivity.cmc.getAudioControl().getIsPlaySource(thisId)) {
                    //点击的于当前播放的不同源
                    MainActivity.cmc.setUrl(categoryId, chapterList, null);

                    //寻找当前点击音频在列表中的位置
                    int clickNo = 0;
                    // Finds the chapter whose id matches the article id; if none matches, clickNo
                    // stays 0 and playback starts at the first chapter.
                    for(int i =0;i < chapterList.size();i++){
                        if(TextUtils.equals(thisId,chapterList.get(i).getChapter_id())){
                            clickNo = i;
                            break;
                        }
                    }
                    MainActivity.cmc.getAudioControl().audioStart(clickNo);
                    MainActivity.cmc.CustomViewControlStart(false);

                }else{
                    //当前资源作为播放源
                    if(MainActivity.cmc.getAudioControl().audioIsPlaying()) {
                        MainActivity.cmc.getAudioControl().audioPause();
                        MainActivity.cmc.close();
                    }else{
                        MainActivity.cmc.CustomViewControlStart(false);

                        // A saved position is resumed; at position 0 the no-argument start is
                        // used, and the current chapter's name is then shown.
                        if(MainActivity.cmc.getAudioControl().getPlayPosition() != 0){
                            MainActivity.cmc.getAudioControl().audioStart(MainActivity.cmc.getAudioControl().getPlayPosition());
                        }else{
                            MainActivity.cmc.getAudioControl().audioStart();
                        }
                        String putName = MainActivity.cmc.getAudioControl().getCurrentPlayChapter().getChapter_name();
                        MainActivity.cmc.audioPlayName(putName);

                    }
                }


                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number goes up before the request, so getDataError can compare it with the
        // failed page and roll it back.
        pageNumber++;
        mPaperPresenter.getDataByTypeId(RESOURCE_TYPE,categoryId,pageNumber);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always starts again from page 1.
        pageNumber = 1;
        mPaperPresenter.getDataByTypeId(RESOURCE_TYPE,categoryId,pageNumber);
        if(!getAdSuccess)mPaperPresenter.getBannerImgs("254");
    }
    /**
     * 停止滑动时
     */
    private void onScrollStop(){
        // Nothing is done if no hide was recorded, the player or its audio control is missing, or
        // the player is already showing.
        if(mMusicViewState == 0 ||  MainActivity.cmc == null ||  MainActivity.cmc.getAudioControl() == null || MainActivity.cmc.isShow())   return;
        if(2 == mMusicViewState){
            MainActivity.cmc.CustomViewControlStart(true);
        }else{
            MainActivity.cmc.CustomViewControlStart(false);
        }
        // Reset so a later stop with nothing hidden does nothing.
        mMusicViewState = 0;
    }

    /**
     * 开始滑动时
     */
    private void onScrolling(){
        // Only a showing player is hidden, and whether audio was playing is recorded so
        // onScrollStop can restore it.
        if(MainActivity.cmc.isShow()){
            MainActivity.cmc.close();
            if(MainActivity.cmc.getAudioControl().audioIsPlaying()){
                mMusicViewState = 2;
            }else{
                mMusicViewState = 1;
            }
        }
    }

    /**
     * 初始化广播接收器
     */
    private void initReceiver() {

        // The receiver passes audio state broadcasts to this fragment's AudioStatesChangeListener
        // methods.
        statesReceiver = new AudioStatesReceiver();
        statesReceiver.setAudioStatesChangeListener(this);
        if(getActivity() != null){
            // Registered on the activity, so it must be paired with the unregister in
            // onDestroyView.
            getActivity().registerReceiver(statesReceiver,new IntentFilter("com.cyrano.rmzxb.receiverAudioStates"));
        }

    }

    @Override
    public void audioPlayChapterPosition(int position) {

    }

    @Override
    public void audioPlayName(String audioName) {

    }

    @Override
    public void audioTotalTimeChange(int chapterPosition) {

    }

    /**
     * Any audio state change redraws every row so each row shows the current playback state.
     */
    @Override
    public void audioStatesChange(String states, String... msg) {
        if(itemAdapter != null){
            itemAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void onDestroyView() {
        // Each view creation registers a new receiver, so each view destruction must unregister it
        // before the view goes away.
        if(getActivity() != null){
            getActivity().unregisterReceiver(statesReceiver);
        }

        super.onDestroyView();
    }
}
