package com.cyrano.somnambulist.ui.activity.prefecture;

import android.view.View;
import android.widget.TextView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.ScanCodeReadListResponse;

/**
 * 扫码读报：extra "qrCode" 为扫到的内容，交给服务器查找对应的报纸内容
 */
public class ScanCodeReadNewspaperActivity extends BaseActivity {

    private TextView tvScanResult;

    @Override
    protected int getResId() {
        return R.layout.activity_scan_code_read_newspaper;
    }

    @Override
    protected void initView() {
        tvScanResult = findViewById(R.id.tv_scan_result);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void start() {
        tvScanResult.setText("正在查找…");
        ApiManager.getPrefectService().getScanCodeReadList(ParamFactory.getScanCodeReadList(AppInfoManager.getUserId(), getIntent().getStringExtra("qrCode")))
                .compose(new IoMainScheduler<ScanCodeReadListResponse>())
                .subscribe(new AdoreSubscriber<ScanCodeReadListResponse>() {
                    @Override
                    public void onNext(ScanCodeReadListResponse response) {
                        if (isFinishing()) return;
                        tvScanResult.setText(100 == response.getResult().getStatus_info().getStatus_code()
                                ? "暂无该二维码对应的内容" : response.getResult().getStatus_info().getStatus_message());
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (!isFinishing()) tvScanResult.setText("网络异常，请稍后再试~");
                    }
                });
    }
}
