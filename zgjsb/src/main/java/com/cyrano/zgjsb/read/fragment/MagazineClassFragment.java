/*
 * Shows one magazine class's items in a three-column grid and loads them page by page. initData
 * reads the class id string from the arguments and requests page 1. updateMagazineAdapter replaces
 * the list on page 1 or appends later pages, records the server's current page and reinstalls a
 * load-more listener for the next page. Each reply or failure broadcasts childFragmentRefreshEnd,
 * and reFreshData restarts paging at page 1.
 */
package com.cyrano.zgjsb.read.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrano.zgjsb.App;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseFragment;
import com.cyrano.zgjsb.bean.common.PageInfo;
import com.cyrano.zgjsb.bean.read.info.MagazineListItem;
import com.cyrano.zgjsb.read.adapter.MagazineClassAdapter;
import com.cyrano.zgjsb.read.contract.MagazineClassFragmentContract;
import com.cyrano.zgjsb.read.presenter.MagazineClassFragmentPresenter;

import java.util.List;

public class MagazineClassFragment extends BaseFragment implements MagazineClassFragmentContract.View {
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    /**
     * Argument key for the magazine class id string; initData reads it back with getString.
     */
    public static final String ARGS_EXTRA = "MagazineClassItem";
    private MagazineClassAdapter mMagazineClassAdapter;
    /**
     * Page last reported by the server. It is set back to 1 when the view is created and on
     * refresh.
     */
    private int currentPageNum = 1;
    private MagazineClassFragmentPresenter mClassFragmentPresenter;
    private String classId;

    /**
     * Stores the class id under ARGS_EXTRA. A null or empty id makes initData skip loading.
     */
    public static MagazineClassFragment newInstance(String magazineClassItem) {
        Bundle args = new Bundle();
        args.putString(ARGS_EXTRA, magazineClassItem);
        args.putSerializable(ARGS_EXTRA, magazineClassItem);
        MagazineClassFragment fragment = new MagazineClassFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Resets paging before the base class handles the new view, so a recreated view starts
        // from page 1.
        currentPageNum = 1;
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_magazine_class;
    }

    @Override
    protected void initView(View root) {
        mRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Empty until the first page arrives.
        mMagazineClassAdapter = new MagazineClassAdapter(null);
        mRecycler.setAdapter(mMagazineClassAdapter);

    }

    @Override
    protected void initData() {
        mClassFragmentPresenter = new MagazineClassFragmentPresenter(this);
        classId = getArguments().getString(ARGS_EXTRA);
        // TextUtils.isEmpty covers both null and empty ids; in either case no request is made and
        // the grid stays empty.
        if (!TextUtils.isEmpty(classId)) {
            mClassFragmentPresenter.getMagazineClassResource(classId, currentPageNum);
        }
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void updateMagazineAdapter(List<MagazineListItem> magazineList, final PageInfo pageInfo) {
        // Sends the refresh-end broadcast for every reply, including appended pages.
        refreshEnd();
        mMagazineClassAdapter.loadMoreComplete();
        // The server's page number drives paging; a reply for page 2 of 4 sets it to 2.
        currentPageNum = pageInfo.getCurrentPageNum();
        // Page 1 replaces the rows; higher pages append to them.
        if (currentPageNum > 1) {
            mMagazineClassAdapter.addData(magazineList);
        } else {
            mMagazineClassAdapter.setNewData(magazineList);
        }
        // The last page has been reached, so load-more is switched off.
        if (currentPageNum == pageInfo.getTotalPageNum()) {
            mMagazineClassAdapter.loadMoreEnd();
        }
        // Registered again on every reply and captures the latest pageInfo. At page 2 of 4 the
        // next scroll asks for page 3; at page 4 of 4 it ends loading.
        mMagazineClassAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (currentPageNum < pageInfo.getTotalPageNum()) {
                    mClassFragmentPresenter.getMagazineClassResource(classId, currentPageNum + 1);
                } else {
                    mMagazineClassAdapter.loadMoreEnd();
                }
            }
        }, mRecycler);
    }

    @Override
    public void loadDataFailed() {
        refreshEnd();
        // Covers a failure that arrives before the adapter exists; otherwise the pending load-more
        // is marked as failed.
        if (mMagazineClassAdapter != null) {
            mMagazineClassAdapter.loadMoreFail();
        }
    }

    private void refreshEnd() {
        // Broadcast with only an action, sent through the application context.
        Intent intent = new Intent("childFragmentRefreshEnd");
        App.getContext().sendBroadcast(intent);
    }

    /**
     * 刷新页面
     */
    public void reFreshData() {
        currentPageNum = 1;
        // With no presenter yet, only the refresh-end broadcast is sent.
        if (mClassFragmentPresenter != null) {
            mClassFragmentPresenter.getMagazineClassResource(classId, currentPageNum);
        } else {
            refreshEnd();
        }
    }
}
