/*
 * Shows the pages of one newspaper issue as a vertical pager of ColumnsHasHotFragment pages, with
 * swipe-to-refresh. lazyLoadData creates the presenter and asks for the newest issue.
 * updateColumnsInfo(List) rebuilds one child page per entry and jumps back to page 0, and
 * updateColumnsInfo(String) switches to another issue id. Each page change posts event code 2 with
 * that page's bean, and a refresh posts code 4 with the current item id. mPageList and
 * mCurrentItemId decide whether a refetch asks for the newest issue or a given one. Every fetch
 * path needs the presenter that lazyLoadData creates.
 */
package com.cyrano.somnambulist.ui.fragment.newspaper;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.newspaper.ColumnsHasHotFragment;
import com.cyrano.somnambulist.function.newspaper.adapter.ColumnsReadPagerAdapter;
import com.cyrano.somnambulist.function.newspaper.model.PageListInfoBean;
import com.cyrano.somnambulist.function.newspaper.presenter.ColumnsReadContract;
import com.cyrano.somnambulist.function.newspaper.presenter.ColumnsReadPresenter;
import com.cyrano.somnambulist.utils.EventBusUtils;
import com.cyrano.somnambulist.view.VpSwipeRefreshLayout;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.util.ArrayList;
import java.util.List;

public class TypeAreaFragment extends BaseFragment implements ColumnsReadContract.View {

    @BindView(R.id.typeAreaViewPager)
    VerticalViewPager mTypeAreaViewPager;
    @BindView(R.id.refreshLayout)
    VpSwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView mMultipleStatusView;

    /**
     * 当前组件的所有状态
     */
    private short mMusicViewState = 0;
    private ColumnsReadPagerAdapter adapter;
    private ArrayList<String> titles;
    private List<PageListInfoBean> mPageList;
    /**
     * Item id of the shown issue. It stays null until a page list arrives or
     * updateColumnsInfo(String) sets it, and null means "fetch the newest issue".
     */
    private String mCurrentItemId;
    List<Fragment> fragments;

    /**
     * Set to true once a page scroll starts and never reset in this class; other code reads and
     * clears it through the accessors.
     */
    private boolean mIsCurrentScroll = false;
    private ColumnsReadPresenter mColumnsReadPresenter;

    public static TypeAreaFragment newInstance(){
        TypeAreaFragment fragment = new TypeAreaFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // While no pages are loaded, becoming visible fetches again, for the known issue if there
        // is one, otherwise for the newest.
        if (this.mPageList ==null || this.mPageList.size()==0){
            if (TextUtils.isEmpty(mCurrentItemId)){
                mColumnsReadPresenter.getNewColumnsInfo();
            }else{
                mColumnsReadPresenter.getColumnsInfo(mCurrentItemId);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_type_area;
    }

    @Override
    protected void initData() {
        titles = new ArrayList<>();
    }

    @Override
    protected void initView() {
        mMultipleStatusView.showEmpty();
        mRefreshLayout.setEnabled(true);
        mRefreshLayout.setColorSchemeColors(0xff3e81ff);
        mTypeAreaViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                updateVolumeAndPageName(position);
                // Refresh works only on the first page, so a downward swipe on later pages moves
                // the pager instead of reloading.
                mRefreshLayout.setEnabled(position == 0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Any state other than idle (0) counts as the user having scrolled.
                if (state != 0){
                    mIsCurrentScroll = true;
                }
            }
        });
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (TextUtils.isEmpty(mCurrentItemId)){
                    mColumnsReadPresenter.getNewColumnsInfo();
                }else{
                    mColumnsReadPresenter.getColumnsInfo(mCurrentItemId);
                }
                // Sends the id with event code 4 even when it is null, which is the newest-issue
                // case.
                EventBusUtils.sendEvent(new Event<>(4, mCurrentItemId));
            }
        });
    }

    @Override
    protected void lazyLoadData() {
        fragments = new ArrayList<>();
        mColumnsReadPresenter = new ColumnsReadPresenter(this);
        mColumnsReadPresenter.getNewColumnsInfo();
    }

    @Override
    public void updateColumnsInfo(List<PageListInfoBean> pageList) {
        // The spinner is stopped first so it also stops when the result is empty.
        mRefreshLayout.setRefreshing(false);
        if (fragments == null){
            fragments = new ArrayList<>();
        }else{
            fragments.clear();
        }

        if (titles == null){
            titles = new ArrayList<>();
        }else{
            titles.clear();
        }

        // An empty or null result returns here and leaves mPageList and the current issue id as
        // they were; the adapter, which holds the cleared lists, is told.
        if (pageList == null || pageList.size() == 0){
            if (adapter != null){
                adapter.notifyDataSetChanged();
            }
            return;
        }
        mPageList = pageList;
        // The first page's item id becomes the current issue, so later refreshes ask for this
        // issue instead of the newest one.
        mCurrentItemId = pageList.get(0).getItem_id();
        for (int i =0;i<pageList.size();i++){
            String pageTitle = pageList.get(i).getPage_name();
            titles.add(pageTitle);
            ColumnsHasHotFragment columnsFragment = new ColumnsHasHotFragment();
            Bundle bundle = new Bundle();
            bundle.putString("item_id", pageList.get(i).getItem_id());
            bundle.putString("page_id", pageList.get(i).getPage_id());
            bundle.putString("img_url", pageList.get(i).getCover_img());
            // Each child gets its index, so with three pages the children receive 0, 1 and 2.
            bundle.putInt("currentPosition", i);
            columnsFragment.setArguments(bundle);
            fragments.add(columnsFragment);
        }
        if (adapter == null){
            adapter = new ColumnsReadPagerAdapter(getChildFragmentManager(), fragments, titles);
            mTypeAreaViewPager.setAdapter(adapter);
            // Keeps every page alive, so with 8 pages all 8 stay loaded. The limit is set only
            // when the adapter is first created; later lists keep that first count.
            mTypeAreaViewPager.setOffscreenPageLimit(fragments.size());
        }else{
            adapter.setNewData(fragments, titles);
        }
        // The explicit call sends the page-0 event even when the pager is already on page 0 and no
        // selection callback fires.
        mTypeAreaViewPager.setCurrentItem(0);
        updateVolumeAndPageName(0);
        mMultipleStatusView.showContent();
    }

    @Override
    public void showMessage() {

        if (mRefreshLayout !=null){
            mRefreshLayout.setRefreshing(false);
        }

    }


    public boolean isCurrentScroll() {
        return mIsCurrentScroll;
    }

    public void setCurrentScroll(boolean isCurrentScroll) {
        this.mIsCurrentScroll = isCurrentScroll;
    }

    /**
     * 发送当前的PageName, 和卷别信息
     *
     * @param position 当前页下标
     */
    private void updateVolumeAndPageName(int position) {
        // Needs mPageList loaded and position inside it. Code 2 carries the selected page's bean
        // to listeners.
        EventBusUtils.sendEvent(new Event<>(2, mPageList.get(position)));

    }


    public void updateColumnsInfo(String itemId) {
        // The same id with pages already loaded is skipped; for example, passing the current id
        // again after a successful load does nothing.
        if (TextUtils.equals(mCurrentItemId, itemId)){
            if (mPageList!=null && mPageList.size()!=0){
                return;
            }
        }
        mCurrentItemId = itemId;
        // Stores the id before fetching, so a failed fetch still leaves later refreshes pointed at
        // this issue.
        mColumnsReadPresenter.getColumnsInfo(itemId);
    }

    public VerticalViewPager getTypeAreaViewPager(){
        return mTypeAreaViewPager;
    }

    public List<PageListInfoBean> getPageList() {
        return mPageList;
    }

}
