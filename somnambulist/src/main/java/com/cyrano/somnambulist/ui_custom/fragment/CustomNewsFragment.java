/*
 * Shows the news home screen: a header, a row of channel tabs bound to a ViewPager, and a status
 * view for loading and empty states. initData asks the presenter for the channel list.
 * updateNewsClassList stores that list in newClassList, and changeTypeOrder builds the visible
 * tabs from it. The tabs are, in order, the locked channels, then the channels saved in shared
 * preferences under "myNewsClassData", falling back to the first five channels when there are
 * neither. The selection is persisted, copied into mSaveClass and given to a tab adapter that is
 * created once and afterwards only notified. Later refreshes come in through refreshTypes and
 * rebuild the tabs only when the saved selection changed, and an EventBus event can rebuild them
 * with a chosen tab preselected.
 */
package com.cyrano.somnambulist.ui_custom.fragment;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.cyrano.somnambulist.base.BindEventBus;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.news.ClassListBean;
import com.cyrano.somnambulist.mvp.contract.news.CustomNewsContract;
import com.cyrano.somnambulist.mvp.presenter.news.CustomNewsPresenter;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui_custom.NavigationManager;
import com.cyrano.somnambulist.ui_custom.adapter.news.NewsTypeTabAdapter;
import com.cyrano.somnambulist.ui_custom.dialog.CustomNewsClassChoseDialogFragment;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.IndicatorUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 自定义新闻首页fragment
 */
@BindEventBus
public class CustomNewsFragment extends BaseFragment implements View.OnClickListener, CustomNewsContract.View {

    /**
     * The fields below are assigned by the generated view binding and set back to null when it is
     * unbound, which is why later methods check them for null.
     */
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
    @BindView(R.id.img_all)
    ImageView imgAll;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    @BindView(R.id.tagsuggest)
    LinearLayout tagsuggest;

    /**
     * Created once in initData; onClick retries through it, and onSupportVisible skips its call
     * while it is still null.
     */
    private CustomNewsPresenter presenter;

    /**
     * Full channel list from the latest response; refilled in place by updateNewsClassList and
     * refreshTypes, and every tab selection is filtered against it.
     */
    private List<ClassListBean> newClassList;

    /**
     * Channels currently shown as tabs, in tab order; entry i matches ViewPager page i, which
     * clickTypeMore relies on to find the current channel name.
     */
    private List<ClassListBean> mSaveClass;

    /**
     * 标签页适配器
     */
    private NewsTypeTabAdapter tabAdapter;

    /**
     * 展示标签数量
     */
    private int showTypeNumber = 5;

    /**
     * 锁定标签的数量
     */
    private int lockTypeNumber = 1;

    /**
     * 更多标签信息弹出框
     */
    private CustomNewsClassChoseDialogFragment classChoseDialogFragment;

    public static CustomNewsFragment newInstance() {
        Bundle args = new Bundle();
        CustomNewsFragment fragment = new CustomNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_custom_news;
    }

    @Override
    protected void lazyLoadData() {

    }

    /**
     * The presenter is created and attached at most once, so repeated calls reuse it; every call
     * shows the loading state and requests the channel list again.
     */
    @Override
    protected void initData() {
        if (presenter == null) {
            presenter = new CustomNewsPresenter();
            presenter.attachView(this);
            setPresenter(presenter);
        }
        mStatusView.showLoading();
        presenter.getNewsClassList();

    }

    /**
     * The header gets a top margin equal to the status bar height, so it is not drawn under the
     * translucent status bar set just above.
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

    /**
     * The empty view is not wired here; showEmptyInfo attaches its listener when the empty state
     * is shown.
     */
    @Override
    protected void initListener() {
        imgLogo.setOnClickListener(this);
        tvNewspaper.setOnClickListener(this);
        imgSearch.setOnClickListener(this);
        imgAll.setOnClickListener(this);
    }

    /**
     * The listener is attached every time the empty state is shown, so tapping the empty view
     * retries the request through onClick.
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
        switch (v.getId()) {
            case R.id.img_search:
                NavigationManager.gotoSearchActivity(getActivity(), false, AppInfoManager.getNewsModuleId());
                break;
            case R.id.img_all:
                clickTypeMore();
                break;
            // Retry from the empty state: show loading again and repeat the same request that
            // initData made.
            case R.id.empty_view:
                mStatusView.showLoading();
                presenter.getNewsClassList();
                break;
            // Opening the newspaper screen works only when the host is MainActivity;
            // stopPromptAnimation runs either way.
            case R.id.tv_newspaper:
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).showNewspaperFragment();
                }
                FhfxUtil.stopPromptAnimation();
                break;
        }
    }

    /**
     * 点击更多查看全部标签
     */
    private void clickTypeMore() {
        // The dialog opens only after the channel list has loaded and at least one tab exists;
        // before that the tap does nothing.
        if (newClassList != null && !newClassList.isEmpty() && mSaveClass != null && !mSaveClass.isEmpty()) {
            // The dialog is built once with newClassList and reused on later taps; later loads
            // refill that same list object instead of replacing it.
            if (classChoseDialogFragment == null) {
                classChoseDialogFragment = CustomNewsClassChoseDialogFragment.newInstance().setAllClassList(newClassList);
            }
            /**
             * 当前选中的标签名称
             */
            String choseName = null;
            // The current page index is checked against the size of mSaveClass before it is read,
            // so a page beyond the tab list leaves choseName null. Example: with 5 tabs and page
            // 2, the third tab's name is passed.
            if (mViewPager != null && mSaveClass.size() - 1 >= mViewPager.getCurrentItem() && mSaveClass.get(mViewPager.getCurrentItem()) != null) {
                choseName = mSaveClass.get(mViewPager.getCurrentItem()).getClass_name();
            }
            // lockTypeNumber tells the dialog how many leading channels are fixed; it is
            // recomputed each time the selection is rebuilt.
            classChoseDialogFragment.setChoseItemName(choseName).setFixNumber(lockTypeNumber).show(getChildFragmentManager(), classChoseDialogFragment.getClass().getName());
        }
    }

    @Override
    public void updateNewsClassList(List<ClassListBean> list) {
        // Callbacks that arrive after the host activity is gone or finishing are dropped.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // An empty response keeps any tabs already shown; the empty state appears only when
        // nothing was loaded before.
        if (list == null || list.isEmpty()) {
            if (newClassList == null || newClassList.isEmpty()) {
                showEmptyInfo();
            } else {
                mStatusView.showContent();
            }
            return;
        }
        if (newClassList == null) {
            newClassList = new ArrayList<>();
        } else {
            newClassList.clear();
        }
        newClassList.addAll(list);
        // A null name selects no particular tab and makes changeTypeOrder persist the selection.
        changeTypeOrder(null);
        mStatusView.showContent();
    }

    /**
     * Builds the tab strip from the channel names in typeList order and binds it to the ViewPager,
     * so swipes and tab taps stay in step. It returns early, leaving mSaveClass untouched, when
     * there is nothing to show or the views are unbound.
     */
    private void initMagicIndicator(List<ClassListBean> typeList) {
        if (typeList == null || typeList.isEmpty() || mIndicator == null || mViewPager == null) {
            return;
        }
        List<String> name = new ArrayList<>();
        for (ClassListBean classListBean : typeList) {
            name.add(classListBean.getClass_name());
        }
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(IndicatorUtil.getNewsPaperCommonNavigatorAdapter(mViewPager, name));
        mIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mIndicator, mViewPager);

        // On the first call mSaveClass becomes typeList itself; after that it is refilled in
        // place, so the list object passed to the tab adapter at creation is the one that keeps
        // changing.
        if (mSaveClass == null) {
            mSaveClass = typeList;
        }else{
            mSaveClass.clear();
            mSaveClass.addAll(typeList);
        }
    }

    /**
     * Any load failure shows the empty state, whatever type and msg hold, even when tabs are
     * already shown.
     */
    @Override
    public void getDataError(boolean type, String msg) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        showEmptyInfo();
    }

    /**
     * Applies a refreshed channel list. It does nothing until tabAdapter exists, so the first tabs
     * are always built by changeTypeOrder through updateNewsClassList.
     */
    @Override
    public void refreshTypes(List<ClassListBean> list) {
        if(isDetached()){
            return;
        }
        if (mViewPager != null && mIndicator != null && tabAdapter != null && list != null && !list.isEmpty()) {
            if (newClassList == null) {
                newClassList = new ArrayList<>();
            } else {
                newClassList.clear();
            }
            newClassList.addAll(list);
            refreshSaveClass();
        }
    }

    /**
     * Runs on the main thread. Events with any other code are ignored, and the string data is the
     * class_type of the tab to select after the rebuild.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void typeOrderReset(Event<String> event) {
        if (event.getCode() != 9) {
            return;
        }
        /**
         * 频道排序更新
         */
        changeTypeOrder(event.getData());
    }

    /**
     * Builds the visible tab list in priority order: channels whose is_lock is "1" first, then
     * saved channels still present in newClassList, with their lock flag reset to "0". Example: 8
     * channels with none locked and nothing saved give the first five; with A locked and [C, A]
     * saved the result is [A, C].
     */
    private void changeTypeOrder(String name) {
        if (newClassList == null || newClassList.isEmpty()) {
            return;
        }
        /**
         * 首先获取到锁定项
         */
        List<ClassListBean> fixList = new ArrayList<>();
        for (ClassListBean classListBean : newClassList) {
            if ("1".equals(classListBean.getIs_lock())) {
                fixList.add(classListBean);
            }
        }
        // When no channel is locked, lockTypeNumber goes back to its starting value of 1.
        lockTypeNumber = fixList.isEmpty() ? 1 : fixList.size();

        List<ClassListBean> selectList = new ArrayList<>(fixList);
        /**
         * 选中的保存标签项里面的数据
         */
        List<ClassListBean> saveClassMyList = getSaveClassList();
        for (ClassListBean classListBean : saveClassMyList) {
            // contains uses ClassListBean equality, so a saved channel that is also locked is not
            // added twice.
            if (selectList.contains(classListBean)) {
                continue;
            }
            if (!newClassList.contains(classListBean)) {
                continue;
            }
            // The flag is changed on the object read from preferences, and that changed object is
            // what gets stored if the selection is saved below.
            classListBean.setIs_lock("0");
            selectList.add(classListBean);
        }

        /**
         * 原集合中即没有锁定项也没有保存的标签项，所以取接口列表中前5项
         */
        if (selectList.isEmpty()) {
            if (newClassList.size() >= showTypeNumber) {
                for (int i = 0; i < showTypeNumber; i++) {
                    selectList.add(newClassList.get(i));
                }
            } else {
                selectList.addAll(newClassList);
            }
        }
        /**
         * 保存标签列表
         */
        if (saveClassMyList.isEmpty() || TextUtils.isEmpty(name)) {
            saveMyClassList(selectList);
        }

        /**
         * 重置到第一页
         */
        mViewPager.setCurrentItem(0);

        int index = 0;
        /**
         * 选中项位置
         */
        if (!TextUtils.isEmpty(name)) {
            // Every tab is scanned, so a later tab with the same class_type wins, and indexOf
            // returns the first position equal to it. With no match, the first page stays
            // selected.
            for (ClassListBean classListBean : selectList) {
                if (TextUtils.equals(name, classListBean.getClass_type())) {
                    index = selectList.indexOf(classListBean);
                }
            }
        }

        // initMagicIndicator also refreshes mSaveClass, so it has to run before the adapter is
        // created from that list or notified of changes.
        initMagicIndicator(selectList);
        // The adapter is created once with mSaveClass and attached; later rebuilds only notify it
        // of the changed list.
        if (tabAdapter == null) {
            tabAdapter = new NewsTypeTabAdapter(getChildFragmentManager(), mSaveClass);
            mViewPager.setAdapter(tabAdapter);
        }
        tabAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(index);
    }

    private void changeTypeOrder(String name, boolean isMenuSelect) {
        if (newClassList == null) {
            return;
        }
        /**
         * 获取上次保存的频道类型数据
         */
        List<ClassListBean> selectList = getSaveClassList();
        /**
         * 默认有5个列表项
         */
        if (selectList.size() == 0) {
            if (newClassList.size() >= 5) {
                for (int i = 0; i < 5; i++) {
                    selectList.add(newClassList.get(i));
                }
            } else {
                selectList.addAll(newClassList);
            }
            saveMyClassList(selectList);
        }
        int index = 0;

        /**
         * 选中项位置
         */
        if (!TextUtils.isEmpty(name)) {
            for (ClassListBean classListBean : selectList) {
                if (TextUtils.equals(name, classListBean.getClass_name())) {
                    index = selectList.indexOf(classListBean);
                }
            }
        }
        initMagicIndicator(selectList);
        if (tabAdapter == null) {
            tabAdapter = new NewsTypeTabAdapter(getChildFragmentManager(), mSaveClass);
            mViewPager.setAdapter(tabAdapter);
        }
        tabAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(index);
        try {
            ((IndicatorUtil.NewsCommonNavigatorAdapter) ((CommonNavigator) mIndicator.getNavigator()).getAdapter()).getItem(index).performClick();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取保存的集合数据
     */
    private List<ClassListBean> getSaveClassList() {
        // Returns a new list, empty when the channel list is not loaded or nothing was saved, so
        // callers can add to it freely.
        List<ClassListBean> selectList = new ArrayList<>();
        if (newClassList == null || newClassList.isEmpty()) {
            return selectList;
        }
        // Saved channels keep their saved order, and those no longer present in newClassList are
        // dropped; the loop stops once every saved entry has matched.
        List<ClassListBean> saveList = AppInfoManager.getPersonSharedPreferences().getListData("myNewsClassData", ClassListBean.class);
        if (saveList == null || saveList.isEmpty()) {
            return selectList;
        }
        for (ClassListBean classListBean : saveList) {
            if (newClassList.contains(classListBean)) {
                selectList.add(classListBean);
            }
            if (selectList.size() == saveList.size()) {
                break;
            }
        }
        return selectList;
    }

    /**
     * Makes the same selection as changeTypeOrder but without the first-five fallback. It saves
     * the result and rebuilds the tabs only when the result differs from the previously stored
     * selection in size or order.
     */
    private void refreshSaveClass() {
        if (newClassList == null || newClassList.isEmpty()) {
            return;
        }
        /**
         * 首先获取到锁定项
         */
        List<ClassListBean> fixList = new ArrayList<>();
        for (ClassListBean classListBean : newClassList) {
            if ("1".equals(classListBean.getIs_lock())) {
                fixList.add(classListBean);
            }
        }
        lockTypeNumber = fixList.isEmpty() ? 1 : fixList.size();
        List<ClassListBean> selectList = new ArrayList<>(fixList);
        /**
         * 选中的保存标签项里面的数据
         */
        List<ClassListBean> saveClassMyList = getSaveClassList();
        for (ClassListBean classListBean : saveClassMyList) {
            if (selectList.contains(classListBean)) {
                continue;
            }
            if (!newClassList.contains(classListBean)) {
                continue;
            }
            classListBean.setIs_lock("0");
            selectList.add(classListBean);
        }
        if (selectList.isEmpty()) {
            return;
        }
        // This is read again before saving so that the comparison uses the stored selection as it
        // was before this overwrite. Example: stored [B, C] plus a refresh that locks A gives [A,
        // B, C]; the sizes differ, so the tabs are rebuilt.
        List<ClassListBean> saveClassMyList2 = getSaveClassList();
        saveMyClassList(selectList);
        if (saveClassMyList2.size() == selectList.size()) {
            boolean isReSet = true;
            for (int i = 0; i < saveClassMyList2.size(); i++) {
                if (!saveClassMyList2.get(i).equals(selectList.get(i))) {
                    isReSet = false;
                    break;
                }
            }
            if (!isReSet) {
                reSetType(selectList);
            }
        } else {
            reSetType(selectList);
        }
    }

    /**
     * Rebuilds the tabs from selectList and leaves the first page selected; unlike
     * changeTypeOrder, it never preselects a tab by name.
     */
    private void reSetType(List<ClassListBean> selectList) {
        /**
         * 重置到第一页
         */
        mViewPager.setCurrentItem(0);

        int index = 0;

        initMagicIndicator(selectList);
        if (tabAdapter == null) {
            tabAdapter = new NewsTypeTabAdapter(getChildFragmentManager(), mSaveClass);
            mViewPager.setAdapter(tabAdapter);
        }
        tabAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(index);
    }

    /**
     * Overwrites the stored list under the same key that getSaveClassList reads.
     */
    private void saveMyClassList(List<ClassListBean> list) {
        /**
         * 保存标签列表信息
         */
        AppInfoManager.getPersonSharedPreferences().putListData("myNewsClassData", list);
    }

    /**
     * Each time the fragment becomes visible it requests a channel refresh, provided initData has
     * already created the presenter.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (presenter != null) {
            presenter.getNewsTypeRefresh();
        }
    }
}
