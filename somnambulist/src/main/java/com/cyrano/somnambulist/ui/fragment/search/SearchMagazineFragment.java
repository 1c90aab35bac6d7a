/*
 * Shows paged magazine search results for a keyword passed in through the fragment arguments. The
 * presenter fetches one page at a time and calls back into updateMagazines, getDataError,
 * updateKeyword and closeAnimation. Those callbacks update the shared page, totalPage and
 * totalItem counters, which the pull-to-refresh and load-more handlers read to decide which page
 * to ask for next. Page 1 replaces the list and later pages are appended to it. refreshData lets
 * the host change the keyword, and it resets the counters and the list only when the keyword
 * really differs.
 */
package com.cyrano.somnambulist.ui.fragment.search;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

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
import com.cyrano.somnambulist.function.bean.SearchMagazineResultBean;
import com.cyrano.somnambulist.mvp.contract.search.SearchMagazineContract;
import com.cyrano.somnambulist.mvp.presenter.search.SearchMagazinePresenter;
import com.cyrano.somnambulist.ui.adapter.search.SearchMagazineAdapter;
import com.cyrano.somnambulist.ui.fragment.read.magazine.list.MagazineIntroduceFragment;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.List;

public class SearchMagazineFragment extends BaseFragment implements SearchMagazineContract.View, BaseQuickAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Argument key under which newInstance stores the keyword and initData reads it back.
     */
    private static final String KEY = "thisKeyword";
    /**
     * 1-based page last requested or reported by the server; onLoadMoreRequested advances it, and
     * getDataError or the over-limit branch steps it back.
     */
    private int page = 1;
    private int totalPage = 1;
    /**
     * Total hits from the latest page info; zero drives the empty state and hides the result
     * count.
     */
    private int totalItem = 0;
    private String keyword;
    private SearchMagazinePresenter presenter;
    private SearchMagazineAdapter magazineAdapter;

    @BindView(R.id.recyclerView)
    RecyclerView rcvMagazineList;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.tv_search_number)
    TextView searchNumber;
    @BindView(R.id.status_view)
    MultipleStatusView statusView;

    public static SearchMagazineFragment newInstance(String keyword){
        SearchMagazineFragment fragment = new SearchMagazineFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_magazine;
    }

    @Override
    protected void initData() {
        // Without arguments keyword stays null; with arguments but no entry it becomes the empty
        // string.
        Bundle bundle = getArguments();
        if(bundle != null){
            keyword = bundle.getString(KEY, "");
        }

        // The presenter is created only once and kept across repeated initData calls, but it is
        // attached to this view on every call.
        if(presenter == null){
            presenter = new SearchMagazinePresenter();
        }
        presenter.attachView(this);
    }

    @Override
    protected void initView() {
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        searchNumber.setVisibility(View.GONE);
        statusView.showContent();
        rcvMagazineList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no data; rows arrive later through updateMagazines.
        magazineAdapter = new SearchMagazineAdapter(null);
        rcvMagazineList.setAdapter(magazineAdapter);
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(this);
        magazineAdapter.setOnLoadMoreListener(this, rcvMagazineList);
        magazineAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void lazyLoadData() {
        presenter.searchMagazineByKeyword(keyword, page);
    }

    /**
     * Holds the last visibility hint so refreshData shows the refresh spinner only while the user
     * can see this page.
     */
    private boolean isVisible = false;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
    }

    public void refreshData(String keyword){
        // An empty keyword is ignored. A changed keyword resets paging and clears the list so old
        // results are not mixed with new ones; the same keyword just re-runs page 1. Any running
        // animation is stopped before onRefresh sends the new request.
        if(TextUtils.isEmpty(keyword))return;
        if(!keyword.equals(this.keyword)){
            this.keyword = keyword;
            page = 1;
            totalPage = 1;
            totalItem = 0;
            searchNumber.setVisibility(View.GONE);
            magazineAdapter.setNewData(null);
        }
        closeAnimation();
        if(isVisible)refreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void updateKeyword(String keyword) {
        if(magazineAdapter != null){
            magazineAdapter.setKeyword(keyword);
        }
    }

    @Override
    public void updateMagazines(List<SearchMagazineResultBean.MagazineListBean> datas, PageInfo page_info) {

        if(page_info != null){
            // Server page info overrides the local counters, so the branch below follows what the
            // server reports rather than what was requested. Example: current 3 of total 3 appends
            // the rows and then calls loadMoreEnd, so no further load-more fires.
            page = page_info.getCurrent_page_num();
            totalPage = page_info.getTotal_page_num();
            totalItem = page_info.getTotal_item_num();
        }

        if(magazineAdapter != null){
            if(page == 1){
                magazineAdapter.setNewData(datas);
            }else {
                magazineAdapter.addData(datas);
            }
            if(page >= totalPage)magazineAdapter.loadMoreEnd();
        }

        // The empty view depends on the total hit count, not on the size of this page; when there
        // are hits, the string resource is formatted with totalItem and rendered as HTML.
        if(statusView != null){
            if(totalItem == 0){
                statusView.showEmpty();
                searchNumber.setVisibility(View.GONE);
            }else {
                statusView.showContent();
                String resultString = getResources().getString(R.string.search_magazine_result);
                searchNumber.setText(Html.fromHtml(String.format(resultString, totalItem)));
                searchNumber.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getDataError(boolean isFunctionTypeRefresh, String error, int last_page) {
        // When a load-more request fails (page above 1), page is stepped back so the next
        // load-more asks for the same page again. The empty view is shown only if nothing has been
        // loaded yet, so rows already on screen stay.
        if(last_page > 1 && page > 1){
            page--;
        }
        if(statusView != null && (magazineAdapter == null || magazineAdapter.getData().isEmpty())){
            searchNumber.setVisibility(View.GONE);
            statusView.showEmpty();
        }
    }

    @Override
    public void closeAnimation() {
        if(refreshLayout != null){
            refreshLayout.setRefreshing(false);
        }
        // Stops the pull-to-refresh spinner and, only while one is running, the adapter's
        // load-more footer.
        if(magazineAdapter != null && magazineAdapter.isLoading()){
            magazineAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh always restarts from page 1 and hides the count until the first page's
        // info arrives.
        page = 1;
        totalPage = 1;
        totalItem = 0;
        searchNumber.setVisibility(View.GONE);
        presenter.searchMagazineByKeyword(keyword, page);
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: page 2 with totalPage 2 becomes 3, which exceeds the limit, so the footer is
        // stopped, a toast is shown and page goes back to 2; otherwise the next page is requested.
        page++;
        if(page > totalPage){
            closeAnimation();
            ToastStaticUtils.showShortMessage("没有更多数据了~");
            page--;
        }else {
            presenter.searchMagazineByKeyword(keyword, page);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clicks do nothing until the user is logged in; after that, the item's getLastest_id
        // value opens MagazineIntroduceFragment as a child dialog.
        if(checkLogin())return;
        SearchMagazineResultBean.MagazineListBean data = (SearchMagazineResultBean.MagazineListBean) magazineAdapter.getData().get(position);
        MagazineIntroduceFragment.newInstance(data.getLastest_id()).show(getChildFragmentManager(), "MagazineIntroduceFragment");
    }
    /**
     * Returns true when no user id is stored, after asking AppInfoManager to prompt for login if
     * the fragment is still attached to an activity.
     */
    private boolean checkLogin(){
        if(TextUtils.isEmpty(AppInfoManager.getUserId())){
            //未登陆
            if(getActivity() != null){
                AppInfoManager.judgeLogin(getChildFragmentManager(), getActivity());
            }
            return true;
        }
        return false;
    }
}
