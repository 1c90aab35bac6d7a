/*
 * Lists past newspaper issues in a pull-to-refresh list and lets the user narrow them with a year,
 * month or day filter. On creation the presenter is asked for the first page of issues for the
 * current range and, separately, for the tree of dates that have issues. List results arrive
 * through updataAdapter. The date tree arrives through updateSearchTime or getDateError, which set
 * hasGet, and the search button opens the picker only after a successful fetch. A picked date
 * becomes the dash-joined mRange, and any change to it reloads the list through onRefresh.
 */
package com.cyrano.zgjsb.home.activitis;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;
import com.cyrano.zgjsb.App;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;
import com.cyrano.zgjsb.bean.home.info.HistoryItemListBean;
import com.cyrano.zgjsb.datepicker.entity.YearMonthDay;
import com.cyrano.zgjsb.datepicker.picker.DatePicker;
import com.cyrano.zgjsb.datepicker.utils.ConvertUtils;
import com.cyrano.zgjsb.home.adapters.HistoryNewsAdapter;
import com.cyrano.zgjsb.home.contract.NewsHistoryActivityContract;
import com.cyrano.zgjsb.home.presenter.NewsHistoryActivityPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

public class NewsHistoryActivity extends BaseActivity implements NewsHistoryActivityContract.View, PullToRefreshListener,View.OnClickListener{

    private static final String TAG = "NewsHistoryActivity";

    private HistoryNewsAdapter adapter;
    private List<HistoryItemListBean> data;
    private NewsHistoryActivityPresenter presenter;
    /**
     * Earliest date the picker allows, as a "year-month-day" string split on '-' in
     * showSearchDialog. getFirstTime replaces it from server data, and getDateError restores this
     * fallback.
     */
    private String mFirstPublishDay = "2013-10-25";
    private YearMonthDay yearMonthDay;
    /**
     * Built by updateRange from the picked parts joined by '-', e.g. year 2015, month 3, day "all"
     * gives "2015-3". showSearchDialog also parses it back to preselect the picker.
     */
    private String mRange = "";//发送给服务器的数据,为全部时,改为""

    private final static int GET_ING = 0;
    private final static int GET_SUCCESS = 1;
    private final static int GET_ERROR = 2;
    /**
     * Starts at GET_ING and is changed only by the date-tree callbacks; onClick reads it to decide
     * between opening the picker and showing a toast.
     */
    private int hasGet = GET_ING;//1:有数据,日期信息构造完成  2：无数据  0:获取日期信息中

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.history_news_rv)
    PullToRefreshRecyclerView history_news_rv;
    @BindView(R.id.title_read)
    TextView title_read;
    @BindView(R.id.download)
    CheckBox download;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_search_time)
    TextView tvSearchTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_history);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        title_read.setText("往期");
        // The label starts as "all" to match the initial empty mRange.
        tvSearchTime.setText(String.format(getString(R.string.select_range),getString(R.string.all)));
        download.setVisibility(View.INVISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        history_news_rv.setLayoutManager(layoutManager);
        history_news_rv.displayLastRefreshTime(true);
        history_news_rv.setLoadingMoreEnabled(true);
        history_news_rv.setPullRefreshEnabled(true);
        history_news_rv.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));

        data = new ArrayList<>();
        // The adapter starts on this empty list; updataAdapter later swaps in the presenter's
        // list.
        adapter = new HistoryNewsAdapter(data,getSupportFragmentManager());
        history_news_rv.setAdapter(adapter);

        // Inflated against the list's parent for layout params but not attached; the recycler view
        // shows it when the adapter has no items.
        View empty = LayoutInflater.from(this).inflate(R.layout.layout_newspaper_empty,
                (ViewGroup) history_news_rv.getParent(), false);
        history_news_rv.setEmptyView(empty);
    }

    private void initData() {
        presenter = new NewsHistoryActivityPresenter(this);
        // Loads the first page of issues for the current range, which is empty, meaning all.
        presenter.getDataForHistoryNew(mRange);
        // Fetches the date tree consumed by updateSearchTime or getDateError.
        presenter.getHisItem();
    }

    private void initEvent() {
        history_news_rv.setPullToRefreshListener(this);
        //历史资讯信息返回
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSearch.setOnClickListener(this);
    }

    @Override
    public void updataAdapter(List<HistoryItemListBean> data) {
        // Keeps the field and the adapter on the same list, then redraws all rows.
        this.data = data;
        adapter.setData(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateSearchTime(YearMonthDay yearMonthDay) {
        // Results arriving while the activity is finishing are ignored, so no state changes after
        // the user leaves.
        if(!isFinishing()){
            this.yearMonthDay = yearMonthDay;
            hasGet = GET_SUCCESS;
            //根据结果,拿到历史日期,用于构造弹出的datepicker中的数据
            getFirstTime(yearMonthDay);
        }
    }

    /**
     * 根据结果,拿到历史日期,用于构造弹出的datepicker中的数据
     * @param yearMonthDay
     */
    private void getFirstTime(YearMonthDay yearMonthDay) {
        // Builds the start date from the last year entry, that year's last month entry, and the
        // first day after sorting by getDays(). For example, last year 2013, last month 10, days
        // {"28","25"} gives "2013-10-25". If the month or days are missing, the string stops at
        // "2013" or "2013-10".
        StringBuffer sb = new StringBuffer();
        if(yearMonthDay != null && yearMonthDay.getResult() != null && yearMonthDay.getResult().getHistory_item_list() != null && yearMonthDay.getResult().getHistory_item_list().size() != 0){
            List<YearMonthDay.ResultBean.HistoryItemListBean> list = yearMonthDay.getResult().getHistory_item_list();
            //拿到年
            if(list.get(list.size() - 1) != null){
                sb.append(list.get(list.size() - 1).getItem_year());
                //拿到月
                if(list.get(list.size() - 1).getMonth_list() != null && list.get(list.size() - 1).getMonth_list().size() != 0){
                    List<YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean> monthes = list.get(list.size() - 1).getMonth_list();
                    if(monthes.get(monthes.size() - 1) != null){
                        sb.append("-" + monthes.get(monthes.size() - 1).getItem_month());
                        //拿到日
                        if(monthes.get(monthes.size() - 1).getDate_result() != null && monthes.get(monthes.size() - 1).getDate_result().size() != 0){
                            YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean.DateResultBean[] dates = monthes.get(monthes.size() - 1).getDate_result().toArray(new YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean.DateResultBean[monthes.get(monthes.size() - 1).getDate_result().size()]);
                            //对日进行排序
                            Arrays.sort(dates, new Comparator<YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean.DateResultBean>() {
                                @Override
                                public int compare(YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean.DateResultBean lhs, YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean.DateResultBean rhs) {
                                    // Days are compared as strings with compareTo.
                                    return lhs.getDays().compareTo(rhs.getDays());
                                }
                            });
                            if(dates[0]!= null){
                                sb.append("-" + dates[0].getDays());
                            }
                        }
                    }
                }
                // Assigned only when the last year entry is non-null; otherwise the previous value
                // stays.
                mFirstPublishDay = sb.toString();
            }
        }
    }

    @Override
    public void getDateError(String msg) {
        if(!isFinishing()){
            hasGet = GET_ERROR;
            // Falls back to the default start date so the range is defined.
            mFirstPublishDay = "2013-10-25";
        }
    }

    @Override
    public void onRefresh() {
        // Reloads the first page for the current range. The refresh indicator is hidden after a
        // fixed one-second delay, not when the response arrives.
        presenter.getDataForHistoryNew(mRange);
        history_news_rv.postDelayed(new Runnable() {
            @Override
            public void run() {
                history_news_rv.setRefreshComplete();
            }
        },1000);
    }

    @Override
    public void onLoadMore() {
        // Requests the next page for the same range; the load-more indicator is also hidden after
        // one second.
        presenter.getDataForHistoryNewMore(mRange);
        history_news_rv.postDelayed(new Runnable() {
            @Override
            public void run() {
                history_news_rv.setLoadMoreComplete();
            }
        }, 1000);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_search:
                // Picker only when the date tree has arrived; otherwise a toast says the fetch is
                // still running or has failed.
                if(hasGet == GET_SUCCESS){
                    showSearchDialog();
                }else if(hasGet == GET_ING){
                    Toast.makeText(App.getContext(), "信息获取尚未完成，请稍后！", Toast.LENGTH_SHORT).show();
                }else if(hasGet == GET_ERROR){
                    Toast.makeText(App.getContext(), "信息获取失败，请返回重试！", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void showSearchDialog() {
        // Supplies today's date as the range end; Calendar.MONTH is zero-based, hence the +1.
        Calendar calendar = Calendar.getInstance();
        DatePicker picker = new DatePicker(this);
        // Gives the picker the available-date tree only if it was received.
        if (yearMonthDay != null) {
            picker.setYearMonthDay(yearMonthDay);
        }
        picker.setCancelText("取消");
        picker.setSubmitText("确定");
        picker.setResetWhileWheel(false);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 10));
        try {
            // The number of parts picks the overload, e.g. "2013-10" gives year 2013 and month 10,
            // and "2013" gives year 2013 with month 1.
            String[] startYearMonthDayArray = mFirstPublishDay.split("-");
            switch (startYearMonthDayArray.length) {
                case 1:
                    picker.setRangeStart(Integer.parseInt(startYearMonthDayArray[0]), 1);
                    break;
                case 2:
                    picker.setRangeStart(Integer.parseInt(startYearMonthDayArray[0]), Integer.parseInt(startYearMonthDayArray[1]));
                    break;
                case 3:
                    picker.setRangeStart(Integer.parseInt(startYearMonthDayArray[0]), Integer.parseInt(startYearMonthDayArray[1]), Integer.parseInt(startYearMonthDayArray[2]));
                    break;
                default:
                    picker.setRangeStart(2013, 10, 25);
                    break;
            }
        } catch (NumberFormatException e) {
            Log.e(TAG, e.getMessage());
            picker.setRangeStart(2013, 10, 25);
        }catch (NullPointerException e) {
            Log.e(TAG, e.getMessage());
            picker.setRangeStart(2013, 10, 25);
        }

        picker.setRangeEnd(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));

        // Preselects the picker from the current filter. An empty mRange splits to one empty
        // element, so it takes case 1 and passes -1 for all three parts.
        String[] array = mRange.split("-");
        switch (array.length) {
            case 1:
                if(TextUtils.equals(getString(R.string.all),array[0]) ||  TextUtils.isEmpty(array[0]))
                    picker.setSelectedItem(-1, -1, -1);
                else
                    try {
                        picker.setSelectedItem(Integer.parseInt(array[0]), -1, -1);
                    }catch (NumberFormatException e) {
                        Log.e(TAG, e.getMessage());
                    }catch (IndexOutOfBoundsException e) {
                        Log.e(TAG, e.getMessage());
                    }

                break;
            case 2:
                try {
                    picker.setSelectedItem(Integer.parseInt(array[0]), Integer.parseInt(array[1]), -1);
                }catch (NumberFormatException e) {
                    Log.e(TAG, e.getMessage());
                }catch (IndexOutOfBoundsException e) {
                    Log.e(TAG, e.getMessage());
                }

                break;
            case 3:
                try {
                    picker.setSelectedItem(Integer.parseInt(array[0]), Integer.parseInt(array[1]), Integer.parseInt(array[2]));
                }catch (NumberFormatException e) {
                    Log.e(TAG, e.getMessage());
                }catch (IndexOutOfBoundsException e) {
                    Log.e(TAG, e.getMessage());
                }

                break;
            default:
                picker.setSelectedItem(-1, -1, -1);
                break;
        }

        picker.setResetWhileWheel(false);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Each part arrives as a string, with the "all" resource string for an unpicked
                // part, as updateRange checks.
                updateRange(year,month,day);
            }
        });
        picker.show();
    }

    /**
     * Builds two strings from the picked parts: a label with year/month/day unit suffixes and the
     * dash-joined mRange. For example, "2016", "5", "all" gives the label
     * 2016+unit_year+5+unit_month and mRange "2016-5". All three "all" give the label "all" and
     * mRange "".
     */
    private void updateRange(String year, String month, String day) {
        StringBuffer sb = new StringBuffer();
        StringBuffer sbAndLine = new StringBuffer();
        if(!TextUtils.equals(year,getString(R.string.all))){
            sb.append(year+getString(R.string.unit_year));
            sbAndLine.append(year);
        }
        if(!TextUtils.equals(month,getString(R.string.all))){
            sb.append(month+getString(R.string.unit_month));
            if(TextUtils.isEmpty(sbAndLine))
                sbAndLine.append(month);
            else
                sbAndLine.append("-" + month);
        }
        if(!TextUtils.equals(day,getString(R.string.all))){
            sb.append(day+getString(R.string.unit_day));
            if(TextUtils.isEmpty(sbAndLine))
                sbAndLine.append(day);
            else
                sbAndLine.append("-" + day);
        }
        if(TextUtils.isEmpty(sb))
            sb.append(getString(R.string.all));

        tvSearchTime.setText(String.format(getString(R.string.select_range),sb.toString()));

        // Reloads only when the range actually changed, so re-picking the same date costs no
        // request.
        if(!mRange.equals(sbAndLine.toString())){
            mRange = sbAndLine.toString();
            onRefresh();
        }

        Log.d(TAG, "updateRange: ---------- mRange : " + mRange);
    }
}
