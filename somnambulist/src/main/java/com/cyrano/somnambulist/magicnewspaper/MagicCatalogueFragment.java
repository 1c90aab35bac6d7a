/*
 * Shows the article catalogue of one newspaper issue, fed by a NewspaperViewModel shared with the
 * parent fragment, above an ad banner header. initData must run first to obtain the view model;
 * lazyLoadData then observes the catalogue LiveData, and every non-null emission goes to
 * updateData. updateData flattens all articles into one numbered list and builds audio chapters
 * from them. loadCurrentChapters later hands both to the shared MainActivity.cmc controller.
 * initView builds the banner before initListener attaches its page listener, and updateAdList
 * replaces the banner images, titles and indicator dots once ads arrive.
 */
package com.cyrano.somnambulist.magicnewspaper;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.classic.common.MultipleStatusView;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.bean.AppAdListBean;
import com.cyrano.somnambulist.function.bean.ReadListResult;
import com.cyrano.somnambulist.function.newspaper.model.CatalogInfoBean;
import com.cyrano.somnambulist.function.newspaper.model.ItemInfoBean;
import com.cyrano.somnambulist.function.newspaper.model.NewspaperArticleListBean;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.adapter.newspaper.MagicCatalogueListAdapter;
import com.cyrano.somnambulist.ui.viewmodel.NewspaperViewModel;
import com.cyrano.somnambulist.utils.EventBusUtils;
import com.cyrano.somnambulist.utils.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class MagicCatalogueFragment extends BaseFragment implements MagicCatalogContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.catalogueListView)
    RecyclerView mCatalogueListView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView mMultipleStatusView;

    private NewspaperViewModel viewModel;

    private MagicCatalogueListAdapter listAdapter;
    private Banner mBanner;
    private TextView tvBannerTitleView;
    private List<String> imgList;
    /**
     * Audio chapters rebuilt by updateData from articles whose has_audio is "1";
     * loadCurrentChapters reads them to hand to the controller.
     */
    private List<ReadListResult.DataBean.ListBean.Chapter> mChapters;
    /**
     * Passed to the adapter in initView; it is never reassigned, so it stays 0.
     */
    private short mMusicViewState = 0;
    /**
     * Every article of every catalogue section, in display order, each stamped with its overall
     * position.
     */
    private List<NewspaperArticleListBean> mAllArticleList;
    private LinearLayout laySmallIcon;

    /**
     * mImages and mBannerTitles are parallel lists filled by updateAdList; index i of each belongs
     * to the same ad, and onPageSelected reads titles by banner position.
     */
    private ArrayList<String> mImages;
    private ArrayList<String> mBannerTitles;

    /**
     * Arguments are set to an empty Bundle; nothing is read from them here.
     */
    public static MagicCatalogueFragment newInstance() {
        MagicCatalogueFragment fragment = new MagicCatalogueFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Observes with the fragment as lifecycle owner, so updates only arrive while it is active;
     * with no view model (no parent fragment) nothing is observed.
     */
    @Override
    protected void lazyLoadData() {
        if (viewModel != null) {
            viewModel.getLiveCatalogInfo().observe(this, list -> {
                // Stops the pull-to-refresh spinner before the null checks, so a refresh ends even
                // when the emission carries no list or no item info is loaded yet.
                if (mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(false);
                }
                if (list == null) {
                    return;
                }
                ItemInfoBean infoBean = viewModel.getLiveItemInfo().getValue();
                if (infoBean == null) {
                    return;
                }
                updateData(infoBean, list);
            });
        }
    }

    @Override
    protected void initData() {
        // Scoping the provider to the parent fragment returns the parent's instance, so catalogue,
        // item info and item id are the same objects the parent and its other children see.
        if (viewModel == null && getParentFragment() != null) {
            viewModel = new ViewModelProvider(getParentFragment()).get(NewspaperViewModel.class);
        }
        mAllArticleList = new ArrayList<>();
    }

    @Override
    protected void initView() {
        //设置刷新颜色
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // Starts with no data; updateData fills it through setNewData.
        listAdapter = new MagicCatalogueListAdapter(null, MainActivity.cmc,mMusicViewState);
        mCatalogueListView.setLayoutManager(new LinearLayoutManager(getContext()));
        mCatalogueListView.setAdapter(listAdapter);

        if (getActivity() == null) {
            return;
        }
        imgList = new ArrayList<>();
        imgList.add("");
        // The empty state stays until updateData calls showContent.
        mMultipleStatusView.showEmpty();
        //轮播头
        View headerView = getLayoutInflater().inflate(R.layout.layout_story_head, null);
        if (headerView == null) {
            return;
        }
        headerView = getLayoutInflater().inflate(R.layout.layout_story_head, null);
        mBanner = (Banner) headerView.findViewById(R.id.single_banner);
        laySmallIcon = (LinearLayout) headerView.findViewById(R.id.lay_small_icon);
        // One dot is added and selected to match the single image the banner starts with;
        // updateAdList later rebuilds the dots to one per ad.
        laySmallIcon.setVisibility(LinearLayout.VISIBLE);
        ImageView imgView = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.item_imageview, laySmallIcon, false);
        laySmallIcon.addView(imgView);
        laySmallIcon.getChildAt(0).setSelected(true);
        tvBannerTitleView = (TextView) headerView.findViewById(R.id.tv_banner_title);

        ImgBanner();
    }

    public ItemInfoBean getItemInfo() {
        // Null when there is no view model or no item info has been loaded.
        return viewModel == null ? null : viewModel.getLiveItemInfo().getValue();
    }

    /**
     * Starts the banner with imgList so it runs before any ads exist; updateAdList later restarts
     * it with the ad images.
     */
    private void ImgBanner() {
        mBanner.setBannerStyle(-1);
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setImages(imgList);
        mBanner.setBannerAnimation(Transformer.DepthPage);
        mBanner.isAutoPlay(true);
        mBanner.setDelayTime(3000);
        mBanner.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_catalogue;
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshListener(this);
        // Needs mBanner from initView, so initView must run before this method.
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the caption and the dot row in step with the page currently shown.
                if (tvBannerTitleView != null && mBannerTitles != null && mBannerTitles.size() > 0 ) {
                    tvBannerTitleView.setText(mBannerTitles.get(position));
                }
                if (laySmallIcon != null) {
                    setSelectedIcon(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    public void onRefresh() {
        // Asks for the catalogue of the current item id again; the result comes back through the
        // observer in lazyLoadData, which also stops the spinner.
        if (viewModel != null) {
            String id = viewModel.getLiveItemId().getValue();
            viewModel.getCatalogList(id);
        }
    }

    /**
     * 设置选中小圆点
     *
     * @param index
     */
    private void setSelectedIcon(int index) {
        // Selects exactly the dot at index and clears the rest; an index past the last dot leaves
        // none selected.
        for (int i = 0; i < laySmallIcon.getChildCount(); i++) {
            if (i == index) {
                laySmallIcon.getChildAt(i).setSelected(true);
            } else {
                laySmallIcon.getChildAt(i).setSelected(false);
            }
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Fetches only when nothing is cached yet, so returning to this page reuses a loaded
        // catalogue instead of requesting it again.
        if (isViewPrepare && viewModel != null) {
            List<CatalogInfoBean> list = viewModel.getLiveCatalogInfo().getValue();
            if (list == null || list.isEmpty()) {
                String id = viewModel.getLiveItemId().getValue();
                viewModel.getCatalogList(id);
            }

        }
        if (listAdapter != null) {
            // Rebinds every row over the current data without replacing it.
            listAdapter.notifyItemRangeChanged(0, listAdapter.getItemCount());
        }
    }

    @Override
    public void showMessage() {

    }

    /**
     * 广告banner的点击事件处理类
     */
    public class BannerClickListener implements OnBannerListener {
        /**
         * Keeps the same ad list the banner was built from, so a click position maps to the ad at
         * that index.
         */
        private Context mContext;
        private List<AppAdListBean> mList;

        public BannerClickListener(Context context, List<AppAdListBean> list) {
            mContext = context;
            mList = list;
        }

        @Override
        public void OnBannerClick(int position) {
            if (getActivity() == null) {
                return;
            }
            AppAdListBean listBean = mList.get(position);

        }
    }

    @Override
    public void updateData(ItemInfoBean bean, List<CatalogInfoBean> data) {
        // Skips all work once the host activity is gone or finishing.
        if (getActivity() == null) {
            return;
        }
        if (getActivity().isFinishing()) {
            return;
        }
        // The article list is cleared before refilling, so repeated updates never collect
        // duplicates.
        if (mAllArticleList != null) {
            mAllArticleList.clear();
        } else {
            mAllArticleList = new ArrayList<>();
        }
        if (data != null) {
            // mChapters is replaced only when data is non-null; a null list clears the articles
            // but keeps the previous chapters.
            mChapters = new ArrayList<>();
            int count = 0;
            for (int i = 0; i < data.size(); i++) {
                List<NewspaperArticleListBean> articleList = data.get(i).getArticle_list();
                if (articleList != null) {
                    for (int j = 0; j < articleList.size(); j++) {
                        NewspaperArticleListBean bean1 = articleList.get(j);
                        //设置正序整体位置
                        bean1.setPositionInList(count++);
                        if ("1".equals(bean1.getHas_audio())) {
                            ReadListResult.DataBean.ListBean.Chapter chapter = new ReadListResult.DataBean.ListBean.Chapter();
                            // Integer.parseInt throws NumberFormatException if user_read_auth is
                            // not a plain integer.
                            chapter.setUser_read_auth(Integer.parseInt(bean1.getUser_read_auth()));
                            chapter.setChapter_id(bean1.getArticle_id());
                            chapter.setChapter_name(bean1.getTitle());
                            chapter.setHttp_file_name(bean1.getMp3_http_file());
                            // The "itemId-itemName" key built here is the same one
                            // loadCurrentChapters passes to setUrl.
                            chapter.setBookId(bean.getItem_id() + "-" + bean.getItem_name());
                            mChapters.add(chapter);
                        }
                    }
                    mAllArticleList.addAll(articleList);
                }
            }
        }

        listAdapter.setNewData(data);
        //发送报纸id
        EventBusUtils.sendEvent(new Event<>(4, bean.getItem_id()));
        mMultipleStatusView.showContent();
    }

    /**
     * 获取所有包括没有配音的文章列表。
     *
     * @return
     */
    public List<NewspaperArticleListBean> getAllArticleList() {
        return mAllArticleList;
    }

    /**
     * 保存章节列表，在开启音乐服务时使用。
     */
    public boolean loadCurrentChapters() {
        // Fails with a toast when there is no controller, no view model, or the issue has no audio
        // articles; otherwise playback is set up starting at the first chapter.
        if (MainActivity.cmc != null && viewModel != null && mChapters != null && !mChapters.isEmpty()) {
            ItemInfoBean bean = viewModel.getLiveItemInfo().getValue();
            MainActivity.cmc.setUrl(bean.getItem_id() + "-" + bean.getItem_name(), mChapters, mChapters.get(0));
            // Also hands over the full article list, so articles without audio are included.
            MainActivity.cmc.setNewspaperArticleList(getAllArticleList());
            return true;
        } else {
            ToastUtils.showShort("本期报纸暂无音频");
            return false;
        }
    }

    public MagicCatalogueListAdapter getCatalogueFragmentAdapter() {
        return listAdapter;
    }

    @Override
    public void updateAdList(List<AppAdListBean> list) {
        // Both lists are rebuilt from scratch on every call. An empty ad list leaves no dots,
        // keeps the old caption, and starts the banner with no images.
        mImages = new ArrayList<>();
        mBannerTitles = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            mImages.add(i, list.get(i).getAd_resource_path());
            mBannerTitles.add(list.get(i).getAd_name());
        }
        LogUtils.i("目录页广告标题：" + mBannerTitles.toString());
        if (mBanner != null) {
            mBanner.setOnBannerListener(new BannerClickListener(getContext(), list));
            if (laySmallIcon != null) {
                // Replaces the placeholder dot from initView with one dot per ad image, with the
                // first one selected.
                laySmallIcon.removeAllViews();
                for (int i = 0; i < mImages.size(); i++) {
                    ImageView imgView = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.item_imageview,
                            laySmallIcon, false);
                    laySmallIcon.addView(imgView);
                }
                if (laySmallIcon.getChildCount() > 0) {
                    laySmallIcon.getChildAt(0).setSelected(true);
                }
            }
            if (tvBannerTitleView != null && mBannerTitles.size() > 0) {
                tvBannerTitleView.setText(mBannerTitles.get(0));
                tvBannerTitleView.setVisibility(View.VISIBLE);
            }
            // Titles and images are set together so that captions line up with pages by index.
            mBanner.setBannerTitles(mBannerTitles).setImages(mImages).start();
        }
    }
}
