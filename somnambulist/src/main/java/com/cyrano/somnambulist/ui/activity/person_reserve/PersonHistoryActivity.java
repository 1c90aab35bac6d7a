/*
 * Hosts three reading-history tabs (articles, magazines, audiobooks) in a ViewPager tied to a
 * MagicIndicator tab strip, and keeps a floating music-control bar in sync. Selecting a tab makes
 * its fragment refresh. The edit and complete buttons swap the header and pass the edit state to
 * the fragment on the current page only. EventBus events received while the activity is started
 * drive the music bar: a code-10 Event or a code-1 sticky MusicControlMessageEvent refreshes its
 * play state and title, and code 2 closes it.
 */
package com.cyrano.somnambulist.ui.activity.person_reserve;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.bean.MusicControlMessageEvent;
import com.cyrano.somnambulist.function.datepicker.utils.LogUtils;
import com.cyrano.somnambulist.ui.activity.details.musiccontrol.CustomMusicControl;
import com.cyrano.somnambulist.ui.adapter.person.PersonHistoryFragmentPageAdapter;
import com.cyrano.somnambulist.ui.fragment.person.HistoryArticleFragment;
import com.cyrano.somnambulist.ui.fragment.person.HistoryAudioFragment;
import com.cyrano.somnambulist.ui.fragment.person.HistoryMagazineFragment;
import com.cyrano.somnambulist.utils.IndicatorUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 说明：个人中心——历史记录
 * <p>
 * 阅读历史记录
 */
public class PersonHistoryActivity extends BaseActivity implements View.OnClickListener {

    //标签页的标题
    private List<String> mTitles;
    //当前选中页面的位置
    private int mPHistoryVPagerItmeNum = 0;
    /**
     * Same order as mTitles and as the pager adapter's pages, so a pager index picks the matching
     * fragment in setEditMode.
     */
    private List<Fragment> fragmentList;
    private PersonHistoryFragmentPageAdapter mPersonHistoryFragmentPageAdapter;

    @BindView(R.id.pHistoryVPager)
    ViewPager mPHistoryVPager;
    @BindView(R.id.pHistoryTopTab)
    MagicIndicator mPHistoryTopTab;
    @BindView(R.id.pHistoryClose)
    LinearLayout mHistoryClose;
    @BindView(R.id.layout_edit)
    LinearLayout layoutEdit;
    @BindView(R.id.layout_complete)
    LinearLayout layoutComplete;


    @Override
    protected int getResId() {
        return R.layout.activity_person_history;
    }

    @Override
    public void start() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so events posted while the screen is hidden
        // are missed. Sticky MusicControlMessageEvents are the exception: EventBus delivers the
        // latest one again on the next registration.
        EventBus.getDefault().register(this); //订阅
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);//取消订阅
    }

    @Override
    protected void onDestroy() {
        // The null check covers destruction before initView has created the music bar.
        if (mMusicControl != null) {
            mMusicControl.clearOnPlayNextClickListener();//清除按钮的点击事件
            mMusicControl.close();
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
        //添加标题
        mTitles = new ArrayList<>();
        mTitles.add("文章");
        mTitles.add("期刊");
        mTitles.add("听书");
        //将ViewPager传入导航栏适配器
        // 导航栏适配器
        CommonNavigator commonNavigator = new CommonNavigator(this);
        //设置滚动中心位置
        commonNavigator.setScrollPivotX(0.15f);
        // The navigator adapter receives the pager and the titles. ViewPagerHelper.bind below
        // forwards the pager's scroll and selection events to the tab strip.
        commonNavigator.setAdapter(IndicatorUtil.getNewsPaperCommonNavigatorAdapter(mPHistoryVPager, mTitles));
        mPHistoryTopTab.setNavigator(commonNavigator);

        //绑定ViewPager
        ViewPagerHelper.bind(mPHistoryTopTab, mPHistoryVPager);
    }

    @Override
    protected void initView() {
        mPersonHistoryFragmentPageAdapter = new PersonHistoryFragmentPageAdapter(getSupportFragmentManager());
        fragmentList = new ArrayList<>();
        // Indices 0 to 2 must match the title order 文章, 期刊, 听书 set in initData.
        fragmentList.add(0, HistoryArticleFragment.newInstance());
        fragmentList.add(1, HistoryMagazineFragment.newInstance());
        fragmentList.add(2, HistoryAudioFragment.newInstance());
        mPersonHistoryFragmentPageAdapter.setList(fragmentList);
        mPHistoryVPager.setAdapter(mPersonHistoryFragmentPageAdapter);
        // With three pages, a limit of 3 keeps every fragment alive, so switching tabs does not
        // recreate them.
        mPHistoryVPager.setOffscreenPageLimit(3);//设置有几个页面不销毁的
        mPHistoryVPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                mPHistoryVPagerItmeNum = i;//选中的位置
                // The newly selected fragment reloads its history each time its tab becomes
                // current. The index and null checks guard against the adapter holding fewer
                // pages. The caught exceptions are only logged, so a failed refresh never stops
                // the page switch.
                try {
                    if (null != mPersonHistoryFragmentPageAdapter &&
                            mPHistoryVPagerItmeNum < mPersonHistoryFragmentPageAdapter.getCount() &&
                            mPersonHistoryFragmentPageAdapter.getItem(mPHistoryVPagerItmeNum) != null) {

                        Fragment fragment = mPersonHistoryFragmentPageAdapter.getItem(mPHistoryVPagerItmeNum);
                        if (fragment instanceof HistoryArticleFragment) {
                            ((HistoryArticleFragment) fragment).onRefresh();
                        } else if (fragment instanceof HistoryMagazineFragment) {
                            ((HistoryMagazineFragment) fragment).onRefresh();
                        } else if (fragment instanceof HistoryAudioFragment) {
                            ((HistoryAudioFragment) fragment).onRefresh();
                        }
                    }
                } catch (NullPointerException e) {
                    LogUtils.error(e.getMessage());
                } catch (IllegalStateException e) {
                    LogUtils.error(e.getMessage());
                } catch (OutOfMemoryError e) {
                    LogUtils.error(e.getMessage());
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Created after the pager is set up. onDestroy and both event handlers check for null in
        // case this line has not run.
        mMusicControl = CustomMusicControl.newInstance(this);
    }

    @Override
    protected void initListener() {
        //关闭按钮
        mHistoryClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonHistoryActivity.this.finish();
            }
        });
        layoutEdit.setOnClickListener(this);
        layoutComplete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pHistoryClose:
                finish(); //关闭
                break;
            case R.id.layout_edit:
                setEditMode(true);
                break;
            case R.id.layout_complete:
                setEditMode(false);
                break;
        }

    }

    private void setEditMode(boolean isShow) {
        changeView(isShow); //改变视图
        // Only the fragment on the current page changes edit mode. The other tabs keep their own
        // state.
        Fragment fragment = fragmentList.get(mPHistoryVPager.getCurrentItem()); //获取当前页面
        if (fragment instanceof HistoryArticleFragment) { //文章
            ((HistoryArticleFragment) fragment).changeEditMode(isShow);
        }
        if (fragment instanceof HistoryMagazineFragment) { //杂志
            ((HistoryMagazineFragment) fragment).changeEditMode(isShow);
        }
        if (fragment instanceof HistoryAudioFragment) { //听书
            ((HistoryAudioFragment) fragment).changeEditMode(isShow);
        }

    }

    /**
     * While editing, the complete button is shown in place of edit, and the reverse when editing
     * ends.
     */
    public void changeView(boolean isShow) {
        layoutEdit.setVisibility(isShow ? View.GONE : View.VISIBLE);
        layoutComplete.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public CustomMusicControl mMusicControl = null;


    @Subscribe
    public void onMessageEvent(Event event) {
        // Code 10 refreshes the bar's play state and title, unless the user has closed the bar
        // themselves.
        if (10 == event.getCode() && mMusicControl != null && !CustomMusicControl.isCloseFromUser()) {
            mMusicControl.CustomViewControlStart(mMusicControl.isPlaying());
            mMusicControl.showAudioPlayName();
        }
    }

    /**
     * Because the subscription is sticky, the last posted MusicControlMessageEvent arrives
     * immediately each time onStart registers.
     */
    @Subscribe(sticky = true)
    public void onMessageEvent(MusicControlMessageEvent mMessage) {

        /**
         * audioControl 可能为空。进行判空，
         */
        if (mMessage != null && mMusicControl != null && mMusicControl.getAudioControl() != null) {
            // Code 2 closes the bar and code 1 syncs its play state and title. Other codes, and a
            // bar without an audio control, are ignored.
            switch (mMessage.getCode()) {
                case 2:
                    mMusicControl.close();
                    break;
                case 1:
                    mMusicControl.CustomViewControlStart(mMusicControl.isPlaying());
                    mMusicControl.showAudioPlayName();
                    break;
            }
        }
    }


}
