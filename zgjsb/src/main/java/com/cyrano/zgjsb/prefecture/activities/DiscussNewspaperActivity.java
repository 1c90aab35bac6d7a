/*
 * Shows a paged list of newspaper items under the title passed in the "special_type_name" extra.
 * Page 1 is fetched in onCreate and on every pull-to-refresh with a false flag. Each load-more
 * requests page index with a true flag and then advances index. The presenter replies through
 * three callbacks: updateListAdapter replaces the rows, addListAdapter appends rows or shows a
 * toast, and failListAdapter stops the matching indicator. On a failed load-more, failListAdapter
 * also steps index back.
 */
package com.cyrano.zgjsb.prefecture.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;
import com.cyrano.zgjsb.bean.prefecture.DiscussResponse;
import com.cyrano.zgjsb.prefecture.adapter.DiscussAdapter;
import com.cyrano.zgjsb.prefecture.contract.DiscussContract;
import com.cyrano.zgjsb.prefecture.presenter.DiscussPresenter;

import java.util.List;

//评报
public class DiscussNewspaperActivity extends BaseActivity implements DiscussContract.View {
    @BindView(R.id.discuss_rv)
    PullToRefreshRecyclerView recyclerView;
    @BindView(R.id.title)
    TextView mTitle;
    DiscussAdapter adapter;
    DiscussPresenter discussPresenter;
    /**
     * index is the next page for load-more to request. Page 1 always comes from onCreate or a
     * refresh, so index starts at 2. For example, after a refresh, the first load-more asks for
     * page 2 and sets index to 3. If that request fails, failListAdapter sets index back to 2, so
     * the next load-more asks for page 2 again.
     */
    int index = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discuss_newspaper);
        ButterKnife.bind(this);
        mTitle.setText(getIntent().getStringExtra("special_type_name"));
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new DiscussAdapter(null);
        recyclerView.setAdapter(adapter);
        recyclerView.displayLastRefreshTime(false);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        discussPresenter = new DiscussPresenter(this);
        discussPresenter.getDiscussList(1, false);
        recyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                discussPresenter.getDiscussList(1, false);
                // Resetting index makes load-more continue from page 2 after the fresh first page.
                index = 2;
            }

            @Override
            public void onLoadMore() {
                discussPresenter.getDiscussList(index, true);
                // index moves forward as soon as the request is sent, before any reply, which is
                // why a failure has to step it back.
                index++;
            }
        });
    }

    @Override
    public void updateListAdapter(List<DiscussResponse.ResultBean.NewspaperListBean> newspaperListBeen) {
        adapter.setData(newspaperListBeen);
        recyclerView.setRefreshComplete();
    }

    @Override
    public void addListAdapter(List<DiscussResponse.ResultBean.NewspaperListBean> newspaperListBeen, boolean isRefresh) {
        // The presenter's flag decides the outcome: true appends the page, and false adds nothing
        // and shows a short toast that reads "no more". In both cases the load-more indicator is
        // stopped.
        if (isRefresh) {
            adapter.addData(newspaperListBeen);
        } else {
            Toast.makeText(this, "已无更多", Toast.LENGTH_SHORT).show();
        }
        recyclerView.setLoadMoreComplete();
    }

    @Override
    public void failListAdapter(boolean isLoadMore) {
        if (isLoadMore) {
            // This undoes the increment done in onLoadMore, so a retry requests the same page
            // instead of skipping it.
            index--;
            recyclerView.setLoadMoreComplete();
        } else {
            // A failed refresh only stops the refresh indicator, and the rows already shown are
            // kept.
            recyclerView.setRefreshComplete();
        }
    }

    @OnClick(R.id.back_image)
    public void onViewClicked() {
        onBackPressed();
    }
}
