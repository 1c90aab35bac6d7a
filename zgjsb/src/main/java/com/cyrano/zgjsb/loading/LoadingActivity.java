/*
 * Runs the launch screen. It first asks for phone-state and storage permissions and closes if they
 * are refused. It then has the presenter load app config and auto-login. On first launch it shows
 * three guide pages, the last of which opens the main screen when tapped. Otherwise, after one
 * second, it shows the ad image (or a default image) and starts a 3-second countdown. A background
 * thread ticks every second, and the main-thread JumpHandler updates the skip label and opens the
 * main screen at zero. Tapping the label skips the wait, and tapping an ad of type 1 and category
 * 10 opens an article instead.
 */
package com.cyrano.zgjsb.loading;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.cyrano.zgjsb.App;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.bean.person.info.OpenAppAdInfo;
import com.cyrano.zgjsb.loading.adapter.LoadingAdapter;
import com.cyrano.zgjsb.loading.presenter.LoadingContract;
import com.cyrano.zgjsb.loading.presenter.LoadingPresenter;
import com.cyrano.zgjsb.main.MainActivity;
import com.cyrano.zgjsb.prefecture.activities.PrefectureReadActivity;
import com.cyrano.zgjsb.utils.PersonSharedPreferences;
import com.cyrano.zgjsb.utils.PersonUtil;
import com.cyrano.zgjsb.utils.SettingsSharedPreferences;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class LoadingActivity extends AppCompatActivity implements LoadingContract.View {
    private static final String TAG = "LoadingActivity";

    private ViewPager mShowOnce;
    private ConstraintLayout imgLayout;
    private ImageView mImgLoading;
    private LoadingPresenter mLoadingPresenter;
    /**
     * Static so the countdown thread reaches it without holding this object; onDestroy nulls it,
     * and the thread then stops sending ticks.
     */
    private static JumpHandler jumpHandler;
    private Handler delayHandler = new Handler();
    private TextView tvTimer;
    private GestureDetector gestureDetector;
    /**
     * Seconds left; the countdown thread decrements it and JumpHandler reads it on the main
     * thread.
     */
    private int time = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the launcher brings an existing task to the front, the activity closes at once, so
        // the launch screen is not shown over the running app.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        } else {
            setContentView(R.layout.activity_loading);
            mShowOnce = (ViewPager) findViewById(R.id.show_once);
            imgLayout = (ConstraintLayout) findViewById(R.id.guide_img);
            mImgLoading = (ImageView) findViewById(R.id.img_loading);
            tvTimer = (TextView) findViewById(R.id.tv_timer);
            //获取读写权限
            requestPermissions();
        }
    }

    //获取读写权限
    private void requestPermissions() {
        RxPermissions rxPermission = new RxPermissions(this);
        // RxPermissions emits one Boolean for the whole request, true only if all three
        // permissions are granted. The result is handled on the main thread, and any refusal
        // finishes the activity.
        rxPermission.request(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), false, 100)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            execute();
                        } else {
                            finish();
                        }
                    }
                });
    }

    /**
     * Config and auto-login start before the first-run check. The layout then switches between the
     * guide pager and the ad view.
     */
    private void execute() {
        mLoadingPresenter = new LoadingPresenter(this, this);
        mLoadingPresenter.getAppConfig();//获取ApppConfig
        mLoadingPresenter.autoLogin();//自动登录
        SettingsSharedPreferences share = new SettingsSharedPreferences(this);
        boolean isFirst = share.getIsfirst();
        if (isFirst) {
            // The flag is cleared before the pages are shown, so the guide appears only once, even
            // if the user leaves partway through.
            share.setIsfirst(false);
            showFirstPages();
        } else {
            //不是首次登录，直接加载欢迎页广告
            mShowOnce.setVisibility(View.GONE);
            imgLayout.setVisibility(View.VISIBLE);
            mImgLoading.setVisibility(View.VISIBLE);
            mLoadingPresenter.getAd();//获取广告
        }
    }

    /**
     * 显示首次登录页面
     */
    private void showFirstPages() {
        mShowOnce.setVisibility(View.VISIBLE);
        imgLayout.setVisibility(View.GONE);
        // Only the last of the three pages gets a click listener; the earlier ones just swipe.
        ImageView[] images = new ImageView[3];
        for (int i = 0; i < images.length; i++) {
            ImageView view = new ImageView(this);
            images[i] = view;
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
        mShowOnce.setAdapter(new LoadingAdapter(images));
        // A limit of 2 keeps all three pages alive around any current page, so the ImageViews are
        // never removed and re-added.
        mShowOnce.setOffscreenPageLimit(2);
    }

    /**
     * Called from the delayed runnables in showAd, after the image load has started. Each call
     * creates a fresh JumpHandler and starts a new countdown thread.
     */
    @Override
    public void seekToMainActivityDelay() {

        if (tvTimer.getVisibility() == View.GONE) {
            tvTimer.setVisibility(View.VISIBLE);
        }
        jumpHandler = new JumpHandler();

        tvTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(MainActivity.class);
                finish();
            }
        });

        // Runs on a plain thread because TimeRunnable sleeps; the UI changes go through
        // jumpHandler.
        TimeRunnable timeRunnable = new TimeRunnable();
        new Thread(timeRunnable).start();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void showAd(final OpenAppAdInfo ad) {
        // The click only acts for ad type 1 with category 10, which opens the article given by the
        // ad path. Any other type does nothing.
        mImgLoading.setClickable(true);
        if (ad != null) {
            mImgLoading.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (ad.getAd_type()) {
                        case 1:
                            if (ad.getAd_category_type() == 10) {
                                startActivity(new Intent(LoadingActivity.this, PrefectureReadActivity.class)
                                        .putExtra("select_if", 0).putExtra("style", 1)
                                        .putExtra("isloading", true).putExtra("articleId", "" + ad.getAd_path()));
                                finish();
                            }
                            break;
                    }
                }
            });
            // The 1000 ms delay plus three 1-second ticks means the main screen opens about 4
            // seconds after showAd.
            delayHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Glide.with(LoadingActivity.this).load(ad.getAdUrl()).asBitmap().into(mImgLoading);
                    seekToMainActivityDelay();
                }
            }, 1000);
        } else {
            delayHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Glide.with(LoadingActivity.this)
                            .load(R.drawable.new_start_2)
                            .asBitmap()
                            .into(mImgLoading);
                    seekToMainActivityDelay();
                }
            }, 1000);
        }

        // Every callback returns false, so the touch listener below normally reports events as not
        // consumed and the view's click handling still runs.
        gestureDetector = new GestureDetector(this, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent motionEvent) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent motionEvent) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent motionEvent) {
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

                return false;
            }

            @Override
            public void onLongPress(MotionEvent motionEvent) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

                return false;
            }
        });

        mImgLoading.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                return gestureDetector.onTouchEvent(motionEvent);
            }
        });
    }

    /**
     * Signs the user out locally: it clears the in-memory member and validation info, then the
     * saved login state and user data.
     */
    @Override
    public void LoadingOutTime() {
        Toast.makeText(this, "用户已退出登录！", Toast.LENGTH_SHORT).show();
        PersonUtil.setMemberInfo(null);
        PersonUtil.setValidateInfo(null);
        PersonSharedPreferences preferences = new PersonSharedPreferences(App.getContext());
        preferences.saveLoginState(false);
        preferences.cleanUserInfo();
    }

    /**
     * With time at 3, this loops three times. Each pass sleeps 1 s, decrements time, and sends
     * message 1, moving time through 2, 1 and 0. A null jumpHandler (after onDestroy) means the
     * tick is dropped, but the loop still runs down.
     */
    private class TimeRunnable implements Runnable {
        @Override
        public void run() {
            while (time > 0) {
                try {
                    Thread.sleep(1000);
                    time--;
                    Message message = new Message();
                    message.what = 1;
                    if (jumpHandler != null) {
                        jumpHandler.sendMessage(message);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private class JumpHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // At 2 and 1 the label shows the seconds left with the skip text; at 0 it
                    // shows only the skip text and the main screen opens.
                    tvTimer.setText(time == 0 ? "跳过" : time + "S跳过");
                    if (time == 0) {
                        if (this != null) {
                            ActivityUtils.startActivity(MainActivity.class);
                            finish();
                        }
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the static handler stops later ticks from reaching this activity. Removing the
        // callbacks cancels a pending image load and countdown start.
        jumpHandler = null;
        delayHandler.removeCallbacksAndMessages(null);
    }
}
