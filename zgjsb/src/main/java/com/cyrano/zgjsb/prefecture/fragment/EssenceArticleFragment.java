/*
 * Sets up a pull-to-refresh list of zone articles for one column and requests the column's first
 * page from EssenceArticlePresenter. The column comes from the caller's arguments, with a default
 * of 2. initView reads the column before initData uses it.
 */
package com.cyrano.zgjsb.prefecture.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.androidkun.PullToRefreshRecyclerView;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseFragment;
import com.cyrano.zgjsb.bean.prefecture.EssenceArticleResponse;
import com.cyrano.zgjsb.prefecture.adapter.EssenceArticleAdapter;
import com.cyrano.zgjsb.prefecture.contract.EssenceArticleContract;
import com.cyrano.zgjsb.prefecture.presenter.EssenceArticlePresenter;

import java.util.List;

public class EssenceArticleFragment extends BaseFragment implements
        EssenceArticleContract.View{

    @BindView(R.id.essence_rv)
    PullToRefreshRecyclerView essenceRv;
    EssenceArticleAdapter adapter;
    private int column_id;
    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_essence_article;
    }

    @Override
    protected void initView(View root) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing Bundle and a missing key both give column 2.
            column_id = arguments.getInt("column_id", 2);
        }else{
            column_id = 2;
        }
        // The list scrolls vertically and starts with an empty adapter.
        LinearLayoutManager linearlayoutmanger = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        essenceRv.setLayoutManager(linearlayoutmanger);
        adapter = new EssenceArticleAdapter(null);
        essenceRv.setAdapter(adapter);
        essenceRv.displayLastRefreshTime(false);
        essenceRv.setPullRefreshEnabled(true);
        essenceRv.setLoadingMoreEnabled(true);
    }

    @Override
    protected void initData() {
        // Logs the column in use at error level.
        Log.e("column_id",column_id+"");
        EssenceArticlePresenter essencearticlepresenter = new EssenceArticlePresenter(this);
        // The column is sent as a string and page 1 is requested; the presenter is kept only in
        // this local variable.
        essencearticlepresenter.getEssenceList(column_id+"",1);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void updateEssenceList(List<EssenceArticleResponse.ResultBean.ZoneArticleListBean> zoneArticleList) {

    }
}
