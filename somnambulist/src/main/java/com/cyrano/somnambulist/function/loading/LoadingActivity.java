/*
 * Runs the launch screen. On first run it shows the agreement dialog, then asks for storage
 * permissions, then shows three guide pages; later runs skip the dialog and show a splash ad with
 * a skip countdown before opening MainActivity. Control goes onCreate → prepareStart →
 * showAgreement or requestPermissions → execute, and from there through the presenter to the
 * showAd and seekToMainActivityDelay callbacks. The first-run flag is read in prepareStart and
 * cleared only in execute. The countdown's Disposable field is shared by seekToMainActivityDelay,
 * showTimeInfo, closeTimer and onDestroy.
 */
package com.cyrano.somnambulist.function.loading;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.SettingsSharedPreferences;
import com.cyrano.somnambulist.function.loading.adapter.LoadingAdapter;
import com.cyrano.somnambulist.function.loading.model.OpenAppAdInfo;
import com.cyrano.somnambulist.function.loading.presenter.LoadingContract;
import com.cyrano.somnambulist.function.loading.presenter.LoadingPresenter;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.utils.FhfxUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class LoadingActivity extends AppCompatActivity implements LoadingContract.View {

    private static final String TAG = "LoadingActivity";
    private ViewPager mShowOnce;
    private ConstraintLayout imgLayout;
    private ImageView mImgLoading;
    private TextView tvTimer;

    /**
     * Countdown length in seconds, compared with the tick counts emitted by the interval.
     */
    private long delayTime = 3;
    /**
     * The running countdown; null or disposed means no timer is active.
     */
    private Disposable subscribe;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A launch intent carrying FLAG_ACTIVITY_BROUGHT_TO_FRONT finishes the activity at once,
        // before any layout or launch flow starts.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        setContentView(R.layout.activity_loading);
        mShowOnce = findViewById(R.id.show_once);
        imgLayout = findViewById(R.id.guide_img);
        mImgLoading = findViewById(R.id.img_loading);
        tvTimer = findViewById(R.id.tv_timer);
        //第一次启动
        prepareStart();
    }

    private void prepareStart() {
        SettingsSharedPreferences settingsSharedPreferences = AppInfoManager.getSettingsSharedPreferences();
        // The flag stays true until execute clears it. A user who declines the agreement, which
        // finishes before execute, is shown the dialog again on the next launch.
        if (settingsSharedPreferences.getIsfirst()) {
            showAgreement();
        } else {
            requestPermissions();
        }
    }

    private void showAgreement() {
        AgreementDialogFragment
                .getInstance()
                .setActionListener(new AgreementDialogFragment.AgreementActionListener() {
                    @Override
                    public void agreementSuccess() {
                        requestPermissions();
                    }

                    @Override
                    public void agreementError() {
                        finish();
                    }
                })
                .show(getSupportFragmentManager(), "agreement");
    }

    @SuppressLint("CheckResult")
    private void requestPermissions() {
        // UMeng is initialised only here, so only after the agreement is accepted or on a launch
        // after the first.
        App.realInitUMeng();
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), false, 100)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        execute();//请求
                    }
                });
    }

    private void execute() {
        // The presenter is a local object that receives this activity as its view; showAd and
        // seekToMainActivityDelay are that contract's callbacks.
        LoadingPresenter loadingPresenter = new LoadingPresenter(this, this);
        loadingPresenter.getAppConfig();
        loadingPresenter.checkUserInfoByToken();
        //第一次启动
        SettingsSharedPreferences settingsSharedPreferences = AppInfoManager.getSettingsSharedPreferences();
        // The flag is cleared before the guide shows, so the guide appears once even if the user
        // leaves partway through.
        if (settingsSharedPreferences.getIsfirst()) {
            settingsSharedPreferences.setIsfirst(false);
            showFirstPages();
        } else {
            mShowOnce.setVisibility(View.GONE);
            imgLayout.setVisibility(View.VISIBLE);
            mImgLoading.setVisibility(View.VISIBLE);
            // Only this path asks for an ad and can start the countdown. The first-run path
            // reaches MainActivity only through a tap on the last guide page.
            loadingPresenter.getAd();
        }
    }

    private void showFirstPages() {
        mShowOnce.setVisibility(View.VISIBLE);
        imgLayout.setVisibility(View.GONE);
        // Three pages, matching the three drawables in each LoadingAdapter array. Only the last
        // page (index 2) gets a click handler that opens MainActivity.
        ImageView[] images = new ImageView[3];
        for (int i = 0; i < images.length; i++) {
            images[i] = new ImageView(this);
            if (i == images.length - 1) {
                images[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityUtils.startActivity(MainActivity.class);
                        finish();
                    }
                });
            }
        }
        LoadingAdapter loadingAdapter = new LoadingAdapter(images);//创建适配器
        mShowOnce.setAdapter(loadingAdapter);//设置适配器
        // With three pages, a limit of 2 keeps every page attached from any position, so the
        // adapter never has to rebuild a page.
        mShowOnce.setOffscreenPageLimit(2);
    }

    @Override
    public void seekToMainActivityDelay(final boolean isSuccess) {
        // The callback may arrive after the activity has started finishing or before its views
        // exist; then it does nothing.
        if (isFinishing() || mImgLoading == null || tvTimer == null) {
            return;
        }
        // Offline, the splash image is replaced by the local no-network drawable before the
        // countdown starts.
        if (!FhfxUtil.isNetworkConnected(this)) {
            Glide.with(this)
                    .asBitmap()
                    .load(R.drawable.ic_start_no)
                    .into(mImgLoading);
        }
        tvTimer.setVisibility(View.VISIBLE);
        tvTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeTimer();
                ActivityUtils.startActivity(MainActivity.class);
                finish();
            }
        });

        // A timer starts only when none is running, so a repeated call cannot start a second
        // interval. The isSuccess captured by the first call stays in force.
        if (subscribe == null || subscribe.isDisposed()) {
            subscribe = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            showTimeInfo(isSuccess, aLong);
                        }
                    });
        }
    }

    /**
     * Ticks start at 0 immediately. With delayTime 3, tick 0 shows "3S跳过", tick 1 "2S跳过", tick 2
     * "1S跳过", and tick 3 gives 0, which navigates about three seconds in. When success is false,
     * tick 0 navigates at once.
     */
    private void showTimeInfo(boolean success, Long aLong) {
        // No label means no view to update, so the timer is stopped rather than left ticking.
        if (tvTimer == null) {
            closeTimer();
            return;
        }
        if (!success) {
            closeTimer();
            tvTimer.setText("跳过");
            ActivityUtils.startActivity(MainActivity.class);
            finish();
            return;
        }
        if (delayTime - aLong > 0) {
            tvTimer.setText(String.format("%sS跳过", delayTime - aLong));
        } else {
            closeTimer();
            tvTimer.setText("跳过");
            ActivityUtils.startActivity(MainActivity.class);
            finish();
        }
    }

    @Override
    public void showAd(final OpenAppAdInfo ad) {
        if (ad != null) {
            try {
                // An ad_type of "0" leaves the image not clickable. Any other value, null
                // included, makes a tap stop the countdown and hand the ad to MainActivity as the
                // "bean" extra.
                if (!"0".equals(ad.getAd_type())) {
                    mImgLoading.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            closeTimer();
                            startActivity(new Intent(LoadingActivity.this, MainActivity.class).putExtra("bean", ad));
                            finish();
                        }
                    });
                }
                // The old drawable is captured before loading so its bitmap can be recycled once
                // the new one is shown. It is null when the view has no image. A drawable that is
                // not a BitmapDrawable makes the cast throw, and the catch below takes it.
                final BitmapDrawable drawable = (BitmapDrawable) mImgLoading.getDrawable();
                Glide.with(this).asBitmap().load(ad.getAd_url()).into(new ImageViewTarget<Bitmap>(mImgLoading) {
                    @Override
                    protected void setResource(Bitmap bitmap) {
                        mImgLoading.setImageBitmap(bitmap);
                        if (drawable != null && drawable.getBitmap() != null && !drawable.getBitmap().isRecycled()) {
                            drawable.getBitmap().recycle();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs even for a null ad or a failed load, so the countdown always starts here with
        // success true.
        seekToMainActivityDelay(true);
    }



    @Override
    protected void onDestroy() {
        // Disposing here stops later ticks from opening MainActivity after the activity is
        // destroyed.
        closeTimer();
        super.onDestroy();
    }

    /**
     * Can be called repeatedly. It always leaves subscribe null, which lets
     * seekToMainActivityDelay start a fresh timer.
     */
    private void closeTimer() {
        if (subscribe != null) {
            if (!subscribe.isDisposed()) {
                subscribe.dispose();
            }
        }
        subscribe = null;
    }
}
