/*
 * Opens the camera to scan a QR code and passes any non-empty result on to
 * ScanCodeReadNewspaperActivity. On start, initData checks the camera permission. If it is already
 * granted, the camera opens at once. Otherwise a request with code 1 is made, and
 * onRequestPermissionsResult opens the camera once it is granted. The scanner reports back through
 * the QRCodeView.Delegate callbacks. A successful read vibrates, then either restarts scanning on
 * an empty string or forwards the text and closes this screen. The camera is stopped in onStop and
 * the scanner is released in onDestroy.
 */
package com.cyrano.somnambulist.ui.activity.details;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.ui.activity.prefecture.ScanCodeReadNewspaperActivity;

public class ArticlQrCodeActivity extends BaseActivity implements QRCodeView.Delegate {

    @BindView(R.id.zxingview)
    ZXingView mZxingview;
    @BindView(R.id.qrCodeBack)
    LinearLayout mQrCodeBack;

    @Override
    protected int getResId() {
        return R.layout.activity_articl_qr_code;
    }

    @Override
    protected void initData() {

        // The camera is started only through this permission check, never directly, so scanning
        // can't begin before access is granted.
        autoObtainCameraPermission();

    }

    @Override
    protected void initView() {
        // openCamera sets the delegate again, so callbacks reach this activity in whichever order
        // the permission path and this method run.
        mZxingview.setDelegate(this);
    }

    @Override
    public void start() {

    }

    @Override
    protected void initListener() {
        mQrCodeBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArticlQrCodeActivity.this.finish();
            }
        });
    }

    @Override
    protected void onStop() {
        // Stopping the camera here frees it when the screen is no longer visible, before
        // super.onStop runs.
        mZxingview.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZxingview.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();
        // An empty result carries nothing to forward, so spotting restarts and the user stays on
        // the scanner.
        if(result.isEmpty()){
            mZxingview.startSpot();
        }else{
            Intent intent = new Intent();
            intent.setClass(ArticlQrCodeActivity.this,ScanCodeReadNewspaperActivity.class);
            // The scanned text travels under the key "qrCode"; the receiving activity must read
            // that same key.
            intent.putExtra("qrCode",result);
            startActivity(intent);
            // Finishing removes the scanner from the back stack, so pressing back from the
            // newspaper screen does not return here.
            finish();
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e("hjp","打开相机出错");
    }

    /**
     * 震动
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 milliseconds as feedback that a code was read.
        vibrator.vibrate(200);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            // The bind looks up views in the window, so it must come after super.onCreate and
            // needs the layout already set.
            ButterKnife.bind(this);
    }

    /**
     * Sets the delegate, starts the preview, then begins spotting with the scan frame shown;
     * spotting needs the camera started first.
     */
    public void openCamera(){
            mZxingview.setDelegate(this);
            mZxingview.startCamera();
            mZxingview.startSpotAndShowRect();
    }
    private void autoObtainCameraPermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED) {//表示未授权时
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this, Manifest.permission.CAMERA)) {
                Toast.makeText(this, "您已经拒绝过一次", Toast.LENGTH_SHORT).show();
            }
            // Request code 1 is the only request made by this activity; a denial leaves the camera
            // closed and shows nothing further.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);//自动申请,不需要时用户主动点击
        } else {
            openCamera();//调用其他方法
        }
    }
    //在onRequestPermissionsResult回调方法中监听申请结果
    //参数requestCode 为上方ActivityCompat.requestPermissions方法中定义的 int 型变量，
    // 用于定位是哪个方法的申请回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first entry is checked, which matches the single CAMERA permission requested;
        // an empty array, as on a cancelled request, opens nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//PERMISSION_GRANTED 表示允许
            openCamera();
        }
    }
}
