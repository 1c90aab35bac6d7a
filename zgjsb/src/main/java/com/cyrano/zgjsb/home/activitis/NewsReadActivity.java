/*
 * Shows one newspaper issue as swipeable tabs, one NewsFragment per page plus a leading "全部" tab
 * for the whole issue. Pages come from the local GreenDao cache when the use_cache extra is true,
 * otherwise from the presenter: the latest issue when no item_id is given, else that issue. Both
 * paths end in updateNewsInfo, which builds the tabs. The download checkbox starts
 * NewspaperDownloadService after several checks. The service's outcome comes back as a broadcast
 * handled by a receiver registered in onCreate and unregistered in onDestroy. ColumnsMoreActivity
 * can return a tab position to jump to.
 */
package com.cyrano.zgjsb.home.activitis;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.NetworkUtils;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;
import com.cyrano.zgjsb.bean.home.info.PageListInfoBean;
import com.cyrano.zgjsb.database.GreenDaoManager;
import com.cyrano.zgjsb.database.greendao.PageListInfoBeanDao;
import com.cyrano.zgjsb.home.adapters.ColumnsReadPagerAdapter;
import com.cyrano.zgjsb.home.contract.NewsReadActivityContract;
import com.cyrano.zgjsb.home.fragment.NewsFragment;
import com.cyrano.zgjsb.home.presenter.NewsReadActivityPresenter;
import com.cyrano.zgjsb.home.service.NewspaperDownloadService;
import com.cyrano.zgjsb.utils.NewPermissionUtils;
import com.cyrano.zgjsb.utils.PersonUtil;
import com.cyrano.zgjsb.utils.SettingsSharedPreferences;
import com.cyrano.zgjsb.utils.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import shanyao.tabpagerindictor.TabPageIndicator;

public class NewsReadActivity extends BaseActivity implements NewsReadActivityContract.View, View.OnClickListener {
    /**
     * ColumnsMoreActivity 的 requestCode 值
     */
    private static final int REQUEST_CODE = 100;
    /**
     * ColumnsMoreActivity 的 resultCode 值
     */
    private static final int RESULT_CODE = 100;


    @BindView(R.id.indictor_news_read)
    TabPageIndicator tabPageIndicator;
    @BindView(R.id.title_read)
    TextView title_read;
    @BindView(R.id.download)
    CheckBox download;
    ColumnsReadPagerAdapter adapter;
    private NewsReadActivityPresenter presenter;
    private List<PageListInfoBean> mdata;
    private ArrayList<String> titles;
    @BindView(R.id.vp_news_read)
    ViewPager vp;
    private String item_id;
    private List<android.support.v4.app.Fragment> fragments;
    /**
     * Read from the intent and also passed to every page fragment.
     */
    private boolean use_cache = false;
    @BindView(R.id.news_all)
    ImageView news_all;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * 标识是否下载成功
     */
    private boolean has_download = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_read);
        ButterKnife.bind(this);
        initView();
        initEvent();

        // Subscribes to the two actions the receiver switches on; registering before any download
        // starts means no result is missed.
        IntentFilter filter = new IntentFilter();
        filter.addAction("NEWSPAPER_DOWNLOAD_SUCCESS");
        filter.addAction("NEWSPAPER_DOWNLOAD_FAILED");
        registerReceiver(receiver, filter);
    }

    private void initView() {
        presenter = new NewsReadActivityPresenter(this);
        mdata = new ArrayList<>();
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        // A null item_id means "show the latest issue" in the branch below.
        item_id = getIntent().getStringExtra("item_id");
        use_cache = getIntent().getBooleanExtra("use_cache", false);

        if (use_cache) {
            // Cached pages are read by issue id and passed straight to updateNewsInfo, bypassing
            // the presenter.
            mdata = GreenDaoManager.getInstance().getSession().getPageListInfoBeanDao().queryBuilder().where(PageListInfoBeanDao.Properties.Item_id.eq(item_id)).list();
            updateNewsInfo(mdata);
        } else if (item_id == null) {
            presenter.getNewsNewInfo();
        } else {
            presenter.getNewsInfo(item_id);
        }

    }

    private void initEvent() {
        news_all.setOnClickListener(this);
        back.setOnClickListener(this);
        download.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            // Jumps to the tab chosen in ColumnsMoreActivity, defaulting to the first tab.
            int position = data.getIntExtra("position", 0);
            vp.setCurrentItem(position, true);
        }
    }

    private void setIndicator() {
        tabPageIndicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_NOWEIGHT_EXPAND_SAME);
        tabPageIndicator.setDividerColor(Color.parseColor("#00000000"));
        tabPageIndicator.setIndicatorColor(Color.parseColor("#0000ff"));
        tabPageIndicator.setTextColorSelected(Color.parseColor("#212121"));
        tabPageIndicator.setTextColor(Color.parseColor("#666666"));
        tabPageIndicator.setPadding(0, 40, 0, 40);
        // Passes the measured width of the news_all button plus 40dp to the indicator.
        tabPageIndicator.setColumns_allWidth(news_all.getMeasuredWidth() + tabPageIndicator.dip2px(40));
        Log.d("-----", "setIndicator: --------news_all.getMeasuredWidth() + tabPageIndicator.dip2px(40) = " + (news_all.getMeasuredWidth() + tabPageIndicator.dip2px(40)));
    }

    @Override
    public void updateNewsInfo(List<PageListInfoBean> mdata) {
        this.mdata = mdata;
        // An empty page list leaves the tabs unbuilt and the download state unchanged.
        if (mdata.isEmpty())
            return;
        // Takes the issue id from the first page, so the latest-issue path also knows which issue
        // to check and download.
        item_id = mdata.get(0).getItem_id();
        getImgs();
        // Reads the stored download state so the checkbox reflects earlier downloads.
        has_download = GreenDaoManager.getInstance().hasNewspaperDownloaded(item_id);
        Log.e("download", "cccc" + has_download);
        download.setChecked(has_download);
    }

    private void getImgs() {
        // Cleared first so a rebuild replaces the tabs instead of appending to them.
        titles.clear();
        fragments.clear();
        PageListInfoBean pageListInfoBean = new PageListInfoBean();
        pageListInfoBean.setPage_name("全部");
        pageListInfoBean.setItem_id(item_id);
        pageListInfoBean.setPage_number("0");
        // Adds a page named "全部" with page number "0" at index 0 of the received list, so tab 0
        // stands for the whole issue.
        mdata.add(0, pageListInfoBean);
        if (mdata == null || mdata.size() == 0)
            return;
        for (int i = 0; i < mdata.size(); i++) {
            String s = new String(mdata.get(i).getPage_name());
            titles.add(s);

            NewsFragment f = new NewsFragment();
            Bundle b = new Bundle();
            // father_item_id carries the issue id, while item_id and page_id identify the single
            // page.
            b.putString("father_item_id", item_id);
            b.putString("item_id", mdata.get(i).getItem_id());
            b.putString("page_id", mdata.get(i).getPage_id());
            b.putString("img_url", mdata.get(i).getCover_img());
            b.putString("page_number", mdata.get(i).getPage_number());
            b.putBoolean("use_cache", use_cache);
            Log.e("ccccc", "cccccccpagenumber" + mdata.get(i).getPage_number());
            f.setArguments(b);
            fragments.add(f);
        }
        // A new adapter per build. The indicator is bound after the adapter is set and styled
        // afterwards.
        adapter = new ColumnsReadPagerAdapter(getSupportFragmentManager(), fragments, titles);
        vp.setAdapter(adapter);
        tabPageIndicator.setViewPager(vp);
        setIndicator();
    }

    /**
     * 下载的广播
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each branch re-checks the database for this issue before touching the UI, so a
            // broadcast whose outcome does not match this issue's stored state changes nothing.
            switch (intent.getAction()) {
                case "NEWSPAPER_DOWNLOAD_SUCCESS":
                    if (GreenDaoManager.getInstance().hasNewspaperDownloaded(item_id)) {
                        has_download = true;
                        download.setChecked(true);
                        progressBar.setVisibility(View.GONE);
                        download.setVisibility(View.VISIBLE);
                        Toast.makeText(NewsReadActivity.this, "下载成功，可到书架查看", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case "NEWSPAPER_DOWNLOAD_FAILED":
                    if (!GreenDaoManager.getInstance().hasNewspaperDownloaded(item_id)) {
                        Toast.makeText(NewsReadActivity.this, "下载失败！", Toast.LENGTH_SHORT).show();
                        has_download = false;
                        download.setChecked(false);
                        progressBar.setVisibility(View.GONE);
                        download.setVisibility(View.VISIBLE);
                    }
                    break;
                default:

                    break;
            }
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.news_all:
                Intent intent = new Intent(this, ColumnsMoreActivity.class);
                intent.putStringArrayListExtra("titles", titles);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.download:

                // An issue already downloaded keeps its checked state and shows a toast instead of
                // starting the service again.
                if (has_download) {
                    download.setChecked(true);
                    progressBar.setVisibility(View.GONE);
                    download.setVisibility(View.VISIBLE);
                    Toast.makeText(NewsReadActivity.this, "请勿重复下载", Toast.LENGTH_SHORT).show();
                    break;
                }

                // Stays unchecked until the success broadcast confirms the download.
                download.setChecked(false);

                // Checks in order: any network, then mobile data allowed by settings when not on
                // Wi-Fi, then a logged-in user, then download permission. Each failure shows the
                // dialog selected by its code.
                if (!NetworkUtils.isConnected()) {
                    Toast.makeText(this, "网络异常，请检查", Toast.LENGTH_SHORT).show();
                } else if (!(new SettingsSharedPreferences(this).get2G_3G_4G()) && !NetworkUtils.isWifiConnected()) {
                    ViewUtil.showCommonDialog(this, this.getSupportFragmentManager(), 4);
                } else if (TextUtils.isEmpty(PersonUtil.getCurrentUserId())) {
                    ViewUtil.showCommonDialog(this, this.getSupportFragmentManager(), 1);
                } else if (!NewPermissionUtils.hasCurrentSelfResourceDownloadPermission(0)) {
                    ViewUtil.showCommonDialog(this, this.getSupportFragmentManager(), 2);
                } else {
                    // The progress bar replaces the checkbox until the receiver restores it.
                    progressBar.setVisibility(View.VISIBLE);
                    download.setVisibility(View.INVISIBLE);
                    startService(new Intent(this, NewspaperDownloadService.class)
                            .putExtra("newspaper_id", item_id));

                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(receiver);
    }
}
