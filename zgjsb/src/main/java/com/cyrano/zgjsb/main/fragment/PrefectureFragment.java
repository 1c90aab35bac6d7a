/*
 * Shows a two-column, pull-to-refresh grid of categories loaded by PrefectureGridPresenter, and
 * opens VoiceOfPeopleActivity for a tapped cell. initView builds the empty list, the grid layout
 * and the adapter. initData creates the presenter and asks for the first load, and initEvent wires
 * pull-to-refresh to the same request. The presenter answers through updateRecycleView, which
 * gives the new list to the adapter and ends the refresh indicator, so the adapter from initView
 * must exist before any answer arrives.
 */
package com.cyrano.zgjsb.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseFragment;
import com.cyrano.zgjsb.bean.prefecture.PrefectureGridResponse;
import com.cyrano.zgjsb.prefecture.activities.VoiceOfPeopleActivity;
import com.cyrano.zgjsb.prefecture.adapter.PrefectureGridAdapter;
import com.cyrano.zgjsb.prefecture.contract.PrefectureGridContract;
import com.cyrano.zgjsb.prefecture.presenter.PrefectureGridPresenter;

import java.util.ArrayList;
import java.util.List;

public class PrefectureFragment extends BaseFragment implements PrefectureGridContract.View {

    @BindView(R.id.prefecture)
    PullToRefreshRecyclerView recyclerView;
    PrefectureGridAdapter adapter;
    /**
     * The list the adapter is built with; it stays empty here, because later data reaches the
     * adapter through setData rather than through this list.
     */
    List<PrefectureGridResponse.ResultBean.ClassBean> classBeanList;
    PrefectureGridPresenter prefectureGridPresenter;

    public static PrefectureFragment newInstance() {
        Bundle args = new Bundle();
        PrefectureFragment fragment = new PrefectureFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_prefecture;
    }

    @Override
    protected void initView(View root) {
        classBeanList = new ArrayList<>();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2,
                GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new PrefectureGridAdapter(classBeanList);
        adapter.setItemClickListener(new PrefectureGridAdapter.ItemClickListener() {
            @Override
            public void typeItemClick(String typeId, String categoryId, String name) {
                // Only categoryId and name are passed on to the next screen; typeId is received
                // but not used.
                startActivity(new Intent(getActivity(), VoiceOfPeopleActivity.class)
                        .putExtra("category_id", categoryId)
                        .putExtra("special_type_name", name));
            }
        });
        recyclerView.setAdapter(adapter);
        //不显示上次刷新时间
        recyclerView.displayLastRefreshTime(false);
        recyclerView.setPullRefreshEnabled(true);
        // Only pull-down refresh is on, so the empty onLoadMore below is never needed; each
        // refresh reloads the whole grid.
        recyclerView.setLoadingMoreEnabled(false);
    }

    @Override
    protected void initData() {
        // The refresh listener set in initEvent calls this presenter, so it has to exist before a
        // pull can happen.
        prefectureGridPresenter = new PrefectureGridPresenter(getActivity(), this);
        prefectureGridPresenter.showPrefecture();
    }

    @Override
    protected void initEvent() {
        recyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                prefectureGridPresenter.showPrefecture();
                // Ends the spinner after 1000 ms even if updateRecycleView is not called, so the
                // indicator never waits on a response; when a response comes sooner,
                // updateRecycleView ends it earlier.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.setRefreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    @Override
    public void updateRecycleView(List<PrefectureGridResponse.ResultBean.ClassBean> classBeanList) {
        adapter.setData(classBeanList);
        recyclerView.setRefreshComplete();
    }
}
