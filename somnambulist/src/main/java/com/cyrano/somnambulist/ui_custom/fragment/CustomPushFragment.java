/*
 * Shows the push home screen: a header and a row of publication tabs bound to a ViewPager, with a
 * status view for loading and empty states. initData creates the presenter and requests the
 * publication list. updateTypeList turns the publication names into tabs and gives the full list
 * to a new PushTabAdapter. An error or an empty list shows the empty state, and tapping it repeats
 * the request. There is no saved selection and no channel picker.
 */
package com.cyrano.somnambulist.ui_custom.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.classic.common.MultipleStatusView;
import com.jaeger.library.StatusBarUtil;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.push.PublishListBean;
import com.cyrano.somnambulist.mvp.contract.push.CustomPushContract;
import com.cyrano.somnambulist.mvp.presenter.push.CustomPushPresenter;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui_custom.NavigationManager;
import com.cyrano.somnambulist.ui_custom.adapter.push.PushTabAdapter;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.IndicatorUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 自定义推送首页fragment
 */
public class CustomPushFragment extends BaseFragment implements View.OnClickListener, CustomPushContract.View {
    @BindView(R.id.layout_top_head)
    ConstraintLayout topLayout;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.tv_newspaper)
    TextView tvNewspaper;
    @BindView(R.id.magicIndicator)
    MagicIndicator mIndicator;

    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    @BindView(R.id.tagsuggest)
    LinearLayout tagsuggest;

    /**
     * Created in initData and reused; the retry in onClick calls it.
     */
    private CustomPushPresenter presenter;

    private PushTabAdapter pushTabAdapter;


    public static CustomPushFragment newInstance() {
        Bundle args = new Bundle();
        CustomPushFragment fragment = new CustomPushFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_custom_push;
    }

    @Override
    protected void lazyLoadData() {

    }

    /**
     * The presenter is created and attached at most once; each call shows loading and requests the
     * publication list again.
     */
    @Override
    protected void initData() {
        if (presenter == null) {
            presenter = new CustomPushPresenter();
            presenter.attachView(this);
            setPresenter(presenter);
        }
        mStatusView.showLoading();
        presenter.getTypeList();
    }

    /**
     * The top margin equals the status bar height, so the header sits below the translucent status
     * bar set just above.
     */
    @Override
    protected void initView() {
        /**
         * 状态栏
         */
        StatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), 0, null);
        BarUtils.addMarginTopEqualStatusBarHeight(topLayout);
        FhfxUtil.topPromptAnimation(tagsuggest);
    }

    @Override
    protected void initListener() {
        imgLogo.setOnClickListener(this);
        tvNewspaper.setOnClickListener(this);
        imgSearch.setOnClickListener(this);
    }

    /**
     * The listener is attached on each call, so a tap on the empty view retries through onClick.
     */
    private void showEmptyInfo() {
        if (mStatusView == null) {
            return;
        }
        mStatusView.showEmpty();
        View emptyView = mStatusView.findViewById(R.id.empty_view);
        emptyView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        FhfxUtil.preventQuickClicks(v);
        switch (v.getId()){
            case R.id.img_search:
                NavigationManager.gotoSearchActivity(getActivity(), false, AppInfoManager.getPushModuleId());
                break;
            // Retry: back to the loading state, then the same request that initData made.
            case R.id.empty_view:
                mStatusView.showLoading();
                presenter.getTypeList();
                break;
            // stopPromptAnimation runs whether or not the host is MainActivity.
            case R.id.tv_newspaper:
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).showNewspaperFragment();
                }
                FhfxUtil.stopPromptAnimation();
                break;
        }
    }


    @Override
    public void updateTypeList(List<PublishListBean> list) {
        // Callbacks that arrive after the activity is gone or finishing are ignored.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // An empty response shows the empty state even when tabs already exist.
        if(list == null || list.isEmpty()){
            showEmptyInfo();
            return;
        }
        // Tab titles are built from the same list, in the same order, that is handed to
        // PushTabAdapter.
        List<String> name = new ArrayList<>();
        for(PublishListBean publishListBean : list){
            name.add(publishListBean.getPublish_name());
        }
        initMagicIndicator(name);
        // A new adapter replaces the old one on every successful load, and the first page is
        // selected.
        pushTabAdapter=new PushTabAdapter(getChildFragmentManager(),list);
        mViewPager.setAdapter(pushTabAdapter);
        mViewPager.setCurrentItem(0);
        mStatusView.showContent();
    }

    /**
     * Rebuilds the tab strip and binds it to the ViewPager; this is skipped when there are no
     * names or the views are unbound.
     */
    private void initMagicIndicator(List<String> typeList) {
        if (typeList == null || typeList.isEmpty() || mIndicator == null || mViewPager == null) {
            return;
        }
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(IndicatorUtil.getPushNavigatorAdapter(mViewPager, typeList));
        mIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    @Override
    public void getDataError(boolean type, String msg) {
        // Any failure shows the empty state, whatever type and msg hold, unless the activity is
        // gone or finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        showEmptyInfo();
    }
}
