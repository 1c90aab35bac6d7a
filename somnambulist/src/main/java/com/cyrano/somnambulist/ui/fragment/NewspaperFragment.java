/*
 * Hosts the newspaper reader as a three-page ViewPager: the page layout view, the catalogue and
 * past issues, whose child fragments are created once in initView and driven through EventBus
 * events. The top bar tracks the selected page and the current issue: title text, the date filter
 * for past issues, and a download button whose state comes from the GreenDao item table and from
 * download progress events. Audio playback is started from the music icon or from catalogue events
 * through the shared MainActivity.cmc controller and the chapters the catalogue loads. initData
 * registers an audio-state receiver and a connectivity receiver on the activity, and onDestroy
 * unregisters both. lazyLoadData asks the presenter for the issue history, which later bounds the
 * past-issue date picker.
 */
package com.cyrano.somnambulist.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.qqtheme.framework.util.ConvertUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.base.BindEventBus;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.base.NewspaperAudioEvent;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.ReadListResult;
import com.cyrano.somnambulist.function.datepicker.entity.YearMonthDay;
import com.cyrano.somnambulist.function.datepicker.picker.DatePicker;
import com.cyrano.somnambulist.function.newspaper.model.HistoryItemListBean;
import com.cyrano.somnambulist.function.newspaper.model.ItemInfoBean;
import com.cyrano.somnambulist.function.newspaper.model.PageListInfoBean;
import com.cyrano.somnambulist.function.newspaper.presenter.NewspaperContract;
import com.cyrano.somnambulist.function.newspaper.presenter.NewspaperPresenter;
import com.cyrano.somnambulist.magicnewspaper.MagicNewspaperService;
import com.cyrano.somnambulist.greendao.GreenDaoManager;
import com.cyrano.somnambulist.greendao.ItemInfoBeanDao;
import com.cyrano.somnambulist.service.AudioPlayService;
import com.cyrano.somnambulist.service.AudioStatesChangeListener;
import com.cyrano.somnambulist.service.AudioStatesReceiver;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.details.ArticlQrCodeActivity;
import com.cyrano.somnambulist.ui.activity.details.musiccontrol.CustomMusicControl;
import com.cyrano.somnambulist.ui.activity.search.SearchActivity;
import com.cyrano.somnambulist.ui.adapter.newspaper.ReadNewsPaperFragmentAdapter;
import com.cyrano.somnambulist.ui.fragment.newspaper.CatalogueFragment;
import com.cyrano.somnambulist.ui.fragment.newspaper.PreviousFragment;
import com.cyrano.somnambulist.ui.fragment.newspaper.TypeAreaFragment;
import com.cyrano.somnambulist.utils.DownloadProgressButton;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.IndicatorUtil;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 报纸
 */

@BindEventBus
public class NewspaperFragment extends BaseFragment implements NewspaperContract.View {

    private static final  String TAG = "NewspaperFragment";

    @BindView(R.id.ReadNewsPaperviewpager)
    ViewPager mReadNewsPaperviewpager;

    @BindView(R.id.magicIndicator)
    MagicIndicator mIndicator;//指示器

    @BindView(R.id.screenBtn)
    TextView mScreenBtn;//筛选按钮

    @BindView(R.id.downloadBtnLin)
    RelativeLayout downloadBtnLin;

    @BindView(R.id.mNewsPaperTitle)
    TextView mNewsPaperTitle;//报纸标题

    @BindView(R.id.mNewsPaperData)
    TextView mNewsPaperData;//报纸时间

    @BindView(R.id.download_topBtn)
    LinearLayout download_topBtn;//顶部下载按钮

    @BindView(R.id.downloadBtn)
    DownloadProgressButton mDownloadProgressButton;//顶部下载按钮

    @BindView(R.id.TitleImgBtnQRcode)
    ImageView mTitleImgBtnQRcode;//顶部二维码按钮

    @BindView(R.id.TitleImgBtnSearch)
    ImageView mTitleImgBtnSearch;//顶部搜索按钮

    @BindView(R.id.img_resize)
    ImageView imgResize;

    @BindView(R.id.linearNewsPaper)
    LinearLayout linearNewsPaper;

    /**
     * Holds the three child fragments built in initView, in page order 0 layout, 1 catalogue, 2
     * past issues.
     */
    ReadNewsPaperFragmentAdapter mRNPFragmentAdapter;


    /**
     * Kept as fields because events, the music icon and the audio receiver all call into these
     * children directly, not only through the adapter.
     */
    private CatalogueFragment mCatalogueFragment;

    private PreviousFragment mPreviousFragment;

    private TypeAreaFragment mTypeAreaFragment;

    /**
     * Tab titles in the same order as the adapter's fragment list, so tab index and page index
     * match.
     */
    private List<String> mTitles;//指示器标题list

    /**
     * Tracks the history request: it starts at GET_ING, so the screen button does nothing until
     * the presenter reports success or error.
     */
    private int hasGet = 0;
    private final static int GET_ING = 0;
    private final static int GET_SUCCESS = 1;
    private final static int GET_ERROR = 2;


    /**
     * Earliest selectable issue date as hyphen-separated numbers. It is replaced by
     * FhfxUtil.getFirstTime once history loads and reset to the fixed default if loading fails.
     */
    private String mFirstPublishDay = "2013-10-25";

    private NewspaperPresenter presenter;
    /**
     * History tree from the presenter; showSearchDialog reads the picker's end date from it, so it
     * must be set (hasGet == GET_SUCCESS) before the dialog opens.
     */
    private YearMonthDay yearMonthDay;
    private DatePicker mDatePicker;
    /**
     * Filter last sent to PreviousFragment, built by updateRange; PreviousFragment is only
     * notified when a new value differs from this one.
     */
    private String mRange = "";
    /**
     * Id of the issue whose download state the top button shows. It is set from event codes 2, 0,
     * 1 and 4, and progress events for other ids are ignored.
     */
    private String mItemId;

    /**
     * Last page info received by event code 2; onPageSelected reuses it to rebuild the title when
     * switching between pages 0 and 1.
     */
    private PageListInfoBean mListInfoBean;

    private PopupWindow mPopWindow;

    /**
     * Written by both onPageScrolled and onPageSelected, so while a drag is in progress it holds
     * the leftmost visible page, not necessarily the selected one.
     */
    private int mCurrentViewpagerPosition = 0;

    List<Fragment> list ;

    private ConnectionChangeReceiver myReceiver;//网络状态监听对象

    private AudioStatesReceiver mBroadcastReceiver;

    /**
     * Static, so it is shared across instances. It is assigned in initData and dereferenced in
     * initView and in the audio receiver, so initData must have run first.
     */
    public static ImageView mTitleImgBtnMusic1;

    /**
     * 创建实例
     */
    public static NewspaperFragment newInstance() {
        // Gives the fragment an empty argument Bundle so later code can add arguments without a
        // null check.
        NewspaperFragment newspaperFragment = new NewspaperFragment();
        newspaperFragment.setArguments(new Bundle());
        return newspaperFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_newspaper;
    }

    @Override
    protected void initData() {
        // Looked up from the root view rather than bound, because the field is static.
        mTitleImgBtnMusic1 = getView().findViewById(R.id.TitleImgBtnMusic);
        initMagicIndicator();
        // Both receivers are registered on the activity here and must be unregistered in onDestroy
        // to match.
        registerReceiver();
        registerNetworkReceiver();
    }

    public ViewPager getReadNewsPaperviewpager(){

        return mReadNewsPaperviewpager;
    }
    @Override
    protected void initView() {

        // With three pages, a limit of 3 keeps all child fragments alive, so they keep their state
        // when the user switches tabs.
        mReadNewsPaperviewpager.setOffscreenPageLimit(3);
        mRNPFragmentAdapter=new ReadNewsPaperFragmentAdapter(getChildFragmentManager());
        list = new ArrayList<>();
        mPreviousFragment=PreviousFragment.newInstance();
        mCatalogueFragment=CatalogueFragment.newInstance();
        mTypeAreaFragment=TypeAreaFragment.newInstance();
        list.add(0,mTypeAreaFragment);
        list.add(1,mCatalogueFragment);
        list.add(2,mPreviousFragment);
        mRNPFragmentAdapter.setList(list);
        mReadNewsPaperviewpager.setAdapter(mRNPFragmentAdapter);


        mReadNewsPaperviewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Reported during drags as well, so mCurrentViewpagerPosition can change before a
                // page is actually selected.
                mCurrentViewpagerPosition = position;
            }

            @Override
            public void onPageSelected(int position) {
                mCurrentViewpagerPosition = position;
                // The past-issues page shows the date filter text and screen button in place of
                // the title and download button; pages 0 and 1 do the reverse.
                if(position == 2){
                    mNewsPaperTitle.setVisibility(View.INVISIBLE);
                    mNewsPaperData.setVisibility(View.VISIBLE);
                    mDownloadProgressButton.setVisibility(View.GONE);
                    mScreenBtn.setVisibility(View.VISIBLE);
                }else{
                    mNewsPaperTitle.setVisibility(View.VISIBLE);
                    mNewsPaperData.setVisibility(View.INVISIBLE);
                    mDownloadProgressButton.setTextSize(12);
                    mDownloadProgressButton.setVisibility(View.VISIBLE);
                    mScreenBtn.setVisibility(View.INVISIBLE);
                }

                // Page 0 shows publish date, volume and page name; page 1 drops the page name.
                // Page 2 leaves the text alone because the title is hidden there.
                if(mListInfoBean != null){
                    if(position == 0){
                        mNewsPaperTitle.setText(String.format("%s %s %s",mListInfoBean.getPub_date(),mListInfoBean.getVolume(),mListInfoBean.getPage_name()));

                        mNewsPaperTitle.setFocusable(true);
                        mNewsPaperTitle.requestFocus();
                    }else if(position == 1){

                        mNewsPaperTitle.setText(String.format("%s %s",mListInfoBean.getPub_date(),mListInfoBean.getVolume()));

                    }
                }



                // The resize icon and download area belong to the layout page only.
                imgResize.setVisibility(mCurrentViewpagerPosition == 0 ? View.VISIBLE : View.GONE);
                downloadBtnLin.setVisibility(position == 0 ? View.VISIBLE : View.GONE);



            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //处理点击搜索按钮结果
        mTitleImgBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), SearchActivity.class);
                startActivity(intent);
            }
        });
        ///处理点击二维码按钮结果
        mTitleImgBtnQRcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), ArticlQrCodeActivity.class);
                startActivity(intent);
            }
        });

        //点击音乐图标，开始播放
        mTitleImgBtnMusic1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否登陆
                if(!AppInfoManager.judgeLogin(getChildFragmentManager(),getActivity())){
                    return;

                }
                if(!AppInfoManager.audioHasPermissionPlayInMobileData(getChildFragmentManager())){
                    return;
                }
                // Playback needs both the catalogue, which supplies chapters, and the
                // activity-wide controller with its audio control.
                if(mCatalogueFragment == null || MainActivity.cmc == null || MainActivity.cmc.getAudioControl()== null){
                    return;
                }
                // When the controller panel is already showing, a tap closes it and returns.
                if(MainActivity.cmc.isShow()){
                    if(MainActivity.cmc.isShow()){
                        MainActivity.cmc.close();

                        return;
                    }
                    MainActivity.cmc.CustomViewControlStart(false);

                }else {
                    // Audio already playing: opens the panel, restarts at the stored play position
                    // when it is non-zero (otherwise from the start) and shows the current chapter
                    // name.
                    if(MainActivity.cmc.getAudioControl().audioIsPlaying()){
                        MainActivity.cmc.CustomViewControlStart();
                        if(MainActivity.cmc.getAudioControl().getPlayPosition() != 0 ){
                            MainActivity.cmc.getAudioControl().audioStart(MainActivity.cmc.getAudioControl().getPlayPosition());
                        }else{
                            MainActivity.cmc.getAudioControl().audioStart();
                        }
                        MainActivity.cmc.audioPlayName(MainActivity.cmc.getAudioControl().getCurrentPlayChapter().getChapter_name());
                    }else {
                            //是否从头播放
                            if(FhfxUtil.isFromTheBeginning){
                                MainActivity.cmc.CustomViewControlStart(false);
                            } else {
                                ItemInfoBean itemInfoBean = mCatalogueFragment.getItemInfo();
                                if(itemInfoBean != null){
                                    // Identifies the issue as "id-name", e.g. id 12 and name A
                                    // give "12-A"; it is compared with the id AudioPlayService
                                    // holds to tell whether the loaded playlist belongs to this
                                    // issue.
                                    String bookId = itemInfoBean.getItem_id() + "-" + itemInfoBean.getItem_name();
                                    // An empty playlist, a different issue or a user-closed
                                    // controller all reload the catalogue chapters and start at
                                    // index 0. This only happens if loadCurrentChapters returns
                                    // true.
                                    if(MainActivity.cmc.getAudioControl().getAudioInformation() == null || MainActivity.cmc.getAudioControl().getAudioInformation().size() == 0){
                                        if(mCatalogueFragment.loadCurrentChapters()){
                                            MainActivity.cmc.CustomViewControlStart();
                                            MainActivity.cmc.getAudioControl().audioStart(0);
                                            MainActivity.cmc.getAudioControl().closeJustPlayCurrentAudio();
                                        }
                                    }else if(!bookId.equals(AudioPlayService.getBookId()) || CustomMusicControl.isCloseFromUser()){
                                            if(mCatalogueFragment.loadCurrentChapters()){
                                                MainActivity.cmc.CustomViewControlStart();
                                                MainActivity.cmc.getAudioControl().audioStart(0);
                                                MainActivity.cmc.getAudioControl().closeJustPlayCurrentAudio();
                                            }

                                    }else {
                                        // Same issue, still loaded: reopens the panel and shows
                                        // the current chapter name without restarting playback.
                                        MainActivity.cmc.CustomViewControlStart(false);
                                        MainActivity.cmc.audioPlayName(MainActivity.cmc.getAudioControl().getCurrentPlayChapter().getChapter_name());
                                    }

                            }
                        }
                    }
                }

            }
        });


        // When an issue id is already known, a matching row in the GreenDao item table means it
        // was downloaded, so the button starts as done (status 3, progress 100).
        if(!TextUtils.isEmpty(mItemId)){
            List<ItemInfoBean> lists = GreenDaoManager.getInstance().getItemInfoBeanDao().queryBuilder().where(ItemInfoBeanDao.Properties.Item_id.eq(mItemId)).build().list();
            if(lists != null && lists.size()> 0){

                updateDownloadStatus(3,100);
            }
        }
    }


    public CatalogueFragment getCatalogueFragment(){
        return mCatalogueFragment;
    }



    private void initMagicIndicator() {

        // Order must match the fragment list in initView: layout, catalogue, past issues.
        mTitles=new ArrayList<>();
        mTitles.add("版面");
        mTitles.add("目录");
        mTitles.add("往期");


        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.15f);
        // The adapter receives the pager and the titles; ViewPagerHelper.bind then keeps the
        // indicator in step with page scrolls.
        commonNavigator.setAdapter(IndicatorUtil.getNewsPaperCommonNavigatorAdapter(mReadNewsPaperviewpager,mTitles));
        mIndicator.setNavigator(commonNavigator);

        ViewPagerHelper.bind(mIndicator,mReadNewsPaperviewpager);

    }


    @Override
    protected void initListener() {

        // Resets the button to the not-downloaded state with its click handler attached, before
        // any issue id is known.
        updateDownloadStatus(0,0);

        mScreenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Success opens the date picker. Error retries the history request and marks it in
                // progress, so repeated taps do nothing until the new result arrives. While a
                // request is in progress the tap is ignored.
                if (hasGet == GET_SUCCESS) {
                    showSearchDialog();
                } else if (hasGet == GET_ERROR) {
                    if (NetworkUtils.isConnected()) {
                        presenter.getHisItem();
                        hasGet = GET_ING;
                        ToastUtils.showShort("正在获取往期信息...");
                    } else {
                        ToastUtils.showShort("请检查网络连接");
                    }
                }
            }
        });
    }

    /**
     * Builds a fresh DatePicker on every open, bounded by the first issue date and by a date read
     * from yearMonthDay. Both the header's OK button and the picker's own submit pass the chosen
     * values to updateRange.
     */
    private void showSearchDialog() {

        if (getActivity() == null) {
            return;
        }
        Calendar c = Calendar.getInstance();
        mDatePicker = new DatePicker(getActivity());
        // Reapplies the loaded history so the picker's wheels are built from it.
        if (yearMonthDay != null) {
            mDatePicker.setYearMonthDay(yearMonthDay);
        }
        mDatePicker.setCancelText("取消");
        mDatePicker.setSubmitText("确定");
        mDatePicker.setResetWhileWheel(false);
        mDatePicker.setCanceledOnTouchOutside(true);
        mDatePicker.setUseWeight(true);
        mDatePicker.setDividerColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        mDatePicker.setTextColor(Color.parseColor("#333333"));
        mDatePicker.setTopLineColor(Color.parseColor("#E6E6E6"));
        mDatePicker.setTextSize(15);
        // Custom header with close and confirm buttons, inflated without a parent because the
        // picker attaches it.
        final View view = getLayoutInflater().inflate(R.layout.layout_previous_bottom_screen, null);
        view.findViewById(R.id.pireviousClosebtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDatePicker.dismiss();
            }
        });
        view.findViewById(R.id.pireviousOKbtn).setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                // Confirm reads the wheels' current selection directly, so it works without the
                // picker's submit callback.
                updateRange(mDatePicker.getSelectedYear(), mDatePicker.getSelectedMonth(), mDatePicker.getSelectedDay());
                mDatePicker.dismiss();
            }
        });

        mDatePicker.setHeaderView(view);
        mDatePicker.setTopPadding(ConvertUtils.toPx(App.getContext(),10));


        try {
            // Accepts one to three numeric parts: a year alone starts at month 1, year and month
            // omit the day, and more than three parts or any parse failure fall back to the fixed
            // default start.
            String[] arr = mFirstPublishDay.split("-");
            switch (arr.length) {
                case 3:
                    mDatePicker.setRangeStart(Integer.parseInt(arr[0]), Integer.parseInt(arr[1]), Integer.parseInt(arr[2]));
                    break;
                case 2:
                    mDatePicker.setRangeStart(Integer.parseInt(arr[0]), Integer.parseInt(arr[1]));
                    break;

                case 1:
                    mDatePicker.setRangeStart(Integer.parseInt(arr[0]), 1);
                    break;

                default:
                    mDatePicker.setRangeStart(2013, 10, 25);


                    break;
            }
        } catch (NumberFormatException | NullPointerException e) {
            Log.e(TAG, e.getMessage());
            mDatePicker.setRangeStart(2013, 10, 25);
        }

        // The end of the range is the last date entry of the second month entry in the second year
        // entry of the history list. These lists must have at least two items each and the date
        // list at least one.
        YearMonthDay.ResultBean.HistoryItemListBean now =
                yearMonthDay.getResult().getHistory_item_list().get(1);

        int nowYear = Integer.parseInt(now.getItem_year());

        YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean nowMonth = now.getMonth_list().get(1);
        int nowMonthItem = Integer.parseInt(nowMonth.getItem_month());

        List<YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean.DateResultBean> list = nowMonth.getDate_result();
        int nowDay = Integer.parseInt(list.get(list.size() - 1).getDays());
        LogUtils.e("------------" + nowYear + "," + nowMonthItem + "," + nowDay);
        mDatePicker.setRangeEnd(nowYear, nowMonthItem, nowDay);

        String[] last = mRange.split("-");

        // The picker opens with no wheel preselected, and resetting while wheeling stays off so
        // earlier wheels keep their value.
        mDatePicker.setSelectedItem(-1, -1, -1);
        mDatePicker.setResetWhileWheel(false);

        mDatePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {

            @Override
            public void onDatePicked(String year, String month, String day) {
                updateRange(year, month, day);
            }
        });

        mDatePicker.show();
    }

    /**
     * Builds two strings from the picked parts, skipping any part equal to the "all" string. For
     * example, year "all", month "5", day "3" gives range "5-3" and a label of 5 plus the month
     * unit and 3 plus the day unit. If every part is "all", the label becomes "all" and the range
     * stays empty.
     */
    private void updateRange(String year, String month, String day) {

        StringBuffer topStirng = new StringBuffer();
        StringBuffer range = new StringBuffer();
        if (!TextUtils.equals(year, getString(R.string.all))) {
            topStirng.append(year);
            topStirng.append(getString(R.string.unit_year));
            range.append(year);
        }
        if (!TextUtils.equals(month, getString(R.string.all))) {
            topStirng.append(month);
            topStirng.append(getString(R.string.unit_month));
            // A hyphen is added only between parts that are present, so the range never starts
            // with one.
            if (TextUtils.isEmpty(range)) {
                range.append(month);
            } else {
                range.append("-").append(month);
            }
        }
        if (!TextUtils.equals(day, getString(R.string.all))) {
            topStirng.append(day);
            topStirng.append(getString(R.string.unit_day));
            if (TextUtils.isEmpty(range)) {
                range.append(day);
            } else {
                range.append("-").append(day);
            }
        }
        if (TextUtils.isEmpty(topStirng)) {
            topStirng.append(getString(R.string.all));
        }

        mNewsPaperData.setText(String.format(getString(R.string.select_range),
                topStirng.toString()));
        // PreviousFragment is refreshed only when the range actually changes, so confirming the
        // same selection again does not trigger a reload.
        if (!mRange.equals(range.toString())) {
            mRange = range.toString();
            mPreviousFragment.updateRange(mRange);
        }
        Log.d(TAG, "updateRange: ---------- mRange : " + mRange);
    }

    @Override
    protected void lazyLoadData() {
        // The presenter is created lazily, on first load, and answers through updateSearchTime or
        // getDateError.
        presenter = new NewspaperPresenter(this);
        presenter.getHisItem();
    }

    @Override
    public void updateSearchTime(YearMonthDay yearMonthDay) {
        // Results arriving after the activity has started finishing are dropped.
        if (getActivity() != null && getActivity().isFinishing()) {
            return;
        }
        this.yearMonthDay = yearMonthDay;
        hasGet = GET_SUCCESS;
        // Derives the picker's start date from the loaded history.
        mFirstPublishDay = FhfxUtil.getFirstTime(yearMonthDay);
    }

    @Override
    public void getDateError(String msg) {
        if (getActivity() != null && getActivity().isFinishing()) {
            return;
        }
        // The error state lets the screen button retry the request; the start date falls back to
        // the fixed default.
        hasGet = GET_ERROR;
        mFirstPublishDay = "2013-10-25";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveNewspaperEventBus(NewspaperAudioEvent newspaperAudioEvent ) {

        // 5：从目录开始播放音频
        if(newspaperAudioEvent.getCode() == 5 && newspaperAudioEvent.getType() == 0){

            if(mCatalogueFragment!= null){

                ItemInfoBean itemInfoBean = mCatalogueFragment.getItemInfo();
                if(itemInfoBean != null){
                    String bookId = itemInfoBean.getItem_id() + "-" + itemInfoBean.getItem_name();
                    // If AudioPlayService is already playing this issue, the event is ignored so
                    // current playback is not restarted.
                    if(!TextUtils.isEmpty(AudioPlayService.getBookId()) && bookId.equals(AudioPlayService.getBookId())){
                        return;
                    }
                    // Chapters are reloaded from the catalogue before searching for the chapter,
                    // so the controller's audio list is the one searched.
                    if(mCatalogueFragment.loadCurrentChapters()){
                        String chapterId = newspaperAudioEvent.getData();
                        if(MainActivity.cmc != null && MainActivity.cmc.getAudioControl() != null ){
                            List<ReadListResult.DataBean.ListBean.Chapter>audioInformation = MainActivity.cmc.getAudioControl().getAudioInformation();
                            int playPosition = 0;
                            // Finds the index of the chapter id sent with the event; the last
                            // match wins, and index 0 is used when none matches.
                            for(int i = 0;i < audioInformation.size(); i++){
                                if(chapterId.equals(audioInformation.get(i).getChapter_id())){
                                    playPosition = i;
                                }
                            }

                            MainActivity.cmc.CustomViewControlStart();
                            MainActivity.cmc.getAudioControl().audioStart(playPosition);
                            MainActivity.cmc.getAudioControl().closeJustPlayCurrentAudio();
                        }

                    }
                }
            }

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(Event<Object> objectEvent) {
        switch (objectEvent.getCode()) {
            // 报纸信息显示到顶部
            case 2:
                // The title is updated for the current page; the top download button row is always
                // hidden here.
                mListInfoBean = (PageListInfoBean) objectEvent.getData();
                download_topBtn.setVisibility(View.GONE);
                if(mListInfoBean == null || mNewsPaperTitle == null){
                    return;
                }
                mItemId = mListInfoBean.getItem_id();
                if (mCurrentViewpagerPosition == 0) {
                    mNewsPaperTitle.setText(String.format("%s %s %s",mListInfoBean.getPub_date(),mListInfoBean.getVolume(),mListInfoBean.getPage_name()));
                    mNewsPaperTitle.setFocusable(true);
                    mNewsPaperTitle.requestFocus();
                }else {
                    mNewsPaperTitle.setText(String.format("%s %s",mListInfoBean.getPub_date(),mListInfoBean.getVolume()));
                }

                break;

            // 选中往期报纸，跳到版面
            case 0:
                HistoryItemListBean data = (HistoryItemListBean) objectEvent.getData();
                this.mItemId = data.getItem_id();
                // Refreshes the download button from the database before both child fragments load
                // the chosen issue.
                accordingToItemIdUpdateStatus(this.mItemId);
                //加载版面信息
                mTypeAreaFragment.updateColumnsInfo(data.getItem_id());
                //加载目录信息
                mCatalogueFragment.updateCatalogList(data.getItem_id());
                mReadNewsPaperviewpager.setCurrentItem(0);
                break;

            // 选中往期报纸，跳到目录
            case 1:
                HistoryItemListBean data1 = (HistoryItemListBean) objectEvent.getData();
                this.mItemId = data1.getItem_id();
                accordingToItemIdUpdateStatus(this.mItemId);
                mTypeAreaFragment.updateColumnsInfo(data1.getItem_id());
                mCatalogueFragment.updateCatalogList(data1.getItem_id());
                mReadNewsPaperviewpager.setCurrentItem(1);
                break;

            // 更新报纸下载状态
            case 4:
                this.mItemId = (String) objectEvent.getData();
                accordingToItemIdUpdateStatus(this.mItemId);
                break;




            // 版面跟随滚动
            case 6:
                // While the user is scrolling the layout pager, the sync is skipped and a delayed
                // task is rescheduled. The scroll flag is cleared 1500 ms after the last event, so
                // later events can move the pager again.
                int position = (int) objectEvent.getData();
                VerticalViewPager typeAreaFragmentViewPager =  mTypeAreaFragment.getTypeAreaViewPager();
                boolean currentScroll = mTypeAreaFragment.isCurrentScroll();
                if(typeAreaFragmentViewPager != null){
                    if(currentScroll){
                        typeAreaFragmentViewPager.removeCallbacks(mRunnable);
                        typeAreaFragmentViewPager.postDelayed(mRunnable, 1500);
                    }else if(typeAreaFragmentViewPager.getCurrentItem() != position){
                        typeAreaFragmentViewPager.setCurrentItem(position);
                    }
                }

                break;
            // 下载暂停
            case 8 :
                String str_item_id1 = objectEvent.getItemId();
                int str_progress1 = objectEvent.getProgress();
                // Progress events carry their own item id; only those for mItemId touch the
                // button, so mItemId must already be set.
                if (mItemId != null && mItemId.equals(str_item_id1)) {
                    updateDownloadStatus(2, str_progress1);
                }
                break;
            // 下载进度，100 为完成
            case 7 :
                String str_item_id2 = objectEvent.getItemId();
                int str_progress2 = objectEvent.getProgress();
                if (mItemId != null && mItemId.equals(str_item_id2)) {
                    // Progress 100 marks the issue as downloaded (status 3), e.g. 40 shows "40%"
                    // with status 1.
                    if (str_progress2 != 100) {
                        updateDownloadStatus(1, str_progress2);
                    } else {
                        updateDownloadStatus(3, 100);
                    }
                }
                break;


        }
    }
    /**
     * Derives the button state only from the database: a row with this id means downloaded, and no
     * row or an empty id means not downloaded. It never restores in-progress or paused states.
     */
    private void accordingToItemIdUpdateStatus(String mItemId){
        if(TextUtils.isEmpty(mItemId)){
            updateDownloadStatus(0,0);
            return;
        }

        List<ItemInfoBean> list = GreenDaoManager.getInstance().getItemInfoBeanDao().queryBuilder().
                where(ItemInfoBeanDao.Properties.Item_id.eq(mItemId)).build().list();
        if(list != null && list.size() > 0){
            updateDownloadStatus(3,100);
        }else {
            updateDownloadStatus(0,0);
        }
    }

    /**
     * 更新下载按钮：0 未下载，1 下载中，2 暂停，3 已下载
     */
    public void updateDownloadStatus(int status, int progress) {
        if (mDownloadProgressButton == null) {
            return;
        }
        mDownloadProgressButton.setShowBorder(false);
        // The listener is cleared first so only statuses 0 and 2 leave downloadClick attached;
        // status 1 and 3 taps do nothing.
        mDownloadProgressButton.setOnClickListener(null);
        String text = "下载";
        switch (status) {
            case 0:
                mDownloadProgressButton.setOnClickListener(downloadClick);
                mDownloadProgressButton.setClickable(true);
                break;
            case 1:
                text = progress + "%";
                mDownloadProgressButton.setClickable(false);
                break;
            case 2:
                mDownloadProgressButton.setOnClickListener(downloadClick);
                mDownloadProgressButton.setClickable(true);
                text = "继续";
                break;
            case 3:
                mDownloadProgressButton.setClickable(false);
                text = "已下载";
                break;
        }
        // The state goes to the button before the text, so the button draws the text in the new
        // state. An unknown status keeps the default text and no listener.
        mDownloadProgressButton.setState(status);

        // Status 1 always shows the progress as a percentage; other statuses show their label,
        // with progress passed along for the bar.
        if (status != 1) {
            mDownloadProgressButton.setProgressText(text, progress);
        } else {
            mDownloadProgressButton.setProgressText(progress + "%", progress);
        }
    }

    /**
     * Posted from event code 6 to end a layout-page scroll after a quiet period; removeCallbacks
     * before each post keeps only one pending.
     */
    private Runnable mRunnable = new Runnable() {


        @Override
        public void run() {
            mTypeAreaFragment.setCurrentScroll(false);

        }
    };

    private View.OnClickListener downloadClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Needs an attached activity and a known issue; the download service receives the
            // issue under the "newspaper_id" extra.
            if (getActivity() == null || TextUtils.isEmpty(mItemId)) {
                return;
            }
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showShort("请检查网络连接");
                return;
            }

            // The service is started only after AppInfoManager confirms login and permission.
            if(AppInfoManager.judgeLoginAndPermission(getFragmentManager(),getActivity())){
                Intent intent = new Intent(getActivity(), MagicNewspaperService.class);
                intent.putExtra("newspaper_id", mItemId);
                getActivity().startService(intent);
            }
        }
    };

    private void registerNetworkReceiver() {
        //实例化过滤器
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

        // 实例化广播监听
        myReceiver = new ConnectionChangeReceiver();
        if (getActivity() != null) {

            // 注册广播
            getActivity().registerReceiver(myReceiver, filter);
        }

    }

    private void registerReceiver() {
        //实例化过滤器
        IntentFilter filter = new IntentFilter();
        // Audio state broadcasts are received under this action, so the sender must use the same
        // string.
        filter.addAction("com.cyrano.rmzxb.receiverAudioStates");
        // 实例化广播监听
        mBroadcastReceiver = new AudioStatesReceiver();

        mBroadcastReceiver.setAudioStatesChangeListener(new AudioStatesChangeListener() {


            @Override
            public void audioPlayChapterPosition(int playPosition) {

            }

            @Override
            public void audioPlayName(String name) {

            }

            @Override
            public void audioTotalTimeChange(int totalTime) {

            }

            @Override
            public void audioStatesChange(String action, String... params) {
                // Every state change refreshes the catalogue list so its rows reflect the playing
                // chapter.
                if (mCatalogueFragment.getCatalogueFragmentAdapter() != null) {
                    mCatalogueFragment.getCatalogueFragmentAdapter().notifyDataSetChanged();
                }
                // The music icon's background must be an AnimationDrawable: "playStart" animates
                // it and reapplies the audio permission for the catalogue's articles, and any
                // other action stops it.
                AnimationDrawable animationDrawable = (AnimationDrawable) mTitleImgBtnMusic1.getBackground();
                switch (action) {
                    case "playStart":
                        animationDrawable.start();
                        AppInfoManager.setNewspaperAudioPermission(MainActivity.cmc,getActivity(),mCatalogueFragment.getAllArticleList());
                        break;
                    default:
                        animationDrawable.stop();
                        break;
                }
            }
        });
        if (getActivity() != null) {

            // 注册广播
            getActivity().registerReceiver(mBroadcastReceiver, filter);
        }

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // isViewPrepare guards against running before the views are bound; becoming visible
        // re-reads the download state for mItemId from the database.
        if (isViewPrepare) {
            accordingToItemIdUpdateStatus(mItemId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both receivers were registered on the activity in initData, so they are unregistered
        // there as well, and only while the activity is still attached.
        if (mBroadcastReceiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(mBroadcastReceiver);
        }
        if (getActivity() != null && myReceiver != null) {

            // 注销广播
            getActivity().unregisterReceiver(myReceiver);
        }
        mTitleImgBtnMusic1 = null;
    }

    /**
     * Fires on every connectivity change and only changes how the button looks.
     */
    private class ConnectionChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            //获取系统的连接服务
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager != null) {
                //获取mobile网络状态（也即gprs,3G）
                NetworkInfo mobNetInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                //获取wifi网络状态
                NetworkInfo wifiNetInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (mobNetInfo != null && !mobNetInfo.isConnected()) {
                    wifiNetInfo.isConnected();
                }
                // 网络变化时，未处于初始或已下载状态的下载显示为暂停
                if(mDownloadProgressButton != null){
                    if(mDownloadProgressButton.getState() != 0 && mDownloadProgressButton.getState() != 3){
                        updateDownloadStatus(2,0);
                    }
                }
            }
        }
    }

}
