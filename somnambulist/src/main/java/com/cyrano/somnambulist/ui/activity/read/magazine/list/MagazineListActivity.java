/*
 * Lists magazines for one category with paged loading and opens a magazine's introduction dialog
 * on tap. start loads the first page. The adapter's load-more callback advances mPage and fetches
 * again, and getMagazineList fills or appends the adapter and tells it whether more pages remain.
 * The source extra, which defaults to 1, selects the select-more push endpoint; any other value
 * wraps categoryId in a class bean for the magazine endpoint. When a later page fails, mPage is
 * rolled back so the next load-more asks for the same page again.
 */
package com.cyrano.somnambulist.ui.activity.read.magazine.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.provider.DataProvider;
import com.cyrano.somnambulist.api.scheduler.AdoreObserver;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.MagazineAudioClassResult;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.ReadListResult;
import com.cyrano.somnambulist.ui.adapter.read.magazine.list.MagazineListAdapter;
import com.cyrano.somnambulist.ui.fragment.read.magazine.list.MagazineIntroduceFragment;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 杂志列表：source为1时categoryId是精选栏目id，为2时是杂志分类id；点击杂志打开杂志简介
 */
public class MagazineListActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    private static final int PAGE_SIZE = 20;

    private MagazineListAdapter mAdapter;
    /**
     * 1-based page of the most recent request.
     */
    private int mPage = 1;

    @Override
    protected int getResId() {
        return R.layout.activity_magazine_list;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.img_back).setOnClickListener(this);
        RecyclerView rcvMagazineList = findViewById(R.id.rcv_magazine_list);
        rcvMagazineList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty. The activity is also given to it as a click listener, and
        // onClick reads an Integer tag stored under R.id.position on such views.
        mAdapter = new MagazineListAdapter(new ArrayList<ReadListResult.DataBean.ListBean>(), this);
        mAdapter.setOnItemClickListener(this);
        rcvMagazineList.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, rcvMagazineList);
    }

    @Override
    public void start() {
        getMagazineList();
    }

    private void getMagazineList() {
        // The page is captured at request time, so the response decides replace or append by its
        // own page even if mPage has changed before it arrives.
        final int page = mPage;
        String categoryId = getIntent().getStringExtra("categoryId");
        Observable<BaseResponse<ReadListResult.DataBean>> observable;
        if (1 == getIntent().getIntExtra("source", 1)) {
            observable = DataProvider.getReadSelectMorePushList(categoryId, page, PAGE_SIZE);
        } else {
            MagazineAudioClassResult.ClassBean classBean = new MagazineAudioClassResult.ClassBean();
            classBean.setClass_id(categoryId);
            observable = DataProvider.getMagazineList(classBean, page, PAGE_SIZE);
        }
        observable.observeOn(AndroidSchedulers.mainThread()).subscribe(new AdoreObserver<BaseResponse<ReadListResult.DataBean>>() {
            @Override
            public void onNext(BaseResponse<ReadListResult.DataBean> response) {
                // Responses that arrive while the activity is finishing are dropped.
                if (isFinishing()) return;
                if (response == null || response.getResult() == null || response.getResult().getList() == null) {
                    mAdapter.loadMoreEnd();
                    return;
                }
                if (1 == page) {
                    mAdapter.setNewData(response.getResult().getList());
                } else {
                    mAdapter.addData(response.getResult().getList());
                }
                PageInfo pageInfo = response.getResult().getPage_info();
                // The end is judged by the local page against the server total. For example, page
                // 2 of total 2 ends loading, while page 1 of total 3 completes and allows another
                // load-more. Missing page info also ends loading.
                if (pageInfo == null || page >= pageInfo.getTotal_page_num()) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isFinishing()) return;
                // A failed load-more that raised mPage from 2 to 3 brings it back to 2. A failure
                // on page 1 leaves it at 1.
                if (mPage > 1) mPage--;
                mAdapter.loadMoreFail();
                ToastStaticUtils.showShortMessage(R.string.warn_get_content_fail);
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        mPage++;
        getMagazineList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        showIntroduce(position);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            finish();
        } else if (v.getTag(R.id.position) instanceof Integer) {
            // Any view carrying an Integer position tag opens the same introduction as a row tap.
            showIntroduce((Integer) v.getTag(R.id.position));
        }
    }

    private void showIntroduce(int position) {
        // Positions outside the current data are ignored, such as a stale tag after the data has
        // been replaced.
        if (position < 0 || position >= mAdapter.getData().size()) return;
        ReadListResult.DataBean.ListBean bean = mAdapter.getData().get(position);
        // Uses the latest issue id when it is present, and otherwise the item's own id.
        MagazineIntroduceFragment.newInstance(bean.getLastest_id() == null ? bean.getId() : bean.getLastest_id())
                .show(getSupportFragmentManager(), "MagazineIntroduce");
    }
}
