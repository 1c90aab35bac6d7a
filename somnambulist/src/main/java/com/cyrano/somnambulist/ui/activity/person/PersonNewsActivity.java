/*
 * Shows the user's system messages as a paged list with pull-to-refresh and load-more. The
 * presenter fetches one page at a time. It reports the rows through updateMessage, the total page
 * count through updatePageInfo, failures through getDataError, and calls closeAnimation to stop
 * the spinners. pageNumber, pageLimit and totalPage are shared by these callbacks and the refresh
 * and load-more handlers: refresh goes back to page 1 and replaces the list, load-more moves
 * forward and appends, and an error moves back one page. start() and initListener() need the
 * presenter and adapter, so initData() and initView() must run before them.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.PersonMessageListBean;
import com.cyrano.somnambulist.mvp.contract.person.PersonMessageContract;
import com.cyrano.somnambulist.mvp.presenter.person.PersonMessagePresenter;
import com.cyrano.somnambulist.ui.adapter.person.PersonNewsAdapter;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.List;

public class PersonNewsActivity extends BaseActivity implements PersonMessageContract.View,
        View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.layout_refresh)
    SwipeRefreshLayout layoutRefresh;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    @BindView(R.id.rcv_news)
    RecyclerView rcvNews;

    private PersonNewsAdapter adapter;
    private PersonMessagePresenter presenter;
    /**
     * The page last requested, counted from 1. updateMessage uses it to decide between replacing
     * and appending rows.
     */
    private int pageNumber = 1;
    private int pageLimit = 10;
    /**
     * The total page count from the server. It is 1 until the first page info arrives.
     */
    private int totalPage = 1;
    /**
     * The page reached before the last refresh, restored if that refresh fails.
     */
    private int pageBeforeRefresh = 0;

    @Override
    protected int getResId() {
        return R.layout.activity_person_news;
    }

    @Override
    protected void initData() {
        if (presenter == null) {
            presenter = new PersonMessagePresenter();
            presenter.attachView(this);
        }
    }

    @Override
    protected void initView() {

        rcvNews.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // The adapter starts with no rows, and the loading state stays visible until the first
        // response.
        adapter = new PersonNewsAdapter(null);

        rcvNews.setAdapter(adapter);

        layoutRefresh.setColorSchemeResources(R.color.colorAccent);
        mStatusView.showLoading();
    }

    @Override
    public void start() {
        presenter.getMessageList(pageNumber, pageLimit);
    }

    @Override
    protected void initListener() {
        imgBack.setOnClickListener(this);
        adapter.setOnItemClickListener(this);
        layoutRefresh.setOnRefreshListener(this);
        // Load-more is tied to rcvNews, so the adapter asks for more data when the list is
        // scrolled near its end.
        adapter.setOnLoadMoreListener(this, rcvNews);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter.getData().get(position) == null) {
            return;
        }

        PersonMessageListBean.UserSysmessageListBean data = (PersonMessageListBean.UserSysmessageListBean) adapter.getData().get(position);

        if (data == null) {
            return;
        }

        // Only resource type "4" does anything here: it opens link_url in an outside browser.
        // Other types are ignored.
        if (!TextUtils.isEmpty(data.getResource_type())) {
            String resType = data.getResource_type();
            switch (resType) {
                case "5":

                    break;
                //外部链接
                case "4":
                    FhfxUtil.openOutBrowser(this, data.getLink_url());
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes updateMessage replace the list instead of appending to it.
        pageBeforeRefresh = pageNumber;
        pageNumber = 1;
        presenter.getMessageList(pageNumber, pageLimit);
    }

    @Override
    public void onLoadMoreRequested() {

        // Example: with totalPage 3 and pageNumber 3, no request is made. The spinner stops and
        // the no-more-data toast shows. With pageNumber 2, it becomes 3 and page 3 is requested.
        if (totalPage <= pageNumber) {
            closeAnimation();
            ToastStaticUtils.showShortMessage("没有更多数据~");
            return;

        }

        // The page number goes up before the request, so updateMessage sees a value above 1 and
        // appends. getDataError undoes this step if the request fails.
        ++pageNumber;

        presenter.getMessageList(pageNumber, pageLimit);
    }

    @Override
    public void updateMessage(List<PersonMessageListBean.UserSysmessageListBean> data) {
        if (isFinishing())
            return;

        if (pageNumber == 1) {
            if (adapter != null) {
                adapter.setNewData(data);
            }
        } else {
            if (adapter != null) {
                adapter.addData(data);
            }
        }

        // Empty or content is judged from all rows in the adapter, not just the page that arrived.
        // An empty later page therefore keeps the list on screen.
        if (mStatusView != null) {

            if (adapter != null) {
                if (adapter.getData().size() == 0) { //数据为空
                    mStatusView.showEmpty();
                } else {
                    mStatusView.showContent();
                }
            }
        }


    }

    @Override
    public void updatePageInfo(PageInfo page_info) {
        if (isFinishing())
            return;
        // Missing page info counts as a single page, which ends load-more below.
        totalPage = page_info != null ? page_info.getTotal_page_num() : 1;
        if (adapter == null)
            return;
        // Example: with totalPage 5 and pageNumber 2, load-more stays enabled. With pageNumber 5,
        // the adapter shows its end-of-list state.
        if (totalPage <= pageNumber) {
            adapter.loadMoreEnd();
        } else {
            adapter.setEnableLoadMore(true);
        }
    }

    @Override
    public void getDataError(boolean isNetworkError, String msg) {
        if (!isFinishing()) {

            // Stepping back lets a retried load-more ask for the same page again. Page 1 never
            // goes below 1.
            // A failed refresh keeps the old rows, so their page is restored.
            if (pageNumber > 1)
                pageNumber--;
            else if (pageBeforeRefresh > 1 && adapter.getData().size() > 0)
                pageNumber = pageBeforeRefresh;
            if (isNetworkError) {
                ToastStaticUtils.showShortMessage("网络异常，请稍后再试~");
            } else {
                // A server message equal to "无资源匹配" is not shown, and any other message is shown
                // as a toast.
                if (!"无资源匹配".equals(msg)) {
                    ToastStaticUtils.showShortMessage(msg);
                }
            }


            // The empty state appears only when no rows are loaded, so a failure on a later page
            // keeps the rows already shown.
            if (adapter.getData().size() == 0) {
                if (mStatusView != null) {
                    mStatusView.showEmpty();
                }
            }


        }


    }

    @Override
    public void closeAnimation() {
        // Each spinner is stopped only if it is active, so this is safe to call after either a
        // refresh or a load-more.
        if (layoutRefresh != null && layoutRefresh.isRefreshing()) {
            layoutRefresh.setRefreshing(false);
        }
        if (adapter != null && adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is the counterpart of attachView() in initData(). The callbacks above also check
        // isFinishing() before touching views.
        if (presenter != null)
            presenter.detachView();
    }
}
