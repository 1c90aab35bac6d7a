/*
 * Lists author submissions for a category in a pull-to-refresh list and lets the user open an
 * article or start writing a new one. The category id comes from the launching intent. The
 * presenter is asked for fresh data on start and on pull-down, and for more on pull-up, and it
 * reports back through updateAdapter or failAdapter. Both paths end in closeAnimal, which stops
 * the spinner that matches the request. The activity itself acts as the click, pull and item-click
 * listener, and it unbinds its views in onDestroy.
 */
package com.cyrano.zgjsb.prefecture.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;
import com.cyrano.zgjsb.App;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;
import com.cyrano.zgjsb.bean.prefecture.VoiceListResponse;
import com.cyrano.zgjsb.prefecture.adapter.VoiceAdapter;
import com.cyrano.zgjsb.prefecture.contract.VoiceOfPeopleActivityContract;
import com.cyrano.zgjsb.prefecture.presenter.VoiceOfPeoplePresenter;

import java.util.List;

public class VoiceOfPeopleActivity extends BaseActivity implements  VoiceOfPeopleActivityContract.View, View.OnClickListener, PullToRefreshListener, VoiceAdapter.VoiceItemClickListener {
    @BindView(R.id.back_image)
    ImageView imgBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.lay_write)
    LinearLayout layWrite;

    @BindView(R.id.refresh_view)
    PullToRefreshRecyclerView refreshView;

    /**
     * Kept from bind so onDestroy can null the view fields again.
     */
    private Unbinder unbinder;

    private String categoryId;
    private String specialTypeName;
    private VoiceOfPeoplePresenter presenter;
    private VoiceAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_of_people);
        unbinder = ButterKnife.bind(this);
        initView();
        initDate();
        initEvent();
    }

    private void initView() {
        categoryId = getIntent().getStringExtra("category_id");
        specialTypeName = getIntent().getStringExtra("special_type_name");
        // The title is a fixed string and does not use the special_type_name extra.
        title.setText("作者投稿");

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(VoiceOfPeopleActivity.this, LinearLayoutManager.VERTICAL, false);
        refreshView.setLayoutManager(linearLayoutManager);
        // The adapter is created empty, and rows arrive only through addData in updateAdapter.
        adapter = new VoiceAdapter(this, null);
        refreshView.setAdapter(adapter);
        refreshView.displayLastRefreshTime(false);
        // Refresh trigger distance is one sixth of the screen width, e.g. 180 px on a 1080 px wide
        // screen.
        refreshView.setRefreshLimitHeight(width / 6);
        refreshView.setPullRefreshEnabled(true);
        refreshView.setLoadingMoreEnabled(true);
    }

    private void initDate() {
        presenter = new VoiceOfPeoplePresenter(this);
        // The initial load uses the same request as a pull-down refresh.
        presenter.getDataNew(categoryId);
    }

    private void initEvent() {
        imgBack.setOnClickListener(this);
        // The back arrow and the write button share onClick and are told apart by view id.
        layWrite.setOnClickListener(this);
        refreshView.setPullToRefreshListener(this);
        adapter.setVoiceItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_image:
                finish();
                break;
            case R.id.lay_write:
                Intent intent = new Intent(VoiceOfPeopleActivity.this,AddAdviceActivity2.class);
                // Forwards the category id under the same key this activity was started with.
                intent.putExtra("category_id", categoryId);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRefresh() {
        presenter.getDataNew(categoryId);
    }

    @Override
    public void onLoadMore() {
        // No page counter is kept here, so which page comes next is left to the presenter.
        presenter.getDataNewMore(categoryId);
    }

    @Override
    public void updateAdapter(List<VoiceListResponse.ResultBean.SpecialmoduleArticleListBean> data, boolean isLoadMore) {
        // Once the activity is finishing, rows are no longer added, but the spinner is still
        // closed.
        if (!isFinishing()) {
            // Rows are appended for both refresh and load-more results.
            adapter.addData(data);
        }
        closeAnimal(isLoadMore);
    }

    @Override
    public void failAdapter(boolean isLoadMore,String msg) {
        // On failure, the message toast and the spinner close happen only while the activity is
        // not finishing.
        if (!isFinishing()) {
            Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT).show();
            closeAnimal(isLoadMore);
        }
    }

    private void closeAnimal(final boolean isLoadMore) {
        // refreshView is null after onDestroy unbinds the views, so a late presenter callback
        // skips the spinner.
        if (refreshView != null) {
            if (isLoadMore) {
                refreshView.setLoadMoreComplete();
            } else {
                refreshView.setRefreshComplete();
            }
        }
    }

    @Override
    public void itemClick(String articleId, String categoryId, int isCollect) {

        // The categoryId argument is only logged. The reader gets the article id, isCollect as
        // select_if, style 2 and this class's name as fromWhere.
        Log.d("---", "itemClick: ---- articleId = " + articleId +" -- categoryId = " + categoryId
                +" -- isCollect = " + isCollect);
        Intent intent2 = new Intent(VoiceOfPeopleActivity.this, PrefectureReadActivity.class);
        intent2.putExtra("select_if", isCollect);
        intent2.putExtra("style", 2);
        intent2.putExtra("articleId", articleId);
        intent2.putExtra("fromWhere", "VoiceOfPeopleActivity");
        startActivity(intent2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the four bound view fields, which is why closeAnimal checks refreshView.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (presenter != null) {
            presenter = null;
        }
    }
}
