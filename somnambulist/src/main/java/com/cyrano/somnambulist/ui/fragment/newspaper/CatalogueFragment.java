/*
 * Shows one newspaper issue's catalogue as a list below a header that holds an ad banner. It also
 * builds the audio playlist and the flat article list that the player uses. The CatalogPresenter
 * fetches the catalogue for mCurrentItemId and the banner ads. It answers through updateData,
 * which numbers every article, collects audio chapters, rebuilds the adapter and posts an event,
 * and through updateAdList, which fills the banner's images and titles. initListener,
 * setSelectedNum and updateAdList use the banner and header views that initView creates, so
 * initView must finish first.
 */
package com.cyrano.somnambulist.ui.fragment.newspaper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.AppAdListBean;
import com.cyrano.somnambulist.function.bean.ReadListResult;
import com.cyrano.somnambulist.function.newspaper.ArticleReadDetailsActivity;
import com.cyrano.somnambulist.function.newspaper.model.CatalogInfoBean;
import com.cyrano.somnambulist.function.newspaper.model.ItemInfoBean;
import com.cyrano.somnambulist.function.newspaper.model.NewspaperArticleListBean;
import com.cyrano.somnambulist.function.newspaper.presenter.CatalogContract;
import com.cyrano.somnambulist.function.newspaper.presenter.CatalogPresenter;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.adapter.newspaper.CatalogueFragmentAdapter;
import com.cyrano.somnambulist.utils.EventBusUtils;
import com.cyrano.somnambulist.utils.GlideImageLoader;
import com.cyrano.somnambulist.utils.ViewUtil;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * ------------------- 已废弃 -------------------
 */
@Deprecated
public class CatalogueFragment extends BaseFragment implements CatalogContract.View {
    private short mMusicViewState = 0;//音乐图标状态标记
    private Banner mBanner;
    private TextView tvBannerTitleView;
    private CatalogPresenter mCatalogPresenter;
    /**
     * Sections from the latest updateData; onSupportVisible reloads while this is null or empty.
     */
    private List<CatalogInfoBean> mCatalogInfos;
    @BindView(R.id.catalogueListView)
    ListView mCatalogueListView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    CatalogueFragmentAdapter mCatalogueFragmentAdapter;
    /**
     * Filled by updateAdList; setSelectedNum uses its size as the counter's total.
     */
    private ArrayList<String> mImages;
    private ArrayList<String> mBannerTitles;
    private TextView tvAdNum;
    /**
     * Every article across all sections in catalogue order; used to look up read permission on
     * click and handed to the player by loadCurrentChapters.
     */
    private List<NewspaperArticleListBean> mAllArticleList;
    /**
     * Gives the banner a single entry to start with before updateAdList supplies the real images.
     */
    List<String> imgList;

    public CatalogueFragment() {
    }

    public static CatalogueFragment newInstance() {
        CatalogueFragment fragment = new CatalogueFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_catalogue;
    }

    @Override
    protected void initData() {
        mAllArticleList = new ArrayList<>();
        mCatalogPresenter = new CatalogPresenter(this);
    }

    @Override
    protected void initView() {
        if (getActivity() != null) {
            imgList = new ArrayList<>();
            imgList.add("");
            // Only pull-to-refresh is enabled, because the catalogue arrives in one piece with no
            // paging.
            mRefreshLayout.setEnableLoadMore(false);
            mRefreshLayout.setEnableRefresh(true);

            // Stays in the empty state until updateData switches it to content.
            mMultipleStatusView.showEmpty();
            View headView = getLayoutInflater().inflate(R.layout.layout_news_head, null);
            if (headView == null) {
                return;
            }
            View headerView = getLayoutInflater().inflate(R.layout.layout_news_head, null);
            mBanner = headerView.findViewById(R.id.news_banner);
            tvBannerTitleView = headerView.findViewById(R.id.tv_ad_name);
            tvBannerTitleView.setVisibility(View.INVISIBLE);
            tvAdNum = headerView.findViewById(R.id.tv_ad_num);
            tvAdNum.setText("1/1");
            // The header becomes the ListView's first row, above the adapter's rows.
            mCatalogueListView.addHeaderView(headerView);
            ImgBanner();
            mCatalogPresenter.getCatalogList(mCurrentItemId);
            //目录页轮播
            mCatalogPresenter.getCatalogBannerInfo("255");
            // A refresh repeats the same two requests for the current issue, and updateAdList or
            // showMessage ends the spinner.
            mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    mCatalogPresenter.getCatalogList(mCurrentItemId);
                    //目录页轮播
                    mCatalogPresenter.getCatalogBannerInfo("255");
                }
            });
        }
    }

    /**
     * Returns the issue set by the last updateData, or null before any arrives.
     */
    public ItemInfoBean getItemInfo() {
        return mItemInfo;
    }

    /**
     * 初始化轮播控件
     */
    public void ImgBanner() {
        //设置banner模式
        mBanner.setBannerStyle(-1);
        //设置图片加载器
        mBanner.setImageLoader(new GlideImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                //资源默认(图片获取失败/加载失败时显示的图片)
                RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_banner_default);
                Glide.with(context).load(path).apply(options).into(imageView);
            }
        });
        //设置图片集合
        mBanner.setImages(imgList);

        //设置banner动画效果
        mBanner.setBannerAnimation(Transformer.DepthPage);
        //设置自动轮播
        mBanner.isAutoPlay(true);
        //设置轮播时间
        mBanner.setDelayTime(3000);
        //banner设置方法全部调用完毕时最后调用
        mBanner.start();
    }

    @Override
    protected void initListener() {
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Titles are looked up by page position, so they must line up with the images set
                // in updateAdList.
                if (tvBannerTitleView != null && mBannerTitles != null) {
                    if (mBannerTitles.size() > 0) {
                        tvBannerTitleView.setText(mBannerTitles.get(position));
                    }
                }

                if (tvAdNum != null) {
                    // Keeps the "n/m" counter in step with the page shown.
                    setSelectedNum(position);
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

        mCatalogueListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    /**
     * 设置选中的tab的标号
     *
     * @param selectItemPosition
     */
    private void setSelectedNum(int selectItemPosition) {
        if (null == tvAdNum) {
            return;
        }
        // Page position 0 with 3 images shows "1/3".
        tvAdNum.setText(String.format("%s/%s", String.valueOf(selectItemPosition + 1), mImages.size()));
    }

    @Override
    protected void lazyLoadData() {
        mCatalogPresenter.getCatalogList(mCurrentItemId);

        //目录页轮播
        mCatalogPresenter.getCatalogBannerInfo("255");
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Loads only when no catalogue is held yet and the view is prepared. Without an item id it
        // falls back to lazyLoadData; otherwise it reloads the known issue.
        if ((mCatalogInfos == null || mCatalogInfos.size() == 0) && isViewPrepare) {
            if (TextUtils.isEmpty(mCurrentItemId)) {
                lazyLoadData();
            } else {
                updateCatalogList(mCurrentItemId);
            }
        }
        // The adapter is redrawn each time the fragment becomes visible again.
        if (mCatalogueListView != null) {
            if (mCatalogueFragmentAdapter != null) {
                mCatalogueFragmentAdapter.notifyDataSetChanged();
            }
        }
    }

    private String mCurrentItemId;

    public void updateCatalogList(String item_id) {
        // The id is stored so later refreshes and onSupportVisible reload this same issue.
        mCurrentItemId = item_id;
        mCatalogPresenter.getCatalogList(mCurrentItemId);

        //目录页轮播
        mCatalogPresenter.getCatalogBannerInfo("255");
    }

    private List<ReadListResult.DataBean.ListBean.Chapter> mChapters;//播放列表
    private ItemInfoBean mItemInfo;//当前期的信息

    public List<ReadListResult.DataBean.ListBean.Chapter> getChapters() {
        return mChapters;
    }

    @Override
    public void updateData(final ItemInfoBean itemInfo, List<CatalogInfoBean> list) {
        // Results that arrive after the activity has gone or is finishing are dropped.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        //重置mAllArticleList
        if (mAllArticleList != null) {
            mAllArticleList.clear();
        } else {
            mAllArticleList = new ArrayList<>();
        }
        mItemInfo = itemInfo;
        //重置mCatalogInfos
        mCatalogInfos = list;

        List<NewspaperArticleListBean> article_list;
        // A running index across sections: sections of 3 and 2 articles give numbers 0 to 4,
        // matching each article's index in mAllArticleList.
        int realPos = 0;
        // With a null list, mChapters keeps its earlier value while mAllArticleList stays empty.
        if (list != null) {
            mChapters = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                article_list = list.get(i).getArticle_list();
                if (article_list != null) {
                    for (int j = 0; j < article_list.size(); j++) {

                        NewspaperArticleListBean newspaperArticleListBean = article_list.get(j);
                        newspaperArticleListBean.setPositionInList(realPos);
                        realPos++;
                        // Only articles whose has_audio equals "1" become chapters; parseInt
                        // throws NumberFormatException if the read-auth string is not numeric.
                        if ("1".equals(article_list.get(j).getHas_audio())) {
                            ReadListResult.DataBean.ListBean.Chapter c = new ReadListResult.DataBean.ListBean.Chapter();
                            c.setUser_read_auth(Integer.parseInt(newspaperArticleListBean.getUser_read_auth()));
                            c.setChapter_id(newspaperArticleListBean.getArticle_id());
                            c.setChapter_name(newspaperArticleListBean.getTitle());
                            c.setHttp_file_name(newspaperArticleListBean.getMp3_http_file());
                            // The book id is built as "itemId-itemName", the same key
                            // loadCurrentChapters passes to setUrl.
                            c.setBookId(mItemInfo.getItem_id() + "-" + mItemInfo.getItem_name());
                            mChapters.add(c);
                        }
                    }
                    mAllArticleList.addAll(article_list);
                }
            }
        }

        // Called only when a user id is present.
        if (!TextUtils.isEmpty(AppInfoManager.getUserId())) {
            AppInfoManager.hasPermisssion();
        }

        //创建listview的适配器
        mCatalogueFragmentAdapter = new CatalogueFragmentAdapter(getActivity(), this.getChildFragmentManager(), list, MainActivity.cmc);
        mCatalogueListView.setAdapter(mCatalogueFragmentAdapter);

        //列表点击事件，处理跳转
        mCatalogueFragmentAdapter.setOnChildItemListener(new CatalogueFragmentAdapter.OnChildItemListener() {
            @Override
            public void childItemListener(int groupPosition, int childPosition) {
                //点击哪一行，就把id通过意图跳转到新的页面
                if (mCatalogInfos != null && mCatalogInfos.size() != 0) {
                    // groupPosition picks the section and childPosition picks the article within
                    // it.
                    NewspaperArticleListBean listBean = mCatalogInfos.get(groupPosition).getArticle_list().get(childPosition);
                    String article_id = listBean.getArticle_id();
                    if (getActivity() == null || mAllArticleList == null) {
                        return;
                    }
                    // Finds the clicked article by id in the flat list to check its read
                    // permission. The loop does not stop at a match, so each entry with the same
                    // id runs the check and the jump again.
                    for (int i = 0; i < mAllArticleList.size(); i++) {
                        NewspaperArticleListBean temp = mAllArticleList.get(i);
                        //验证权限
                        if (temp.getArticle_id().equals(article_id) && AppInfoManager.judgeLoginAndReadAuth(getChildFragmentManager(), getActivity(), temp.getUser_read_auth())) {
                            jumpToNewspaperArticleActivity(listBean.getArticle_id());
                        }
                    }

                }

            }
        });

        mCatalogueFragmentAdapter.notifyDataSetChanged();

        // Posts the issue id on the event bus with type code 4.
        EventBusUtils.sendEvent(new Event<>(4, mItemInfo.getItem_id()));

        mMultipleStatusView.showContent();

    }

    /**
     * 跳转到报纸文章详情
     *
     * @param newspaperId
     */
    private void jumpToNewspaperArticleActivity(String newspaperId) {
        if (getActivity() == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), ArticleReadDetailsActivity.class);
        // The article id travels as "newspaper_id", along with a "bodyType" of "newspaper".
        intent.putExtra("newspaper_id", newspaperId);
        intent.putExtra("bodyType", "newspaper");
        startActivity(intent);
    }

    public List<NewspaperArticleListBean> getAllArticleList() {
        return mAllArticleList;
    }

    public boolean loadCurrentChapters() {
        // Returns true after loading the chapters into the player, starting at the first
        // chapter. It returns false with a toast when the player, the issue or the chapters are
        // missing.
        if (MainActivity.cmc == null || mItemInfo == null) {
            ToastUtils.showShort("本期报纸暂无音频");
            return false;
        }
        if (mChapters != null && mChapters.size() > 0) {
            MainActivity.cmc.setUrl(mItemInfo.getItem_id() + "-" + mItemInfo.getItem_name(), mChapters, mChapters.get(0));
            MainActivity.cmc.setNewspaperArticleList(getAllArticleList());
            return true;
        } else {
            ToastUtils.showShort("本期报纸暂无音频");
            return false;
        }
    }

    public CatalogueFragmentAdapter getCatalogueFragmentAdapter() {
        return mCatalogueFragmentAdapter;
    }

    @Override
    public void updateAdList(final List<AppAdListBean> list) {

        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // The whole update is skipped when the refresh layout is null.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mImages = new ArrayList<>();
            mBannerTitles = new ArrayList<>();
            // Images and titles are added in step, one entry per ad, so their indexes match.
            for (int i = 0; i < list.size(); i++) {
                mImages.add(i, list.get(i).getAd_resource_path());
                mBannerTitles.add(list.get(i).getAd_name());
            }
            LogUtils.i("目录页广告标题：" + mBannerTitles.toString());
            if (mBanner != null) {
                // A new listener holding this ad list is set on each update, so click positions
                // map to the same ads as the images.
                mBanner.setOnBannerListener(new BannerClickListener(getContext(), list));
                if (tvBannerTitleView != null && mBannerTitles.size() > 0) {
                    tvBannerTitleView.setText(mBannerTitles.get(0));
                    tvBannerTitleView.setVisibility(View.VISIBLE);
                }
                mBanner.setBannerTitles(mBannerTitles)
                        .setImages(mImages)
                        .start();
            }
        }
    }

    @Override
    public void showMessage() {
        if (mRefreshLayout != null) {
            // Ends a running refresh when the presenter reports a message.
            mRefreshLayout.finishRefresh();
        }
    }

    /**
     * An inner class, so it can check the fragment's getActivity before acting.
     */
    public class BannerClickListener implements OnBannerListener {

        private Context mContext;
        private List<AppAdListBean> mList;

        public BannerClickListener(Context context, List<AppAdListBean> list) {
            this.mContext = context;
            this.mList = list;
        }

        @Override
        public void OnBannerClick(int position) {
            AppAdListBean newspaperAdBean = null;
            if (getActivity() == null) {
                return;
            }

            // The click position indexes the ad list given at construction.
            newspaperAdBean = mList.get(position);
            ViewUtil.bannerAdItemClick(getContext(), newspaperAdBean);
        }
    }
}
