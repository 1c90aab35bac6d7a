/*
 * Shows a column's article list under a header image. initView builds the presenter, a vertical
 * divided list with an empty view, and an ImageView added as the list header. initData reads
 * item_id, page_id and img_url from the arguments and asks the presenter for articles. The
 * presenter answers through showView, which swaps in the new list and loads img_url into the
 * header. Pull-to-refresh starts off and is switched on by the touch listener; a refresh repeats
 * the same request.
 */
package com.cyrano.zgjsb.home.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;
import com.bumptech.glide.Glide;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseFragment;
import com.cyrano.zgjsb.bean.home.info.NewspaperArticleListBean;
import com.cyrano.zgjsb.home.adapters.NewsRecycleViewAdapter;
import com.cyrano.zgjsb.home.contract.ColumnsFragmentContract;
import com.cyrano.zgjsb.home.presenter.ColumnsFragmentPresenter;
import com.cyrano.zgjsb.home.views.MyDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ColumnsNoHotFragment extends BaseFragment implements ColumnsFragmentContract.View,PullToRefreshListener{

    /**
     * Copied from the arguments in initData; newInstance puts an empty Bundle, so callers must add
     * these keys before initData runs or each reads as null. onRefresh reuses item_id and page_id.
     */
    String item_id,page_id,img_url;

    private ColumnsFragmentPresenter presenter;

    @BindView(R.id.ptrrv_column)
    PullToRefreshRecyclerView ptrrv_column;
    NewsRecycleViewAdapter adapter;
    List<NewspaperArticleListBean> article_list;

    /**
     * Built in code rather than bound, so the binding class never touches it; showView reloads it
     * each time data arrives.
     */
    ImageView columns_iv;

    public static ColumnsNoHotFragment newInstance() {

        Bundle args = new Bundle();

        ColumnsNoHotFragment fragment = new ColumnsNoHotFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_column_no_hot;
    }

    @Override
    protected void initView(View root) {
        // initData and onRefresh call this presenter, so it has to exist before either of them
        // runs.
        presenter=new ColumnsFragmentPresenter(ColumnsNoHotFragment.this);

        columns_iv = new ImageView(getActivity());
        columns_iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        ptrrv_column.addItemDecoration(new MyDividerItemDecoration(getActivity(), 1));
        ptrrv_column.setLayoutManager(layoutManager);
        article_list=new ArrayList<>();
        // The adapter is given false where NewsFragment passes its use_cache flag.
        adapter=new NewsRecycleViewAdapter(article_list,false, getActivity().getSupportFragmentManager());
        ptrrv_column.setAdapter(adapter);
        ptrrv_column.displayLastRefreshTime(true);
        ptrrv_column.setLoadingMoreEnabled(false);
        // Stays off until the touch listener set up in initEvent turns it on.
        ptrrv_column.setPullRefreshEnabled(false);
        ptrrv_column.addHeaderView(columns_iv);

        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_newspaper_empty, (ViewGroup) ptrrv_column.getParent(), false);
        ptrrv_column.setEmptyView(emptyView);
    }

    @Override
    protected void initData() {
        item_id=getArguments().getString("item_id");
        page_id=getArguments().getString("page_id");
        img_url=getArguments().getString("img_url");
        presenter.getColumnsNewsInfo(item_id,page_id);
    }

    @Override
    protected void initEvent() {
        ptrrv_column.setPullToRefreshListener(this);
        ptrrv_column.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Each touch posts its own 500 ms task. The null check covers unbind, which sets
                // ptrrv_column to null, running before the task does.
                ptrrv_column.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (ptrrv_column != null)
                            ptrrv_column.setPullRefreshEnabled(true);
                    }
                }, 500);
                // Returning false leaves the event to the list's own scrolling and pull handling.
                return false;
            }
        });
    }

    @Override
    public void showView(List<NewspaperArticleListBean> list) {
        // The adapter gets a fresh list built from the result, so whatever it showed before is
        // replaced rather than appended to.
        article_list=new ArrayList<>();
        article_list.clear();
        article_list.addAll(list);

        adapter.setData(article_list);
        adapter.notifyDataSetChanged();

        // Shows the default cover as a placeholder until img_url has loaded into the header.
        Glide.with(getActivity()).load(img_url).placeholder(R.drawable.article_image_cover_default_big).into(columns_iv);
    }

    @Override
    public void onRefresh() {
        presenter.getColumnsNewsInfo(item_id,page_id);
        // The spinner is stopped after a fixed 1000 ms, whether or not the presenter has answered
        // by then.
        ptrrv_column.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrrv_column.setRefreshComplete();
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
        // Requests nothing and only ends the load-more state after 1000 ms.
        ptrrv_column.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrrv_column.setLoadMoreComplete();
            }
        }, 1000);
    }
}
