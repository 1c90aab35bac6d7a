/*
 * Shows a bottom dialog listing map articles for one city and province, with pull-to-refresh and
 * load-more paging. initView reads the two ids from the arguments and requests page 1. getDataList
 * sends the request for a page, keeps only one subscription alive through cancelRequest, and hands
 * each result to updateArticleList or getDataError. The page and totalPage fields are shared
 * state: onLoadMoreRequested advances page before requesting, getDataError steps it back when a
 * later page fails, and updateArticleList sets totalPage from each response. The isShow flag is
 * set in initView and cleared in onDismiss, so responses that arrive after dismissal leave the
 * views alone.
 */
package com.cyrano.somnambulist.ui_custom.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BaseDialogFragment;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.bean.SubscribeArticleListResult;
import com.cyrano.somnambulist.ui_custom.NavigationManager;
import com.cyrano.somnambulist.ui_custom.adapter.news.MapArticleListAdapter;
import com.cyrano.somnambulist.utils.FhfxUtil;

import java.util.List;

import org.reactivestreams.Subscription;

/**
 * 图文列表的弹窗
 */

public class MapArticleListDialogFragment extends BaseDialogFragment
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.status_view)
    MultipleStatusView statusView;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;

    private MapArticleListAdapter adapter;
    /**
     * Held so that a new request, or the end of the current one, can cancel the stream; at most
     * one request runs at a time.
     */
    private Subscription mSubscription;

    private String cityId, provinceId;
    /**
     * The page last asked for, starting at 1; totalPage is the page count from the latest response
     * and caps load-more.
     */
    private int page = 1;
    private int totalPage = 1;

    /**
     * True between initView and onDismiss; callbacks check it through viewNotNull before touching
     * any view.
     */
    private boolean isShow = false;

    public static final String EXTRA_CITY_ID = "cityId";
    public static final String EXTRA_PROVINCE_ID = "provinceId";

    /**
     * Stores both ids in the argument bundle so they survive fragment re-creation; initView reads
     * them back.
     */
    public static MapArticleListDialogFragment newInstance(String cityId, String provinceId) {
        Bundle args = new Bundle();
        args.putString(EXTRA_CITY_ID, cityId);
        args.putString(EXTRA_PROVINCE_ID, provinceId);
        MapArticleListDialogFragment fragment = new MapArticleListDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Frameless style with the dialog theme; it is set in onCreate, before the dialog is
        // built.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.MapArticleDialog);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_map_article_list_dialog;
    }

    @Override
    protected void initView(View rootView) {

        // Set before the first request so that its callbacks are allowed to update the views.
        isShow = true;

        //设置刷新控件颜色
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        // Starts with no data; the first successful page replaces it through setNewData.
        adapter = new MapArticleListAdapter(null);
        rcvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvList.setAdapter(adapter);
        // The loading view stays until the first response calls showContent or showEmpty.
        statusView.showLoading();

        refreshLayout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, rcvList);
        adapter.setOnItemClickListener(this);

        if (getArguments() != null) {
            cityId = getArguments().getString(EXTRA_CITY_ID);
            provinceId = getArguments().getString(EXTRA_PROVINCE_ID);
        }

        // Reset to 1 so a re-created view always starts from the first page.
        page = 1;
        getDataList(page);

    }

    /**
     * 获取列表内容
     *
     * @param getPage 请求的页码
     */
    private void getDataList(final int getPage) {
        // Drops any request still in flight, so that a refresh started during a load-more can't
        // have the older page land after the new one.
        cancelRequest();
        ApiManager.getNewsService()
                .getMapArticleList(ParamFactory.getOfficialMapArticleList(cityId, provinceId, getPage))
                .compose(new IoMainScheduler<BaseResponse<SubscribeArticleListResult>>())
                .subscribe(new AdoreSubscriber<BaseResponse<SubscribeArticleListResult>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        super.onSubscribe(s);
                        mSubscription = s;
                    }

                    @Override
                    public void onNext(BaseResponse<SubscribeArticleListResult> listResult) {
                        super.onNext(listResult);
                        if (viewNotNull()) {
                            closeAnimation();
                            // A status code of 100 counts as success; any other code passes the
                            // server's status message to getDataError.
                            StatusInfo statusInfo = listResult.getResult().getStatus_info();
                            if (100 == statusInfo.getStatus_code()) {
                                List<SubscribeArticleListResult.ArticleListBean> itemList = listResult.getResult().getArticleList();
                                // A missing or empty list goes to getDataError as a non-exception
                                // failure; for page 1 that always shows the empty view.
                                if (itemList == null || itemList.isEmpty()) {
                                    getDataError(page, false, "暂无内容");
                                    return;
                                }
                                PageInfo pageInfo = listResult.getResult().getPage_info();
                                updateArticleList(page, itemList, pageInfo);
                            } else {
                                getDataError(page, false, statusInfo.getStatus_message());
                            }
                        }
                        // Cancels and clears the finished stream so the next cancelRequest has
                        // nothing stale to cancel.
                        cancelRequest();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (viewNotNull()) {
                            closeAnimation();
                            // Network or parsing failures pass isError as true, so a list that
                            // already has items stays on screen instead of the empty view.
                            getDataError(getPage, true, t.getMessage());
                        }
                        cancelRequest();
                    }

                });
    }

    /**
     * 取消请求
     */
    private void cancelRequest() {
        if (mSubscription != null) {
            mSubscription.cancel();
        }
        // Cleared even when it is already null, so after this call no subscription is held.
        mSubscription = null;
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // From here on, responses still arriving skip all view updates.
        isShow = false;
    }

    /**
     * 弹窗是否在显示
     */
    private boolean viewNotNull() {
        return isShow;
    }


    /**
     * 更新数据
     */
    private void updateArticleList(int requestPage, List<SubscribeArticleListResult.ArticleListBean> articleList, PageInfo pageInfo) {

        // Also skips the update when the fragment is hidden or detached by the time the response
        // lands.
        if (isHidden() || isDetached()) {
            return;
        }
        if (adapter == null) {
            return;
        }

        // Page 1 (first load or refresh) replaces the list; any later page is appended.
        if (requestPage == 1) {
            adapter.setNewData(articleList);
        } else {
            adapter.addData(articleList);
        }

        if (pageInfo != null) {
            totalPage = pageInfo.getTotal_page_num();
        }

        // Example: with total_page_num 3, a response for page 3 ends load-more and page 2 keeps it
        // enabled. If pageInfo is missing, the previous totalPage is kept.
        if (requestPage >= totalPage) {
            adapter.loadMoreEnd();
        } else {
            adapter.setEnableLoadMore(true);
        }

        if (statusView != null) {
            statusView.showContent();
        }
    }

    /**
     * 获取数据失败的处理
     *
     * @param requestPage 当前页
     * @param isError     是否是异常
     * @param errMsg      异常信息
     */
    private void getDataError(int requestPage, boolean isError, String errMsg) {

        if (isHidden() || isDetached()) {
            return;
        }
        if (adapter == null) {
            return;
        }
        // Undoes the increment made in onLoadMoreRequested, so the next load-more asks for the
        // same page again; a failed page 3 leaves page at 2. The page == requestPage check stops a
        // newer request, such as a refresh back to 1, from being rolled back.
        if (requestPage > 1 && page == requestPage) {
            page--;
        }
        if (statusView != null) {
            // Keeps the list visible when it has items and the failure was either an exception or
            // a later page; otherwise, for example page 1 with no items, it shows the empty view.
            if (!adapter.getData().isEmpty() && (isError || requestPage != 1)) {
                statusView.showContent();
            } else {
                statusView.showEmpty();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // 增加高宽,防止无效
        if (getDialog() == null || getDialog().getWindow() == null)
            return;

        // Full screen width and half the screen height, set in onStart once the dialog's window is
        // available.
        getDialog().getWindow().setLayout(
                getResources().getDisplayMetrics().widthPixels,
                (int) (getResources().getDisplayMetrics().heightPixels * 0.50));
    }

    @Override
    protected boolean setBottom() {
        return true;
    }

    @Override
    public void onRefresh() {
        // Switches back to the content view before reloading page 1.
        if (statusView != null) {
            statusView.showContent();
        }
        page = 1;
        getDataList(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances first, then checks against totalPage. Past the last page it steps back and only
        // stops the load-more animation, sending no request; page 2 of 2 becomes 3 and then 2
        // again.
        page++;
        if (page > totalPage) {
            page--;
            closeAnimation();
            return;
        }
        getDataList(page);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FhfxUtil.preventQuickClicks(view);
        // Reads the item from this fragment's own adapter field rather than the callback parameter
        // of the same name; position indexes that adapter's data list.
        SubscribeArticleListResult.ArticleListBean bean = this.adapter.getData().get(position);
        NavigationManager.gotoNewsArticleDetailActivity(getContext(), String.valueOf(bean.getModuleId()), bean.getOfficialId(), bean.getArticleId());
    }

    /**
     * 关闭刷新、加载更多
     */
    private void closeAnimation() {
        // Runs after every response so neither spinner is left running; each one is stopped only
        // if it is currently active.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (adapter != null && adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
    }

}
