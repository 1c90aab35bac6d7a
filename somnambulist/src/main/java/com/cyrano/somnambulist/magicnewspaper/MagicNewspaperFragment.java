/*
 * Runs the newspaper reading screen: a two-page ViewPager holds the page-layout fragment (index 0)
 * and the catalogue fragment (index 1), and a top bar opens a page-number popup, a date picker,
 * search, the audio panel, page scoring and the download button. The fragment shares one
 * NewspaperViewModel with those dropdowns and reads page lists, item info and the year/month/day
 * tree from its LiveData. When that data is missing, a tap requests it and shows a toast instead
 * of opening anything. EventBus events and two broadcast receivers drive the download button, page
 * jumps and the audio animation. The receivers are registered on the host activity in initData and
 * unregistered in onDestroy, and initView must build the child fragments before any receiver
 * callback or event reaches them.
 */
package com.cyrano.somnambulist.magicnewspaper;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.base.BindEventBus;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.ReadListResult;
import com.cyrano.somnambulist.function.datepicker.entity.YearMonthDay;
import com.cyrano.somnambulist.function.datepicker.picker.DatePicker;
import com.cyrano.somnambulist.function.newspaper.model.ItemInfoBean;
import com.cyrano.somnambulist.greendao.GreenDaoManager;
import com.cyrano.somnambulist.greendao.ItemInfoBeanDao;
import com.cyrano.somnambulist.service.AudioPlayService;
import com.cyrano.somnambulist.service.AudioStatesChangeListener;
import com.cyrano.somnambulist.service.AudioStatesReceiver;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.details.musiccontrol.CustomMusicControl;
import com.cyrano.somnambulist.ui.adapter.newspaper.MagicCatalogueListAdapter;
import com.cyrano.somnambulist.ui.adapter.newspaper.ReadNewsPaperFragmentAdapter;
import com.cyrano.somnambulist.ui.viewmodel.NewspaperViewModel;
import com.cyrano.somnambulist.ui_custom.NavigationManager;
import com.cyrano.somnambulist.utils.DownloadProgressButton;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ToastStaticUtils;
import com.cyrano.somnambulist.utils.ViewUtil;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class MagicNewspaperFragment extends BaseFragment implements MagicNewspaperContract.View {
    private static final String TAG = "NewspaperFragment";
    /**
     * Toast text shown wherever a tap needs view-model data that has not arrived yet; each such
     * place also fires a new request for that data.
     */
    public static final String GET_DADA_ING = "数据获取中，请稍后再试";
    @BindView(R.id.img_resize)
    ImageView imgResize;
    //阅读报纸Fragment适配器
    private ReadNewsPaperFragmentAdapter mRNPFragmentAdapter;
    /**
     * Child fragments in pager order: index 0 is the page-layout fragment and index 1 is the
     * catalogue. The position checks against 0 and 1 in the page listener and in
     * resetTypeNumberDialog rely on this order.
     */
    List<Fragment> list;
    @BindView(R.id.ReadNewsPaperviewpager)
    ViewPager mReadNewsPaperviewpager;
    //标题栏返回按钮
    @BindView(R.id.top_back)
    ImageView mTopBack;
    //标题栏标题
    @BindView(R.id.top_title)
    TextView mTitle;
    @BindView(R.id.img_score)
    ImageView imgScore;
    /**
     * Height in pixels of the default score drawable, measured once in initView and handed to the
     * score dialog; it stays 0 if decoding throws.
     */
    private int mScoreHeight = 0;
    private OnBackClickListener onBackClickListener;
    @BindView(R.id.mcatalogType)
    TextView mCatalogType;
    @BindView(R.id.pageName)
    TextView mPageName;

    @BindView(R.id.pageName_tag)
    ImageView mPageNameTag;
    //搜索按钮
    @BindView(R.id.titleImgBtnSearch)
    ImageView mTitleImgBtnSearch;
    //音乐播放器
    public static ImageView mTitleImgBtnMusic1;

    //Position of the current page in the ViewPager, used to update the UI accordingly
    private int mCurrentViewpagerPosition = 0;

    /**
     * Attaches an empty arguments Bundle so later code can call getArguments without a null check.
     */
    public static MagicNewspaperFragment newInstance() {
        MagicNewspaperFragment fragment = new MagicNewspaperFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    public void setOnBackClickListener(OnBackClickListener onBackClickListener){
        this.onBackClickListener = onBackClickListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_magic_newspaper;
    }

    @Override
    protected void initData() {
        // The view model is created only once per fragment and starts with a null item id.
        // userStateChange later pushes the current id back in.
        if (viewModel == null) {
            viewModel = new
                    ViewModelProvider(this).get(NewspaperViewModel.class);
            viewModel.updateItemId(null);
        }
        // Uses getView(), so initData must run after the fragment's view exists.
        mTitleImgBtnMusic1 = getView().findViewById(R.id.titleImgBtnMusic);
        /*音频播放状态广播接收者注册*/
        registerReceiver();
        registerNetworkReceiver();
    }

    @Override
    protected void userStateChange() {
        super.userStateChange();
        // On a user-state change, re-submits the item id the view model already holds instead of a
        // new one; it is skipped while initData has not created the view model.
        if (viewModel != null)
            viewModel.updateItemId(viewModel.getLiveItemId().getValue());
    }

    @BindView(R.id.layout_top_function)
    LinearLayout mTopFunctionLayout;
    private PopupWindow mChooseNumbpopWindow;

    /**
     * Exposes the page-number popup so other screens can check it or replace it;
     * resetTypeNumberDialog nulls it after dismissing.
     */
    public PopupWindow getmChooseNumbpopWindow() {
        return mChooseNumbpopWindow;
    }

    public void setmChooseNumbpopWindow(PopupWindow mChooseNumbpopWindow) {
        this.mChooseNumbpopWindow = mChooseNumbpopWindow;
    }
    /**
     * PopupWindow显示版面功能
     */
    private void showPagePopWindow() {
        // Toggles the page-number popup. With no popup it builds and shows one; with one open it
        // dismisses it.
        if (viewModel == null) return;
        List<PageListBean> data = viewModel.getLivePageList().getValue();
        //数据为空 说明数据还不回来。
        if (data == null||data.isEmpty()) {
            viewModel.getNewColumnsInfo(viewModel.getLiveItemId().getValue());
            ToastStaticUtils.showShortMessage(GET_DADA_ING);
        } else {

            if (mChooseNumbpopWindow == null) {
                View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_popwindow_newspaper_choose_number, null);
                mChooseNumbpopWindow = new PopupWindow(contentView, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                RecyclerView mRecyclerView = contentView.findViewById(R.id.recyclerView);
                mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
                // The grid adapter gets the full page list and the page-layout fragment's current
                // position, so the open page can be marked.
                MagicTypeAreaNumberAdapter adapter = new MagicTypeAreaNumberAdapter(data, mTypeAreaFragment.getmCurrentTypeareaPosition());
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Picking a page first returns the outer pager to the layout page, then
                        // moves the layout fragment to that page, then closes the popup.
                        mReadNewsPaperviewpager.setCurrentItem(0);
                        mTypeAreaFragment.updateTypeAreaPosition(position);

                        resetTypeNumberDialog();
                    }
                });
                mRecyclerView.setAdapter(adapter);
                // Closes any open date picker so only one dropdown covers the screen at a time.
                resetDatePicker();


                // Drops down from the top function bar with no offset, so the popup starts just
                // under the bar.
                mChooseNumbpopWindow.showAsDropDown(mTopFunctionLayout, 0, 0, Gravity.BOTTOM);
                // tempView is the area outside the grid; tapping it closes the popup the same way
                // a page pick does.
                contentView.findViewById(R.id.tempView).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        resetTypeNumberDialog();
                    }
                });

                // Highlights the page-name label and flips its arrow while the popup is open;
                // resetTypeNumberDialog restores both from the current pager position.
                mPageName.setTextColor(Color.parseColor("#387BFF"));
                mPageNameTag.setBackgroundResource(R.drawable.select_up_red);

            } else {
                // A second tap on the page name lands here and closes the open popup.
                resetTypeNumberDialog();
            }
        }
    }

    private MagicTypeAreaFragment mTypeAreaFragment;

    private MagicCatalogueFragment mCatalogueFragment;

    @Override
    protected void initView() {

        // Building views for a missing or finishing activity would be wasted, and later calls such
        // as getString need an attached context.
        if (getActivity() == null || getActivity().isFinishing()) return;
        mTitle.setText(getString(R.string.title_newspaper));
        //根据状态栏的高度设置layout_top的top外边距
        BarUtils.addMarginTopEqualStatusBarHeight(layoutTop);
        //这里设置完viewPager多出来的两个fragment
        mReadNewsPaperviewpager.setOffscreenPageLimit(2);

        // Uses the child fragment manager so both pages belong to this fragment's lifecycle rather
        // than the activity's.
        mRNPFragmentAdapter = new ReadNewsPaperFragmentAdapter(getChildFragmentManager());

        list = new ArrayList<>();
        mCatalogueFragment = MagicCatalogueFragment.newInstance();
        mTypeAreaFragment = MagicTypeAreaFragment.newInstance();

        // The explicit indices fix the layout page at 0 and the catalogue at 1; the click handlers
        // call setCurrentItem(0) and setCurrentItem(1) on that basis.
        list.add(0, mTypeAreaFragment);
        list.add(1, mCatalogueFragment);

        mRNPFragmentAdapter.setList(list);
        // With only two pages, an offscreen limit of 2 keeps both fragments alive, so switching
        // tabs never recreates them or loses their scroll state.
        mReadNewsPaperviewpager.setOffscreenPageLimit(2);
        mReadNewsPaperviewpager.setAdapter(mRNPFragmentAdapter);
        mReadNewsPaperviewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // During a drag this reports the leftmost visible page. mCurrentViewpagerPosition
                // can therefore change before a page is selected.
                mCurrentViewpagerPosition = i;
            }

            @Override
            public void onPageSelected(int i) {
                // Restyles the bar for the selected page. On page 0 the catalogue label is
                // #333333, the page name is #387BFF, the arrow is red and the enlarge button is
                // visible. On page 1 each of these is swapped and the enlarge button is hidden.
                mCurrentViewpagerPosition = i;
                mCatalogType.setTextColor(mCurrentViewpagerPosition == 0 ? Color.parseColor("#333333") : Color.parseColor("#387BFF"));
                mPageName.setTextColor(mCurrentViewpagerPosition == 1 ? Color.parseColor("#333333") : Color.parseColor("#387BFF"));
                mPageNameTag.setBackgroundResource(mCurrentViewpagerPosition == 0 ? R.drawable.select_down_red : R.drawable.select_down_black);
                imgResize.setVisibility(mCurrentViewpagerPosition == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        //如果用户点击 aBigImgIcon 按钮执行方法
        imgResize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enlarge button needs the layout fragment and its vertical pager, since that
                // pager's current item picks the page to enlarge.
                if (mTypeAreaFragment == null) {
                    return;
                }
                if (mTypeAreaFragment.getTypeAreaViewPager() == null) {
                    return;
                }

                if (viewModel == null) return;
                List<PageListBean> data = viewModel.getLivePageList().getValue();
                // Same missing-data rule as the page popup: request the columns, show the toast
                // and stop.
                if (data == null||data.isEmpty()) {
                    viewModel.getNewColumnsInfo(viewModel.getLiveItemId().getValue());
                    ToastStaticUtils.showShortMessage(GET_DADA_ING);
                }else{
                    // The vertical pager's index is also an index into the page list. The size
                    // check stops a pager that is ahead of a shorter list from reading past its
                    // end.
                    int currentItem = mTypeAreaFragment.getTypeAreaViewPager().getCurrentItem();

                    if (currentItem < data.size()){
                        PageListBean currentPageBean = data.get(currentItem);
                        // A user_read_auth of "1" allows reading. The viewer gets only pages the
                        // user may read, so pages without access never appear in the enlarged
                        // gallery.
                        if ("1".equals(currentPageBean.getUser_read_auth())) {
                            int currentTypeAreaPosition = 0;
                            List<PageListBean> newData = new ArrayList<>();
                            for (int i = 0; i < data.size(); i++) {
                                PageListBean bean = data.get(i);
                                if ("1".equals(bean.getUser_read_auth())) {
                                    newData.add(bean);
                                    if (currentPageBean.getPageId().equals(bean.getPageId())){
                                        currentTypeAreaPosition = newData.size() - 1;
                                    }
                                }
                            }
                            ViewPagerLargerPictureFragment fragment = ViewPagerLargerPictureFragment.getInstance(newData, currentTypeAreaPosition);
                            fragment.show(getChildFragmentManager(), fragment.getClass().getSimpleName());
                        } else {
                            // The current page is not readable, so the login/permission check runs
                            // instead of the viewer.
                            AppInfoManager.checkLoginToPermission();
                        }
                    }
                }
            }
        });
        //返回按钮
        mTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing while no listener is set. Otherwise it closes the page popup first,
                // so the popup is not left over the screen the listener moves to.
                if (onBackClickListener!=null) {
                    resetTypeNumberDialog();
                    onBackClickListener.onBackClick();
                }
            }
        });
        //版名
        layoutPageName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From the catalogue page, the page-name tap only switches back to the layout
                // page. Only on the layout page does it close the date picker and toggle the page
                // popup.
                if (mReadNewsPaperviewpager.getCurrentItem()!=0) {
                    mReadNewsPaperviewpager.setCurrentItem(0);
                }else{
                    resetDatePicker();
                    showPagePopWindow();
                }
            }
        });
        //目录
        mCatalogType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The catalogue label always jumps to page 1; onPageSelected then restyles the
                // bar.
                mReadNewsPaperviewpager.setCurrentItem(1);
            }
        });
        //搜索
        mTitleImgBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FhfxUtil.preventQuickClicks(v);
                // Opens search with the newspaper module id and passes the view to
                // preventQuickClicks first.
                NavigationManager.gotoSearchActivity(getActivity(), true, AppInfoManager.getNewspaperModuleId());
            }
        });
        mTitleImgBtnMusic1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The music button does nothing for a finishing activity, a missing view model or
                // a failed login check. judgeLogin gets the child fragment manager and activity it
                // may need to prompt for login.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (viewModel == null) return;
                    if (!AppInfoManager.judgeLogin(getChildFragmentManager(), getActivity())) return;

                    // Everything below needs the activity's shared control and its audio control.
                    // If the panel is already showing, a tap closes it.
                    if (MainActivity.cmc != null && MainActivity.cmc.getAudioControl() != null) {
                        if (MainActivity.cmc.isShow()) {
                            if (MainActivity.cmc.isShow()) {
                                MainActivity.cmc.close();
                            } else {
                                MainActivity.cmc.CustomViewControlStart(false);
                            }
                        } else {
                            /*有播放正常显示 1 没有播放从头开始播放*/
                            if (MainActivity.cmc.getAudioControl().audioIsPlaying()) {
                                // While audio is playing, the panel is shown and playback restarts
                                // at the saved position, or through audioStart() with no argument
                                // when that position is 0. The current chapter name is then put on
                                // the panel.
                                MainActivity.cmc.CustomViewControlStart();
                                if (MainActivity.cmc.getAudioControl().getPlayPosition() != 0) {
                                    MainActivity.cmc.getAudioControl().audioStart(MainActivity.cmc.getAudioControl().getPlayPosition());
                                } else {
                                    MainActivity.cmc.getAudioControl().audioStart();
                                }
                                MainActivity.cmc.audioPlayName(MainActivity.cmc.getAudioControl().getCurrentPlayChapter().getChapter_name());
                            } else {
                                /*未播放从头开始播放*/
                                if(FhfxUtil.isFromTheBeginning) {
                                    // With FhfxUtil.isFromTheBeginning set, the panel is only
                                    // shown and nothing starts playing.
                                    MainActivity.cmc.CustomViewControlStart(false);
                                }else{
                                    // Otherwise the newspaper is identified as item_id + "-" +
                                    // item_name, e.g. id "12" and name "Daily" give "12-Daily". It
                                    // is compared with the service's book id, and nothing happens
                                    // while the item info is null.
                                    ItemInfoBean newspaperBean = viewModel.getLiveItemInfo().getValue();
                                    if (newspaperBean != null) {
                                        String id = newspaperBean.getItem_id() + "-" + newspaperBean.getItem_name();
                                        if (MainActivity.cmc.getAudioControl().getAudioInformation() != null && MainActivity.cmc.getAudioControl().getAudioInformation().size() != 0) {
                                            // If the service already holds this newspaper and the
                                            // user did not close the panel, the panel is reshown
                                            // with the current chapter. Otherwise the catalogue's
                                            // chapters are loaded and play starts at index 0.
                                            if (id.equals(AudioPlayService.getBookId()) && !CustomMusicControl.isCloseFromUser()) {
                                                MainActivity.cmc.CustomViewControlStart(false);
                                                MainActivity.cmc.audioPlayName(MainActivity.cmc.getAudioControl().getCurrentPlayChapter().getChapter_name());
                                            } else {
                                                // Playback starts only when loadCurrentChapters
                                                // returns true, so a failed load never shows an
                                                // empty panel.
                                                if (mCatalogueFragment.loadCurrentChapters()) {
                                                    MainActivity.cmc.CustomViewControlStart();
                                                    MainActivity.cmc.getAudioControl().audioStart(0);
                                                    MainActivity.cmc.getAudioControl().closeJustPlayCurrentAudio();
                                                }
                                            }
                                        } else {
                                            // The same load-then-start path, used when the audio
                                            // control has no chapter list at all.
                                            if (mCatalogueFragment.loadCurrentChapters()) {
                                                MainActivity.cmc.CustomViewControlStart();
                                                MainActivity.cmc.getAudioControl().audioStart(0);
                                                MainActivity.cmc.getAudioControl().closeJustPlayCurrentAudio();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });

        try {
            // The drawable is decoded only to read its height and is recycled at once. Any
            // exception leaves mScoreHeight at 0.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_score_default_article);
            mScoreHeight = bitmap.getHeight();
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Scoring needs a live activity and a signed-in user before the score dialog is built.
        imgScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                if (!AppInfoManager.judgeLogin(getChildFragmentManager(), getActivity()))
                    return;
                score();
            }
        });
    }

    @Override
    protected void lazyLoadData() {
        if (viewModel != null) {
            // Observes with the fragment as lifecycle owner. A non-null tree goes to
            // updateSearchTime, which sets both date bounds, and null goes to getDateError, which
            // resets the start date.
            viewModel.getLiveYearMonthDay().observe(this, data -> {
                if (data != null) {
                    updateSearchTime(data);
                } else {
                    getDateError(null);
                }
            });
        }
    }

    /**
     * Labels built by score() and read by setColumnScore. They stay null until the first score()
     * call, so setColumnScore does nothing before that.
     */
    private ArrayList<String> titles;

    private void setColumnScore(float score) {
        // Runs after the score dialog reports success. It writes the score into the current page
        // bean, hides the score button and shows a success toast.
        if (mTypeAreaFragment == null) {
            return;
        }
        List<PageListBean> data = getPaperPageList();
        if (data == null||data.isEmpty()) return;
        VerticalViewPager mViewPager = mTypeAreaFragment.getTypeAreaViewPager();
        // The pager index must fit both titles and the page list, because the list may have
        // changed since score() built the titles; any mismatch drops the update.
        if (titles == null ||
                mViewPager == null || mViewPager.getCurrentItem() >= titles.size() || mViewPager.getCurrentItem() >= data.size() ||
                data.get(mViewPager.getCurrentItem()) == null)
            return;
        data.get(mViewPager.getCurrentItem()).setScore(String.valueOf(score));
        imgScore.setVisibility(View.INVISIBLE);
        ToastUtils.showShort("评分成功！");
    }


    private List<PageListBean> getPaperPageList() {
        // Returns an empty list only when there is no view model. With a view model and no loaded
        // value it returns null, so callers check for both.
        if (viewModel == null) return new ArrayList<>();
        List<PageListBean> data = viewModel.getLivePageList().getValue();
        return data;
    }

    private void score() {
        // Builds the page labels, checks the pager index against them, then opens the score dialog
        // for the current page. The dialog's success callback feeds setColumnScore.
        if (mTypeAreaFragment == null) {
            return;
        }
        // Rebuilt on every call so the labels follow the current page list, e.g. page number "3"
        // becomes "3版".
        titles = new ArrayList<>();
        List<PageListBean> data = getPaperPageList();
        if (data == null) return;
        for (int i = 0; i < data.size(); i++) {
            String number = data.get(i).getPageNumber();
            titles.add(number + "版");
        }
        VerticalViewPager mViewPager = mTypeAreaFragment.getTypeAreaViewPager();
        if (titles == null ||
                mViewPager == null || mViewPager.getCurrentItem() >= titles.size() || mViewPager.getCurrentItem() >= data.size() ||
                data.get(mViewPager.getCurrentItem()) == null)
            return;

        // The dialog gets the measured drawable height, the label and the bean at the same pager
        // index. Both lists were bounds-checked just above.
        NewspaperColumnScoreFragment scoreFragment = NewspaperColumnScoreFragment.getInstance(getChildFragmentManager(), mScoreHeight, titles.get(mViewPager.getCurrentItem()), data.get(mViewPager.getCurrentItem()));
        scoreFragment.setScoreSuccessListener(new NewspaperColumnScoreFragment.SubmitScoreSuccessListener() {
            @Override
            public void onScoreSuccess(float score) {
                setColumnScore(score);
            }
        });
        scoreFragment.show(getChildFragmentManager(), NewspaperColumnScoreFragment.class.getSimpleName());
    }

    @Override
    protected void initListener() {
        //日期选择
        layoutNewspaperData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    showSearchDialog();
                    if (mDatePicker == null) return;
                    mNewsPaperData.setTextColor(Color.parseColor("#387BFF"));
                    mNewsPaperDataTag.setBackgroundResource(R.drawable.select_up_red);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 刷新搜索区域时间
     */
    @Override
    public void updateSearchTime(YearMonthDay firstPublishDay) {
        // Returns only when an activity exists and is finishing; with no activity at all it
        // carries on.
        if (getActivity() != null && getActivity().isFinishing()) return;
        // findDay(..., true) picks the earliest issue. Its date becomes the picker's range start;
        // without one, the previous start is kept.
        YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean.DateResultBean item = findDay(firstPublishDay, true);
        if (item != null)
            mFirstPublishDay = item.getPub_date();
        initNewspaperData(firstPublishDay);
    }


    /**
     * 加载报纸数据
     */
    private void initNewspaperData(YearMonthDay data) {
        // findDay(..., false) picks the latest issue. An empty range defaults to that date, and
        // the label shows it with dots, so Y-M-D becomes Y.M.D.
        YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean.DateResultBean item = findDay(data, false);
        if (item == null) return;
        if (TextUtils.isEmpty(mRange))
            mRange = item.getPub_date();
        if (!TextUtils.isEmpty(mRange) && mNewsPaperData != null) {
            mNewsPaperData.setText(mRange.replace("-", "."));
        }
    }

    @Override
    public void getDateError(String error) {
        if (getActivity() != null && getActivity().isFinishing()) return;
        // On a missing date tree, restores the same fallback start date the field starts with.
        mFirstPublishDay = "2018-01-01";
    }

    /**
     * Lets other screens reach the catalogue fragment, for example to read its chapters.
     */
    public MagicCatalogueFragment getCatalogueFragment() {
        return mCatalogueFragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveNewspaperEventBus(com.cyrano.somnambulist.base.NewspaperAudioEvent event) {
        /*目录列表播放音频通知*/
        if (event.getCode() == 5) {
            /*播放当前版面中一篇文章*/
            if (event.getType() == 0) {
                if (mCatalogueFragment != null) {
                    ItemInfoBean newspaperBean = mCatalogueFragment.getItemInfo();
                    if (newspaperBean == null) return;
                    // Starts true and turns false only when the service's book id is non-empty and
                    // matches this newspaper's "item_id-item_name" id.
                    boolean isNotCurrentItem = true;
                    String id = newspaperBean.getItem_id() + "-" + newspaperBean.getItem_name();
                    if (!TextUtils.isEmpty(AudioPlayService.getBookId())) {
                        if (id.equals(AudioPlayService.getBookId()))
                            isNotCurrentItem = false;
                    }
                    //if 条件成立 显示下方音频播放布局
                    if (isNotCurrentItem) {
                        if (mCatalogueFragment.loadCurrentChapters()) {
                            String newspaperId = event.getData();
                            if (MainActivity.cmc != null && MainActivity.cmc.getAudioControl() != null) {
                                List<ReadListResult.DataBean.ListBean.Chapter> audioInformation = MainActivity.cmc.getAudioControl().getAudioInformation();
                                int newspaperPosition = 0;
                                // Scans every chapter without breaking, so the last chapter whose
                                // id matches the event data wins. With no match, playback starts
                                // at chapter 0.
                                for (int position = 0; position < audioInformation.size(); position++) {
                                    if (newspaperId.equals(audioInformation.get(position).getChapter_id()))
                                        newspaperPosition = position;
                                }
                                // Shows the panel, starts the found chapter, then calls
                                // closeJustPlayCurrentAudio. The order matches the music button's
                                // start path.
                                MainActivity.cmc.CustomViewControlStart();
                                MainActivity.cmc.getAudioControl().audioStart(newspaperPosition);
                                MainActivity.cmc.getAudioControl().closeJustPlayCurrentAudio();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Created in initData and null before that. Most handlers check it, but the download-progress
     * cases in receiveEventBus read it directly.
     */
    private NewspaperViewModel viewModel;
    @BindView(R.id.downloadBtnLin)
    RelativeLayout downloadBtnLin;
    @BindView(R.id.downloadBtn)
    DownloadProgressButton mDownloadProgressButton;
    @BindView(R.id.layout_top)
    ConstraintLayout layoutTop;
    @BindView(R.id.layout_newspaperData)
    LinearLayout layoutNewspaperData;
    @BindView(R.id.mNewsPaperData)
    TextView mNewsPaperData;
    @BindView(R.id.layout_pageName)
    LinearLayout layoutPageName;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(Event<Object> event) {
        // Dispatches on the event code. Codes 8 and 7 carry download progress for an item id, 6 a
        // page index, 4 an item id to recheck and 21 a page index for the title.
        switch (event.getCode()) {
            case 8:
                // Code 8 is ignored without a current item id or when it is for another item. A
                // match sets state 2 (paused in updateDownloadStatus's key) at the event's
                // progress.
                String mDownloadProgressButtonItemId = viewModel.getLiveItemId().getValue();
                if (TextUtils.isEmpty(mDownloadProgressButtonItemId)) return;
                String itemId = event.getItemId();
                int progress = event.getProgress();
                //如果ItemId不相等证明，下载的不是当前的数据直接返回
                if (mDownloadProgressButtonItemId.equals(itemId)) {//更新状态，，2暂停状态
                    updateDownloadStatus(2, progress);
                }
                break;
            case 6:
                // Code 6 carries a page index. While the layout fragment reports a scroll in
                // progress, the pending reset is cancelled and posted again 1.5 s later, and this
                // event's index is not applied. Otherwise the pager moves only if it is not
                // already on that page.
                int layoutPosition = (int) event.getData();
                VerticalViewPager mViewPager = mTypeAreaFragment.getTypeAreaViewPager();
                boolean currentScroll = mTypeAreaFragment.isCurrentScroll();
                if (mViewPager != null) {
                    if (currentScroll) {
                        mViewPager.removeCallbacks(mRunnable);
                        mViewPager.postDelayed(mRunnable, 1500);
                    } else {
                        if (mViewPager.getCurrentItem() != layoutPosition) {
                            mViewPager.setCurrentItem(layoutPosition);
                        }
                    }
                }
                break;
            case 7:
                // Code 7 is for the current item only. Progress below 100 shows downloading, e.g.
                // 42 gives state 1 with "42%", and exactly 100 gives state 3 (downloaded).
                String mDownloadProgressButtonItemId1 = viewModel.getLiveItemId().getValue();
                if (TextUtils.isEmpty(mDownloadProgressButtonItemId1)) return;
                String itemId1 = event.getItemId();
                int progress1 = event.getProgress();
                //如果ItemId不相等证明，下载的不是当前的数据直接返回
                if (mDownloadProgressButtonItemId1.equals(itemId1)) {//更新状态
                    if (!(progress1 == 100)) updateDownloadStatus(1, progress1);
                    else updateDownloadStatus(3, 100);
                }
                break;
            case 4:
                // Code 4 carries an item id and rechecks the database for a saved copy of it.
                String itemId2 = (String) event.getData();
                accordingToItemIdUpdateStatus(itemId2);
                break;
            case 21:
                //more_num是toptitle进入大图后前一个界面的版号，这里更新
                int more_num = (int) event.getData();
                // Code 21 carries a page index. The label shows that page's number, and the score
                // button shows only while the page's score is empty or "0", so scored pages cannot
                // be scored twice.
                if (mPageName != null && getPaperPageList() != null && !getPaperPageList().isEmpty()) {
                    mPageName.setText(getPaperPageList().get(more_num).getPageNum());
                    String score = getPaperPageList().get(more_num).getScore();
                    if (TextUtils.isEmpty(score) || "0".equals(score)) {
                        imgScore.setVisibility(View.VISIBLE);
                    } else {
                        imgScore.setVisibility(View.INVISIBLE);
                    }
                }
                break;
        }
    }

    private void accordingToItemIdUpdateStatus(String itemId2) {
        //用于判断是否为空，为空直接将下载状态更新为未下载。UI更新
        if (TextUtils.isEmpty(itemId2)) {
            updateDownloadStatus(0, 0);
            return;
        }
        //根据ID更新状态显示。
        List<ItemInfoBean> list = GreenDaoManager.getInstance().getItemInfoBeanDao().queryBuilder()
                .where(ItemInfoBeanDao.Properties.Item_id.eq(itemId2)).build().list();
        if (list == null || list.isEmpty()) {
            updateDownloadStatus(0, 0);
        } else {
            //已存在下载记录，显示为已下载
            updateDownloadStatus(3, 100);
        }
    }

    /**
     * 设置当前下载进度(0~100)与状态
     * 默认状态为0，为未下载状态
     * * 0是未下载 ，1是正在下载 ，2是下载暂停，3是下载完成，
     */
    public void updateDownloadStatus(int mCurrentState, int progress) {
        //布局不存在时不更新状态
        if (mDownloadProgressButton == null) {
            // Skips the update while the button is not bound, as when an event arrives without a
            // view.
            return;
        }
        //设置下载状态.刷新应该把边框去掉
        mDownloadProgressButton.setShowBorder(false);
        // The listener is cleared first and re-attached only for states 0 and 2, so downloading
        // and finished buttons cannot start another download.
        mDownloadProgressButton.setOnClickListener(null);
        // Default text for state 0 and for any state outside 0–3.
        String text = "下载";
        switch (mCurrentState) {
            case 0:
                mDownloadProgressButton.setOnClickListener(downloadClick);
                mDownloadProgressButton.setClickable(true);
                downloadBtnLin.setBackgroundResource(R.drawable.shape_newspaper_button);
                break;
            case 1:
                // While downloading, the text is the percentage, and clicks are off until the
                // state changes.
                text = progress + "%";
                mDownloadProgressButton.setClickable(false);
                downloadBtnLin.setBackgroundResource(R.drawable.shape_newspaper_button_downloading);
                break;
            case 2:
                mDownloadProgressButton.setOnClickListener(downloadClick);
                mDownloadProgressButton.setClickable(true);
                // A paused download stays clickable, and the text invites the user to resume.
                text = "继续";
                break;
            case 3:
                mDownloadProgressButton.setClickable(false);
                downloadBtnLin.setBackgroundResource(R.drawable.shape_newspaper_button);
                text = "已下载";
                break;
        }
        // The state is set before the text and progress, so the button draws the new text in the
        // new state.
        mDownloadProgressButton.setState(mCurrentState);
        // Outside state 1, text and progress are applied as given. In state 1 only a higher value
        // is applied: with the button at 40, an event of 35 is ignored and 55 is drawn.
        if (mCurrentState != 1) {
            mDownloadProgressButton.setProgressText(text, progress);
        } else {
            //下载中只让进度向前走
            float progressValue = progress;
            if (progressValue > mDownloadProgressButton.getmToProgress()) {
                mDownloadProgressButton.setProgressText(progress + "%", progressValue);
            }
        }
    }

    /**
     * Download tap: it needs loaded item info (otherwise it requests the catalogue), a network
     * connection and read access "1". Only then does it ask for storage read and write permission.
     */
    private final View.OnClickListener downloadClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            FhfxUtil.preventQuickClicks(v);
            if (getActivity() == null || viewModel == null) return;
            ItemInfoBean bean = viewModel.getLiveItemInfo().getValue();
            if (bean == null) {
                viewModel.getCatalogList(viewModel.getLiveItemId().getValue());
                ToastStaticUtils.showShortMessage(GET_DADA_ING);
            }else if (!NetworkUtils.isConnected()) {
                ToastUtils.showShort("请检查网络连接");
            } else {
                if ("1".equals(bean.getUser_read_auth())) {
                    new RxPermissions(getActivity())
                            .request(Manifest.permission.READ_EXTERNAL_STORAGE
                                    , Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    // If both permissions are granted, MagicNewspaperService
                                    // starts with the item id as "newspaper_id". If not, the app's
                                    // settings page opens with a reason text.
                                    if (aBoolean) {
                                        getActivity().startService(new Intent(getActivity(), MagicNewspaperService.class).putExtra("newspaper_id", bean.getItem_id()));
                                    } else {
                                        ViewUtil.openAppSetting(getActivity(), "存储权限，以便存储您的个人信息");
                                    }
                                }
                            });
                } else {
                    // Without read access, the login/permission check runs instead.
                    AppInfoManager.checkLoginToPermission();
                }
            }
        }
    };


    /**
     * Both receivers are kept so onDestroy can unregister the same instances it registered.
     */
    private ConnectionChangeReceiver myReceiver;
    private AudioStatesReceiver mBroadcastReceiver;

    /**
     * 网络状态广播接收者
     */
    private class ConnectionChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 获得网络连接服务
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                // 获取 Mobile 数据连接状态信息
                NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                // 获取 WIFI 的连接状态信息
                NetworkInfo networkInfo2 = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

                if (networkInfo != null && !networkInfo.isConnected()) {
                    if (networkInfo2.isConnected()) {

                    }
                }
                // Any connectivity broadcast moves a button in state 1 or 2 into state 2 with
                // progress 0. A not-downloaded or downloaded button is left untouched.
                if (mDownloadProgressButton != null && mDownloadProgressButton.getState() != 0 && mDownloadProgressButton.getState() != 3) {
                    updateDownloadStatus(2, 0);
                }
            }
        }
    }

    /**
     * 获取发布时间
     */
    private YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean.DateResultBean findDay(YearMonthDay yearMonthDay, boolean isGetTopTime) {
        // Walks year, then month, then day; a null at any level gives null. true selects the
        // earliest entry at each level and false the latest.
        YearMonthDay.ResultBean.HistoryItemListBean temp = findYearItem(yearMonthDay, isGetTopTime);
        YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean monthItem = findMonthItem(temp, isGetTopTime);
        return findDayItem(monthItem, isGetTopTime);
    }

    private YearMonthDay.ResultBean.HistoryItemListBean findYearItem(YearMonthDay yearMonthDay, boolean isGetTopTime) {
        // Returns null for a missing or empty year list. Entries equal to "全部" are skipped, and
        // every other year must parse as an integer, or NumberFormatException reaches the caller.
        if (yearMonthDay == null || yearMonthDay.getResult() == null || yearMonthDay.getResult().getHistory_item_list() == null || yearMonthDay.getResult().getHistory_item_list().isEmpty())
            return null;
        YearMonthDay.ResultBean.HistoryItemListBean temp = null;
        for (YearMonthDay.ResultBean.HistoryItemListBean topBean : yearMonthDay.getResult().getHistory_item_list()) {
            if ("全部".equals(topBean.getItem_year())) {
                continue;
            }
            if (temp == null) {
                temp = topBean;
                continue;
            }

            // With true, a candidate replaces the current pick only if its year is smaller, or the
            // same with strictly more months. For years 3, 1 and 2, true yields 1.
            if (isGetTopTime) {
                if (Integer.valueOf(topBean.getItem_year()) >= Integer.valueOf(temp.getItem_year())
                        && (!topBean.getItem_year().equals(temp.getItem_year()) || topBean.getMonth_list() == null || temp.getMonth_list() == null || topBean.getMonth_list().size() <= temp.getMonth_list().size())) {
                    continue;
                }
            } else {
                // With false the year test is reversed, so the larger year wins: years 3, 1 and 2
                // yield 3. Equal years still go to the entry with strictly more months.
                if (Integer.valueOf(topBean.getItem_year()) <= Integer.valueOf(temp.getItem_year())
                        && (!topBean.getItem_year().equals(temp.getItem_year()) || topBean.getMonth_list() == null || temp.getMonth_list() == null || topBean.getMonth_list().size() <= temp.getMonth_list().size())) {
                    continue;
                }
            }
            temp = topBean;
        }
        return temp;
    }

    private YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean findMonthItem(YearMonthDay.ResultBean.HistoryItemListBean yearMonthDay, boolean isGetTopTime) {
        // Same selection as findYearItem, one level down. Months are compared numerically after
        // skipping "全部", and equal months go to the entry with more days.
        if (yearMonthDay == null || yearMonthDay.getMonth_list() == null || yearMonthDay.getMonth_list().isEmpty())
            return null;
        YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean temp = null;
        for (YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean topBean : yearMonthDay.getMonth_list()) {
            if ("全部".equals(topBean.getItem_month())) {
                continue;
            }
            if (temp == null) {
                temp = topBean;
                continue;
            }

            if (isGetTopTime) {
                if (Integer.valueOf(topBean.getItem_month()) >= Integer.valueOf(temp.getItem_month())
                        && (!topBean.getItem_month().equals(temp.getItem_month()) || topBean.getDate_result() == null || temp.getDate_result() == null || topBean.getDate_result().size() <= temp.getDate_result().size())) {
                    continue;
                }
            } else {
                if (Integer.valueOf(topBean.getItem_month()) <= Integer.valueOf(temp.getItem_month())
                        && (!topBean.getItem_month().equals(temp.getItem_month()) || topBean.getDate_result() == null || temp.getDate_result() == null || topBean.getDate_result().size() <= temp.getDate_result().size())) {
                    continue;
                }
            }
            temp = topBean;
        }
        return temp;
    }

    private YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean.DateResultBean findDayItem(YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean yearMonthDay, boolean isGetTopTime) {
        // Picks the smallest day number for true and the largest for false, after skipping "全部". A
        // tie keeps the entry met first.
        if (yearMonthDay == null || yearMonthDay.getDate_result() == null || yearMonthDay.getDate_result().isEmpty())
            return null;
        YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean.DateResultBean temp = null;
        for (YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean.DateResultBean topBean : yearMonthDay.getDate_result()) {
            if ("全部".equals(topBean.getDays())) {
                continue;
            }
            if (temp == null) {
                temp = topBean;
                continue;
            }

            if (isGetTopTime) {
                if (Integer.valueOf(topBean.getDays()) >= Integer.valueOf(temp.getDays())) {
                    continue;
                }
            } else {
                if (Integer.valueOf(topBean.getDays()) <= Integer.valueOf(temp.getDays())) {
                    continue;
                }
            }
            temp = topBean;
        }
        return temp;
    }

    private void registerNetworkReceiver() {
        // Listens for the connectivity-change action on the host activity. Without an activity the
        // receiver is created but not registered.
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        myReceiver = new ConnectionChangeReceiver();
        if (getActivity() != null) {
            getActivity().registerReceiver(myReceiver, filter);
        }
    }

    /**
     * Required by the contract; this screen does nothing with the value.
     */
    @Override
    public void updateNewspaperAll(String all) {

    }

    /**
     * 注册播放状态接收事件
     */
    private void registerReceiver() {
        /*动态注册广播接收者*/
        IntentFilter intentFilter = new IntentFilter();
        // Audio state arrives as this custom broadcast action; the listener below handles it on
        // the main thread.
        intentFilter.addAction("com.cyrano.rmzxb.receiverAudioStates");
        mBroadcastReceiver = new AudioStatesReceiver();
        mBroadcastReceiver.setAudioStatesChangeListener(new AudioStatesChangeListener() {
            @Override
            public void audioStatesChange(String reply, String... data) {
                /*音频播放状态改变回调*/
                //重排指示布局
                MagicCatalogueListAdapter adapter = mCatalogueFragment.getCatalogueFragmentAdapter();
                if (adapter != null) {
                    adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                }
                // The music button's background must be an AnimationDrawable. "playStart" runs the
                // animation and applies the newspaper audio permission to the catalogue's
                // articles; any other reply stops it.
                AnimationDrawable animationDrawable = (AnimationDrawable) mTitleImgBtnMusic1.getBackground();
                switch (reply) {
                    case "playStart":
                        animationDrawable.start();
                        AppInfoManager.setNewspaperAudioPermission(MainActivity.cmc, getActivity(), mCatalogueFragment.getAllArticleList());
                        break;
                    default:
                        animationDrawable.stop();
                        break;
                }
            }

            // The remaining callbacks are required by the interface; this screen does not use
            // them.
            @Override
            public void audioPlayChapterPosition(int chapterPosition) {

            }

            @Override
            public void audioPlayName(String data) {

            }

            @Override
            public void audioTotalTimeChange(int totalTime) {

            }
        });
        if (getActivity() != null) {
            getActivity().registerReceiver(mBroadcastReceiver, intentFilter);
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Each time the screen becomes visible with its view ready, the download button is re-read
        // from the database, so downloads finished elsewhere show up.
        if (isViewPrepare) {
            accordingToItemIdUpdateStatus(viewModel.getLiveItemId().getValue());
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters both receivers from the activity they were registered on; skipped when
        // either is missing or the activity is gone.
        super.onDestroy();
        /*注销动态注册的广播接收者*/
        if (mBroadcastReceiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(mBroadcastReceiver);
        }
        if (getActivity() != null && myReceiver != null) {
            getActivity().unregisterReceiver(myReceiver);
        }
        mTitleImgBtnMusic1 = null;
    }
    //----------------------------------------------下方为日期选择弹窗参数定义栏区域----------------------------------------------
    private DatePicker mDatePicker;
    @BindView(R.id.mNewsPaperData_tag)
    ImageView mNewsPaperDataTag;
    /**
     * Earliest publish date as "Y-M-D", used as the picker's range start. It is set from the data
     * or restored by getDateError.
     */
    private String mFirstPublishDay = "2018-01-01";
    /**
     * Current date filter as year[-month[-day]] joined by "-". updateRange compares against it so
     * the same choice never triggers a second history request.
     */
    private String mRange = "";

    public DatePicker getmDatePicker() {
        return mDatePicker;
    }


    /**
     * Closes and drops the picker and restores the date label's colour and arrow; does nothing
     * when no picker is open.
     */
    public void resetDatePicker() {
        if (mDatePicker != null) {
            mDatePicker.dismiss();
            mDatePicker = null;
            mNewsPaperData.setTextColor(Color.parseColor("#333333"));
            mNewsPaperDataTag.setBackgroundResource(R.drawable.select_down_black);
        }
    }

    /**
     * Closes and drops the page popup. The label colour and arrow follow the current pager
     * position, matching onPageSelected.
     */
    public void resetTypeNumberDialog() {
        if (mChooseNumbpopWindow != null) {
            mChooseNumbpopWindow.dismiss();
            mChooseNumbpopWindow = null;
            mPageName.setTextColor(Color.parseColor(mCurrentViewpagerPosition == 1 ? "#333333" : "#387BFF"));
            mPageNameTag.setBackgroundResource(mCurrentViewpagerPosition == 0 ? R.drawable.select_down_red : R.drawable.select_down_black);
        }
    }

    /**
     * 显示搜索dialog
     */
    private void showSearchDialog() {
        // Without the date tree, requests it again, shows the toast and opens nothing.
        if (getActivity() == null || viewModel == null) return;
        YearMonthDay data = viewModel.getLiveYearMonthDay().getValue();
        if (data == null) {
                viewModel.getHisItem();
                ToastStaticUtils.showShortMessage(GET_DADA_ING);
            return;
        }
        // A new picker is built on each open; resetDatePicker drops the old one so the field holds
        // only the visible picker.
        mDatePicker = new DatePicker(getActivity());
        mDatePicker.setYearMonthDay(data);
        mDatePicker.setCancelText("取消");
        mDatePicker.setSubmitText("确定");
        mDatePicker.setResetWhileWheel(true);//如果切换年月，则需要重新指定日月区域
        mDatePicker.setCanceledOnTouchOutside(true);
        mDatePicker.setUseWeight(true);
        mDatePicker.setDividerColor(Color.parseColor("#387BFF"));
        mDatePicker.setTextColor(Color.parseColor("#333333"));
        mDatePicker.setTopLineColor(Color.parseColor("#00000000"));
        mDatePicker.setTextSize(15);
        mDatePicker.setBackgroundColor(Color.parseColor("#00000000"));
        // The transparent header is as tall as the two top bars together and closes the picker
        // when tapped, so taps over the bars dismiss it.
        LinearLayout headerView = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_previous_bottom_screen, null);
        int headerHeight = mTopFunctionLayout.getHeight() + layoutTop.getHeight();
        headerView.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(), headerHeight));
        headerView.setBackgroundColor(getResources().getColor(R.color.transparent));
        View factView = getLayoutInflater().inflate(R.layout.layout_previous_bottom_screen_foot, null);//这里一个遮罩的效果，所以设置下高度方便处理
        // Foot height scales a 138/375 ratio of screen width. A 1080-wide screen gives 1080 * 138
        // / 375 = 397 after integer division.
        int footHeight = ScreenUtils.getScreenWidth() * 138 / 375;
        mDatePicker.setHeight(ScreenUtils.getScreenHeight());
        // The footer fills the rest of the screen. For height 2340, bars 120 and 150, foot 397 and
        // status bar 72, that is 2340 − 120 − 150 − 397 − 72 = 1601.
        int height = ScreenUtils.getScreenHeight() - mTopFunctionLayout.getHeight() - layoutTop.getHeight() - footHeight - BarUtils.getStatusBarHeight();
        factView.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(), height));
        mDatePicker.setFooterView(factView);
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetDatePicker();
            }
        });
        factView.findViewById(R.id.pireviousClosebtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetDatePicker();
            }
        });
        factView.findViewById(R.id.pireviousOKbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK applies the wheel selection through updateRange before closing, because
                // resetDatePicker nulls mDatePicker.
                updateRange(mDatePicker.getSelectedYear(), mDatePicker.getSelectedMonth(), mDatePicker.getSelectedDay());
                resetDatePicker();
            }
        });
        factView.findViewById(R.id.tempView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetDatePicker();
            }
        });
        mDatePicker.setHeaderView(headerView);

        try {
            // Range start from mFirstPublishDay: one part gives (year, 1), two parts give (year,
            // month) and three give the full date. Any other split or a parse error falls back to
            // the fixed default.
            String[] delimiterFirstPublishDay = mFirstPublishDay.split("-");
            switch (delimiterFirstPublishDay.length) {
                case 1:
                    mDatePicker.setRangeStart(Integer.parseInt(delimiterFirstPublishDay[0]), 1);
                    break;

                case 2:
                    mDatePicker.setRangeStart(Integer.parseInt(delimiterFirstPublishDay[0]), Integer.parseInt(delimiterFirstPublishDay[1]));
                    break;

                case 3:
                    mDatePicker.setRangeStart(Integer.parseInt(delimiterFirstPublishDay[0]), Integer.parseInt(delimiterFirstPublishDay[1]), Integer.parseInt(delimiterFirstPublishDay[2]));
                    break;

                default:
                    mDatePicker.setRangeStart(2018, 1, 1);
                    break;
            }
        } catch (NumberFormatException | NullPointerException e) {
            Log.e(TAG, e.getMessage());
            mDatePicker.setRangeStart(2018, 1, 1);
        }

        YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean.DateResultBean item = findDay(data, false);
        // With no latest issue, the range ends today. Calendar months count from 0, hence the +1.
        if (item == null || TextUtils.isEmpty(item.getPub_date())) {
            Calendar calendar = Calendar.getInstance();
            mDatePicker.setRangeEnd(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        } else {
            // The latest issue's date sets the range end, and a missing month or day is filled
            // with 1.
            String[] delimiterEndDay = item.getPub_date().split("-");
            switch (delimiterEndDay.length) {

                case 1:
                    mDatePicker.setRangeEnd(Integer.parseInt(delimiterEndDay[0]), 1, 1);
                    break;

                case 2:
                    mDatePicker.setRangeEnd(Integer.parseInt(delimiterEndDay[0]), Integer.parseInt(delimiterEndDay[1]), 1);
                    break;

                case 3:
                    mDatePicker.setRangeEnd(Integer.parseInt(delimiterEndDay[0]), Integer.parseInt(delimiterEndDay[1]), Integer.parseInt(delimiterEndDay[2]));
                    break;
            }
        }

        // Preselects the wheels from mRange and passes -1 for the parts not given. An empty range
        // splits into one empty part, so it lands in case 1 and preselects nothing.
        String[] delimiterRange = mRange.split("-");
        switch (delimiterRange.length) {
            case 1:
                if (TextUtils.equals(getString(R.string.all), delimiterRange[0]) || TextUtils.isEmpty(delimiterRange[0])) {
                    mDatePicker.setSelectedItem(-1, -1, -1);
                } else {
                    try {
                        mDatePicker.setSelectedItem(Integer.parseInt(delimiterRange[0]), -1, -1);
                    } catch (NumberFormatException | IndexOutOfBoundsException e) {
                        Log.e(TAG, e.getMessage());
                    }
                }
                break;

            case 2:
                try {
                    mDatePicker.setSelectedItem(Integer.parseInt(delimiterRange[0]), Integer.parseInt(delimiterRange[1]), -1);
                } catch (NumberFormatException | IndexOutOfBoundsException e) {
                    Log.e(TAG, e.getMessage());
                }
                break;

            case 3:
                try {
                    mDatePicker.setSelectedItem(Integer.parseInt(delimiterRange[0]), Integer.parseInt(delimiterRange[1]), Integer.parseInt(delimiterRange[2]));
                } catch (NumberFormatException | IndexOutOfBoundsException e) {
                    Log.e(TAG, e.getMessage());
                }
                break;

            default:
                mDatePicker.setSelectedItem(-1, -1, -1);
                break;
        }

        mDatePicker.getContentView().setBackgroundColor(Color.parseColor("#F7F7F7"));

        // The picker's own pick callback also goes through updateRange, so both confirm paths
        // update the filter the same way.
        mDatePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                updateRange(year, month, day);
            }

        });
        // The page popup is closed before the picker shows, keeping at most one overlay open.
        resetTypeNumberDialog();
        mDatePicker.show();
    }

    /**
     * 更新搜索范围
     *
     * @param year  年
     * @param month 月
     * @param day   日
     */
    private void updateRange(String year, String month, String day) {
        StringBuffer tempString = new StringBuffer();
        StringBuffer range = new StringBuffer();
        // Each part equal to the "all" string is left out. The label joins the rest with "." and
        // the range with "-".
        if (!TextUtils.equals(year, getString(R.string.all))) {
            tempString.append(year);
            range.append(year);
        }
        if (!TextUtils.equals(month, getString(R.string.all))) {
            tempString.append(".").append(month);
            if (!TextUtils.isEmpty(range)) {
                range.append("-").append(month);
            } else {
                range.append(month);
            }
        }
        if (!TextUtils.equals(day, getString(R.string.all))) {
            tempString.append(".").append(day);
            if (!TextUtils.isEmpty(range)) {
                range.append("-").append(day);
            } else {
                range.append(day);
            }
        }
        // With every part left out, the label shows the "all" text and the range stays empty.
        if (TextUtils.isEmpty(tempString)) {
            tempString.append(getString(R.string.all));
        }
        mNewsPaperData.setText(tempString.toString());
        // The history request fires only when the range changed, so confirming the same date again
        // sends nothing.
        if (!mRange.equals(range.toString())) {
            mRange = range.toString();
            if (viewModel != null)
                viewModel.getDataForHistoryNew(mRange);
        }
        Log.d(TAG, "updateRange: ---------- mRange : " + mRange);
    }

    /**
     * 重置版面滚动状态
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Clears the layout fragment's scroll flag. Event code 6 posts this 1.5 s after the
            // latest scroll report, and each new report restarts the delay.
            mTypeAreaFragment.setCurrentScroll(false);
        }
    };

    /**
     * Called by the back button after the page popup closes; set through setOnBackClickListener,
     * and without it back does nothing.
     */
    public interface OnBackClickListener{
        void onBackClick();
    }
}
