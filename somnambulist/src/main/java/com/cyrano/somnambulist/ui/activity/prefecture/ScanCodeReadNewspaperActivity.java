/*
 * Resolves a scanned QR payload, passed as the "qrCode" extra, into a list of articles by asking
 * the zone service, then shows them in a recommendation list. A single status text serves as the
 * loading, empty and error message, and it is hidden only when articles arrive.
 */
package com.cyrano.somnambulist.ui.activity.prefecture;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.ScanCodeReadListResponse;
import com.cyrano.somnambulist.ui.adapter.prefecture.RecommendListAdapter;

/**
 * 扫码读报：extra "qrCode" 为扫到的内容，交给服务器查找对应的报纸内容，列出找到的文章
 */
public class ScanCodeReadNewspaperActivity extends BaseActivity {

    private TextView tvScanResult;
    private RecommendListAdapter adapter;

    @Override
    protected int getResId() {
        return R.layout.activity_scan_code_read_newspaper;
    }

    @Override
    protected void initView() {
        tvScanResult = findViewById(R.id.tv_scan_result);
        RecyclerView rcvScanList = findViewById(R.id.rcv_scan_list);
        rcvScanList.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the list is filled later through setRecommendList once the reply
        // comes back.
        adapter = new RecommendListAdapter(this, null);
        rcvScanList.setAdapter(adapter);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void start() {
        // A placeholder shown while the request is in flight; each outcome below either replaces
        // or hides it.
        tvScanResult.setText("正在查找…");
        ApiManager.getPrefectService().getScanCodeReadList(ParamFactory.getScanCodeReadList(AppInfoManager.getUserId(), getIntent().getStringExtra("qrCode")))
                .compose(new IoMainScheduler<ScanCodeReadListResponse>())
                .subscribe(new AdoreSubscriber<ScanCodeReadListResponse>() {
                    @Override
                    public void onNext(ScanCodeReadListResponse response) {
                        // Ignores late replies for a screen that is already closing.
                        if (isFinishing()) return;
                        // There are three outcomes, checked in order: a non-100 status shows the
                        // server message; status 100 with a null or empty list shows the
                        // no-content text; only a non-empty list hides the status text and fills
                        // the adapter. For example, status 100 with zero articles never reaches
                        // the adapter.
                        if (100 != response.getResult().getStatus_info().getStatus_code()) {
                            tvScanResult.setText(response.getResult().getStatus_info().getStatus_message());
                        } else if (response.getResult().getArticle_list() == null || response.getResult().getArticle_list().isEmpty()) {
                            tvScanResult.setText("暂无该二维码对应的内容");
                        } else {
                            tvScanResult.setVisibility(View.GONE);
                            adapter.setRecommendList(response.getResult().getArticle_list());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error path applies the same closing-screen guard before writing its
                        // message.
                        if (!isFinishing()) tvScanResult.setText("网络异常，请稍后再试~");
                    }
                });
    }
}
