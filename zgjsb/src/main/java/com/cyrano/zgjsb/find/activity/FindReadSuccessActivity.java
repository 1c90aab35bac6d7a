/*
 * Confirms a successful credit claim. It shows the credit amount passed in the intent extra and a
 * three-column grid of magazine columns fetched through FindReadSuccessActivityPresenter. The
 * fetch starts in onCreate, and the result arrives in updateMagazineList, which replaces the grid
 * data.
 */
package com.cyrano.zgjsb.find.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;
import com.cyrano.zgjsb.bean.find.MagazinePushResponse;
import com.cyrano.zgjsb.find.adapter.FindReadSuccessAdapter;
import com.cyrano.zgjsb.find.contract.FindReadSuccessActivityContract;
import com.cyrano.zgjsb.find.presenter.FindReadSuccessActivityPresenter;
import com.cyrano.zgjsb.utils.FhfxUtil;

import java.util.List;

/**
 * 发现-阅读积分-成功
 */

public class FindReadSuccessActivity extends BaseActivity implements FindReadSuccessActivityContract.View {
    /**
     * Intent key for the claimed credit value. It is read back with getStringExtra, so the sender
     * must store a String under this key.
     */
    public static final String EXTRA_CREDITS = "credits";
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.read_value)
    TextView mReadValue;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private FindReadSuccessAdapter mAdapter;
    private FindReadSuccessActivityPresenter mSuccessActivityPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_read_success);
        ButterKnife.bind(this);
        initializeView();
        // initData runs after initializeView because the presenter's reply is written into
        // mAdapter, which must exist first.
        initData();
    }

    private void initializeView() {
        mTitle.setText(R.string.title_find_credits_success);
        String credits = getIntent().getStringExtra(EXTRA_CREDITS);
        mReadValue.setText(getString(R.string.credits, FhfxUtil.formatCreditsPrices(credits)));
        // The magazine grid uses three columns per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new FindReadSuccessAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initData() {
        mSuccessActivityPresenter = new FindReadSuccessActivityPresenter(this);
        mSuccessActivityPresenter.getMagazinePushList();
    }

    @Override
    public void updateMagazineList(List<MagazinePushResponse.Result.ColumnInfo.ColumnDetail> columnDetails) {
        // Each reply replaces the whole grid and does not append to it.
        mAdapter.setNewData(columnDetails);
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        onBackPressed();
    }
}
