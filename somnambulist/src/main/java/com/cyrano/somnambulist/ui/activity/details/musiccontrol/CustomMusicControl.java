/*
 * Shows a floating playback bar as a PopupWindow and passes its button taps to the binder of
 * AudioPlayService. The constructor binds the service and registers a state receiver through the
 * application context; the binder arrives later, so audioControl is null at first, and the
 * receiver's callbacks keep the play/pause icon in step with the service. Showing anchors the bar
 * at the bottom of the screen using a saved vertical offset, which is measured and stored on the
 * first show. The expanded bar collapses to a small shrink icon after five seconds, and tapping
 * that icon expands it again. close hides the bar and destroy releases the receiver and views; the
 * static mCloseFromUser is shared by all instances.
 */
package com.cyrano.somnambulist.ui.activity.details.musiccontrol;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.IBinder;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.MusicControlMessageEvent;
import com.cyrano.somnambulist.function.bean.ReadListResult;
import com.cyrano.somnambulist.function.newspaper.model.NewspaperArticleListBean;
import com.cyrano.somnambulist.service.AudioPlayService;
import com.cyrano.somnambulist.service.AudioStatesChangeListener;
import com.cyrano.somnambulist.service.AudioStatesReceiver;
import com.cyrano.somnambulist.ui.activity.DownloadNewspaperActivity;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.fragment.NewspaperFragment;
import com.cyrano.somnambulist.utils.AnimationUtil;
import com.cyrano.somnambulist.utils.EventBusUtils;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.StringUtils;

import java.util.List;

public class CustomMusicControl implements AudioStatesChangeListener, View.OnClickListener, PopupWindow.OnDismissListener {
    /**
     * Static, so every instance shares it. It starts true, every fresh show sets it false, and
     * only the close-button path sets it true again, so a programmatic close() leaves it false.
     */
    private static boolean mCloseFromUser = true;
    /**
     * True from a fresh show until close() or any popup dismissal; the show methods use it to
     * choose between showing the bar and only resuming playback.
     */
    private boolean isShow = false;
    private boolean isPlay = false;
    private PopupWindow CustomMusicPop;
    private View CustomMusicPopupView;
    private ImageView music_play, music_bottomBtn, music_topBtn, music_closeBtn, music_shrink;
    private LinearLayout layout_music;
    private Context mContext;
    private TextView playName;
    /**
     * Horizontal offset passed to showAtLocation and update; nothing in this class assigns it, so
     * it keeps its default of 0.
     */
    private int x;
    private int y;
    private AudioStatesReceiver statesReceiver;
    /**
     * Null until onServiceConnected runs and again after onServiceDisconnected; the guarded
     * methods below skip their work while it is null.
     */
    private AudioPlayService.AudioControlBinder audioControl;
    /**
     * 接口回调：消失
     */
    private OnCustomDismissListener mOnCustomDismissListener = null;

    private CustomMusicControl() {
    }

    /**
     * Binding and receiver registration use the application context, while the views are inflated
     * with the given context. Binding finishes asynchronously, so audioControl is still null when
     * the constructor returns.
     */
    private CustomMusicControl(Context context) {
        mContext = context;
        bindAudioService(App.getContext());
        initReceiver(App.getContext());
        updateViewAndEvent(context);
    }

    private void bindAudioService(Context context) {
        // BIND_AUTO_CREATE creates the service if it is not running; the binder comes back later
        // through serviceConnection.
        context.bindService(new Intent(context, AudioPlayService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (service instanceof AudioPlayService.AudioControlBinder) {
                audioControl = (AudioPlayService.AudioControlBinder) service;
                // Posts an event with code 10 on the event bus right after audioControl has been
                // set.
                EventBusUtils.sendEvent(new Event<String>(10));
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // From here on, the guarded methods such as setUrl and setNewspaperArticleList do
            // nothing until a new connection arrives.
            audioControl = null;
        }
    };

    private void initReceiver(Context ctx) {
        statesReceiver = new AudioStatesReceiver();
        statesReceiver.setAudioStatesChangeListener(this);
        // State broadcasts with this action reach audioStatesChange and the other listener
        // callbacks of this object.
        ctx.registerReceiver(statesReceiver, new IntentFilter("com.cyrano.rmzxb.receiverAudioStates"));
    }

    public boolean isShow() {
        return isShow;
    }

    public boolean isPlaying() {
        // Reports false instead of failing when the service is not yet bound.
        return (audioControl == null) ? false : (audioControl.audioIsPlaying());
    }

    public static boolean isCloseFromUser() {
        return mCloseFromUser;
    }

    /*
     * 加载xml布局
     *
     * @param context
     */
    private void updateViewAndEvent(Context context) {
        CustomMusicPopupView = LayoutInflater.from(context).inflate(R.layout.custom_music_pop_control, null);
        // The popup is created focusable but is made non-focusable on the next line, so key input
        // stays with the window underneath. Touches outside the popup do not dismiss it.
        CustomMusicPop = new PopupWindow(CustomMusicPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        CustomMusicPop.setFocusable(false);
        CustomMusicPop.setTouchable(true);
        CustomMusicPop.setOutsideTouchable(false);
        CustomMusicPop.setBackgroundDrawable(new BitmapDrawable());
        CustomMusicPop.update();
        // Every dismissal, including the one in close(), passes through onDismiss, which clears
        // isShow.
        CustomMusicPop.setOnDismissListener(this);
        playName = (TextView) CustomMusicPopupView.findViewById(R.id.tv_title);
        music_closeBtn = (ImageView) CustomMusicPopupView.findViewById(R.id.music_closeBtn);
        music_closeBtn.setOnClickListener(this);
        music_play = (ImageView) CustomMusicPopupView.findViewById(R.id.music_play);
        music_play.setOnClickListener(this);
        music_bottomBtn = (ImageView) CustomMusicPopupView.findViewById(R.id.music_bottomBtn);
        music_bottomBtn.setOnClickListener(this);
        music_topBtn = (ImageView) CustomMusicPopupView.findViewById(R.id.music_topBtn);
        music_topBtn.setOnClickListener(this);
        layout_music = (LinearLayout) CustomMusicPopupView.findViewById(R.id.layout_music);
        music_shrink = (ImageView) CustomMusicPopupView.findViewById(R.id.img_shrink);

    }

    /**
     * Each call makes a new service binding and a new receiver registration.
     */
    public static CustomMusicControl newInstance(Context context) {
        return new CustomMusicControl(context);
    }

    /*
     * 显示播放控制条并开始播放
     */
    public void CustomViewControlStart() {
        CustomViewControlStart(true);
    }

    /**
     * If the bar is already shown, this only resumes playback when asked and leaves the views
     * alone. Otherwise it shows the popup, marks it shown, starts playback or syncs the icon,
     * refreshes the newspaper buttons and starts the collapse timer.
     */
    public void CustomViewControlStart(boolean isPlay) {
        if (isShow) {
            if (audioControl != null && isPlay) {
                audioControl.audioStart();
            }
        } else {
            if (CustomMusicPop != null && CustomMusicPopupView != null) {
                try {
                    // A saved offset of 0 means no offset has been measured yet, so this branch
                    // measures and stores one.
                    if (AppInfoManager.getMusicPlayY() == 0) {

                        // Anchors to the activity's decor view, or to the popup's own view when
                        // the context is not an activity. showAtLocation is posted, so it runs on
                        // a later pass of the message queue rather than inside this call.
                        View rootView = (mContext instanceof Activity) ? ((Activity) mContext).getWindow().getDecorView() : CustomMusicPopupView;
                        rootView.post(new Runnable() {
                            @Override
                            public void run() {
                                if (CustomMusicPop != null) {
                                    // On the first show, the navigation height is the bottom
                                    // offset.
                                    try {
                                        CustomMusicPop.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, x, AppInfoManager.getNavigationHeight());
                                    } catch (WindowManager.BadTokenException e) {
                                        LogUtils.e(e.getMessage());
                                    }
                                }
                            }
                        });
                        // 首次显示后按布局实际位置计算并保存纵向偏移
                        CustomMusicPopupView.post(new Runnable() {
                            @Override
                            public void run() {
                                // After layout, the offset is the navigation height minus the
                                // distance the play button's bottom extends past the background's
                                // bottom. For example, with a height of 120, a play-button bottom
                                // of 200 and a background bottom of 160, the result is 120 − 40 =
                                // 80. The popup is moved there and 80 is saved, so later shows
                                // skip this step.
                                if (CustomMusicPopupView != null && CustomMusicPop != null && CustomMusicPopupView.findViewById(R.id.music_play) != null && CustomMusicPopupView.findViewById(R.id.view_bg) != null) {
                                    int realMusicPlayY = AppInfoManager.getNavigationHeight()
                                            - (CustomMusicPopupView.findViewById(R.id.music_play).getBottom() - CustomMusicPopupView.findViewById(R.id.view_bg).getBottom());
                                    CustomMusicPop.update(x, realMusicPlayY, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
                                    AppInfoManager.saveMusicPlayY(realMusicPlayY);
                                }
                            }
                        });


                    } else {
                        View rootView = (mContext instanceof Activity) ? ((Activity) mContext).getWindow().getDecorView() : CustomMusicPopupView;
                        rootView.post(new Runnable() {
                            @Override
                            public void run() {
                                if (CustomMusicPop != null) {
                                    // Later shows reuse the saved offset directly.
                                    try {
                                        CustomMusicPop.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, x, AppInfoManager.getMusicPlayY());
                                    } catch (WindowManager.BadTokenException e) {
                                        LogUtils.e(e.getMessage());
                                    }
                                }
                            }
                        });
                    }


                } catch (WindowManager.BadTokenException e) {
                    LogUtils.e(e.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // These flags are set after the try block, so they are set whether or not the show
                // attempt threw. The isPlay used here is the parameter, which hides the field of
                // the same name.
                isShow = true;
                mCloseFromUser = false;
                if (isPlay && audioControl != null) {
                    audioControl.audioStart();
                } else {
                    // When playback is not started, the icon comes from the service's static
                    // playing flag, so it matches audio that is already running.
                    music_play.setImageResource(AudioPlayService.isPlaying() ? R.drawable.cmc_pause : R.drawable.cmc_play);
                }

            }

            updateNewspaperAudioButton();
            updateNewspaperBookshelfButton();
            // A sticky event with code 1 is sent on each fresh show; btnClickClose sends code 2.
            EventBusUtils.sendStickyEvent(new MusicControlMessageEvent(1));
            // Every fresh show starts expanded: the shrink icon is hidden and the full layout
            // slides in.
            music_shrink.setVisibility(View.GONE);
            layout_music.setVisibility(View.VISIBLE);
            layout_music.setAnimation(AnimationUtil.moveToViewRight());

            // Runs 5000 ms after the show and again 5000 ms after each tap on the shrink icon. It
            // slides the full layout out and the shrink icon in.
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (music_shrink == null || layout_music == null) {
                        return;
                    }
                    layout_music.setAnimation(AnimationUtil.moveToViewLeft());
                    layout_music.setVisibility(View.GONE);
                    music_shrink.setAnimation(AnimationUtil.moveToViewRight());
                    music_shrink.setVisibility(View.VISIBLE);
                }
            };
            music_shrink.postDelayed(runnable, 5000);
            // A tap expands the bar again and re-posts the same collapse runnable.
            music_shrink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    music_shrink.setVisibility(View.GONE);
                    layout_music.setAnimation(AnimationUtil.moveToViewRight());
                    layout_music.setVisibility(View.VISIBLE);
                    music_shrink.postDelayed(runnable, 5000);

                }
            });
        }

    }

    /**
     * Same flow as the one-argument version, except that it anchors to the given view and calls
     * showAtLocation directly instead of posting it. The dismiss listener is stored even when the
     * bar was already shown.
     */
    public void CustomViewControlStart(View view, boolean isPlay, OnCustomDismissListener listener) {


        if (isShow) {
            if (audioControl != null && isPlay) {
                audioControl.audioStart();
            }
        } else {
            if (CustomMusicPop != null && view != null) {
                try {
                    if (AppInfoManager.getMusicPlayY() == 0) {
                        // Called directly, so a failure to show with this anchor is caught by the
                        // handlers below.
                        CustomMusicPop.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, x, AppInfoManager.getNavigationHeight());
                        CustomMusicPopupView.post(new Runnable() {
                            @Override
                            public void run() {
                                if (CustomMusicPopupView != null && CustomMusicPop != null && CustomMusicPopupView.findViewById(R.id.music_play) != null && CustomMusicPopupView.findViewById(R.id.view_bg) != null) {
                                    int realMusicPlayY = AppInfoManager.getNavigationHeight()
                                            - (CustomMusicPopupView.findViewById(R.id.music_play).getBottom() - CustomMusicPopupView.findViewById(R.id.view_bg).getBottom());
                                    CustomMusicPop.update(x, realMusicPlayY, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
                                    AppInfoManager.saveMusicPlayY(realMusicPlayY);
                                }
                            }
                        });
                    } else {
                        CustomMusicPop.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, x, AppInfoManager.getMusicPlayY());
                    }
                } catch (WindowManager.BadTokenException e) {
                    // A BadTokenException here usually means the anchor's window is gone; it is
                    // only logged, and the state below is still set.
                    LogUtils.e(e.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                isShow = true;
                mCloseFromUser = false;
                if (isPlay && audioControl != null) {
                    audioControl.audioStart();
                } else {
                    music_play.setImageResource(AudioPlayService.isPlaying() ? R.drawable.cmc_pause : R.drawable.cmc_play);
                }

            }

            updateNewspaperAudioButton();
            updateNewspaperBookshelfButton();
            EventBusUtils.sendStickyEvent(new MusicControlMessageEvent(1));
            music_shrink.setVisibility(View.GONE);
            layout_music.setVisibility(View.VISIBLE);
            layout_music.setAnimation(AnimationUtil.moveToViewRight());

            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (music_shrink == null || layout_music == null) {
                        return;
                    }
                    layout_music.setAnimation(AnimationUtil.moveToViewLeft());
                    layout_music.setVisibility(View.GONE);
                    music_shrink.setAnimation(AnimationUtil.moveToViewRight());
                    music_shrink.setVisibility(View.VISIBLE);
                }
            };
            music_shrink.postDelayed(runnable, 5000);
            music_shrink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    music_shrink.setVisibility(View.GONE);
                    layout_music.setAnimation(AnimationUtil.moveToViewRight());
                    layout_music.setVisibility(View.VISIBLE);
                    music_shrink.postDelayed(runnable, 5000);

                }
            });
        }
        // Replaces any earlier listener; passing null removes it.
        this.mOnCustomDismissListener = listener;

    }

    public void CustomViewControlStart(View view, OnCustomDismissListener listener) {
        // Shows the bar without starting playback.
        CustomViewControlStart(view, false, listener);
    }

    /*
     * 更新url。
     *
     * @param url
     */
    public void setUrl(String url, List<ReadListResult.DataBean.ListBean.Chapter> audioPlay, ReadListResult.DataBean.ListBean.Chapter chapter) {
        setUrl(url, audioPlay, chapter, false);
    }

    /*
     * 更新url。
     *
     * @param url
     */
    public void setUrl(String url, List<ReadListResult.DataBean.ListBean.Chapter> audioPlay, ReadListResult.DataBean.ListBean.Chapter chapter, boolean isJustCheckCommit) {
        // Ignored before the binder arrives. It hands the chapter list to the service and clears
        // any article list set earlier through setNewspaperArticleList.
        if (audioControl != null) {
            audioControl.setAudioInformation(url, audioPlay, chapter, isJustCheckCommit);
            audioControl.setNewspaperArticleList(null);
        }
    }

    /**
     * Acts only while the bar is shown. It pauses and hides the bar, then marks the close as the
     * user's; the flag is set after close() and its dismiss callback have run.
     */
    private void btnClickClose() {
        if (isShow) {
            // FhfxUtil.isFromTheBeginning is set false here; a tap on the play button sets it
            // true.
            FhfxUtil.isFromTheBeginning = false;
            EventBusUtils.sendStickyEvent(new MusicControlMessageEvent(2));
            audioControl.audioPause();
            close();
            mCloseFromUser = true;
        }
    }

    /*
     * 关闭
     */
    public void close() {
        // isShow is cleared before the null check, so the state resets even after destroy has
        // dropped the popup.
        isShow = false;
        if (CustomMusicPop == null) {
            return;
        }
        try {
            // Dismissing triggers onDismiss, which also notifies any stored
            // OnCustomDismissListener. An IllegalArgumentException from dismiss is only printed.
            CustomMusicPop.dismiss();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        NetworkUtils.isConnected();
        // Refreshes the button animations so they match the playback state after hiding.
        updateNewspaperAudioButton();
        updateNewspaperBookshelfButton();
    }

    // update TitleImgBtnMusic1
    private void updateNewspaperAudioButton() {
        // Reads static fields of other screens and acts only when the button, MainActivity.cmc and
        // its binder all exist. The result depends on MainActivity.cmc's binder, not this
        // instance's. The button's background must be an AnimationDrawable or the cast throws.
        if (NewspaperFragment.mTitleImgBtnMusic1 != null
                && MainActivity.cmc != null
                && MainActivity.cmc.getAudioControl() != null) {
            if (MainActivity.cmc.getAudioControl().audioIsPlaying()) {
                ((AnimationDrawable) NewspaperFragment.mTitleImgBtnMusic1.getBackground()).start();
            } else {
                ((AnimationDrawable) NewspaperFragment.mTitleImgBtnMusic1.getBackground()).stop();
            }
        }
    }

    private void updateNewspaperBookshelfButton() {
        // Same as updateNewspaperAudioButton, but for the download screen's image and
        // DownloadNewspaperActivity.cmc.
        if (DownloadNewspaperActivity.down_loadedImg != null
                && DownloadNewspaperActivity.cmc != null
                && DownloadNewspaperActivity.cmc.getAudioControl() != null) {
            if (DownloadNewspaperActivity.cmc.getAudioControl().audioIsPlaying()) {
                ((AnimationDrawable) DownloadNewspaperActivity.down_loadedImg.getBackground()).start();
            } else {
                ((AnimationDrawable) DownloadNewspaperActivity.down_loadedImg.getBackground()).stop();
            }
        }
    }

    /*
     * 释放所有
     */
    public void destroy() {
        if (mContext != null && statesReceiver != null) {
            try {
                // Exceptions from unregistering, such as a receiver that is not registered, are
                // logged and not rethrown.
                App.getContext().unregisterReceiver(statesReceiver);
                App.getContext().unbindService(serviceConnection);
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
            }
        }

        // Only these references are cleared. Afterwards close() returns early, and the show
        // methods skip the popup block because CustomMusicPop is null.
        music_bottomBtn = null;
        CustomMusicPop = null;
        CustomMusicPopupView = null;
        mContext = null;
        statesReceiver = null;

    }

    @Override
    public void audioStatesChange(String statesCode, String... msg) {
        // Guards against callbacks arriving when no play button is available.
        if (music_play == null) {
            return;
        }
        // Error and completion are handled like pause; any other code is ignored and changes
        // nothing.
        switch (statesCode) {
            case "playStart":
                music_play.setImageResource(R.drawable.cmc_pause);
                isPlay = true;
                break;
            case "playPause":
                music_play.setImageResource(R.drawable.cmc_play);
                isPlay = false;
                break;
            case "playError":
                music_play.setImageResource(R.drawable.cmc_play);
                isPlay = false;
                break;
            case "playCompletion":
                music_play.setImageResource(R.drawable.cmc_play);
                isPlay = false;
                break;
        }

    }

    @Override
    public void audioTotalTimeChange(int mediaTotalTime) {

    }

    @Override
    public void audioPlayChapterPosition(int position) {

    }

    @Override
    public void audioPlayName(String playName) {
        String name = StringUtils.securityStr(playName);
        // When the name starts with "-", every "-" in it is removed, not just the first; for
        // example, "-Ch-1" becomes "Ch1". The text is then parsed as HTML.
        if (name.startsWith("-")) {
            this.playName.setText(Html.fromHtml(name.replace("-", "")));
        } else {
            this.playName.setText(Html.fromHtml(name));
        }
        if (this.playName != null) {
            this.playName.requestFocus();
        }
    }

    @Override
    public void onClick(View v) {
        // Play toggles pause and start. The previous and next buttons first set the play icon and
        // pause playback, then ask the service to move; the icon shows pause again only when a
        // playStart state arrives.
        if (audioControl == null && v.getId() != R.id.music_closeBtn) {
            return;
        }
        switch (v.getId()) {
            case R.id.music_closeBtn:
                btnClickClose();
                break;
            case R.id.music_play:
                FhfxUtil.isFromTheBeginning = true;
                if (audioControl.audioIsPlaying()) {
                    audioControl.audioPause();
                } else {
                    audioControl.audioStart();
                }
                break;
            case R.id.music_topBtn:
                music_play.setImageResource(R.drawable.cmc_play);
                if (audioControl.audioIsPlaying()) {
                    audioControl.audioPause();
                }
                audioControl.playLast();
                break;
            case R.id.music_bottomBtn:
                music_play.setImageResource(R.drawable.cmc_play);
                if (audioControl.audioIsPlaying()) {
                    audioControl.audioPause();
                }
                audioControl.playNext();
                break;
        }

    }

    public void setOnPlayPrevNextClickListener(AudioPlayService.OnPlayPrevNextClickListener onPlayNextClickListener) {
        // Ignored before the binder arrives; the service-side setter is named
        // setOnPlayNextClickListener, but it receives the previous/next listener.
        if (audioControl != null) {
            audioControl.setOnPlayNextClickListener(onPlayNextClickListener);
        }
    }

    public void setCanPlayPrevNextListener(AudioPlayService.CanPlayPrevNextListener canPlayPrevNextListener) {
        // Ignored before the binder arrives.
        if (audioControl != null) {
            audioControl.setCanPlayPrevNextListener(canPlayPrevNextListener);
        }
    }

    public void clearOnPlayNextClickListener() {
        if (audioControl != null) {
            // Clears the listener by passing null to the same service setter.
            audioControl.setOnPlayNextClickListener(null);
        }
    }

    public AudioPlayService.AudioControlBinder getAudioControl() {
        return audioControl;
    }

    public String getAudioName() {
        // The placeholder text is kept until the service reports a current chapter.
        String audioName = "音频加载中...";
        if (audioControl != null && audioControl.getCurrentPlayChapter() != null) {
            // With no book id, the result is the chapter name, or the placeholder if the name is
            // empty.
            if (TextUtils.isEmpty(AudioPlayService.getBookId())) {
                audioName = TextUtils.isEmpty(audioControl.getCurrentPlayChapter().getChapter_name()) ?
                        audioName : audioControl.getCurrentPlayChapter().getChapter_name();
            } else {
                StringBuilder audioNameStr = new StringBuilder();
                // A book id such as "7-Title" splits into exactly two parts, which gives
                // "Title-One" for a chapter named "One". Any other part count gives only the
                // chapter name, and an id with no "-" gives an empty string.
                if (AudioPlayService.getBookId().contains("-")) {
                    String[] split = AudioPlayService.getBookId().split("-");
                    if (2 == split.length) {
                        audioNameStr.append(split[1]);
                        audioNameStr.append(TextUtils.isEmpty(audioControl.getCurrentPlayChapter().getChapter_name()) ?
                                "" : "-" + audioControl.getCurrentPlayChapter().getChapter_name());
                    } else {
                        audioNameStr.append(TextUtils.isEmpty(audioControl.getCurrentPlayChapter().getChapter_name()) ?
                                "" : audioControl.getCurrentPlayChapter().getChapter_name());
                    }
                }
                audioName = audioNameStr.toString();
            }
        }
        return audioName;
    }

    public void setNewspaperArticleList(List<NewspaperArticleListBean> newspaperArticleList) {
        // Ignored before the binder arrives; setUrl later clears this list.
        if (audioControl != null) {
            audioControl.setNewspaperArticleList(newspaperArticleList);
        }
    }

    /**
     * 显示当前音频名称
     */
    public void showAudioPlayName() {
        // Passes through audioPlayName, so the leading-dash and HTML handling applies here too.
        audioPlayName(getAudioName());
    }

    /**
     * 自定义接口：消失
     */
    public interface OnCustomDismissListener {
        void onDismiss();
    }

    /**
     * PopupWindow消失
     */
    @Override
    public void onDismiss() {
        // Runs for every dismissal, including the one in close(). Exceptions thrown by the stored
        // listener are logged so they do not escape the popup's dismiss path.
        isShow = false;
        try {
            if (this.mOnCustomDismissListener != null) {
                this.mOnCustomDismissListener.onDismiss();
            }
        } catch (Throwable e) {
            LogUtils.e(e.getMessage());
        }
    }

}
