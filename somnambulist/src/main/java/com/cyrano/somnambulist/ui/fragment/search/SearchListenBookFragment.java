/*
 * Shows paged listen-book search results for one keyword, with pull-to-refresh and load-more. The
 * fragment sends requests through SearchListenBookPresenter, which calls back into
 * updateListenBooks, getDataError, closeAnimation and updateKeyword. The fields page, totalPage
 * and totalItem hold the paging state shared between those callbacks and the request methods.
 * refreshData is the entry point used by the parent when the keyword changes. Tapping a row first
 * requires a logged-in user and then opens AudioIntroduceFragment for that item.
 */
package com.cyrano.somnambulist.ui.fragment.search;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.SearchAudioResultBean;
import com.cyrano.somnambulist.mvp.contract.search.SearchListenBookContract;
import com.cyrano.somnambulist.mvp.presenter.search.SearchListenBookPresenter;
import com.cyrano.somnambulist.ui.adapter.search.SearchListenBookAdapter;
import com.cyrano.somnambulist.ui.fragment.read.audio.list.AudioIntroduceFragment;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.List;

public class SearchListenBookFragment extends BaseFragment implements SearchListenBookContract.View, BaseQuickAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Argument key written by newInstance and read once in initData.
     */
    private static final String KEY = "thisKeyword";

    @BindView(R.id.tv_search_number)
    TextView searchNumber;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.status_view)
    MultipleStatusView statusView;
    @BindView(R.id.recyclerView)
    RecyclerView rcvListenBookList;

    private SearchListenBookPresenter presenter;
    private SearchListenBookAdapter listenBookAdapter;

    // 关键字
    private String keyword;

    // 分页相关参数
    private int page = 1;
    private int totalPage = 1;
    private int totalItem = 0;

    /**
     * Tracks setUserVisibleHint so refreshData shows the spinner only on the tab the user is
     * looking at.
     */
    private boolean isVisible = false;

    public static SearchListenBookFragment newInstance(String keyword) {
        SearchListenBookFragment fragment = new SearchListenBookFragment();
        Bundle args = new Bundle();
        args.putString(KEY, keyword);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_listen;
    }

    @Override
    protected void initData() {

        Bundle bundle = getArguments();
        if (bundle != null) {
            keyword = bundle.getString(KEY, "");
        }

        // p层
        if (presenter == null) {
            presenter = new SearchListenBookPresenter();
        }
        // Attaching after the null check re-attaches this view even when an existing presenter is
        // reused.
        presenter.attachView(this);
    }

    @Override
    protected void initView() {

        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        // 隐藏搜索提示标题布局
        searchNumber.setVisibility(View.GONE);

        // Starts in the content state, with the count line hidden until a result with items
        // arrives.
        statusView.showContent();

        // 配置适配器
        rcvListenBookList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Starts with no data; updateListenBooks fills the list.
        listenBookAdapter = new SearchListenBookAdapter(null);
        rcvListenBookList.setAdapter(listenBookAdapter);
    }

    @Override
    protected void initListener() {

        refreshLayout.setOnRefreshListener(this);
        listenBookAdapter.setOnLoadMoreListener(this, rcvListenBookList);
        listenBookAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void lazyLoadData() {
        // Uses the current page, which is 1 unless a load-more already ran.
        presenter.searchListenBookByKeyword(keyword, page);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
    }

    /**
     * 更新数据
     *
     * @param newKeyword 搜索词
     */
    public void refreshData(String newKeyword) {

        if (TextUtils.isEmpty(newKeyword)) {
            return;
        }

        // A changed keyword clears paging and the list first, so results from the old word are not
        // appended to.
        if (!newKeyword.equals(keyword)) {
            // 记录并重置查询条件
            keyword = newKeyword;
            page = 1;
            totalPage = 1;
            totalItem = 0;
            // 清除列表并隐藏提示num
            searchNumber.setVisibility(View.GONE);
            listenBookAdapter.setNewData(null);
        }

        // 取消动画
        closeAnimation();
        // 开启动画
        if (isVisible) {
            refreshLayout.setRefreshing(true);
        }
        // 执行加载页面数据操作
        onRefresh();
    }

    @Override
    public void updateKeyword(String newKeyword) {
        if (listenBookAdapter != null) {
            listenBookAdapter.setKeyword(newKeyword);
        }
    }

    @Override
    public void updateListenBooks(List<SearchAudioResultBean.AudioListBean> listenBooks, PageInfo pageInfo) {

        // Paging counters follow the server, so page and totalPage reflect what was actually
        // returned rather than what was requested.
        if (pageInfo != null) {
            page = pageInfo.getCurrent_page_num();
            totalPage = pageInfo.getTotal_page_num();
            totalItem = pageInfo.getTotal_item_num();
        }

        if (listenBookAdapter != null) {
            // Page 1 replaces the list and any later page appends. For example, page 2 of 3 adds
            // rows, and page 3 also calls loadMoreEnd.
            if (page == 1) {
                listenBookAdapter.setNewData(listenBooks);
            } else {
                listenBookAdapter.addData(listenBooks);
            }
            // 显示所有条目加载完成
            if (page >= totalPage) {
                listenBookAdapter.loadMoreEnd();
            }
        }

        if (statusView != null) {
            // Zero total items shows the empty state and hides the count line. Otherwise the count
            // is formatted into a string resource and rendered as HTML.
            if (totalItem == 0) {
                // 显示状态页面
                statusView.showEmpty();
                // 隐藏搜索的标题提示
                searchNumber.setVisibility(View.GONE);

            } else {
                statusView.showContent();
                // 显示搜索的标题提示
                searchNumber.setText(Html.fromHtml(String.format(getResources().getString(R.string.search_listen_result), totalItem)));
                searchNumber.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getDataError(boolean listIsEmpty, String message, int errorPage) {

        // 非刷新
        if (errorPage > 1) {
            // 加载出错的时候
            if (page > 1) {
                page--;
            }
        }
        if (statusView != null) {
            // The empty state is shown only when the list holds no items, so a failed load-more
            // or refresh keeps the rows already listed.
            if (listenBookAdapter == null || listenBookAdapter.getData().isEmpty()) {
                // 隐藏搜索提示文字
                searchNumber.setVisibility(View.GONE);
                statusView.showEmpty();
            }
        }
    }

    @Override
    public void closeAnimation() {

        // 关闭刷新动画
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // 关闭上拉加载动画
        if (listenBookAdapter != null) {
            // loadMoreComplete is called only while a load-more is running.
            if (listenBookAdapter.isLoading()) {
                listenBookAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void onRefresh() {

        // Always restarts at page 1 with the counters cleared, whatever page was loaded before.
        page = 1;
        totalPage = 1;
        totalItem = 0;
        // 隐藏标题布局
        searchNumber.setVisibility(View.GONE);
        presenter.searchListenBookByKeyword(keyword, page);
    }

    @Override
    public void onLoadMoreRequested() {

        // Increments first, then checks. With totalPage 3 and page 3, page becomes 4, a toast
        // shows, and page goes back to 3 without any request.
        page++;
        if (page > totalPage) {
            closeAnimation();
            ToastStaticUtils.showShortMessage("没有更多数据了~");
            page--;
        } else {
            presenter.searchListenBookByKeyword(keyword, page);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // checkLogin returns true when no user id is stored, so the tap ends after prompting for
        // login.
        if (checkLogin()){
            return;
        }
        SearchAudioResultBean.AudioListBean item = (SearchAudioResultBean.AudioListBean) listenBookAdapter.getData().get(position);
        // Any earlier dialog under the same tag is removed first, so only one introduction is open
        // at a time.
        Fragment fragment = getChildFragmentManager().findFragmentByTag(AudioIntroduceFragment.class.getName());
        if (fragment != null) {
            getChildFragmentManager().beginTransaction().remove(fragment).commit();
        }
        AudioIntroduceFragment
                .newInstance(item.getItem_id())
                .show(getChildFragmentManager(), AudioIntroduceFragment.class.getName());
    }

    /**
     * 判断是否登录
     *
     * @return 已经登录 return false;
     */
    private boolean checkLogin() {

        // Without an attached activity no prompt is shown, but the tap is still blocked.
        if (TextUtils.isEmpty(AppInfoManager.getUserId())) {
            if (getActivity() != null){
                AppInfoManager.judgeLogin(getChildFragmentManager(), getActivity());
            }
            return true;
        }
        return false;
    }
}
