/*
 * Shows a reading screen with two switchable sections, magazine classes and audio classes, each a
 * tab indicator over a ViewPager of child fragments. initData asks the presenter for both class
 * lists. setMagazinePickerData and setAudioPickerData store the lists and build the tabs, putting
 * the class ids saved in GeneSharedPreferences first. A broadcast receiver registered in
 * setUpReceiver and unregistered in onDestroy updates the floating play button, stops the refresh
 * spinner and rebuilds sections when chosen classes change. Pull-to-refresh reloads a missing
 * class list or asks the visible page to reload, and a signed-in user's first visit opens a class
 * picker.
 */
package com.cyrano.zgjsb.main.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrano.zgjsb.App;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseFragment;
import com.cyrano.zgjsb.bean.read.info.AudioClassItem;
import com.cyrano.zgjsb.bean.read.info.ClassItem;
import com.cyrano.zgjsb.bean.read.info.MagazineClassItem;
import com.cyrano.zgjsb.read.activity.AudioPlayActivity;
import com.cyrano.zgjsb.read.activity.GeneActivity;
import com.cyrano.zgjsb.read.adapter.ReadPageAdapter;
import com.cyrano.zgjsb.read.contract.NewReadFragmentContract;
import com.cyrano.zgjsb.read.fragment.AudioClassFragment;
import com.cyrano.zgjsb.read.fragment.MagazineClassFragment;
import com.cyrano.zgjsb.read.fragment.MagazinePickerInfiniteFragment;
import com.cyrano.zgjsb.read.presenter.NewReadFragmentPresenter;
import com.cyrano.zgjsb.read.service.GlobalAudioManager;
import com.cyrano.zgjsb.utils.FhfxUtil;
import com.cyrano.zgjsb.utils.GeneSharedPreferences;
import com.cyrano.zgjsb.utils.PersonSharedPreferences;
import com.cyrano.zgjsb.utils.PersonUtil;
import com.cyrano.zgjsb.utils.SettingsSharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import shanyao.tabpagerindictor.TabPageIndicator;

/**
 * Serves as the presenter's view and as the click, refresh and touch listener for its own widgets,
 * so one instance receives all of these callbacks.
 */
public class NewReadFragment extends BaseFragment implements
        NewReadFragmentContract.View,
        View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        View.OnTouchListener {

    private static final String TAG = "NewReadFragment";

    /**
     * Created in initData; onRefresh, onViewClicked and the picker callback all call it, so they
     * rely on initData having run first.
     */
    private NewReadFragmentPresenter presenter;

    //线上选刊
    @BindView(R.id.tv_magazine)
    TextView tvChoseMagazine;
    //电子音频
    @BindView(R.id.tv_listenBook)
    TextView tvChoseListenBook;
    
    /**
     * Pull-to-refresh wrapper; onTouch switches it off while a pager is being dragged and back on
     * when the finger lifts or the gesture is cancelled.
     */
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    //线上选刊页面
    @BindView(R.id.lay_magazine)
    ConstraintLayout layMagazine;
    @BindView(R.id.indictor_magazine_read)
    TabPageIndicator magazinePageIndicator;
    @BindView(R.id.gens_magazine_all)
    ImageView magazineGensAllImg;
    @BindView(R.id.vp_new_magazine_read)
    ViewPager vpMagazineRead;

    //电子音频
    @BindView(R.id.lay_listen)
    ConstraintLayout layListen;
    @BindView(R.id.indictor_listen_read)
    TabPageIndicator listenPageIndicator;
    @BindView(R.id.gens_listen_all)
    ImageView listenGensAllImg;
    @BindView(R.id.vp_new_listen_read)
    ViewPager vpListenRead;

    //悬浮按钮
    @BindView(R.id.fab)
    ImageView mFab;

    /**
     * Error panel; changeContentLayout hides it only once both class lists have arrived.
     */
    @BindView(R.id.layout_network_error)
    LinearLayout mNetworkLayout;

    private ReadPageAdapter magazineAdapter;
    private ReadPageAdapter listenAdapter;

    /**
     * Class list from the presenter; stays null until setMagazinePickerData runs, and a null or
     * empty list makes onRefresh request it again.
     */
    private List<MagazineClassItem> magazineClassItems;
    /**
     * Tab titles and ids, kept in step with magazineFragments so one index gives both a tab and
     * its page; index 0 holds the fixed tab, and the reorder loops never move it.
     */
    private ArrayList<ClassItem> magazinePageInfos;
    private List<Fragment> magazineFragments;

    private List<AudioClassItem> audioClassItems;
    /**
     * Paired index by index with listenFragments, like the magazine lists.
     */
    private ArrayList<ClassItem> listenPageInfos;
    private List<Fragment> listenFragments;

    //记录当前选中的栏目
    public static final int TYPE_MAGAZINE = 0;
    public static final int TYPE_LISTEN_BOOK = 1;
    /**
     * Which section is on screen; onRefresh picks the pager from it and both subscription icons
     * pass it to GeneActivity.
     */
    private int selectedType = TYPE_MAGAZINE;

    private GeneSharedPreferences genePreferences;

    /**
     * Extra key of the personGensChange broadcast: value 0 rebuilds magazines, 1 rebuilds audio,
     * and any other value rebuilds both.
     */
    public static final String CHANGE_WHAT = "classChangeType";

    /**
     * Registered in setUpReceiver and unregistered in onDestroy, both against the hosting
     * activity.
     */
    private BroadcastReceiver mReceiver;

    public NewReadFragment() {
    }

    /**
     * Attaches an empty argument Bundle, so getArguments() returns a Bundle rather than null.
     */
    public static NewReadFragment newInstance() {
        Bundle args = new Bundle();
        NewReadFragment fragment = new NewReadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Re-runs the first-visit picker check and the floating button update each time the fragment
     * becomes visible.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        onFragmentVisible();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_new_read;
    }

    /**
     * Starts on the magazine section, then registers the receiver so broadcasts can reach the
     * bound views.
     */
    @Override
    protected void initView(View view) {
        //默认显示选定杂志
        changeSelectedType(TYPE_MAGAZINE);
        setUpReceiver();
    }

    private void setUpReceiver() {
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The three cases match the actions added to the filter below, so a new action has
                // to be added in both places.
                switch (intent.getAction()){
                    case "SEND_FLOAT_BUTTON":
                        // Reads the shared playback flag when the broadcast arrives, so the icon
                        // follows whatever GlobalAudioManager holds at that moment.
                        if (GlobalAudioManager.isPlaying){
                            mFab.setImageResource(R.drawable.float_button_pause);
                        } else {
                            mFab.setImageResource(R.drawable.float_button_play);
                        }
                        break;
                    case "childFragmentRefreshEnd":
                        //当子Fragment完成刷新后，关闭SwipeRefreshLayout控件
                        hideLoading();
                        break;
                    case "personGensChange":
                        //按改变的栏目类型刷新对应页面，其他值则全部刷新
                        int changeWhat = intent.getIntExtra(CHANGE_WHAT, 3);
                        if (changeWhat == TYPE_MAGAZINE) {
                            updateMagazineInformation();
                        } else if (changeWhat == TYPE_LISTEN_BOOK) {
                            updateListenBookInformation();
                        } else {
                            updateMagazineInformation();
                            updateListenBookInformation();
                        }
                        break;
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("SEND_FLOAT_BUTTON");
        filter.addAction("childFragmentRefreshEnd");
        filter.addAction("personGensChange");
        // Registered on the activity rather than the fragment, so it keeps receiving while the
        // fragment is hidden, until onDestroy unregisters it.
        getActivity().registerReceiver(mReceiver, filter);
    }

    @Override
    protected void initData() {
        // Both requests go out together and each result comes back through its own setter, so the
        // sections can fill in either order.
        presenter = new NewReadFragmentPresenter(this);
        presenter.getMagazineClass();
        presenter.getAudioClass();
    }

    @Override
    protected void initEvent() {
        tvChoseMagazine.setOnClickListener(this);
        tvChoseListenBook.setOnClickListener(this);
        //跳转到订阅杂志页面
        magazineGensAllImg.setOnClickListener(this);
        listenGensAllImg.setOnClickListener(this);
        //下拉刷新
        refreshLayout.setOnRefreshListener(this);
        // Both pagers report touches to onTouch, so a horizontal drag is not taken as a
        // pull-to-refresh.
        vpListenRead.setOnTouchListener(this);
        vpMagazineRead.setOnTouchListener(this);
        mFab.setOnClickListener(this);

    }

    @Override
    public void setMagazinePickerData(List<MagazineClassItem> itemList){
        this.magazineClassItems = itemList;
        updateMagazineInformation();
    }

    @Override
    public void setAudioPickerData(List<AudioClassItem> itemList) {
        this.audioClassItems = itemList;
        updateListenBookInformation();
    }

    /**
     * While either list is still null the error panel stays; once both exist it is hidden and the
     * first-visit checks run again.
     */
    public void changeContentLayout(){
        if (magazineClassItems != null && audioClassItems != null) {
            mNetworkLayout.setVisibility(View.GONE);
            onFragmentVisible();
        }
    }

    @Override
    public void showLoading() {
        // The null check covers calls after the bindings are cleared; the isRefreshing test avoids
        // restarting a spinner that is already running.
        if (refreshLayout != null && !refreshLayout.isRefreshing()){
            refreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void LoadingOutTime() {
        Toast.makeText(getActivity(),"用户已退出登录！",Toast.LENGTH_SHORT).show();
        //退出登录后清除保存的用户信息
        PersonUtil.setMemberInfo(null);
        PersonUtil.setValidateInfo(null);
        PersonSharedPreferences personSharedPreferences = new PersonSharedPreferences(App.getContext());
        personSharedPreferences.saveLoginState(false);
        personSharedPreferences.cleanUserInfo();
    }

    @Override
    public void hideLoading() {
        //如果还在刷新，就让它停止刷新
        if (refreshLayout != null && refreshLayout.isRefreshing()){
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void saveUserChooseClassAfter() {
        Intent intent = new Intent("personGensChange");
        intent.putExtra(CHANGE_WHAT, 3);
        getActivity().sendBroadcast(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_magazine:
                // Tapping the label that is already selected does nothing; otherwise any running
                // spinner is stopped before the switch.
                if (!tvChoseMagazine.isSelected()) {
                    hideLoading();
                    changeSelectedType(TYPE_MAGAZINE);
                }
                break;
            case R.id.tv_listenBook:
                if (!tvChoseListenBook.isSelected()) {
                    hideLoading();
                    changeSelectedType(TYPE_LISTEN_BOOK);
                }
                break;
            case R.id.gens_listen_all:
                // Both subscription icons open GeneActivity with the current section type.
                startActivity(new Intent(getActivity(), GeneActivity.class).putExtra("TYPE_SELECTED", selectedType));
                break;
            case R.id.gens_magazine_all:
                startActivity(new Intent(getActivity(), GeneActivity.class).putExtra("TYPE_SELECTED", selectedType));
                break;
            case R.id.fab:
                // Opens the player with the item GlobalAudioManager currently holds.
                getActivity().startActivity(new Intent(getContext(), AudioPlayActivity.class)
                        .putExtra("AudioListItem", GlobalAudioManager.audioListItem));
            default:
                break;
        }
    }


    /**
     * 改变当前选中的栏目
     */
    private void changeSelectedType(int type) {
        // Stored before the UI switch so onRefresh and GeneActivity see the new section; a value
        // other than the two constants changes only selectedType.
        selectedType = type;
        switch (type) {
            case TYPE_MAGAZINE:
                tvChoseListenBook.setSelected(false);
                tvChoseListenBook.setTextSize(14);
                layListen.setVisibility(View.GONE);

                tvChoseMagazine.setSelected(true);
                tvChoseMagazine.setTextSize(18);
                layMagazine.setVisibility(View.VISIBLE);
                break;
            case TYPE_LISTEN_BOOK:
                tvChoseMagazine.setSelected(false);
                tvChoseMagazine.setTextSize(14);
                layMagazine.setVisibility(View.GONE);

                tvChoseListenBook.setSelected(true);
                tvChoseListenBook.setTextSize(18);
                layListen.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 更新线上选刊
     */
    private void updateMagazineInformation() {
        if (null == magazinePageInfos) {
            magazinePageInfos = new ArrayList<>();
        }
        if (null == magazineFragments){
            magazineFragments = new ArrayList<>();
        }
        if (genePreferences == null) {
            genePreferences = new GeneSharedPreferences(App.getContext());
        }
        String class_id = genePreferences.loadSelectedMagazineClass();
        String[] ids = null;
        int comparesize = 0;
        int Start = 0;
        // A null or empty preference leaves ids null and comparesize 0, so no class is moved
        // forward.
        if (class_id != null && !TextUtils.isEmpty(class_id)) {
            ids = class_id.split(",");
        }
        if (ids != null && ids.length != 0) {
            comparesize = ids.length;
        }
        //当页面信息为空时，重新排版
        if (magazinePageInfos.size() == 0 && magazineClassItems != null) {
            magazineFragments.clear();
            //添加五星名刊到第一位
            magazinePageInfos.add(new ClassItem(TYPE_MAGAZINE, "479", "五星名刊"));
            for (MagazineClassItem item : magazineClassItems) {
                //每次读取SharedPreferences中已选择的杂志的种类添加到Pagers中
                if (Start < comparesize) {
                    if (ids[Start].equals(item.getClassId())) {
                        magazinePageInfos.add(Start + 1, new ClassItem(TYPE_MAGAZINE, item.getClassId(), item.getClassName()));
                        Start++;
                    } else {
                        magazinePageInfos.add(new ClassItem(TYPE_MAGAZINE, item.getClassId(), item.getClassName()));
                    }
                } else {
                    //如果已选列表全部添加完毕，则继续添加剩余的杂志
                    magazinePageInfos.add(new ClassItem(TYPE_MAGAZINE, item.getClassId(), item.getClassName()));
                }
            }
            // One page per tab in the same order, each created from that tab's class id.
            for (int i = 0; i < magazinePageInfos.size(); ++i) {
                MagazineClassFragment magazineFragment = MagazineClassFragment.newInstance(magazinePageInfos.get(i).getClassId());
                magazineFragments.add(magazineFragment);
            }
        } else if (magazineClassItems != null) {
            // Reorder path: saved id i is swapped into position i+1 in both lists, so titles and
            // pages stay paired. With tabs 479, a, b, c and ids [c], c swaps with a, giving 479,
            // c, b, a. The loops start at 1, so the fixed tab stays first.
            for (int i = 0; i < comparesize; ++i) {
                for (int j = 1; j < magazinePageInfos.size(); ++j) {
                    if (ids[i].equals(magazinePageInfos.get(j).getClassId())) {
                        Collections.swap(magazinePageInfos,j,i+1);
                        break;
                    }
                }
                for (int j = 1; j < magazineFragments.size(); ++j) {
                    // Pages are matched by the string stored under their MagazineClassItem
                    // argument.
                    if (ids[i].equals(((MagazineClassFragment) magazineFragments.get(j)).getArguments().getString("MagazineClassItem"))){
                        Collections.swap(magazineFragments,j,i+1);
                        break;
                    }
                }
            }
        }
        // The adapter is created once; later runs notify it of the reordered lists and jump back
        // to the first page.
        if (magazineAdapter == null) {
            magazineAdapter = new ReadPageAdapter(
                    getFragmentManager(),
                    magazineFragments,
                    magazinePageInfos);
            vpMagazineRead.setAdapter(magazineAdapter);
            // Keeps two pages on each side of the current one alive.
            vpMagazineRead.setOffscreenPageLimit(2);
        } else {
            magazineAdapter.notifyDataSetChanged();
            vpMagazineRead.setCurrentItem(0);
        }
        // The indicator is rebound and restyled after every update, so its tabs follow the new
        // order.
        magazinePageIndicator.setViewPager(vpMagazineRead);
        setIndicator(magazinePageIndicator);
    }

    /**
     * 更新电子音频
     */
    private void updateListenBookInformation() {
        if (listenPageInfos == null) {
            listenPageInfos = new ArrayList<>();
        }
        if (listenFragments == null) {
            listenFragments = new ArrayList<>();
        }
        if (genePreferences == null) {
            genePreferences = new GeneSharedPreferences(App.getContext());
        }
        String class_id = genePreferences.loadSelectedAudioClass();
        String[] ids = null;
        int comparesize = 0;
        int Start = 0;
        if (class_id != null && !TextUtils.isEmpty(class_id)) {
            ids = class_id.split(",");
        }
        if (ids != null && ids.length != 0) {
            comparesize = ids.length;
        }
        // Same merge as for magazines but with no fixed tab, so a matching saved id goes to index
        // Start.
        if (listenPageInfos.size() == 0 && audioClassItems != null) {
            listenFragments.clear();
            for (AudioClassItem item : audioClassItems) {
                if (Start < comparesize) {
                    if (ids[Start].equals(item.getClassId())) {
                        listenPageInfos.add(Start, new ClassItem(TYPE_LISTEN_BOOK, item.getClassId(), item.getClassName()));
                        Start++;
                    } else {
                        listenPageInfos.add(new ClassItem(TYPE_LISTEN_BOOK, item.getClassId(), item.getClassName()));
                    }
                } else {
                    listenPageInfos.add(new ClassItem(TYPE_LISTEN_BOOK, item.getClassId(), item.getClassName()));
                }
            }
            // Moves the entry with this fixed name to the front. The break right after changing
            // the list ends the for-each before its iterator advances, which could otherwise raise
            // ConcurrentModificationException.
            for (ClassItem info : listenPageInfos) {
                if ("重磅推荐".equals(info.getClassName())) {
                    listenPageInfos.remove(info);
                    listenPageInfos.add(0, info);
                    break;
                }
            }
            for (int i = 0; i < listenPageInfos.size(); ++i) {
                // Each page gets an AudioClassItem that carries only the class id.
                AudioClassItem audioClassItem = new AudioClassItem();
                audioClassItem.setClassId(listenPageInfos.get(i).getClassId());
                AudioClassFragment audioClassFragment = AudioClassFragment.newInstance(audioClassItem);
                listenFragments.add(audioClassFragment);
            }
        } else {
            if (audioClassItems != null) {
                // Reorder path as for magazines: saved id i is swapped into position i+1, and
                // position 0 is never touched; pages are matched by their AudioClassItemID
                // argument.
                for (int i = 0; i < comparesize; ++i) {
                    for (int j = 1; j < listenPageInfos.size(); ++j) {
                        if (ids[i].equals(listenPageInfos.get(j).getClassId())) {
                            Collections.swap(listenPageInfos,j,i+1);
                            break;
                        }
                    }
                    for (int j = 1; j < listenFragments.size(); ++j) {
                        if (ids[i].equals(((AudioClassFragment) listenFragments.get(j)).getArguments().getString("AudioClassItemID"))) {
                            Collections.swap(listenFragments,j,i+1);
                            break;
                        }
                    }
                }

            }
        }
        // Created once; later runs notify the adapter and reset the pager to its first page.
        if (listenAdapter == null) {
            listenAdapter = new ReadPageAdapter(
                    getFragmentManager(),
                    listenFragments,
                    listenPageInfos);
            vpListenRead.setAdapter(listenAdapter);
            vpListenRead.setOffscreenPageLimit(2);
        } else {
            listenAdapter.notifyDataSetChanged();
            vpListenRead.setCurrentItem(0);
        }

        listenPageIndicator.setViewPager(vpListenRead);
        setIndicator(listenPageIndicator);
    }


    /**
     * 设置指示器公共方法
     */
    private void setIndicator(TabPageIndicator pageIndicator) {
        pageIndicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_NOSAME);
        pageIndicator.setDividerColor(Color.parseColor("#00000000"));  //设置分割线颜色
        pageIndicator.setDividerPadding(10);  //设置分割线padding值
        pageIndicator.setIndicatorColor(Color.parseColor("#0000ff"));
        pageIndicator.setTextColorSelected(Color.parseColor("#212121"));
        pageIndicator.setTextColor(Color.parseColor("#666666"));
        pageIndicator.setPadding(0,20,0,20);
        // 按屏幕密度换算字号
        int textSize = (int) (getResources().getDisplayMetrics().density * 16);
        pageIndicator.setTextSize(textSize);
        // 滚动回起始位置
        pageIndicator.scrollTo(0, 0);
    }

    /**
     * Runs only for a signed-in user, meaning a non-empty current user id.
     */
    private void onFragmentVisible() {
        SettingsSharedPreferences share = new SettingsSharedPreferences(getActivity());
        if (!TextUtils.isEmpty(PersonUtil.getCurrentUserId())){
            boolean isFirst = share.getIsFirstShowMagazinePicker();

            // Shows the picker once: it needs the magazine list to be loaded, and the stored flag
            // is cleared right after showing. The audio list is passed as it is and may still be
            // null.
            if (isFirst && magazineClassItems != null) {
                final MagazinePickerInfiniteFragment pickerInfiniteFragment = MagazinePickerInfiniteFragment.newInstance(magazineClassItems,audioClassItems);
                pickerInfiniteFragment.setOnSubmitClickListener(new MagazinePickerInfiniteFragment.OnSubmitClickListener() {
                    @Override
                    public void submitClick(String magazineIds, String audioIds) {
                        // Passes the picked magazine and audio id strings to the presenter to
                        // save.
                        presenter.doUserChooseClass(magazineIds, audioIds);
                    }
                });
                pickerInfiniteFragment.show(getChildFragmentManager(), pickerInfiniteFragment.getClass().getName());
                share.setIsFirstShowMagazinePicker(false);
            }
            updateFloatButton();
        }
    }

    /**
     * 初始化悬浮按钮状态
     */
    private void updateFloatButton() {
        // The button shows only while GlobalAudioManager reports a usable play list, with the
        // pause icon during playback and the play icon otherwise.
        if (GlobalAudioManager.isPlayListOk()) {
            mFab.setVisibility(View.VISIBLE);
            if (GlobalAudioManager.isPlaying){
                mFab.setImageResource(R.drawable.float_button_pause);
            } else {
                mFab.setImageResource(R.drawable.float_button_play);
            }
        } else {
            mFab.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        // A null or empty class list means the tabs were never built, so the list is requested
        // again. Otherwise the visible page reloads itself, and the spinner is stopped when the
        // childFragmentRefreshEnd broadcast reaches hideLoading.
        if (selectedType == TYPE_MAGAZINE) {
            if (magazineClassItems == null || magazineClassItems.size() == 0) {
                presenter.getMagazineClass();
            } else {
                ReadPageAdapter adapter = (ReadPageAdapter) vpMagazineRead.getAdapter();
                int item = vpMagazineRead.getCurrentItem();
                // getItem returns the page at the current index; the cast holds because this pager
                // is only given MagazineClassFragment pages.
                MagazineClassFragment childFragment = (MagazineClassFragment) adapter.getItem(item);
                childFragment.reFreshData();
            }
        }
        if (selectedType == TYPE_LISTEN_BOOK) {
            if (audioClassItems == null || audioClassItems.size() == 0) {
                presenter.getAudioClass();
            } else {
                ReadPageAdapter adapter = (ReadPageAdapter) vpListenRead.getAdapter();
                int item = vpListenRead.getCurrentItem();
                AudioClassFragment childFragment = (AudioClassFragment) adapter.getItem(item);
                childFragment.reFreshData();
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the same activity the receiver was registered on.
        getActivity().unregisterReceiver(mReceiver);
    }

    //下拉刷新和ViewPager滑动冲突
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_MOVE:
                refreshLayout.setEnabled(false);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                refreshLayout.setEnabled(true);
                break;
            default:
                break;
        }
        // Returning false leaves the event to the pager, so swiping between pages still works.
        return false;
    }
    

    /**
     * Retry requests both class lists again; the other button opens the device settings.
     */
    @OnClick({R.id.btn_refresh, R.id.btn_check_network})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh:
                presenter.getMagazineClass();
                presenter.getAudioClass();
                break;
            case R.id.btn_check_network:
                FhfxUtil.gotoSettingActivity(getActivity());
                break;
            default:
                break;
        }
    }
}
