/*
 * Shows a paged, pull-to-refresh list of questionnaires for one type id read from the fragment
 * arguments, with the same page counting as the article list. A PushInvestigationListPresenter is
 * attached once and asked for page 1; it answers through updateContentList, getDataError and
 * closeAnimation. Once a first answer has arrived, isLoad is set, and from then on each time the
 * fragment becomes visible it shows the refresh spinner and reloads page 1. Tapping a row opens
 * the questionnaire, shows a dialog if it is already answered, or opens its link.
 */
package com.cyrano.somnambulist.ui_custom.fragment.push;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.meetings.fragment.MeetingsDialog;
import com.cyrano.somnambulist.function.push.QuestionnaireListBean;
import com.cyrano.somnambulist.mvp.contract.push.PushInvestigationListContract;
import com.cyrano.somnambulist.mvp.presenter.push.PushInvestigationListPresenter;
import com.cyrano.somnambulist.ui_custom.NavigationManager;
import com.cyrano.somnambulist.ui_custom.adapter.push.PushInvestigationListAdapter;
import com.cyrano.somnambulist.utils.FhfxUtil;

import java.util.List;

public class PushQuestionListFragment extends BaseFragment implements PushInvestigationListContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    private static final String EXTRA_TYPE_ID = "publishTypeId";
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.status_view)
    MultipleStatusView statusView;

    private PushInvestigationListAdapter adapter;
    private PushInvestigationListPresenter presenter;
    private int page = 1;
    private int totalPage = 1;
    private String typeId;

    /**
     * Set after the first success or error; until then onSupportVisible does not refresh, so the
     * initial request is not sent twice.
     */
    private boolean isLoad = false;


    public static PushQuestionListFragment newInstance(String typeId) {
        Bundle args = new Bundle();
        args.putString(EXTRA_TYPE_ID, typeId);
        PushQuestionListFragment fragment = new PushQuestionListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_push_investigation_list;
    }

    @Override
    protected void initData() {
        if (presenter == null) {
            presenter = new PushInvestigationListPresenter();
            presenter.attachView(this);
            setPresenter(presenter);
        }
        if (getArguments() != null) {
            typeId = getArguments().getString(EXTRA_TYPE_ID);
        }

        presenter.getPushContentList(typeId, page);
    }

    @Override
    protected void initView() {
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        adapter = new PushInvestigationListAdapter(null);
        rcvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvList.setAdapter(adapter);
        statusView.showLoading();
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, rcvList);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (isLoad) {
            if (refreshLayout != null) {
                // The spinner is turned on by hand because onRefresh is called directly here
                // rather than by a swipe gesture.
                refreshLayout.setRefreshing(true);
            }
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        if (TextUtils.isEmpty(typeId) || presenter == null) {
            closeAnimation();
        } else {
            if (statusView != null && statusView.getViewStatus() == 1) {
                showContent();
            }
            // Refresh always restarts at page 1, so updateContentList will replace the rows rather
            // than append.
            page = 1;
            presenter.getPushContentList(typeId, page);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Same optimistic step as in the article list: with totalPage 2 and page 2, page becomes
        // 3, 2 < 3, the footer stops and page returns to 2.
        page++;
        if (totalPage < page || presenter == null) {
            closeAnimation();
            page--;
        } else {
            presenter.getPushContentList(typeId, page);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FhfxUtil.preventQuickClicks(view);
        QuestionnaireListBean bean = this.adapter.getData().get(position);
        if (bean == null) {
            return;
        }

        String questionnaire_type = bean.getQuestionnaire_type();
        // Type "1" opens the questionnaire unless is_answered is 1, in which case only a dialog is
        // shown; type "2" opens the row's link.
        if ("1".equals(questionnaire_type)) {
            if (bean.getIs_answered() == 1) {
                new MeetingsDialog(true, "您已完成本次调查\n谢谢配合！").show(getChildFragmentManager(), "show");
            } else {
                NavigationManager.gotoPushQuestionDetailActivity(getContext(), typeId, bean.getQuestionnaire_id());
            }
        } else if ("2".equals(questionnaire_type)) {
            String link_open_style = bean.getLink_open_style();
            // Link style "1" opens the link in the in-app web activity and "2" in an outside
            // browser; any other style, like any other questionnaire type, does nothing.
            if ("1".equals(link_open_style)) {
                String link = bean.getLink();
                NavigationManager.gotoWebActivity(getContext(), link);
            } else if ("2".equals(link_open_style)) {
                FhfxUtil.openOutBrowser(getContext(), bean.getLink());
            }
        }
    }

    @Override
    public void updateContentList(int pageNum, List<QuestionnaireListBean> dataArrayList, PageInfo page) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (adapter == null) {
            return;
        }

        // Page 1 replaces the rows and later pages append; page below is the PageInfo parameter,
        // which updates totalPage only when present.
        if (pageNum == 1) {
            adapter.setNewData(dataArrayList);
        } else {
            adapter.addData(dataArrayList);
        }

        if (page != null) {
            totalPage = page.getTotal_page_num();
        }

        // The load-more footer is ended only on an exact match, for example page 2 of 2.
        if (totalPage == pageNum) {
            adapter.loadMoreEnd();
        }

        showContent();
        isLoad = true;
    }

    @Override
    public void getDataError(boolean isDeviceDegradation, int currentRequestPage, String message) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // A failed load-more request rolls the counter back, so a failure on page 3 while page is
        // 3 leaves page at 2 for the next try.
        if (page == currentRequestPage && currentRequestPage > 1) {
            page--;
        }

        // The empty view appears when no rows are held or a first-page request failed without the
        // device degradation flag.
        if (adapter != null && (adapter.getData().isEmpty() || (!isDeviceDegradation && page == currentRequestPage && currentRequestPage == 1))) {
            showEmpty();
        }

        // Errors also count as a first answer, so showing the fragment again retries the load.
        isLoad = true;
    }

    private void showEmpty() {
        if (statusView == null) {
            return;
        }
        statusView.showEmpty();
    }

    private void showContent() {
        if (statusView == null) {
            return;
        }
        statusView.showContent();
    }

    @Override
    public void closeAnimation() {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }

        if (adapter != null && adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
    }
}
