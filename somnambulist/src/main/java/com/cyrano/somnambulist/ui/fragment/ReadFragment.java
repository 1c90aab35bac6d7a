/*
 * Hosts the reading section: a toolbar that shows either a tab indicator or a logo, a
 * pull-to-refresh layout, and a pager of three child pages for selected reading, magazines and
 * audiobooks. Views are bound by field annotations, and the base-class hooks initData, initView
 * and initListener create the preferences, indicator, pager adapter, audio-state broadcast
 * receiver and listeners. Toolbar-mode changes, refreshes and audio-state broadcasts are passed on
 * to the child pages by fixed adapter positions 0, 1 and 2. Opening the bookshelf needs a stored
 * login state; otherwise the login screen is started.
 */
package com.cyrano.somnambulist.ui.fragment;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.jaeger.library.StatusBarUtil;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.PersonSharedPreferences;
import com.cyrano.somnambulist.function.bean.MusicControlMessageEvent;
import com.cyrano.somnambulist.service.AudioStatesChangeListener;
import com.cyrano.somnambulist.service.AudioStatesReceiver;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.ReadBookRackActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonLoginActivity;
import com.cyrano.somnambulist.ui.fragment.read.ReadContract;
import com.cyrano.somnambulist.ui.fragment.read.audio.ReadAudioFragment;
import com.cyrano.somnambulist.ui.fragment.read.magazine.ReadMagazineFragment;
import com.cyrano.somnambulist.ui.fragment.read.select.ReadSelectFragment;
import com.cyrano.somnambulist.ui_custom.NavigationManager;
import com.cyrano.somnambulist.utils.EventBusUtils;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.IndicatorUtil;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as view, audio-state listener, click listener and refresh listener at once, so each of
 * those callbacks arrives here and is routed to the child pages.
 */
public class ReadFragment extends BaseFragment implements ReadContract.View, AudioStatesChangeListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.toolbar)
    View mToolbar;
    //刷新布局
    @BindView(R.id.layout_refresh)
    SwipeRefreshLayout layoutRefresh;
    //顶部 栏目标题指示器
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    /**
     * Public so the current page can be read or set from outside; switchFragment also drives it.
     */
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.img_logo)
    ImageView imgTitle;
    @BindView(R.id.view_bookshelf)
    View viewBookshelf;

    @BindView(R.id.tagsuggest)
    LinearLayout tagsuggest;

    /**
     * Holds the fixed page list; every fan-out helper reads pages from it. It stays null until
     * initIndicator runs.
     */
    private ReadViewPagerAdapter mAdapter = null;
    /**
     * Registered in initReceiver and unregistered in onDestroyView, always on the hosting
     * activity.
     */
    private AudioStatesReceiver statesReceiver;
    /**
     * Created in initData and recreated in goBookShelf if still null.
     */
    private PersonSharedPreferences mPersonSharedPreferences = null;
    private ObjectAnimator animator;

    /**
     * Attaches an empty argument bundle, so getArguments() is never null for this fragment.
     */
    public static ReadFragment newInstance() {
        ReadFragment fragment = new ReadFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_read;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart means the latest sticky MusicControlMessageEvent is delivered
        // again each time the fragment starts.
        EventBusUtils.register(this);
    }

    @Override
    public void onStop() {
        // Unregistered before super.onStop, pairing with onStart so no events arrive while
        // stopped.
        EventBusUtils.unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when initReceiver never ran, and unregistering an unregistered receiver would
        // throw.
        if (statesReceiver != null) {
            // Listener cleared first so a late broadcast does not reach this fragment after its
            // views are gone.
            statesReceiver.setAudioStatesChangeListener(null);
            getActivity().unregisterReceiver(statesReceiver);
        }
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        mPersonSharedPreferences = new PersonSharedPreferences(App.getContext());
    }

    @Override
    protected void initView() {

        // Makes the status bar fully transparent (alpha 0) over this fragment's content.
        StatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), 0, null);
        // Because the bar is transparent, the toolbar is pushed down by the status bar height so
        // it is not drawn under it.
        BarUtils.addMarginTopEqualStatusBarHeight(mToolbar);
        initIndicator();
        initReceiver();

        layoutRefresh.setColorSchemeColors(getResources().getIntArray(R.array.refresh_style_color));


        // Prompt animation started here is stopped when the newspaper entry is tapped in
        // onViewClicked.
        FhfxUtil.topPromptAnimation(tagsuggest);
    }

    @Override
    protected void initListener() {
        viewBookshelf.setOnClickListener(this);

        layoutRefresh.setOnRefreshListener(this);
    }

    /**
     * 初始化当前页增加的广播
     */
    private void initReceiver() {
        statesReceiver = new AudioStatesReceiver();
        statesReceiver.setAudioStatesChangeListener(this);
        // Only broadcasts with exactly this action reach the receiver and, through it,
        // audioStatesChange.
        IntentFilter itFilter = new IntentFilter("com.cyrano.rmzxb.receiverAudioStates");
        getActivity().registerReceiver(statesReceiver, itFilter);
    }

    /**
     * 初始化指示器
     */
    private void initIndicator() {
        // With three pages, a limit of 3 keeps every page attached while swiping, so the fan-out
        // calls reach live pages.
        viewPager.setOffscreenPageLimit(3);
        List<String> mTitles = new ArrayList<>();
        mTitles.add(getString(R.string.carefully_select));
        mTitles.add(getString(R.string.magazine));
        mTitles.add(getString(R.string.listen_book));
        mTitles.add(getString(R.string.bookshelf));

        final CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Places the selected tab about 15% from the left edge when the navigator scrolls.
        commonNavigator.setScrollPivotX(0.15F);
        commonNavigator.setAdapter(IndicatorUtil.getNewsPaperCommonNavigatorAdapter(viewPager, mTitles));
        indicator.setNavigator(commonNavigator);
        // Links pager scrolling and selection to the indicator so both stay in step.
        ViewPagerHelper.bind(indicator, viewPager);

        // The child fragment manager nests the pages in this fragment, so they follow its
        // lifecycle.
        mAdapter = new ReadViewPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(mAdapter);
    }

    /**
     * 显示带指示器的 toolbar
     */
    public void showIndicatorToolbar() {
        indicator.setVisibility(View.VISIBLE);
        imgTitle.setVisibility(View.GONE);
        // Posted because the indicator's width is known only after layout; e.g. an indicator 1000
        // px wide gives a 250 px bookshelf button.
        indicator.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //书架按钮宽度设为指示器宽度的四分之一
                    ViewGroup.LayoutParams linearParams = viewBookshelf.getLayoutParams();
                    linearParams.width = indicator.getWidth() / 4;
                    viewBookshelf.setLayoutParams(linearParams);
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                }
            }
        });
        // Only the two pages that are not current are told; e.g. on page 1 the select and audio
        // pages change, and any other index changes nothing.
        if (viewPager != null) {
            switch (viewPager.getCurrentItem()) {
                case 0:
                    readMagazineShowIndicatorToolbar();
                    readAudioShowIndicatorToolbar();
                    break;
                case 1:
                    readSelectShowIndicatorToolbar();
                    readAudioShowIndicatorToolbar();
                    break;
                case 2:
                    readSelectShowIndicatorToolbar();
                    readMagazineShowIndicatorToolbar();
                    break;
            }
        }
    }

    /**
     * 显示标题的 toolbar
     */
    public void showTextToolbar() {
        // Exceptions are caught and logged, so a failure here leaves the toolbar half-switched
        // instead of crashing.
        try {
            indicator.setVisibility(View.GONE);
            imgTitle.setVisibility(View.VISIBLE);
            switch (viewPager.getCurrentItem()) {
                case 0:
                    readMagazineShowTextToolbar();
                    readAudioShowTextToolbar();
                    break;
                case 1:
                    readSelectShowTextToolbar();
                    readAudioShowTextToolbar();
                    break;
                case 2:
                    readSelectShowTextToolbar();
                    readMagazineShowTextToolbar();
                    break;
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * 选中对应的栏目
     */
    public void switchFragment(int type) {
        // Guards calls made before views are bound or after unbind.
        if (viewPager == null) return;
        viewPager.setCurrentItem(type);
    }

    @OnClick({R.id.img_logo, R.id.img_search, R.id.tv_newspaper})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The logo is bound for clicks but does nothing.
            case R.id.img_logo:
                break;
            case R.id.img_search:
                NavigationManager.gotoSearchActivity(getActivity(), false, AppInfoManager.getReadModuleId());
                break;
            case R.id.tv_newspaper:
                // Only a MainActivity host can switch to the newspaper view; the prompt animation
                // is stopped either way.
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).showNewspaperFragment();
                }
                FhfxUtil.stopPromptAnimation();
                break;
        }
    }

    @Override
    public void audioPlayName(String audioName) {

    }

    @Override
    public void audioPlayChapterPosition(int audioPlayChapterPosition) {

    }

    @Override
    public void audioTotalTimeChange(int audioTotalTime) {

    }

    @Override
    public void audioStatesChange(String audioStates, String... audioResIds) {
        // Only audioStates is passed on; audioResIds is ignored. Each page type uses its own
        // method name for the same state.
        if (mAdapter != null && viewPager != null) {
            try {
                for (int i = 0; i < mAdapter.getCount(); i++) {
                    Fragment fragment = mAdapter.getItem(i);
                    if (fragment instanceof ReadSelectFragment) {
                        ((ReadSelectFragment) fragment).audioStatesChange(audioStates);
                    } else if (fragment instanceof ReadMagazineFragment) {
                        ((ReadMagazineFragment) fragment).audioStateChange(audioStates);
                    } else if (fragment instanceof ReadAudioFragment) {
                        ((ReadAudioFragment) fragment).audioStateChange(audioStates);
                    }
                }
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_bookshelf:
                goBookShelf();
                break;
        }
    }


    /***
     * 音频控制事件：1 开始播放，2 关闭
     */
    @Subscribe(sticky = true)
    public void onMessageEvent(MusicControlMessageEvent event) {
        // Events are dropped when there is no player control object, so a sticky event cannot fail
        // on a null reference.
        if (MainActivity.cmc == null || MainActivity.cmc.getAudioControl() == null) {
            return;
        }
        // Code 1 starts playback through the control and code 2 closes it; other codes are
        // ignored.
        switch (event.getCode()) {
            case 1:
                MainActivity.cmc.CustomViewControlStart(false);
                break;
            case 2:
                MainActivity.cmc.close();
                break;
        }
    }


    //调用的是ReadSelectFragment中的方法
    private void readSelectShowIndicatorToolbar() {
        // Each helper checks the position against the count and the page type, because getItem
        // returns a bare Fragment out of range and the cast would fail.
        if (mAdapter.getCount() == 0) return;
        try {
            if (mAdapter.getItem(0) != null && mAdapter.getItem(0) instanceof ReadSelectFragment) {
                ((ReadSelectFragment) mAdapter.getItem(0)).showIndicatorToolbar();
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    //调用的ReadMagazineFragment中的方法
    private void readMagazineShowIndicatorToolbar() {
        int index = 1;
        if (index >= mAdapter.getCount()) {
            return;
        }
        try {
            if (mAdapter.getItem(index) != null && mAdapter.getItem(index) instanceof ReadMagazineFragment) {
                ((ReadMagazineFragment) mAdapter.getItem(index)).showIndicatorToolbar();
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    //调用的是ReadAudioFragment中的方法
    private void readAudioShowIndicatorToolbar() {
        int index = 2;
        if (index >= mAdapter.getCount()) {
            return;
        }
        try {
            if (mAdapter.getItem(index) != null && mAdapter.getItem(index) instanceof ReadAudioFragment) {
                ((ReadAudioFragment) mAdapter.getItem(index)).showIndicatorToolbar();
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Same position-0 lookup as readSelectShowIndicatorToolbar, but switches that page to its text
     * toolbar.
     */
    private void readSelectShowTextToolbar() {
        if (mAdapter.getCount() == 0) return;
        try {
            if (mAdapter.getItem(0) != null && mAdapter.getItem(0) instanceof ReadSelectFragment) {
                ((ReadSelectFragment) mAdapter.getItem(0)).showTextToolbar();
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Position 1 must exist and be a ReadMagazineFragment before it is told to show its text
     * toolbar.
     */
    private void readMagazineShowTextToolbar() {
        int index = 1;
        if (index >= mAdapter.getCount()) {
            return;
        }
        try {
            if (mAdapter.getItem(index) != null && mAdapter.getItem(index) instanceof ReadMagazineFragment) {
                ((ReadMagazineFragment) mAdapter.getItem(index)).showTextToolbar();
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Position 2 must exist and be a ReadAudioFragment before it is told to show its text toolbar.
     */
    private void readAudioShowTextToolbar() {
        int index = 2;
        if (index >= mAdapter.getCount()) {
            return;
        }
        try {
            if (mAdapter.getItem(index) != null && mAdapter.getItem(index) instanceof ReadAudioFragment) {
                ((ReadAudioFragment) mAdapter.getItem(index)).showTextToolbar();
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * 刷新完成
     */
    public void refreshComplete() {
        // Null when views are unbound; the spinner is stopped only if one is running.
        if (layoutRefresh != null) {
            if (layoutRefresh.isRefreshing()) {
                layoutRefresh.setRefreshing(false);
            }
        }
    }

    @Override
    protected void userStateChange() {
        super.userStateChange();
        // A change in user state reloads all pages, since their content may depend on who is
        // logged in.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Runs only when exactly three pages exist; any other count refreshes nothing, and the
        // spinner keeps running until refreshComplete is called.
        if (3 == mAdapter.getCount()) {
            if (mAdapter.getItem(0) != null && mAdapter.getItem(0) instanceof ReadSelectFragment) {
                ((ReadSelectFragment) mAdapter.getItem(0)).onRefresh();
            }
            if (mAdapter.getItem(1) != null && mAdapter.getItem(1) instanceof ReadMagazineFragment) {
                ((ReadMagazineFragment) mAdapter.getItem(1)).onRefresh();
            }
            if (mAdapter.getItem(2) != null && mAdapter.getItem(2) instanceof ReadAudioFragment) {
                ((ReadAudioFragment) mAdapter.getItem(2)).onRefresh();
            }

        }
    }

    public void goBookShelf() {
        // Recreated in case this runs before initData, e.g. from an outside caller.
        if (mPersonSharedPreferences == null) {
            mPersonSharedPreferences = new PersonSharedPreferences(App.getContext());
        }
        // When not logged in, shows a toast, opens login and returns without opening the
        // bookshelf.
        if (!mPersonSharedPreferences.getLoginState()) {
            ToastStaticUtils.showShortMessage("请先登录~");
            login();
            return;
        }

        startActivity(new Intent(getActivity(), ReadBookRackActivity.class));
    }

    private void login() {
        startActivity(new Intent(getActivity(), PersonLoginActivity.class));
    }

    /**
     * Pages are built in the constructor and kept in a list, and each is replaced by the instance
     * the pager actually attaches, so getItem returns the live page, which the fan-out methods
     * rely on.
     */
    private static class ReadViewPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> mFragments = null;

        public ReadViewPagerAdapter(FragmentManager fm) {
            super(fm);
            mFragments = new ArrayList<>();
            // 甄选
            mFragments.add(ReadSelectFragment.newInstance());
            //杂志
            mFragments.add(ReadMagazineFragment.newInstance());
            //听书
            mFragments.add(ReadAudioFragment.newInstance());
        }

        @Override
        public Fragment getItem(int position) {
            // Out-of-range positions return a new empty Fragment instead of throwing, so callers'
            // instanceof checks simply fail.
            try {
                return mFragments.get(position);
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
                return new Fragment();
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            if (item instanceof Fragment) {
                mFragments.set(position, (Fragment) item);
            }
            return item;
        }

        @Override
        public int getCount() {
            // Always 3 after construction; the null case covers only an unset list.
            return mFragments == null ? 0 : mFragments.size();
        }
    }
}
