/*
 * Hosts a Banner carousel that can be filled from two sources: Special items passed to
 * setSpecialData, or ads passed to updateAdList after refreshInApp has asked the presenter for
 * them. Both sources write to the same mBanner, so whichever call runs last decides the images and
 * the click listener. A click on a special opens that special's screen. A click on an ad goes
 * through BannerClickListener, which routes by ad type and category to a web view or an in-app
 * reader screen. All of these calls need mBanner, so they must come after the view is created.
 */
package com.cyrano.zgjsb.prefecture.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.bean.prefecture.DynamicAdResponse;
import com.cyrano.zgjsb.bean.read.info.Special;
import com.cyrano.zgjsb.prefecture.activities.PrefectureReadActivity;
import com.cyrano.zgjsb.prefecture.contract.BannerPrefectureContract;
import com.cyrano.zgjsb.prefecture.presenter.BannerPrefecturePresenter;
import com.cyrano.zgjsb.read.activity.AdvertisingWebViewActivity;
import com.cyrano.zgjsb.read.activity.MagazineArticleReadActivity;
import com.cyrano.zgjsb.read.activity.MagazineDirectoryActivity;
import com.cyrano.zgjsb.read.activity.MagazineSpecialActivity;
import com.cyrano.zgjsb.read.activity.VoteActivity;
import com.cyrano.zgjsb.utils.BannerImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 动态新闻轮播
 */

public class DynamicBannerFragment extends Fragment implements BannerPrefectureContract.View {


    /**
     * Set in initView; setSpecialData, setDefaultSpecial and updateAdList all use it, so they must
     * run after onViewCreated.
     */
    private Banner mBanner;

    /**
     * Created on the first refreshInApp call and reused after that.
     */
    private BannerPrefecturePresenter mPresenter;

    /**
     * The last list passed to setSpecialData; the special click handler reads it by banner
     * position when the click happens.
     */
    private List<Special> mSpecials;

    /**
     * Image shown when there are no specials to display.
     */
    private String defaultUrl = "http://pic1.cdn.example/data/app/cover/def.png";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fargment_banner, container,false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Banner setup happens here, after the layout is inflated, because findViewById needs the
        // inflated view.
        initView(view);
    }


    private void initView(View view) {
        //设置Banner
        mBanner = (Banner) view.findViewById(R.id.banner);
        //设置banner样式
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        mBanner.setImageLoader(new BannerImageLoader());
        //设置动画
        mBanner.setBannerAnimation(Transformer.DepthPage);
        //设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        // Until data arrives, the banner shows one local drawable so it is not empty.
        ArrayList<Integer> images = new ArrayList<>();
        images.add(R.drawable.banner);
        mBanner.setImages(images).start();
    }

    /**
     * 轮播
     * @param sty 样式
     */
    public void refreshInApp(int sty) {
        if (mPresenter == null) {
            // Each later call reuses this presenter and issues a new request with the given style.
            mPresenter = new BannerPrefecturePresenter(this);
        }
        mPresenter.geAd(sty);
    }

    /**
     * 专题数据
     * @param specials 专题集合
     */
    public void setSpecialData(List<Special> specials) {
        mSpecials = specials;
        // A null or empty list falls back to the single default image.
        if (mSpecials != null && mSpecials.size() > 0) {
            ArrayList<String> images = new ArrayList<>();

            for (Special special : specials) {

                String imgurl = special.getSpecialImg();
                // URLs keep the order of specials, so banner position i maps to specials.get(i) in
                // the click handler.
                images.add(imgurl);
            }
            if (images.size() > 0) {
                mBanner.setImages(images).start();
                //添加轮播监听
                mBanner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // The Special is passed as a Serializable extra; the cast throws
                        // ClassCastException at runtime if the item does not implement
                        // Serializable.
                        startActivity(new Intent(getActivity(),MagazineSpecialActivity.class)
                                .putExtra("Special",(Serializable) mSpecials.get(position)));
                    }
                });
            }else {
                setDefaultSpecial();
            }
        }else {
            setDefaultSpecial();
        }
    }

    /**
     * Replaces the banner contents with the single default image.
     */
    private void setDefaultSpecial() {
        ArrayList<String> images = new ArrayList<>();
        images.add(defaultUrl);
        mBanner.setImages(images).start();
    }

    //点击事件监听
    public class BannerClickListener implements OnBannerListener {
        /**
         * Context used to start activities, plus the ad list whose order matches the banner
         * images, so a click position indexes straight into it.
         */
        private Context mContext;
        private List<DynamicAdResponse.ResultBean.AppAdListBean> mList;
        public BannerClickListener(Context context, List<DynamicAdResponse.ResultBean.AppAdListBean> list) {
            mContext = context;
            mList = list;
        }

        @Override
        public void OnBannerClick(int position) {
            DynamicAdResponse.ResultBean.AppAdListBean appAdListItem = mList.get(position);
            // ad_type "1" is handled as an in-app ad and "2" as an external ad, and any other
            // value does nothing. A null ad_type throws NullPointerException, as with any String
            // switch.
            switch (appAdListItem.getAd_type()) {
                case "1":
                    System.out.println("站内广告");
                    doAppInnerAd(appAdListItem);
                    break;

                case "2":
                    System.out.println("站外广告");
                    doAppOuterAd(appAdListItem);
                    break;
                default:
                    break;
            }
        }

        /**
         * 站外广告点击事件
         */
        private void doAppOuterAd(DynamicAdResponse.ResultBean.AppAdListBean appAdListItem) {
            // Built up front for the web-view categories 8, 9 and 2; categories 10 and 0 start
            // other screens instead.
            Intent intent = new Intent(mContext, AdvertisingWebViewActivity.class);
            // Categories 8, 9, 10 and 2 open nothing when their required URL field is empty, so a
            // click on such an ad is ignored.
            switch (appAdListItem.getAd_category_type()) {
                //文章
                case "8":
                    if (!TextUtils.isEmpty(appAdListItem.getAd_url())) {
                        intent.putExtra("ADVERTISING_URL", appAdListItem.getAd_url());
                        mContext.startActivity(intent);
                    }
                    break;
                //版面
                case "9":
                    if (!TextUtils.isEmpty(appAdListItem.getAd_index_url())) {
                        intent.putExtra("ADVERTISING_URL", appAdListItem.getAd_index_url());
                        mContext.startActivity(intent);
                    }
                    break;
                //专题
                case "10":
                    if (!TextUtils.isEmpty(appAdListItem.getAd_url())) {
                        // Same launch as the in-app category 10: PrefectureReadActivity with style
                        // 1, and the ad URL as the article id.
                        mContext.startActivity(new Intent(mContext, PrefectureReadActivity.class)
                                .putExtra("select_if",0)
                                .putExtra("style",1)
                                .putExtra("articleId", appAdListItem.getAd_url()));
                    }
                    break;
                //期次
                case "2":
                    if (!TextUtils.isEmpty(appAdListItem.getAd_index_url())) {
                        intent.putExtra("ADVERTISING_URL", appAdListItem.getAd_index_url());
                        mContext.startActivity(intent);
                    }
                    break;
                 //网络整合
                case "0":
                    // Opens VoteActivity without any extras from the ad.
                    Intent intent0 = new Intent(mContext,VoteActivity.class);
                    mContext.startActivity(intent0);
                    break;
                default:
                    break;
            }
        }

        /**
         * 站内广告点击事件
         */
        private void doAppInnerAd(DynamicAdResponse.ResultBean.AppAdListBean appAdListItem) {
            // In-app ads open native screens; categories 8 and 10 use ad_url, while 9 and 2 use
            // ad_index_url.
            switch (appAdListItem.getAd_category_type()) {
                //静文章(报纸)
                case "8":
                    if (!TextUtils.isEmpty(appAdListItem.getAd_url())) {
                        // In-app article ads reuse PrefectureReadActivity, but with style 2 where
                        // specials use style 1.
                        mContext.startActivity(new Intent(mContext, PrefectureReadActivity.class)
                                .putExtra("select_if",0)
                                .putExtra("style",2)
                                .putExtra("articleId", appAdListItem.getAd_url()));
                    }
                    break;
                //版面
                case "9":
                    if (!TextUtils.isEmpty(appAdListItem.getAd_index_url())) {
                        // Page ads open the article reader with the index URL as the article id
                        // and witch set to 1.
                        mContext.startActivity(new Intent(mContext, MagazineArticleReadActivity.class)
                                .putExtra("witch",1)
                                .putExtra("articleId", appAdListItem.getAd_index_url()));
                    }
                    break;
                //专题
                case "10":
                    if (!TextUtils.isEmpty(appAdListItem.getAd_url())) {
                        mContext.startActivity(new Intent(mContext, PrefectureReadActivity.class)
                                .putExtra("select_if",0)
                                .putExtra("style",1)
                                .putExtra("articleId", appAdListItem.getAd_url()));
                    }
                    break;
                //期次
                case "2":
                    if (!TextUtils.isEmpty(appAdListItem.getAd_index_url())) {
                        // Issue ads open the directory screen, passing the index URL as itemId.
                        mContext.startActivity(new Intent(mContext, MagazineDirectoryActivity.class)
                                .putExtra("witch",1)
                                .putExtra("itemId", appAdListItem.getAd_index_url()));
                    }
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * 广告数据加载完成回调
     */
    @Override
    public void updateAdList(List<DynamicAdResponse.ResultBean.AppAdListBean> appAdList) {
        //设置图片路径
        ArrayList<String> images = new ArrayList<>();
        // Images stay index-aligned with appAdList, so the listener's click position picks the
        // matching ad; an empty list leaves the banner with no images.
        for (int i = 0;i < appAdList.size();i ++) {
            images.add(i,appAdList.get(i).getAd_resource_path());
        }
        //点击事件
        mBanner.setOnBannerListener(new BannerClickListener(getContext(), appAdList));
        mBanner.setImages(images).start();
    }
}
