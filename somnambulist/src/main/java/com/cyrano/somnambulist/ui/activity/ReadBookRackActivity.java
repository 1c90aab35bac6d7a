/*
 * Shows a bookshelf with three swipeable pages (newspapers, periodicals and audiobooks), each
 * backed by its own fragment, plus an edit mode for selecting and deleting items. The edit and
 * done buttons switch the mode. Entering it sends the current page's fragment a local broadcast
 * whose action ends in 1; leaving it, through done or by changing page, sends one ending in 2.
 * While editing, a bottom popup offers select-all and a delete button labelled with mDeleteNumber,
 * and both forward their action to the fragment at mViewPagerItemNum. Fragments are told apart by
 * type checks, so the page order set in initData decides which actions and calls each page
 * receives.
 */
package com.cyrano.somnambulist.ui.activity;

import android.content.Intent;
import android.graphics.drawable.PaintDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.ui.adapter.read.ReadBookRackFragmentPageAdapter;
import com.cyrano.somnambulist.ui.fragment.read.BookRackNewsPaperFragment;
import com.cyrano.somnambulist.ui.fragment.read.BookRackPeriodIcalFragment;
import com.cyrano.somnambulist.ui.fragment.read.BookRackVoiceBookFragment;
import com.cyrano.somnambulist.utils.IndicatorUtil;
import com.cyrano.somnambulist.utils.ViewPagerSlide;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

public class ReadBookRackActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    @BindView(R.id.readBookTopTab)
    MagicIndicator mReadBookTopTab;
    @BindView(R.id.rBookRackVPager)
    ViewPagerSlide mRBookRackVPager;
    @BindView(R.id.readRedactLinear)
    LinearLayout mReadRedactLinear;
    @BindView(R.id.readBookRackclose)
    LinearLayout mReadBookRackClose;
    @BindView(R.id.readAccomplishLinear)
    LinearLayout mReadAccomplishLinear;


    private ReadBookRackFragmentPageAdapter mReadBookRackFragmentPageAdapter;

    /**
     * Titles and pages share one order (index 0 newspaper, 1 periodical, 2 audiobook). The
     * indicator and the pager pair them by position.
     */
    private List<String> mTitles;
    private List<Fragment> mFragmentList;
    /**
     * Index of the page last selected. It starts at 0, the pager's first page, and onPageSelected
     * updates it only after the previous page has been notified.
     */
    private int mViewPagerItemNum = 0;


    /**
     * Obtained on the first broadcast and reused afterwards.
     */
    private LocalBroadcastManager localBroadcastManager;

    /**
     * Bottom edit popup, built once by showCommentPopupWindowStare and then reused. The two text
     * views below exist only after that first build.
     */
    private PopupWindow mPopWindow;
    private TextView mTvOneKey;
    private TextView mDeleteTextBtn;
    /**
     * Count of selected items shown on the delete button. It is reset to 0 on page change, on done
     * and on delete, and is set from outside through setDeleteNumber.
     */
    public int mDeleteNumber = 0;


    @Override
    protected void initData() {
        //新增一个报纸
        mTitles = new ArrayList<>();
        mTitles.add("报纸");
        //新增一个期刊
        mTitles.add("期刊");
        //新增听书
        mTitles.add("听书");
        mFragmentList = new ArrayList<>();
        mFragmentList.add(0, BookRackNewsPaperFragment.newInstance());
        mFragmentList.add(1, BookRackPeriodIcalFragment.newInstance());
        mFragmentList.add(2, BookRackVoiceBookFragment.newInstance());
    }

    @Override
    protected int getResId() {
        return R.layout.activity_read_book_rack;
    }

    @Override
    protected void initView() {
        mReadBookRackFragmentPageAdapter = new ReadBookRackFragmentPageAdapter(getSupportFragmentManager());
        mReadBookRackFragmentPageAdapter.setList(mFragmentList);
        mRBookRackVPager.setSlide(true);
        mRBookRackVPager.setAdapter(mReadBookRackFragmentPageAdapter);
        // With three pages, a limit of 3 keeps every page attached instead of rebuilding pages on
        // swipe.
        mRBookRackVPager.setOffscreenPageLimit(3);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.15f);
        // ViewPagerHelper.bind below forwards the pager's scrolling and selection to the
        // indicator, so the tab highlight follows swipes.
        CommonNavigatorAdapter commonNavigatorAdapter = IndicatorUtil.getNewsPaperCommonNavigatorAdapter(mRBookRackVPager, mTitles);
        commonNavigator.setAdapter(commonNavigatorAdapter);
        mReadBookTopTab.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mReadBookTopTab, mRBookRackVPager);

    }

    @Override
    protected void initListener() {
        mRBookRackVPager.addOnPageChangeListener(this);
        mReadBookRackClose.setOnClickListener(this);
        mReadRedactLinear.setOnClickListener(this);
        mReadAccomplishLinear.setOnClickListener(this);
    }

    /**
     * 初始化弹出框布局显示的View
     */
    private void showCommentPopupWindowStare() {
        View view = null;
        // The first call inflates the popup layout and wires both buttons to this activity's
        // onClick. Later calls only refresh the count label and show the existing window again.
        if (mPopWindow == null) {
            view = LayoutInflater.from(this).inflate(R.layout.layout_book_rack_bottom_select,
                    null);

            mTvOneKey = view.findViewById(R.id.tv_onekey);
            mTvOneKey.setOnClickListener(this);
            mDeleteTextBtn = view.findViewById(R.id.tv_delete);
            mDeleteTextBtn.setOnClickListener(this);
            // The label is refreshed before showing, so a count left over from an earlier edit is
            // not displayed.
            showDeleteNumber();

            mPopWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
            mPopWindow.setBackgroundDrawable(new PaintDrawable());
            // Non-focusable, so the activity underneath, including the done button, keeps
            // receiving touches while the popup is open. It closes through the dismiss calls in
            // onPageSelected, finishEdit and onDestroy.
            mPopWindow.setFocusable(false);
            mPopWindow.setAnimationStyle(R.style.Popupwindow);
            mPopWindow.setOutsideTouchable(false);
            mPopWindow.setContentView(view);
            mPopWindow.setBackgroundDrawable(null);
            mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // Anchored to the bottom centre of the window with zero offset.
            mPopWindow.showAtLocation(mRBookRackVPager, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            showDeleteNumber();
            mPopWindow.showAtLocation(mRBookRackVPager, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }

        if (mPopWindow != null) {
            // Set again on every call. Whenever the popup closes, the select-all button returns to
            // its unselected all_choose state, so the next edit session starts fresh.
            mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    //重置全选按钮
                    if (mTvOneKey != null) {
                        mTvOneKey.setText(R.string.all_choose);
                        mTvOneKey.setSelected(false);
                    }
                }
            });
        }


    }

    public void showDeleteNumber() {
        // Negative counts are clamped: -1 is stored as 0 and shown as 0. This needs
        // mDeleteTextBtn, which exists only after the popup has been built once.
        if (mDeleteNumber >= 0) {
            mDeleteTextBtn.setText(String.format(getString(R.string.delete_total), mDeleteNumber));
        } else {
            mDeleteNumber = 0;
            mDeleteTextBtn.setText(String.format(getString(R.string.delete_total), mDeleteNumber));
        }
    }


    @Override
    public void onPageSelected(int position) {
        // Changing page always leaves edit mode. Sliding is re-enabled and the edit button
        // replaces done.
        mRBookRackVPager.setSlide(true);
        //显示
        mReadRedactLinear.setVisibility(View.VISIBLE);
        mReadAccomplishLinear.setVisibility(View.GONE);
        //一、关闭
        Fragment item = mReadBookRackFragmentPageAdapter.getItem(mViewPagerItemNum);
        if (item != null) {
            Intent intent = new Intent();
            if (item instanceof BookRackNewsPaperFragment) {
                intent.setAction("com.cyrano.bookRack.newspaper2");
            }
            if (item instanceof BookRackPeriodIcalFragment) {
                intent.setAction("com.cyrano.bookRack.PeriodIcal2");
            }
            if (item instanceof BookRackVoiceBookFragment) {
                intent.setAction("com.cyrano.bookRack.VoiceBook2");
            }
            if (localBroadcastManager == null) {
                localBroadcastManager = LocalBroadcastManager.getInstance(this);
            }
            localBroadcastManager.sendBroadcast(intent);
        }

        mViewPagerItemNum = position;
        // The selection count resets with the page. Closing the popup also triggers its dismiss
        // listener, which resets select-all.
        mDeleteNumber = 0;
        //关闭
        if (mPopWindow != null && mPopWindow.isShowing()) {
            mPopWindow.dismiss();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void start() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.readBookRackclose:
                // Closes the bookshelf screen.
                finish();
                break;
            case R.id.readRedactLinear:
                //编辑
                openEdit();
                break;
            case R.id.readAccomplishLinear:
                //完成
                finishEdit();
                break;

            //一键选择
            case R.id.tv_onekey:
                // Toggles the selection: an unselected button calls chooseAll(true) and a selected
                // one calls chooseAll(false).
                if (mTvOneKey != null)
                    chooseAll(!mTvOneKey.isSelected());
                break;
            //删除
            case R.id.tv_delete:
                // The delete button passes false, so doDelete goes ahead only when some items are
                // counted as selected.
                doDelete(false);
                break;


        }
    }

    //弹出编辑页
    private void openEdit() {
        // Buttons and sliding switch first. The empty-list check below may switch the buttons
        // back.
        mReadRedactLinear.setVisibility(View.GONE);
        mReadAccomplishLinear.setVisibility(View.VISIBLE);
        mRBookRackVPager.setSlide(false);
        if (mReadBookRackFragmentPageAdapter.getItem(mViewPagerItemNum)!=null){
            Intent intent = new Intent();
            //获取当前item
            Fragment item = mReadBookRackFragmentPageAdapter.getItem(mViewPagerItemNum);
            //发送广播
            if (item instanceof BookRackNewsPaperFragment) {
                // Actions ending in 1 tell the matching page fragment that edit mode has begun.
                intent.setAction("com.cyrano.bookRack.newspaper1");
            }
            if (item instanceof BookRackPeriodIcalFragment) {
                intent.setAction("com.cyrano.bookRack.PeriodIcal1");
            }
            if (item instanceof BookRackVoiceBookFragment) {
                intent.setAction("com.cyrano.bookRack.VoiceBook1");
            }
            if (localBroadcastManager == null) {
                localBroadcastManager = LocalBroadcastManager.getInstance(this);
            }
            //列表为空时不进入编辑
            switch (intent.getAction()) {
                case "com.cyrano.bookRack.newspaper1":
                    if (item != null) {
                        if (((BookRackNewsPaperFragment) item).getCount() == 0) {
                            mReadRedactLinear.setVisibility(View.VISIBLE);
                            mRBookRackVPager.setSlide(true);
                            mReadAccomplishLinear.setVisibility(View.GONE);
                            return;
                        }
                    }
                    break;
                case "com.cyrano.bookRack.PeriodIcal1":
                    if (item != null) {
                        if (((BookRackPeriodIcalFragment) item).getCount() == 0) {
                            mReadRedactLinear.setVisibility(View.VISIBLE);
                            mRBookRackVPager.setSlide(true);
                        mReadAccomplishLinear.setVisibility(View.GONE);
                        return;
                    }
                    }
                    break;
                case "com.cyrano.bookRack.VoiceBook1":
                    if (item != null) {
                        if (((BookRackVoiceBookFragment) item).getCount() == 0) {
                            mReadRedactLinear.setVisibility(View.VISIBLE);
                            mRBookRackVPager.setSlide(true);
                            mReadAccomplishLinear.setVisibility(View.GONE);
                            return;
                        }
                    }
                    break;


            }
            if (item != null) {
                localBroadcastManager.sendBroadcast(intent);
            }

        }
        // Reached when the current page has items, or when no page fragment is found.
        showCommentPopupWindowStare();
    }


    /**
     * Leaves edit mode. It restores the buttons and sliding, zeroes the count, closes the popup,
     * sends the current page a broadcast ending in 2 and resets select-all.
     */
    public void finishEdit() {
        mReadRedactLinear.setVisibility(View.VISIBLE);
        mReadAccomplishLinear.setVisibility(View.GONE);
        mRBookRackVPager.setSlide(true);
        mDeleteNumber = 0;
        //关闭
        if (mPopWindow != null && mPopWindow.isShowing()) {
            mPopWindow.dismiss();
        }
        //移除完成发送广播
        Fragment item = mReadBookRackFragmentPageAdapter.getItem(mViewPagerItemNum);
        if (item != null) {
            Intent intent = new Intent();
            if (item instanceof BookRackNewsPaperFragment) {
                intent.setAction("com.cyrano.bookRack.newspaper2");
            }
            if (item instanceof BookRackPeriodIcalFragment) {
                intent.setAction("com.cyrano.bookRack.PeriodIcal2");
            }
            if (item instanceof BookRackVoiceBookFragment) {
                intent.setAction("com.cyrano.bookRack.VoiceBook2");
            }
            if (localBroadcastManager == null) {
                localBroadcastManager = LocalBroadcastManager.getInstance(this);
            }
            localBroadcastManager.sendBroadcast(intent);
        }
        if (mTvOneKey != null) {
            mTvOneKey.setSelected(false);
            mTvOneKey.setText(R.string.all_choose);
        }
    }

    //选择删除
    private void doDelete(boolean selected) {
        // Goes ahead when called with true or when at least one item is counted. With false and a
        // zero count it does nothing. The count and its label are zeroed before the fragment is
        // asked to delete.
        if (selected || mDeleteNumber != 0) {//无选择时 不执行删除
            mDeleteNumber = 0;
            showDeleteNumber();
            if (mReadBookRackFragmentPageAdapter != null) {
                Fragment item = mReadBookRackFragmentPageAdapter.getItem(mViewPagerItemNum);
                if (item != null) {
                    //统一事件
                    if (item instanceof BookRackNewsPaperFragment) {
                        ((BookRackNewsPaperFragment) item).doDelete(selected);
                    }
                    // Each page type has its own doDelete, so the call is made through a cast
                    // chosen by type.
                    if (item instanceof BookRackPeriodIcalFragment) {
                        ((BookRackPeriodIcalFragment) item).doDelete(selected);
                    }
                    if (item instanceof BookRackVoiceBookFragment) {
                        ((BookRackVoiceBookFragment) item).doDelete(selected);
                    }
                }
            }
            // After a delete the select-all button returns to its unselected state.
            if (mTvOneKey != null) {
                mTvOneKey.setSelected(false);
                mTvOneKey.setText(R.string.all_choose);
            }

        }
    }

    /**
     * 全选-全不选
     *
     * @param isAll
     */
    private void chooseAll(boolean isAll) {

        // Forwards the new state to the current page's fragment, then mirrors it on the button.
        // True marks the button selected and shows cancel_all_choose; false shows all_choose.
        if (mReadBookRackFragmentPageAdapter != null) {
            Fragment item = mReadBookRackFragmentPageAdapter.getItem(mViewPagerItemNum);
            if (item != null) {
                //统一事件
                if (item instanceof BookRackNewsPaperFragment) {
                    ((BookRackNewsPaperFragment) item).chooseAll(isAll);
                }
                if (item instanceof BookRackPeriodIcalFragment) {
                    ((BookRackPeriodIcalFragment) item).chooseAll(isAll);
                }
                if (item instanceof BookRackVoiceBookFragment) {
                    ((BookRackVoiceBookFragment) item).chooseAll(isAll);
                }

            }
        }
        if (mTvOneKey != null) {
            mTvOneKey.setSelected(isAll);
            mTvOneKey.setText(isAll ? R.string.cancel_all_choose : R.string.all_choose);
        }
    }

    /**
     * Stores the given count and updates the delete label. It needs the popup to have been built,
     * because the label lives inside it.
     */
    public void setDeleteNumber(int number) {
        mDeleteNumber = number;
        showDeleteNumber();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (localBroadcastManager != null) {
            localBroadcastManager = null;
        }
        // Dismisses the popup if it is still showing, so its window is not left attached after the
        // activity is destroyed.
        if (mPopWindow != null && mPopWindow.isShowing()) {
            mPopWindow.dismiss();
        }
    }
}
