/*
 * Shows three shelf pages (news, magazine, audio) in a ViewPager with a tab indicator, plus a
 * title-bar button that toggles between "编辑" (Edit) and "完成" (Done). One isEditMode flag is shared
 * by the button, the page-change listener and the fragment callbacks. changeEditMode applies that
 * flag to the title text and then to the fragment of the current page only. Switching pages always
 * leaves edit mode, and each fragment can also end edit mode or hide the button through its
 * callback. The fragments must be created in setUpViewPager before initEvent registers listeners
 * on them.
 */
package com.cyrano.zgjsb.person.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;
import com.cyrano.zgjsb.base.BaseFragment;
import com.cyrano.zgjsb.common.OnMyPageChangeListener;
import com.cyrano.zgjsb.person.adapter.PersonBookshelfPagerAdapter;
import com.cyrano.zgjsb.person.fragment.PersonAudioShelfFragment;
import com.cyrano.zgjsb.person.fragment.PersonMagazineShelfFragment;
import com.cyrano.zgjsb.person.fragment.PersonNewsShelfFragment;
import com.cyrano.zgjsb.utils.FhfxUtil;

import shanyao.tabpagerindictor.TabPageIndicator;

/**
 * 我的书架
 */
public class PersonBookshelfActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.title_right_edit)
    TextView mTitleRightEdit;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tab_indicator)
    TabPageIndicator mTabIndicator;
    /**
     * Held as fields so that initEvent can attach callbacks to them and changeEditMode can notify
     * them; they stay null until setUpViewPager runs.
     */
    private PersonNewsShelfFragment personNewsShelfFragment;
    private PersonMagazineShelfFragment mPersonMagazineShelfFragment;
    private PersonAudioShelfFragment mPersonAudioShelfFragment;
    private boolean isEditMode = false;
    /**
     * Index of the selected page. It starts at 0, which is the pager's first page, and is updated
     * only in onPageSelected.
     */
    private int mCurrentPosition = 0;

    /**
     * Page indices; they must match both the slot order in mBookshelfFragments and the cases in
     * changeEditMode.
     */
    private static final int FIRST = 0;
    private static final int SECOND = 1;
    private static final int THREE = 2;
    private BaseFragment[] mBookshelfFragments = new BaseFragment[3];


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_bookshelf);
        ButterKnife.bind(this);
        // Must run before initEvent, because initEvent calls methods on the fragment fields
        // created here and would throw a NullPointerException if they were still null.
        initializeView();
        initEvent();
    }

    private void initializeView() {
        mTitle.setText(R.string.title_person_bookshelf);
        mTitleRightEdit.setText(isEditMode ? "完成" : "编辑");
        setUpViewPager();
    }

    private void setUpViewPager() {
        personNewsShelfFragment = new PersonNewsShelfFragment();
        mPersonMagazineShelfFragment = new PersonMagazineShelfFragment();
        mPersonAudioShelfFragment = new PersonAudioShelfFragment();
        mBookshelfFragments[FIRST] = personNewsShelfFragment;
        mBookshelfFragments[SECOND] = mPersonMagazineShelfFragment;
        mBookshelfFragments[THREE] = mPersonAudioShelfFragment;
        PersonBookshelfPagerAdapter personBookshelfPagerAdapter =
                new PersonBookshelfPagerAdapter(getSupportFragmentManager(),
                mBookshelfFragments);
        //缓存所有的fragment
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(personBookshelfPagerAdapter);
        mTabIndicator.setViewPager(mViewPager);
        FhfxUtil.setIndicator(mTabIndicator);
    }


    private void initEvent() {
        mTitleRightEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the shared flag and applies it to the visible page only; the other pages
                // are not notified.
                isEditMode = !isEditMode;
                changeEditMode(mCurrentPosition);
            }
        });

        mViewPager.addOnPageChangeListener(new OnMyPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;
                // A new page always opens in normal mode, so the button text goes back to "编辑"
                // whatever the previous page was doing.
                isEditMode = false;
                changeEditMode(position);
            }
        });

        // The magazine and news callbacks behave the same way: onEditChange drops out of edit mode
        // after the fragment finishes an edit, and showOrHideMode uses INVISIBLE, which keeps the
        // button's space in the title bar.
        mPersonMagazineShelfFragment.setOnEditChangeListener(new PersonMagazineShelfFragment.OnEditChangeListener() {
            @Override
            public void onEditChange() {
                isEditMode = false;
                changeEditMode(mCurrentPosition);
            }

            @Override
            public void showOrHideMode(boolean isShowOrHide) {
                mTitleRightEdit.setVisibility(isShowOrHide ?  View.VISIBLE: View.INVISIBLE);
            }
        });

        personNewsShelfFragment.setOnEditChangeListener(new PersonNewsShelfFragment.OnEditChangeListener() {
            @Override
            public void onEditChange() {
                isEditMode = false;
                changeEditMode(mCurrentPosition);
            }

            @Override
            public void showOrHideMode(boolean b) {
                mTitleRightEdit.setVisibility(b ?  View.VISIBLE: View.INVISIBLE);
            }
        });

        // The audio fragment uses a differently named listener, but onDeleteClick resets edit mode
        // exactly as onEditChange does for the other two pages.
        mPersonAudioShelfFragment.setOnDeleteClickListener(new PersonAudioShelfFragment.OnDeleteClickListener() {
            @Override
            public void onDeleteClick() {
                isEditMode =false ;
                changeEditMode(mCurrentPosition);
            }

            @Override
            public void showOrHideMode(boolean b) {
                mTitleRightEdit.setVisibility(b ?  View.VISIBLE: View.INVISIBLE);

            }
        });

    }

    /**
     * 改变  编辑/完成  状态
     *
     * @param currentPosition 当前页位置
     */
    private void changeEditMode(int currentPosition) {
        // The title text is set before the switch, so a position outside 0 to 2 still updates the
        // text but notifies no fragment.
        mTitleRightEdit.setText(isEditMode ? "完成" : "编辑");
        switch (currentPosition) {
            case FIRST:
                personNewsShelfFragment.notifyEditMode(isEditMode);
                break;
            case SECOND:
                mPersonMagazineShelfFragment.notifyEditMode(isEditMode);
                break;
            case THREE:
                mPersonAudioShelfFragment.notifyEditMode(isEditMode);
                break;
        }
    }

    /**
     * Bound by ButterKnife to the layout's back view and behaves like the system back key.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        onBackPressed();
    }

}
