/*
 * Hosts industry news categories as tabs over a ViewPager with an indicator strip, plus an icon
 * that opens a dialog to choose among all categories. initData attaches the presenter and requests
 * the category list. updateIndustryNewsType stores the list in mTypes, posts event 12 and builds
 * tabs from the user's saved subset, which defaults to the first five categories when nothing is
 * saved. An EventBus event with code 11 rebuilds the tabs from the saved list and selects the
 * named category. mSaveClass follows the tabs on screen, so the dialog can open with the current
 * tab preselected.
 */
package com.cyrano.somnambulist.ui.fragment.prefecture;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.classic.common.MultipleStatusView;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.base.BindEventBus;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.NewsClassInfo;
import com.cyrano.somnambulist.mvp.contract.prefecture.IndustryNewsContract;
import com.cyrano.somnambulist.mvp.presenter.prefecture.IndustryNewsPresenter;
import com.cyrano.somnambulist.ui.adapter.prefecture.IndustryNewsPaperTabAdapter;
import com.cyrano.somnambulist.ui.dialog.IndustryClassChoseDialogFragment;
import com.cyrano.somnambulist.utils.EventBusUtils;
import com.cyrano.somnambulist.utils.IndicatorUtil;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 行业资讯
 */
@BindEventBus
public class IndustryNewsFragment extends BaseFragment implements IndustryNewsContract.View, View.OnClickListener {
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    @BindView(R.id.magicIndicator)
    MagicIndicator indicator;
    @BindView(R.id.all)
    ImageView imgAll;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    private IndustryNewsPresenter presenter;
    private IndustryNewsPaperTabAdapter tabAdapter;
    /**
     * Every category from the server; mSaveClass holds the saved subset shown as tabs.
     */
    private List<NewsClassInfo> mTypes;
    private List<NewsClassInfo> mSaveClass;
    private IndustryClassChoseDialogFragment classChoseDialogFragment;

    public static IndustryNewsFragment newInstance() {
        IndustryNewsFragment fragment = new IndustryNewsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_industry_news_list;
    }

    @Override
    protected void initData() {
        presenter = new IndustryNewsPresenter();
        presenter.attachView(this);

        presenter.getIndustryNewsType();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        imgAll.setOnClickListener(this);
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void updateIndustryNewsType(List<NewsClassInfo> typeInfoList) {
        // A null or empty response is ignored, leaving whatever was shown before.
        if (getActivity() == null || getActivity().isFinishing() || mViewPager == null || typeInfoList == null || typeInfoList.size() == 0) {
            return;
        }

        // The existing list object is refilled rather than replaced.
        if (this.mTypes == null) {
            this.mTypes = new ArrayList<>();
        } else {
            this.mTypes.clear();
        }
        this.mTypes.addAll(typeInfoList);

        if (this.mTypes.size() != 0) {
            EventBusUtils.sendEvent(new Event<>(12));
            mStatusView.showContent();
            changeTypeOrder(null);
        } else {
            mStatusView.showEmpty();
            mStatusView.findViewById(R.id.empty_view).setOnClickListener(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void typeOrderReset(Event<String> event) {
        if (event.getCode() == 11) {
            changeTypeOrder(event.getData());
        }
    }

    private void changeTypeOrder(String typeName) {
        if (getActivity() == null || getActivity().isFinishing() || this.mTypes == null) {
            return;
        }
        List<NewsClassInfo> saveClassList = getSaveClassList();
        int index = 0;
        // With nothing saved, the first five categories, or all of them if fewer, become the saved
        // tabs and are stored; e.g. 8 categories give tabs 0 to 4.
        if (saveClassList.size() == 0) {
            if (this.mTypes.size() >= 5) {
                for (int i = 0; i < 5; i++) {
                    saveClassList.add(this.mTypes.get(i));
                }
            } else {
                saveClassList.addAll(this.mTypes);
            }
            saveMyClassList(saveClassList);
        }
        if (!TextUtils.isEmpty(typeName)) {
            // Selects the saved category with this name; if several share the name the last one
            // wins, and with no match index stays 0.
            for (NewsClassInfo typeInfo : saveClassList) {
                if (TextUtils.equals(typeName, typeInfo.getCategory_name())) {
                    index = saveClassList.indexOf(typeInfo);
                }
            }
        }
        initMagicIndicator(saveClassList);
        // The tab adapter is built once from the first saved list; later calls reuse it, attach it
        // to a recreated pager and notify it, while the indicator is rebuilt every time.
        if (this.tabAdapter == null) {
            this.tabAdapter = new IndustryNewsPaperTabAdapter(getChildFragmentManager(), saveClassList);
        }
        if (mViewPager.getAdapter() != tabAdapter) {
            mViewPager.setAdapter(tabAdapter);
        }
        tabAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(index);
        // Clicking the indicator item at index brings the strip in line with the page; a
        // NullPointerException from a missing navigator, adapter or item is caught and printed, so
        // the rebuild still finishes.
        try {
            CommonNavigator navigator = (CommonNavigator) indicator.getNavigator();
            ((IndicatorUtil.NewsCommonNavigatorAdapter) navigator.getAdapter()).getItem(index).performClick();
        } catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    private void initMagicIndicator(List<NewsClassInfo> list) {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.25f);
        List<String> titleList = new ArrayList<>();
        for (NewsClassInfo typeInfo : list) {
            titleList.add(typeInfo.getCategory_name());
        }
        // Titles keep the order of the list, so indicator position i and pager page i show the
        // same category.
        CommonNavigatorAdapter adapter = IndicatorUtil.getNewsPaperCommonNavigatorAdapter(mViewPager, titleList);
        commonNavigator.setAdapter(adapter);
        indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicator, mViewPager);

        // On first use mSaveClass refers to the same list object passed in; after that its
        // contents are replaced in place.
        if (this.mSaveClass == null) {
            this.mSaveClass = list;
        } else {
            this.mSaveClass.clear();
            this.mSaveClass.addAll(list);
        }
    }

    private List<NewsClassInfo> getSaveClassList() {
        // Saved tabs live in the personal shared preferences under one key, which saveMyClassList
        // must match; callers call size() on the result.
        return AppInfoManager.getPersonSharedPreferences().getListData("myIndustryClassData", NewsClassInfo.class);
    }

    private void saveMyClassList(List<NewsClassInfo> list) {
        AppInfoManager.getPersonSharedPreferences().putListData("myIndustryClassData", list);
    }

    @Override
    public void getDataError(boolean isQuite, String msg) {
        // Errors after the activity finishes are dropped; the retry-able empty view appears only
        // when no categories were ever loaded, so an error after a good load keeps the current
        // tabs.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        LogUtils.e(">>> 地方资讯分类获取失败：" + msg);
        if (!isQuite) {
            ToastStaticUtils.showShortMessage(msg);
        }
        if (mStatusView == null) {
            return;
        }
        if (mTypes == null || mTypes.size() == 0) {
            mStatusView.showEmpty();
            mStatusView.findViewById(R.id.empty_view).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // The empty view acts as a retry that requests the categories again; the "all" icon opens
        // the chooser.
        switch (v.getId()) {
            case R.id.all:
                clickAllClass();
                break;
            case R.id.empty_view:
                presenter.getIndustryNewsType();
                break;
        }
    }

    private void clickAllClass() {
        // Does nothing until tabs have been built at least once.
        if (mSaveClass == null) {
            return;
        }
        if (classChoseDialogFragment == null) {
            // The dialog is created once, sized to the screen height minus the status bar and
            // given the full category list; later opens reuse it and only update the chosen name.
            classChoseDialogFragment = IndustryClassChoseDialogFragment.newInstance(getContext().getResources().getDisplayMetrics().heightPixels - getStatusBarHeight())
                    .setAllClassList(this.mTypes);
        }
        String choseItemName = null;
        // The current page must be a valid index into mSaveClass, e.g. 5 tabs allow pages 0 to 4;
        // otherwise the dialog opens with no name chosen.
        if (mViewPager != null && mSaveClass.size() - 1 >= mViewPager.getCurrentItem()) {
            if (mSaveClass.get(mViewPager.getCurrentItem()) != null) {
                choseItemName = mSaveClass.get(mViewPager.getCurrentItem()).getCategory_name();
            }
        }
        classChoseDialogFragment.setChoseItemName(choseItemName).show(getFragmentManager(), classChoseDialogFragment.getClass().getName());
    }

    private int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's status bar height dimension by name; the result stays 0 when
        // that resource is not found.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public void onDestroyView() {
        // Detaching before super keeps late category results away from a torn-down view.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroyView();
    }
}
