/*
 * Shows a fixed title set in initView, and its back button, bound through @OnClick, finishes the
 * activity; the data, start and listener hooks do nothing.
 */
package com.cyrano.somnambulist.ui_custom.activity.news;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;

public class NewsSubscribeListActivity extends BaseActivity {

    @BindView(R.id.top_title)
    TextView topTitle;

    @Override
    protected int getResId() {
        return R.layout.activity_news_subscribe_list;
    }

    @Override
    protected void initData() {}

    @Override
    public void start() {}

    @Override
    protected void initListener() {}

    @Override
    protected void initView() {
        topTitle.setText("添加订阅");
    }

    @OnClick(R.id.top_back)
    public void onViewClicked() {
        finish();
    }
}
