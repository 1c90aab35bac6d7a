/*
 * Shows a paged, refreshable list of subscribable official accounts, filtered by province, city
 * and county, as the view side of a presenter contract. initData creates and attaches the
 * presenter, and onDestroyView detaches it. User actions (pull to refresh, scrolling to the end,
 * region taps, confirm, follow) go to the presenter, which answers through updateView, setNewData,
 * loadMoreComplete, loadMoreEnd, the three select-dialog methods and followSuccess. A pick in the
 * region drop-down reaches callback, which stores the region id on the presenter and resets the
 * lower levels. The adapter's data list is the shared state that follow, followSuccess and
 * notifyItemChanged index by position.
 */
package com.cyrano.somnambulist.ui_custom.fragment.news;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrano.downloadlibrary.utils.LogUtils;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.scheduler.AdoreObserver;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.Region;
import com.cyrano.somnambulist.function.bean.SubscribeListResult;
import com.cyrano.somnambulist.mvp.contract.news.NewsSubscribeListContract;
import com.cyrano.somnambulist.mvp.presenter.news.NewsSubscribeListPresenter;
import com.cyrano.somnambulist.ui_custom.activity.news.NewsSubscribeDetailsActivity;
import com.cyrano.somnambulist.ui_custom.adapter.news.NewsSubscribeListAdapter;
import com.cyrano.somnambulist.ui_custom.dialog.NewsSubscribeAreaSelectDialog;
import com.cyrano.somnambulist.utils.EventBusUtils;
import com.cyrano.somnambulist.utils.StringUtils;
import com.cyrano.somnambulist.utils.ToastStaticUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 新闻详情-订阅 列表 页面
 */


public class NewsSubscribeListFragment extends BaseFragment implements NewsSubscribeListContract.View, SwipeRefreshLayout.OnRefreshListener,
        NewsSubscribeAreaSelectDialog.Callback, View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Tags passed to the area dialog through setCallback and handed back to callback, so one
     * callback can tell whether a province, city or county was picked.
     */
    private static final int REGION_SOURCE_PROVINCE = 1;
    private static final int REGION_SOURCE_CITY = 2;
    private static final int REGION_SOURCE_COUNTY = 3;

    @BindView(R.id.layout_refresh)
    SwipeRefreshLayout          layoutRefresh;
    @BindView(R.id.tv_province)
    TextView                    tvProvince;
    @BindView(R.id.tv_city)
    TextView                    tvCity;
    @BindView(R.id.tv_area)
    TextView                    tvArea;
    @BindView(R.id.recycler_view)
    RecyclerView                recyclerView;
    @BindView(R.id.tv_confirm)
    TextView                    tvConfirm;
    /**
     * Both are created in initData, and every later use checks them for null before calling.
     */
    private NewsSubscribeListContract.Presenter mPresenter = null;
    private NewsSubscribeListAdapter            mAdapter   = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_subscribe_list;
    }

    @Override
    protected void initData() {
        // The presenter must be attached before any user action reaches it; detachView in
        // onDestroyView reverses this.
        mPresenter = new NewsSubscribeListPresenter();
        mPresenter.attachView(this);

        // The adapter starts with no rows, so the empty view shows until setNewData or addData
        // supplies data.
        mAdapter = new NewsSubscribeListAdapter(this, null);
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_view, null);
        mAdapter.setEmptyView(emptyView);
    }

    @Override
    protected void initView() {
        // View setup is skipped when the host activity is missing or finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(mAdapter);
            recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                    .colorResId(R.color.bg_line_e6e6e6).marginResId(R.dimen.dp_15, R.dimen.dp_15).build());
            layoutRefresh.setColorSchemeResources(R.color.colorPrimary);
            // The spinner is shown at once and is turned off later by updateView or
            // loadMoreComplete.
            layoutRefresh.setRefreshing(true);
        }
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected void initListener() {
        layoutRefresh.setOnRefreshListener(this);
        if (mAdapter != null) {
            mAdapter.setOnItemChildClickListener(this);
            // Passing recyclerView ties the load-more trigger to scrolling this list, which calls
            // onLoadMoreRequested.
            mAdapter.setOnLoadMoreListener(this, recyclerView);
        }
    }

    @Override
    public void onRefresh() {
//      抓取数据
        if (mPresenter != null) {
            // The refresh is left entirely to the presenter; the fragment does not clear its own
            // list here.
            mPresenter.refresh();
            if (mAdapter != null) {
            }
        }
    }

    @Override
    public void showMessage(String message) {
        ToastStaticUtils.showShortMessage(message);
    }

    @Override
    public void updateView(List<SubscribeListResult.OfficialListBean> list) {
        // A null or empty page returns early and leaves the refresh spinner as it is;
        // loadMoreComplete also clears it.
        if (list == null || list.size() == 0) {
            return;
        }
        if (mAdapter != null) {
            if (layoutRefresh != null) {
                layoutRefresh.setRefreshing(false);
            }
            // Appends to the current rows, unlike setNewData, which replaces them.
            mAdapter.addData(list);
        }
    }

    @Override
    public void showProvinceSelectDialog(List<Region> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        // The current label text is passed as the preselected value, and any Throwable raised
        // while building or showing the pop-up is logged and swallowed.
        try {
            NewsSubscribeAreaSelectDialog dialog = new NewsSubscribeAreaSelectDialog(getActivity(), list, tvProvince.getText().toString().trim());
            dialog.setCallback(this, REGION_SOURCE_PROVINCE);
            dialog.showAsDropDown(tvProvince);
        } catch (Throwable e) {
            LogUtils.e(e.getMessage());
        }
    }

    @Override
    public void showCitySelectDialog(List<Region> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        try {
            // Same as the province dialog, but tagged REGION_SOURCE_CITY and anchored under
            // tvCity.
            NewsSubscribeAreaSelectDialog dialog = new NewsSubscribeAreaSelectDialog(getActivity(), list, tvCity.getText().toString().trim());
            dialog.setCallback(this, REGION_SOURCE_CITY);
            dialog.showAsDropDown(tvCity);
        } catch (Throwable e) {
            LogUtils.e(e.getMessage());
        }
    }

    @Override
    public void showCountySelectDialog(List<Region> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        try {
            // Same again for the county level, tagged REGION_SOURCE_COUNTY and anchored under
            // tvArea.
            NewsSubscribeAreaSelectDialog dialog = new NewsSubscribeAreaSelectDialog(getActivity(), list, tvArea.getText().toString().trim());
            dialog.setCallback(this, REGION_SOURCE_COUNTY);
            dialog.showAsDropDown(tvArea);
        } catch (Throwable e) {
            LogUtils.e(e.getMessage());
        }
    }

    @Override
    public void followSuccess(String officialId) {
        // An empty id or an empty list ends the call before anything happens, including the event
        // below.
        if (TextUtils.isEmpty(officialId)) {
            return;
        }
        if (mAdapter == null || mAdapter.getData() == null || mAdapter.getData().size() == 0) {
            return;
        }
        // Posts event code 29 on the event bus before the matching row is located.
        EventBusUtils.sendEvent(new Event<String>(29));
        // The linear search for the matching officialId runs on an io thread, and the row refresh
        // runs on the main thread. For example, ids [a, b, c] with officialId b give index 1, so
        // row 1 is redrawn; an id not in the list gives -1, and nothing is redrawn.
        Observable.just(officialId).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()).map(new Function<String, Integer>() {
            @Override
            public Integer apply(String s) throws Exception {
                int index = -1;
                if (!TextUtils.isEmpty(s) && mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() != 0) {
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        if (TextUtils.equals(s, mAdapter.getData().get(i).getOfficialId())) {
                            index = i;
                            break;
                        }
                    }
                }
                return index;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new AdoreObserver<Integer>() {
            @Override
            public void onNext(Integer integer) {
                super.onNext(integer);
                // The index is checked again against the current size because the list may have
                // changed between the search and this callback.
                if (integer != null && -1 != integer && mAdapter != null && mAdapter.getData() != null && integer < mAdapter.getData().size()) {
//                  刷新 对应 item
                    mAdapter.notifyItemChanged(integer);
                }
            }
        });
    }

    @Override
    public void loadMoreComplete() {
        // Ends a pull refresh and a load-more in one call.
        if (layoutRefresh != null && layoutRefresh.isRefreshing()) {
            layoutRefresh.setRefreshing(false);
        }
        if (mAdapter != null) {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void setNewData(List<SubscribeListResult.OfficialListBean> list) {
        if (mAdapter != null) {
            // Replaces the whole list, unlike updateView, which appends.
            mAdapter.setNewData(list);
        }
    }

    @Override
    public void loadMoreEnd() {
        if (mAdapter != null) {
            // Tells the adapter that no pages remain, so it stops calling onLoadMoreRequested.
            mAdapter.loadMoreEnd();
        }
    }


    @OnClick({R.id.img_drop_province, R.id.tv_province, R.id.img_drop_city, R.id.tv_city, R.id.img_drop_area, R.id.tv_area, R.id.tv_confirm})
    @Override
    public void onClick(View v) {
        // Every branch needs the presenter, so all clicks are ignored while it is null.
        if (mPresenter == null || v == null) {
            return;
        }
        // Each arrow image shares a case with its label, so tapping either one requests the same
        // region list.
        switch (v.getId()) {
            case R.id.img_drop_province:
            case R.id.tv_province:
                getProvinceList();
                break;
            case R.id.img_drop_city:
            case R.id.tv_city:
                getCityList();
                break;
            case R.id.img_drop_area:
            case R.id.tv_area:
                getCountyList();
                break;
//          订阅
            case R.id.tv_state:
                // A follow tap carries the row position as a view tag; follow validates it.
                follow(v);
                break;
//          更新列表
            case R.id.tv_confirm:
                if (mPresenter != null) {
                    // Confirm hands control to the presenter's getCPPCCNumberList; callback stored
                    // the region ids beforehand.
                    mPresenter.getCPPCCNumberList();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void callback(int source, Region region) {
        if (region == null || tvProvince == null || tvCity == null || tvArea == null) {
            return;
        }
        if (mPresenter == null) {
            return;
        }
        // Choosing a higher level resets every lower level to an empty id and the label 全部, so a
        // lower pick never survives a change above it. Example: picking a province clears both
        // city and area, while picking a city clears only area.
        switch (source) {
            case REGION_SOURCE_PROVINCE:
                if (mPresenter != null) {
                    mPresenter.setProvince(region.getId());
                    mPresenter.setCity("");
                    mPresenter.setArea("");
                }
                tvProvince.setText(StringUtils.securityStr(region.getName()));
                tvCity.setText("全部");
                tvArea.setText("全部");

                break;
            case REGION_SOURCE_CITY:
                if (mPresenter != null) {
                    mPresenter.setCity(region.getId());
                    mPresenter.setArea("");
                }
                tvCity.setText(StringUtils.securityStr(region.getName()));
                tvArea.setText("全部");
                break;
            case REGION_SOURCE_COUNTY:
                if (mPresenter != null) {
                    mPresenter.setArea(region.getId());
                }
                tvArea.setText(StringUtils.securityStr(region.getName()));
                break;
            default:
                break;
        }
    }

    private void getProvinceList() {
        if (mPresenter != null) {
            mPresenter.getProvinceList();
        }
    }

    private void getCityList() {
        if (mPresenter != null) {
            mPresenter.getCityList();
        }
    }

    private void getCountyList() {
        if (mPresenter != null) {
            mPresenter.getAreaList();
        }
    }

    private void follow(View view) {
        // The login check comes first, and a false result from judgeLogin ends the call.
        if (!AppInfoManager.judgeLogin(getFragmentManager(), getActivity())) {
            return;
        }
        if (view == null) {
            return;
        }
        if (mPresenter == null) {
            return;
        }
        if (mAdapter == null || mAdapter.getData() == null || mAdapter.getData().size() == 0) {
            return;
        }
        // The position tag must be an Integer below the list size; a missing tag, a non-Integer
        // tag or a too-large position is ignored.
        if (view.getTag(R.id.position) == null) {
            return;
        }
        if (!(view.getTag(R.id.position) instanceof Integer)) {
            return;
        }
        int position = (int) view.getTag(R.id.position);
        if (position >= mAdapter.getData().size()) {
            return;
        }
//      请求关注
        mPresenter.follow(mAdapter.getData().get(position));
    }

    /**
     * 刷新 item 数据
     */
    private void notifyItemChanged(Intent intent) {
        // Applies a changed follow state carried back in an Intent: the data extra must be an
        // OfficialListBean and the position extra must not be -1, or nothing changes. Example:
        // data with is_follow_official set and position 2 copies that flag into row 2 and redraws
        // only that row.
        if (mAdapter == null || mAdapter.getData() == null) {
            return;
        }
        if (intent == null || intent.getSerializableExtra("data") == null || !(intent.getSerializableExtra("data") instanceof SubscribeListResult.OfficialListBean) || -1 == intent.getIntExtra("position", -1)) {
            return;
        }
//      当有item 有新变化
        SubscribeListResult.OfficialListBean newData = (SubscribeListResult.OfficialListBean) intent.getSerializableExtra("data");
        int position = intent.getIntExtra("position", 0);
        if (position >= mAdapter.getData().size()) {
            return;
        }
//      处理列表数据刷新
//      刷新 关注 状态
        mAdapter.getData().get(position).setIsFollowOfficial(newData.getIsFollowOfficial());
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
//      判断 是否有新变化
        if (-1 == resultCode && requestCode == 11) {
            notifyItemChanged(data);
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached and the adapter destroyed before super.onDestroyView tears
        // down the views.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mAdapter != null) {
            mAdapter.destroy();
        }
        super.onDestroyView();
    }

    /**
     * 加载更多 回调
     */
    @Override
    public void onLoadMoreRequested() {
//      抓取数据
        if (mPresenter != null) {
            mPresenter.loadMore();
        }
    }

    /**
     * 条目 listener
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Item clicks are ignored when the activity is missing or finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            switch (view.getId()) {
//              item 点击
                case R.id.layout_item_subscribe:
                    // Opens the details screen for a result with the clicked row and its position
                    // as extras, under the same keys that notifyItemChanged reads back.
                    SubscribeListResult.OfficialListBean data = mAdapter.getData().get(position);
                    Intent intent = new Intent(getActivity(), NewsSubscribeDetailsActivity.class);
                    intent.putExtra("data", data);
                    intent.putExtra("position", position);
                    startActivityForResult(intent, 11);
                    break;
            }
        }
    }
}
