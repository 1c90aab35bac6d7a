/*
 * Builds the home screen, a pull-to-refresh list whose header holds an ad banner, a date text and
 * entry tiles, fed by HomeFragmentPresenter through updateHomeAd, updateTime and updateAdpter.
 * initView builds the header and list, initData creates the presenter and requests data, and
 * initEvent wires the listeners. The retry button and pull-to-refresh also call getHomeData.
 * Network availability is checked at several points to toggle an error layout, which a successful
 * list update hides. Banner taps go by ad type to doAppInnerAd or doAppOuterAd, which switch on
 * category type to open a reader activity, an image pager dialog or a web view.
 */
package com.cyrano.zgjsb.main.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseFragment;
import com.cyrano.zgjsb.bean.home.info.AppAdListBean;
import com.cyrano.zgjsb.bean.home.info.FatherBean;
import com.cyrano.zgjsb.datepicker.utils.ScreenUtils;
import com.cyrano.zgjsb.home.activitis.ColumnsReadActivity;
import com.cyrano.zgjsb.home.activitis.NewsHistoryActivity;
import com.cyrano.zgjsb.home.activitis.NewsReadActivity;
import com.cyrano.zgjsb.home.adapters.HomeRecycleViewAdapter;
import com.cyrano.zgjsb.home.contract.HomeFragmentContract;
import com.cyrano.zgjsb.home.fragment.ViewPagerPictureFragment;
import com.cyrano.zgjsb.home.presenter.HomeFragmentPresenter;
import com.cyrano.zgjsb.prefecture.activities.PrefectureReadActivity;
import com.cyrano.zgjsb.read.activity.AdvertisingWebViewActivity;
import com.cyrano.zgjsb.read.activity.MagazineArticleReadActivity;
import com.cyrano.zgjsb.read.activity.MagazineDirectoryActivity;
import com.cyrano.zgjsb.read.activity.VoteActivity;
import com.cyrano.zgjsb.utils.BannerImageLoader;
import com.cyrano.zgjsb.utils.FhfxUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

//首页
public class HomeFragment extends BaseFragment implements PullToRefreshListener ,HomeFragmentContract.View, View.OnClickListener{

    /**
     * Starts with both pull refresh and loading more off; the touch listener in initEvent later
     * turns pull refresh on.
     */
    @BindView(R.id.home_rv)
    PullToRefreshRecyclerView home_rv;
    @BindView(R.id.btn_refresh)
    TextView btn_refresh;
    @BindView(R.id.layout_network_error2)
    LinearLayout layout_network_error2;
    @BindView(R.id.btn_check_network)
    TextView btn_check_network;


    /**
     * The list handed to the adapter at creation; later lists replace it through setData.
     */
    private List<FatherBean> data;
    private HomeRecycleViewAdapter mAdapter;
    private HomeFragmentPresenter presenter;
    /**
     * Banner image paths, rebuilt on every updateHomeAd in the same order as ads.
     */
    private ArrayList<String> images;

    /**
     * Last ad list from the presenter; banner click positions index into it, so it must stay
     * aligned with images.
     */
    private List<AppAdListBean> ads;

    /**
     * These header views are found by hand in initView because they live in the separately
     * inflated header, not the fragment layout.
     */
    Banner home_banner;
    TextView timeTv;
    TextView columns_more;
    RelativeLayout article_click;
    RelativeLayout columns_click;
    RelativeLayout history_click;

    public static HomeFragment newInstance() {

        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View root) {
        // Inflated without a parent; it becomes the list's header view below.
        View headview = LayoutInflater.from(getActivity()).inflate(R.layout.layout_head_view, null);

        home_banner = (Banner) headview.findViewById(R.id.home_banner);
        timeTv = (TextView) headview.findViewById(R.id.article_time);
        columns_more = (TextView) headview.findViewById(R.id.columns_more);
        article_click = (RelativeLayout) headview.findViewById(R.id.article_click);
        columns_click = (RelativeLayout) headview.findViewById(R.id.columns_click);
        history_click = (RelativeLayout) headview.findViewById(R.id.history_click);

        //设置banner的宽高。高度根据宽度进行缩放
        setBannerWidthHeight();
        home_banner.setImageLoader(new BannerImageLoader());
        images = new ArrayList<String>();

        //设置recycleview的展示方式
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        home_rv.setLayoutManager(layoutManager);
        //显示刷新时间
        home_rv.displayLastRefreshTime(true);
        home_rv.setLoadingMoreEnabled(false);
        home_rv.setPullRefreshEnabled(false);

        data = new ArrayList<>();
        // The adapter is given the activity's fragment manager, not this fragment's child manager.
        mAdapter = new HomeRecycleViewAdapter(data,getActivity().getSupportFragmentManager());
        home_rv.setAdapter(mAdapter);
        home_rv.addHeaderView(headview);
        //设置分割线
        home_rv.addItemDecoration(new DividerItemDecoration(getActivity(),DividerItemDecoration.VERTICAL));

        // The same network check is repeated in initData, onRefresh and onLoadMore; it only shows
        // or hides the error layout and never blocks a request.
        if(FhfxUtil.isNetworkAvailable(getActivity())) {
            layout_network_error2.setVisibility(View.GONE);
        }else {
            Toast.makeText(getActivity(),"网络不可用",Toast.LENGTH_SHORT).show();
            layout_network_error2.setVisibility(View.VISIBLE);

        }

        btn_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries the whole home request; if data comes back, updateAdpter hides the error
                // layout.
                presenter.getHomeData();
            }
        });

        btn_check_network.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FhfxUtil.gotoSettingActivity(getActivity());
            }
        });
    }

    @Override
    protected void initData() {
        presenter = new HomeFragmentPresenter(this);

        if(FhfxUtil.isNetworkAvailable(getActivity())) {
            layout_network_error2.setVisibility(View.GONE);
        }else {
            Toast.makeText(getActivity(),"网络不可用",Toast.LENGTH_SHORT).show();
            layout_network_error2.setVisibility(View.VISIBLE);

        }
        // Requested even when the network check failed, so the error layout stays up until a list
        // arrives.
        presenter.getHomeData();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initEvent() {
        home_rv.setPullToRefreshListener(this);
        article_click.setOnClickListener(this);
        columns_click.setOnClickListener(this);
        history_click.setOnClickListener(this);
        columns_more.setOnClickListener(this);
        home_banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // When ads is null or empty the banner shows only a placeholder, so taps are
                // ignored.
                if (ads != null && ads.size() != 0) {
                    AppAdListBean appAdListItem = ads.get(position);
                    // Ad types other than "1" and "2" fall through and do nothing.
                    switch (appAdListItem.getAd_type()) {
                        case "1"://站内广告
                            System.out.println("站内广告");
                            doAppInnerAd(appAdListItem);
                            break;
                        case "2"://站外广告
                            System.out.println("站外广告");
                            doAppOuterAd(appAdListItem);
                            break;
                    }
                }
            }
        });
        // Any touch schedules pull refresh to be enabled 500 ms later; returning false leaves the
        // touch unconsumed so the list still scrolls.
        home_rv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                home_rv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Guards against the view reference being gone by the time the delayed
                        // task runs.
                        if(home_rv != null){
                            home_rv.setPullRefreshEnabled(true);
                        }
                    }
                },500);
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            //更多专栏
            case R.id.columns_more:

                // The "more" link and the columns tile open the same activity.
                Intent intent_more = new Intent(getActivity(), ColumnsReadActivity.class);
                startActivity(intent_more);

                break;
            //最新文章
            case R.id.article_click:
                Intent intent_news = new Intent(getActivity(), NewsReadActivity.class);
                startActivity(intent_news);

                break;
            //热门专栏
            case R.id.columns_click:
                Intent intent_columns = new Intent(getActivity(), ColumnsReadActivity.class);
                startActivity(intent_columns);
                break;
            //历史时讯
            case R.id.history_click:
                Intent intent_history = new Intent(getActivity(), NewsHistoryActivity.class);
                startActivity(intent_history);
                break;
        }
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // The refresh indicator is closed after a fixed 1 s, whether or not the request has
        // returned.
        presenter.getHomeData();
        home_rv.postDelayed(new Runnable() {
            @Override
            public void run() {
                home_rv.setRefreshComplete();
            }
        }, 1000);

        if(FhfxUtil.isNetworkAvailable(getActivity())) {
            layout_network_error2.setVisibility(View.GONE);
        }else {
            Toast.makeText(getActivity(),"网络不可用",Toast.LENGTH_SHORT).show();
            layout_network_error2.setVisibility(View.VISIBLE);

        }
    }

    //上拉加载
    @Override
    public void onLoadMore() {
        // Fetches nothing; it only closes the loading indicator after 1 s and rechecks the
        // network. Loading more is disabled in initView.
        home_rv.postDelayed(new Runnable() {
            @Override
            public void run() {
                home_rv.setLoadMoreComplete();
            }
        }, 1000);

        if(FhfxUtil.isNetworkAvailable(getActivity())) {
            layout_network_error2.setVisibility(View.GONE);
        }else {
            Toast.makeText(getActivity(),"网络不可用",Toast.LENGTH_SHORT).show();
            layout_network_error2.setVisibility(View.VISIBLE);

        }
    }



    @Override
    public void updateHomeAd(List<AppAdListBean> ads) {
        this.ads = ads;
        // Cleared first so images from an earlier ad list do not linger in the banner.
        images.clear();
        // Null or empty ads leave a single fixed placeholder image, and this.ads keeps that null
        // or empty value, so clicks stay ignored.
        if(ads == null || ads.size() == 0)
        {
            images.add("http://pic1.cover-cdn.example/data/app/cover/def.png");
            home_banner.setImages(images).start();
        }else {
            // Adds images in ad order, so banner position i maps to ads.get(i); for example, 3 ads
            // give 3 images at positions 0 to 2.
            for (int i = 0; i < ads.size(); i++) {
                AppAdListBean bean = ads.get(i);
                images.add(bean.getAd_resource_path());  //添加图片
                home_banner.setImages(images).start();
            }
        }
    }

    @Override
    public void updateTime(String day) {
        timeTv.setText(day);
    }

    @Override
    public void updateAdpter(List<FatherBean> data) {

        // Replaces the adapter's data; a received list also means the network worked, so the error
        // layout is hidden.
        mAdapter.setData(data);
        layout_network_error2.setVisibility(View.GONE);
        mAdapter.notifyDataSetChanged();
    }


    private void doAppOuterAd(AppAdListBean appAdListItem) {
        // Built up front but used only by cases "2", "8" and "9", which need a non-empty index
        // URL.
        Intent intent = new Intent(getActivity(), AdvertisingWebViewActivity.class);
        switch (appAdListItem.getAd_category_type()) {
            case "0":
                Intent intent0 = new Intent(getActivity(),VoteActivity.class);
                getActivity().startActivity(intent0);
                break;
            case "1":

                // indexOf finds the tapped ad so the picture pager opens on that ad within the
                // full list.
                ViewPagerPictureFragment viewPagerPictureFragment = ViewPagerPictureFragment.getInstance(ads,ads.indexOf(appAdListItem));
                viewPagerPictureFragment.show(getChildFragmentManager(),viewPagerPictureFragment.getClass().getSimpleName());
                break;
            case "2":
                if (!TextUtils.isEmpty(appAdListItem.getAd_index_url())) {
                    intent.putExtra("ADVERTISING_URL", appAdListItem.getAd_index_url());
                    getActivity().startActivity(intent);
                }

                break;
            case "3":

                break;
            case "6":
                break;
            case "7":
                break;
            case "8":
                if (!TextUtils.isEmpty(appAdListItem.getAd_index_url())) {
                    intent.putExtra("ADVERTISING_URL", appAdListItem.getAd_index_url());
                    getActivity().startActivity(intent);
                }
                break;
            case "9":
                if (!TextUtils.isEmpty(appAdListItem.getAd_index_url())) {
                    intent.putExtra("ADVERTISING_URL", appAdListItem.getAd_index_url());
                    getActivity().startActivity(intent);
                }
                break;
            case "10":
                if (!TextUtils.isEmpty(appAdListItem.getAd_index_url())) {
                    // Opens the same reader with the same extras as case "10" in doAppInnerAd.
                    getActivity().startActivity(new Intent(getActivity(), PrefectureReadActivity.class).putExtra("select_if", 0).putExtra("style", 1).putExtra("articleId", appAdListItem.getAd_index_url()));
                }
                break;
        }
    }

    /**
     * app内部广告操作
     */
    private void doAppInnerAd(AppAdListBean appAdListItem) {
        // Cases "2", "8", "9" and "10" each open their target only when the ad has a non-empty
        // index URL; "0", "3", "6", "7" and unknown values do nothing.
        switch (appAdListItem.getAd_category_type()) {
            case "1":
                ViewPagerPictureFragment viewPagerPictureFragment = ViewPagerPictureFragment.getInstance(ads,ads.indexOf(appAdListItem));
                viewPagerPictureFragment.show(getChildFragmentManager(),viewPagerPictureFragment.getClass().getSimpleName());
                break;
            case "2":
                if (!TextUtils.isEmpty(appAdListItem.getAd_index_url())) {
                    // The "witch" and "itemId" extra keys are used as given.
                    getActivity().startActivity(new Intent(getActivity(), MagazineDirectoryActivity.class).putExtra("witch", 1).putExtra("itemId", appAdListItem.getAd_index_url())
                    );
                }
                break;
            case "3":
            case "6":
            case "7":
                break;
            case "8":
                if (!TextUtils.isEmpty(appAdListItem.getAd_index_url())) {
                    getActivity().startActivity(new Intent(getActivity(), PrefectureReadActivity.class).putExtra("select_if", 0).putExtra("style", 2).putExtra("articleId", appAdListItem.getAd_index_url()));
                }
                break;
            case "9":
                if (!TextUtils.isEmpty(appAdListItem.getAd_index_url())) {
                    getActivity().startActivity(new Intent(getActivity(), MagazineArticleReadActivity.class).putExtra("witch", 1).putExtra("articleId", appAdListItem.getAd_index_url()));
                }
                break;
            case "10":
                if (!TextUtils.isEmpty(appAdListItem.getAd_index_url())) {
                    getActivity().startActivity(new Intent(getActivity(), PrefectureReadActivity.class).putExtra("select_if", 0).putExtra("style", 1).putExtra("articleId", appAdListItem.getAd_index_url()));
                }
                break;
            case "0":
            default:
                break;
        }
    }

    /**
     * 设置banner的宽高，高度根据宽度进行缩放
     */
    private void setBannerWidthHeight() {
        // Skipped when the banner has not been found yet.
        if (home_banner != null) {
            // 高度根据宽度精缩放
            int screenWidth = ScreenUtils.widthPixels(getActivity());
            ViewGroup.LayoutParams layoutParams = home_banner.getLayoutParams();
            // Falls back to MATCH_PARENT by WRAP_CONTENT params if the banner has none; only the
            // height is overridden.
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
            }
            // Gives a 16:9 banner using integer math; for example, a 1080 px wide screen gives
            // 1080 * 9 / 16 = 607 px high.
            layoutParams.height = screenWidth * 9 / 16;
            home_banner.setLayoutParams(layoutParams);
        }
    }
}
