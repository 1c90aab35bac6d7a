/*
 * Shows news categories as swipeable tabs under an indicator strip, with a title bar holding logo,
 * search, QR-code, audio and category-picker buttons. initData creates the presenter and registers
 * an audio-state broadcast receiver. initView shows the loading state and asks the presenter for
 * categories, which come back through updateTypes or getNewsTypeError. updateTypes fills mTypes
 * and calls changeTypeOrder, which keeps only the category ids saved in shared preferences (or a
 * default of the first five) and rebuilds the indicator and pager from them. EventBus events
 * reorder the tabs or replace itemChapters, the chapter list that clickAudio hands to
 * MainActivity.cmc when nothing is queued for playback.
 */
package com.cyrano.somnambulist.ui.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.classic.common.MultipleStatusView;
import com.jaeger.library.StatusBarUtil;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.base.BindEventBus;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.NewsClassInfo;
import com.cyrano.somnambulist.function.bean.ReadListResult;
import com.cyrano.somnambulist.mvp.contract.news.NewsContract;
import com.cyrano.somnambulist.mvp.presenter.news.NewsPresenter;
import com.cyrano.somnambulist.service.AudioStatesChangeListener;
import com.cyrano.somnambulist.service.AudioStatesReceiver;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.details.ArticlQrCodeActivity;
import com.cyrano.somnambulist.ui.activity.search.SearchActivity;
import com.cyrano.somnambulist.ui.adapter.news.NewsPaperTabAdapter;
import com.cyrano.somnambulist.ui.dialog.NewsModuleClassChoseDialogFragment;
import com.cyrano.somnambulist.utils.IndicatorUtil;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view (NewsContract.View), the shared click listener for the title-bar
 * buttons, and the listener that statesReceiver reports audio states to.
 */
@Deprecated
@BindEventBus
public class NewsFragment extends BaseFragment implements NewsContract.View, View.OnClickListener,
        AudioStatesChangeListener {

    /**
     * These fields are filled by NewsFragment_ViewBinding and set back to null on unbind, so a
     * callback that arrives after the view is gone has to check them first, as getNewsTypeError
     * does for mStatusView.
     */
    @BindView(R.id.magicIndicator) MagicIndicator mIndicator;
    @BindView(R.id.all) ImageView mAllType;
    @BindView(R.id.viewPager) ViewPager mViewPager;
    @BindView(R.id.status_view) MultipleStatusView mStatusView;
    @BindView(R.id.lay_title) ConstraintLayout mToolbar;
    @BindView(R.id.icon_play_audio) FrameLayout layPlayAudio;
    @BindView(R.id.icon_two_code) FrameLayout layTwoCode;
    @BindView(R.id.icon_search) FrameLayout laySearch;
    @BindView(R.id.img_audio_state) ImageView imgAudioState;
    @BindView(R.id.img_logo) ImageView mlogo;
    /**
     * Created once, on the first tap of the category button, and reused afterwards; it is given
     * mTypes at creation.
     */
    private NewsModuleClassChoseDialogFragment classChoseDialogFragment;
    private NewsPaperTabAdapter tabAdapter;
    /**
     * Full category list from the presenter; the same list object is cleared and refilled on every
     * update.
     */
    private List<NewsClassInfo> mTypes;
    /**
     * Tabs currently shown, in pager order, so pager page i belongs to element i; clickAudio and
     * clickTypeMore index it by getCurrentItem().
     */
    private List<NewsClassInfo> mSaveClass;
    private AnimationDrawable audioAnimation;
    private NewsPresenter presenter;
    private AudioStatesReceiver statesReceiver;
    /**
     * Latest chapter list received through code-15 events; stays null until the first event
     * arrives.
     */
    private List<ReadListResult.DataBean.ListBean.Chapter> itemChapters;

    public static NewsFragment newInstance() {
        NewsFragment fragment = new NewsFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initData() {
        // initView and onClick both call presenter.getNewsType, so the presenter has to be created
        // before they run.
        presenter = new NewsPresenter(this);
        initReceiver();
    }

    @Override
    protected void initView() {
        // Makes the status bar translucent and pushes the title bar down by the status-bar height
        // so it does not sit under it.
        StatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), 0, null);
        BarUtils.addMarginTopEqualStatusBarHeight(mToolbar);
        // The loading state stays until updateTypes or getNewsTypeError switches it to content or
        // empty.
        mStatusView.showLoading();
        // The audio button is hidden, although initListener still gives it a click handler.
        layPlayAudio.setVisibility(View.GONE);
        presenter.getNewsType();

        mlogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens MainActivity with the boolean extra "JUMP_TO_NEWSPAPER" set to true.
                Intent intent = new Intent(getContext(), MainActivity.class);
                intent.putExtra("JUMP_TO_NEWSPAPER",true);
                startActivity(intent);
            }
        });
    }

    private void initReceiver() {
        statesReceiver = new AudioStatesReceiver();
        statesReceiver.setAudioStatesChangeListener(this);
        if (getActivity() != null) {
            // Only registered when the fragment is attached to an activity; onDestroyView
            // unregisters it under the same check.
            getActivity().registerReceiver(statesReceiver, new IntentFilter("com.cyrano.rmzxb.receiverAudioStates"));
        }
    }

    /**
     * Tab titles are the category names, in the order of saveTypes, and ViewPagerHelper.bind keeps
     * the indicator and the pager moving together.
     */
    private void initMagicIndicator(List<NewsClassInfo> saveTypes) {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.25f);
        List<String> strings = new ArrayList<>();
        for (NewsClassInfo classModule : saveTypes) {
            strings.add(classModule.getCategory_name());
        }
        commonNavigator.setAdapter(IndicatorUtil.getNewsPaperCommonNavigatorAdapter(mViewPager, strings, true));
        mIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mIndicator, mViewPager);
        // On the first call the list passed in becomes mSaveClass itself, the same object
        // changeTypeOrder hands to the tab adapter's constructor; later calls refill that object
        // in place instead of replacing it.
        if (mSaveClass == null) {
            mSaveClass = saveTypes;
        } else {
            mSaveClass.clear();
            mSaveClass.addAll(saveTypes);
        }
    }

    @Override
    protected void initListener() {
        // The empty-state view is not wired here; it gets this listener only when the empty state
        // is shown.
        layPlayAudio.setOnClickListener(this);
        layTwoCode.setOnClickListener(this);
        laySearch.setOnClickListener(this);
        mAllType.setOnClickListener(this);
    }

    @Override
    protected void lazyLoadData() {
    }

    @Override
    public void clickSearch(View v) {
        ActivityUtils.startActivity(SearchActivity.class);
    }

    @Override
    public void clickTwoCode(View v) {
        ActivityUtils.startActivity(ArticlQrCodeActivity.class);
    }

    /**
     * When the player already has a queue, the tap only toggles the controller. When it has none,
     * itemChapters is queued under the current tab's category id, provided at least one chapter
     * has a file name. With nothing to queue, the tap again only toggles the controller.
     */
    @Override
    public void clickAudio(View view) {
        // Returns silently while the controller or its audio control is not yet set up.
        if (MainActivity.cmc == null
                || MainActivity.cmc.getAudioControl() == null) {
            return;
        }

        List<ReadListResult.DataBean.ListBean.Chapter> playingList = MainActivity.cmc.getAudioControl().getAudioInformation();

        if (playingList == null || playingList.size() == 0) {//当前播放列表为空
            if(itemChapters == null || itemChapters.size() == 0) {//尝试该父fragment界面通过消息获取到的播放列表（为空或无音频将在后续步骤中过滤）
                if (MainActivity.cmc.isShow()){
                    MainActivity.cmc.close();
                }else {
                    MainActivity.cmc.CustomViewControlStart(false);
                }
                return;
            }

            // A chapter counts as playable only when its http file name is non-empty.
            boolean hasFile=false;
            for (ReadListResult.DataBean.ListBean.Chapter ch:itemChapters) {
                if (!TextUtils.isEmpty(ch.getHttp_file_name())){
                    hasFile=true;
                    break;
                }
            }
            if (!hasFile){//列表无可播放音频
                if (MainActivity.cmc.isShow()){
                    MainActivity.cmc.close();
                }else {
                    MainActivity.cmc.CustomViewControlStart(false);
                }
                return;
            }
            // Any exception is logged and playback is left untouched, for example when mSaveClass
            // is null or shorter than the current page index.
            try {
                NewsClassInfo module = mSaveClass.get(mViewPager.getCurrentItem());
                MainActivity.cmc.setUrl(module.getCategory_id(), itemChapters,null);//保存音频资源至内部
                // Playback starts at the first playable chapter: for chapters [no file, no file,
                // file] startIndex ends as 2.
                int startIndex = 0;
                for (int i = 0; i < itemChapters.size(); i++) {
                    if (!TextUtils.isEmpty(itemChapters.get(i).getHttp_file_name())) {
                        startIndex = i;
                        break;
                    }
                }
                MainActivity.cmc.getAudioControl().audioStart(startIndex);
                MainActivity.cmc.CustomViewControlStart(false);
            }catch (Exception e){
                e.printStackTrace();
                LogUtils.e(">>>设置音频数据出现异常：" + e.getMessage());
            }
        }else {//当前播放列表不为空（表示有内容在播放或在暂停播放状态）
            if (MainActivity.cmc.isShow()){//控制层显示，关闭
                MainActivity.cmc.close();
            }else {
                MainActivity.cmc.CustomViewControlStart(false);
            }
        }
    }

    /**
     * Copies the elements into this fragment's own list, so later changes to the event's list do
     * not affect it; a null or empty list just clears it.
     */
    private void updateChapters(List<ReadListResult.DataBean.ListBean.Chapter> chapters) {
        if (itemChapters == null) {
            itemChapters = new ArrayList<>();
        }
        itemChapters.clear();
        if (chapters != null && chapters.size() != 0) {
            itemChapters.addAll(chapters);
        }
    }

    @Override
    public void clickTypeMore(View view) {
        // Does nothing until the tabs have been built once.
        if (mSaveClass == null) return;
        if (classChoseDialogFragment == null) {
            // The dialog fills the screen below the status bar, e.g. 1920 px of screen minus a 63
            // px bar gives 1857.
            int height = getContext().getResources().getDisplayMetrics().heightPixels - getStatusBarHeight();
            classChoseDialogFragment = NewsModuleClassChoseDialogFragment.newInstance(height).setAllClassList(mTypes);
        }
        String select = null;
        // The bounds check keeps getCurrentItem() inside mSaveClass; when it fails, select stays
        // null and the dialog gets no current name.
        if (mViewPager != null && mSaveClass.size() - 1 >= mViewPager.getCurrentItem()
                && mSaveClass.get(mViewPager.getCurrentItem()) != null) {
            select = mSaveClass.get(mViewPager.getCurrentItem()).getCategory_name();
        }
        classChoseDialogFragment.setChoseItemName(select)
                .show(getChildFragmentManager(), classChoseDialogFragment.getClass().getName());
    }

    private int getStatusBarHeight() {
        Resources resources = getResources();
        // getIdentifier returns 0 when the platform dimension is missing, and the height then
        // stays 0.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = 0;
        if (resourceId > 0) {
            statusBarHeight = resources.getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * EventBus matches subscribers by the raw Event class, so both subscribers here receive every
     * Event and have to filter by code; code 9 carries the category name to select after
     * reordering.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void typeOrderReset(Event<String> event) {
        if (event.getCode() == 9) {
            changeTypeOrder(event.getData());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateVisibleChapters(Event<List<ReadListResult.DataBean.ListBean.Chapter>> event) {
        // Code 15 carries the chapter list that replaces itemChapters.
        if (event.getCode() == 15) {//更新播放列表
            updateChapters(event.getData());
        }
    }


    /**
     * When nothing has been saved yet, the first five categories (or all of them if there are
     * fewer) are saved as the default. With 8 categories and nothing saved, tabs 0–4 are stored
     * and page 0 is selected.
     */
    private void changeTypeOrder(String currentSelect) {
        if (mTypes == null) return;
        List<NewsClassInfo> myList = getSaveClassList();
        if (myList.size() == 0) {//前xx条为默认选择
            if (mTypes.size() >= 5) {
                for (int i = 0; i < 5; i++) {
                    myList.add(mTypes.get(i));
                }
            } else {
                myList.addAll(mTypes);
            }
            saveMyClassList(myList);
        }
        int select = 0;
        // A null or unmatched name leaves the selection at page 0.
        if (!TextUtils.isEmpty(currentSelect)) {
            for (NewsClassInfo save : myList) {
                if (TextUtils.equals(currentSelect, save.getCategory_name())) select = myList.indexOf(save);
            }
        }
        initMagicIndicator(myList);
        // The adapter is created only once; later calls rely on mSaveClass being refilled in
        // place, followed by notifyDataSetChanged.
        if (tabAdapter == null) {
            tabAdapter = new NewsPaperTabAdapter(getChildFragmentManager(), myList);
        }
        if (mViewPager.getAdapter() != tabAdapter) {
            mViewPager.setAdapter(tabAdapter);
        }
        tabAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(select);
        // Clicking the indicator item makes the tab strip's highlight match the page just
        // selected; a NullPointerException from a missing navigator or item is only logged.
        try {
            CommonNavigator navigator = (CommonNavigator) mIndicator.getNavigator();
            ((IndicatorUtil.NewsCommonNavigatorAdapter) navigator.getAdapter()).getItem(select).performClick();
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    /**
     * 获取已保存标签顺序
     */
    private List<NewsClassInfo> getSaveClassList() {
        // The result follows the order of mTypes, not the saved order: with categories [A,B,C,D]
        // and saved [C,A] it returns [A,C]. Saved ids that are no longer in mTypes are dropped,
        // and so are categories without an id.
        List<NewsClassInfo> list = new ArrayList<>();
        // Returns an empty list while there are no categories, so changeTypeOrder then falls back
        // to the default selection.
        if (mTypes == null || mTypes.isEmpty()) return list;
        List<NewsClassInfo> listData = AppInfoManager.getPersonSharedPreferences()
                .getListData("myNewsClassData", NewsClassInfo.class);
        if (listData != null && !listData.isEmpty()) {
            for (NewsClassInfo type : mTypes) {

                if (TextUtils.isEmpty(type.getCategory_id())) continue;

                for (NewsClassInfo myClass : listData) {
                    if (type.getCategory_id().equals(myClass.getCategory_id())) {
                        list.add(type);
                        break;
                    }
                }
                // Stops scanning once every saved entry has been matched; when a saved id is
                // missing from mTypes, the loop runs to the end.
                if (list.size() == listData.size()) break;
            }
        }
        return list;
    }

    private void saveMyClassList(List<NewsClassInfo> myList) {
        // Stored under the same "myNewsClassData" key that getSaveClassList reads.
        AppInfoManager.getPersonSharedPreferences().putListData("myNewsClassData", myList);
    }

    @Override
    public void updateTypes(List<NewsClassInfo> types) {
        // Copies the categories into the existing list, so the list object the dialog was built
        // with also sees the new data.
        if (mTypes == null) {
            mTypes = new ArrayList<>();
        } else {
            mTypes.clear();
        }
        mTypes.addAll(types);
        if (mStatusView == null) return;
        if (mTypes.size() != 0) {
            mStatusView.showContent();
            // Passing null selects the first tab.
            changeTypeOrder(null);
        } else {
            mStatusView.showEmpty();
            // Tapping the empty view retries through onClick, which shows loading and requests the
            // categories again.
            mStatusView.findViewById(R.id.empty_view).setOnClickListener(this);
        }
    }

    @Override
    public void getNewsTypeError(boolean isLogError, String msg) {
        // The flag decides whether the message only goes to the log or is also shown to the user
        // as a toast.
        if (isLogError) {
            LogUtils.e(msg);
        } else {
            ToastStaticUtils.showShortMessage(msg);
        }
        if (mStatusView!=null){
            // Categories already loaded stay visible after a failed refresh; only with none loaded
            // does the retryable empty state appear.
            if (mTypes != null && mTypes.size() != 0) {
                mStatusView.showContent();
            } else {
                mStatusView.showEmpty();
                mStatusView.findViewById(R.id.empty_view).setOnClickListener(this);
            }
        }
    }

    /**
     * Disables the tapped view for 500 ms, so a double tap cannot open a screen or the dialog
     * twice.
     */
    private void preventFastClick(View view) {
        view.setEnabled(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.setEnabled(true);
                }
            }
        }, 500);
    }

    @Override
    public void onClick(View v) {
        preventFastClick(v);
        // Every click goes through preventFastClick first, including the empty-view retry.
        switch (v.getId()) {
            case R.id.icon_search:
                clickSearch(v);
                break;
            case R.id.icon_two_code:
                clickTwoCode(v);
                break;
            case R.id.icon_play_audio:
                clickAudio(v);
                break;
            case R.id.all:
                clickTypeMore(v);
                break;
            case R.id.empty_view:
                mStatusView.showLoading();
                presenter.getNewsType();
                break;
        }
    }

    @Override
    public void audioStatesChange(String state, String... msg) {
        switch (state){
            case "playStart":
                break;
            case "playPause":
                break;
            case "playCompletion":
                break;
            case "playStop":
                break;
            case "playError":
                break;
            default:
                break;
        }
    }

    private AnimationDrawable getAnimation() {
        if (audioAnimation == null) {
            audioAnimation = (AnimationDrawable) App.getContext().getResources().getDrawable(R.drawable.audio_play_animation);
            imgAudioState.setBackgroundDrawable(audioAnimation);
        }
        return audioAnimation;
    }

    @Override
    public void onDestroyView() {
        // Unregisters under the same activity check used when the receiver was registered, and
        // does so before the base class tears the view down.
        if (getActivity() != null) {
            getActivity().unregisterReceiver(statesReceiver);
        }
        super.onDestroyView();
    }

    @Override
    public void audioPlayName(String chapterName) {

    }

    @Override
    public void audioPlayChapterPosition(int chapterPosition) {

    }

    @Override
    public void audioTotalTimeChange(int totalTime){}
}
