/*
 * Shows a bottom dialog listing an audio book's chapters, marks the one now playing and lets the
 * user start a chapter or download it. newInstance puts the book, its chapters and the playing
 * index into arguments, which initView reads to fill the list. A broadcast receiver follows the
 * playing chapter while the view exists, and EventBus download events between onStart and onStop
 * mark finished downloads. Every list change goes through mList, the list the adapter was built
 * on, so the list must be updated in place and never replaced.
 */
package com.cyrano.somnambulist.ui.fragment.read;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.downloadlibrary.callback.MessageEvent;
import com.cyrano.downloadlibrary.helper.DownloadHelper;
import com.cyrano.downloadlibrary.utils.LogUtils;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseDialogFragment;
import com.cyrano.somnambulist.function.bean.ReadListResult;
import com.cyrano.somnambulist.service.AudioStatesChangeListener;
import com.cyrano.somnambulist.service.AudioStatesReceiver;
import com.cyrano.somnambulist.ui.activity.read.book.ReadListenBookDetailActivity;
import com.cyrano.somnambulist.utils.BeanConvertUtils;
import com.cyrano.somnambulist.utils.DimenUtils;
import com.cyrano.somnambulist.utils.StringUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Is also the Runnable posted to the list after the first fill, so run() can scroll once item
 * views exist.
 */
public class AudioListDialog extends BaseDialogFragment implements BaseQuickAdapter.OnItemClickListener, AudioStatesChangeListener, Runnable {

    @BindView(R.id.rcv_audio_list)
    RecyclerView rcvAudioList;

    private LinearLayoutManager mLayoutManager = null;

    private AudioListAdapter mAdapter = null;

    /**
     * Is the same list object the adapter holds, so clearing and refilling it here changes what
     * the adapter shows.
     */
    private List<ReadListResult.DataBean.ListBean.Chapter> mList = null;

    /**
     * Is read by onItemClick and also handed to the adapter in initView, so it should be set
     * before the view is built.
     */
    private AudioItemClickListener audioItemClickListener;

    public void setAudioItemClickListener(AudioItemClickListener audioItemClickListener) {
        this.audioItemClickListener = audioItemClickListener;
    }

    private AudioStatesReceiver mReceiver = null;

    private ReadListResult.DataBean.ListBean mAudio;

    /**
     * The keys "audio", "chapterList" and "position" written here are read again in initView, run
     * and onMessageEvent, so all of them must stay the same.
     */
    public static AudioListDialog newInstance(ReadListResult.DataBean.ListBean audio, ArrayList<ReadListResult.DataBean.ListBean.Chapter> chapterList, int currentPlay) {
        AudioListDialog audioListFragment = new AudioListDialog();
        Bundle args = new Bundle();
        args.putParcelable("audio", audio);
        args.putParcelableArrayList("chapterList", chapterList);
        args.putInt("position", currentPlay);
        audioListFragment.setArguments(args);
        return audioListFragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_audio_list;
    }

    @Override
    protected boolean setBottom() {
        return true;
    }

    @Override
    protected void initView(View view) {
        // Draws a 1px divider between rows, inset by the dp_16 margin on both sides.
        rcvAudioList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).marginResId(R.dimen.dp_16, R.dimen.dp_16).color(Color.parseColor("#e6e6e6")).size(1).build());
        mLayoutManager = new LinearLayoutManager(mContext);
        rcvAudioList.setLayoutManager(mLayoutManager);
        mAudio = getArguments().getParcelable("audio");
        mList = new ArrayList<>();
        // The adapter starts on the empty mList and takes the playing index from the arguments;
        // setAdapter fills it right after.
        mAdapter = new AudioListAdapter(getActivity(), mAudio, mList, getArguments().getInt("position"), audioItemClickListener);
        rcvAudioList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        setAdapter(getArguments().getParcelableArrayList("chapterList"));
        mReceiver = new AudioStatesReceiver();
        mReceiver.setAudioStatesChangeListener(this);
        // Registers on the application context and is paired with the unregister in onDestroyView;
        // the action string must match the one the player broadcasts with.
        getActivity().getApplicationContext().registerReceiver(mReceiver, new IntentFilter("com.cyrano.rmzxb.receiverAudioStates"));
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Stretches the dialog to full width with height fitting its content; a missing dialog
            // or window is only logged, and EventBus registration still happens.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getDialog().getWindow().setBackgroundDrawableResource(R.drawable.background_f7f7f7_corner);
        } catch (NullPointerException e) {
            LogUtils.e(e.getMessage());
        } catch (IllegalStateException e) {
            LogUtils.e(e.getMessage());
        } catch (OutOfMemoryError e) {
            LogUtils.e(e.getMessage());
        }
        // Registration here is paired with the unregister in onStop, so download events reach the
        // list only while the dialog is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        if (mReceiver != null) {
            // Uses the same application context the receiver was registered on in initView.
            getActivity().getApplicationContext().unregisterReceiver(mReceiver);
        }
        if (mAdapter != null) {
            // Releases the adapter's context and any running spin animation before the views are
            // dropped.
            mAdapter.destroy();
            mAdapter = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Closes first and then reports the chosen chapter index, so the listener acts after the
        // dialog is gone.
        dismiss();
        if (audioItemClickListener != null) {
            audioItemClickListener.audioItemClick(position);
        }
    }

    /**
     * An empty or null list changes nothing and leaves the current rows in place.
     */
    private void setAdapter(List<ReadListResult.DataBean.ListBean.Chapter> list) {
        if (mList != null && list != null && !list.isEmpty() && mAdapter != null && rcvAudioList != null) {
            mList.clear();
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
            setMaxHeight();
            // Posting puts run() after the coming layout pass, so the visible-item lookups in
            // resetRecyclerPosition see real rows rather than an empty layout.
            rcvAudioList.post(this);
        }
    }

    /**
     * Caps the list at 300dp, measured once after the next layout. A shorter list keeps its own
     * height.
     */
    private void setMaxHeight() {
        try {
            ViewTreeObserver viewTreeObserver = rcvAudioList.getViewTreeObserver();
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            // Removes itself at once so the check runs for one layout only;
                            // changing the height would otherwise start more layout passes.
                            rcvAudioList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            rcvAudioList.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                        int maxHeight = DimenUtils.dp2px(300f);
                        if (rcvAudioList.getHeight() > maxHeight) {
                            rcvAudioList.getLayoutParams().height = maxHeight;
                            rcvAudioList.requestLayout();
                        }
                    } catch (NullPointerException e) {
                        LogUtils.e(e.getMessage());
                    } catch (IllegalStateException e) {
                        LogUtils.e(e.getMessage());
                    } catch (OutOfMemoryError e) {
                        LogUtils.e(e.getMessage());
                    }

                }
            });
        } catch (NullPointerException e) {
            LogUtils.e(e.getMessage());
        } catch (IllegalStateException e) {
            LogUtils.e(e.getMessage());
        } catch (OutOfMemoryError e) {
            LogUtils.e(e.getMessage());
        }
    }


    @OnClick(R.id.tv_close)
    public void onViewClicked() {
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Called by the receiver when the player moves to another chapter: re-colours the old and new
     * rows, then scrolls to the new one.
     */
    @Override
    public void audioPlayChapterPosition(int position) {
        try {
            mAdapter.setCurrentPlay(position);
            resetRecyclerPosition(position);
        } catch (NullPointerException e) {
            LogUtils.e(e.getMessage());
        } catch (IllegalStateException e) {
            LogUtils.e(e.getMessage());
        } catch (OutOfMemoryError e) {
            LogUtils.e(e.getMessage());
        }
    }

    @Override
    public void audioPlayName(String audioName) {

    }

    @Override
    public void audioTotalTimeChange(int seconds) {

    }

    @Override
    public void audioStatesChange(String action, String... actionParams) {

    }

    @Override
    public void run() {
        try {
            // Scrolls to the chapter index given to newInstance, once the first layout has run.
            resetRecyclerPosition(getArguments().getInt("position"));
        } catch (NullPointerException e) {
            LogUtils.e(e.getMessage());
        } catch (IllegalStateException e) {
            LogUtils.e(e.getMessage());
        } catch (OutOfMemoryError e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Scrolls a quarter of a screen past the target so it shows with some rows below it. Example:
     * first visible 0, last visible 8, so visibleCount is 8 and 8/4 is 2; position 5 of 20 scrolls
     * to 7, while position 19 would give 21, which is past the end, so it scrolls to the last row,
     * 19.
     */
    private void resetRecyclerPosition(int position) {
        if (mAdapter != null && rcvAudioList != null && mLayoutManager != null) {
            try {
                int visibleCount = mLayoutManager.findLastVisibleItemPosition() - mLayoutManager.findFirstVisibleItemPosition();
                if (position + visibleCount / 4 < mList.size()) {
                    rcvAudioList.scrollToPosition(position + visibleCount / 4);
                } else {
                    rcvAudioList.scrollToPosition(mList.size() - 1);
                }
            } catch (NullPointerException e) {
                LogUtils.e(e.getMessage());
            } catch (IllegalStateException e) {
                LogUtils.e(e.getMessage());
            } catch (OutOfMemoryError e) {
                LogUtils.e(e.getMessage());
            }
        }
    }

    public interface AudioItemClickListener {
        void audioItemClick(int position);
    }

    /**
     * Binds one row per chapter: its 1-based number, its name, a download-state icon that starts a
     * download when tapped, and a highlight on the playing row.
     */
    static class AudioListAdapter extends BaseQuickAdapter<ReadListResult.DataBean.ListBean.Chapter, BaseViewHolder> implements View.OnClickListener {

        private Context mContext = null;

        private ReadListResult.DataBean.ListBean mAudio = null;

        private AudioItemClickListener mAudioItemClickListener = null;

        private int mCurrentPlay = 0;

        /**
         * One animation instance is shared by every row that is downloading, so they all spin
         * together.
         */
        private Animation mRotateAnimation = null;

        public AudioListAdapter(Context context, ReadListResult.DataBean.ListBean audio, List<ReadListResult.DataBean.ListBean.Chapter> data, int currentPlay, AudioItemClickListener audioItemClickListener) {
            super(R.layout.item_audio_list_item, data);
            this.mContext = context;
            this.mAudio = audio;
            this.mCurrentPlay = currentPlay;
            this.mAudioItemClickListener = audioItemClickListener;
            mRotateAnimation = AnimationUtils.loadAnimation(mContext, R.anim.rotate);
        }

        @Override
        protected void convert(BaseViewHolder helper, ReadListResult.DataBean.ListBean.Chapter item) {
            TextView tvNumber = helper.getView(R.id.tv_number);
            TextView tvAudioName = helper.getView(R.id.tv_audio_name);
            // Row numbers come from the adapter position, so they follow list order rather than
            // any chapter field.
            tvNumber.setText((helper.getAdapterPosition() + 1) + "");
            tvAudioName.setText(StringUtils.securityStr(item.getChapter_name()));
            ImageView imgState = helper.getView(R.id.img_state);
            imgState.setOnClickListener(this);
            // Saves the row index on the icon so onClick knows which chapter was tapped; it is set
            // again on every bind because views are reused.
            imgState.setTag(R.id.position, helper.getAdapterPosition());
            // Clears any spin left from a reused view before the state below sets it again.
            imgState.clearAnimation();
            // 0: not downloaded, 1: downloading, 2: downloaded
            switch (item.getDownloaded()) {
                case 0:
                    imgState.setClickable(true);
                    imgState.setImageResource(R.drawable.ic_download_audio);
                    break;
                case 1:
                    imgState.setClickable(false);
                    imgState.setImageResource(R.drawable.ic_downloading_audio);
                    imgState.setAnimation(mRotateAnimation);
                    mRotateAnimation.start();
                    break;
                case 2:
                    imgState.setClickable(false);
                    imgState.setImageResource(R.drawable.ic_downloaded_audio);
                    break;
            }
            // Every bind sets both colours again, since recycled rows would otherwise keep the
            // highlight of an earlier chapter.
            if (helper.getAdapterPosition() == mCurrentPlay) {
                tvNumber.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
                tvAudioName.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
            } else {
                tvNumber.setTextColor(Color.parseColor("#333333"));
                tvAudioName.setTextColor(Color.parseColor("#333333"));
            }
        }

        public void setCurrentPlay(int currentPlay) {
            int preCurrentPlay = mCurrentPlay;
            mCurrentPlay = currentPlay;
            // Refreshing both the old and the new index is enough to move the highlight, with no
            // full rebind.
            notifyItemChanged(preCurrentPlay);
            notifyItemChanged(mCurrentPlay);
        }

        public int getCurrentPlay() {
            return mCurrentPlay;
        }

        @Override
        public void onClick(View v) {
            // Without the book there is no parent to download under, so the tap is ignored.
            if (mAudio == null) {
                return;
            }
            int position = (int) v.getTag(R.id.position);
            DownloadHelper.download(BeanConvertUtils.listBean2Audio(mAudio), BeanConvertUtils.chapter2AudioChapter(mAudio.getId(), getData().get(position)));
            // Marks the row as downloading (1) straight away, so the redraw shows the spinner and
            // blocks a second tap until onMessageEvent marks it done (2).
            getData().get(position).setDownloaded((short) 1);
            notifyItemChanged(position);
            if (mContext != null) {
                // Tells the book detail screen that chapter data changed, but only while the
                // adapter still holds a context that is that activity.
                if (mContext instanceof ReadListenBookDetailActivity) {
                    ((ReadListenBookDetailActivity) mContext).mDataModified = true;
                }
            }
        }

        /**
         * After this, onClick no longer sets the activity flag, since mContext is null.
         */
        public void destroy() {
            mContext = null;
            if (mRotateAnimation != null && mRotateAnimation.hasStarted()) {
                mRotateAnimation.cancel();
                mRotateAnimation = null;
            }
        }
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        // Handles a finished download: only events with source 1 whose parent id matches this
        // dialog's book are used; the others are ignored.
        if (getArguments() != null && getArguments().getParcelable("audio") != null && getArguments().getParcelable("audio") instanceof ReadListResult.DataBean.ListBean) {
            if (mList == null || mList.size() == 0) {
                return;
            }
            if (1 == event.getSource() && TextUtils.equals(((ReadListResult.DataBean.ListBean) getArguments().getParcelable("audio")).getId(), event.getParentId())) {
                // Looks up the chapter on the main thread, stores its downloaded URL, marks it as
                // downloaded (2) and returns its index, or -1 if no chapter id matches.
                Observable.just(mList)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(new Function<List<ReadListResult.DataBean.ListBean.Chapter>, Integer>() {
                            @Override
                            public Integer apply(List<ReadListResult.DataBean.ListBean.Chapter> audioChapters) {
                                int index = -1;
                                if (audioChapters == null || audioChapters.size() == 0) {
                                    return index;
                                }
                                for (int i = 0; i < mList.size(); i++) {
                                    ReadListResult.DataBean.ListBean.Chapter chapter = mList.get(i);
                                    if (TextUtils.equals(chapter.getChapter_id(), event.getId())) {
                                        chapter.setHttp_file_name(event.getUrl());
                                        chapter.setDownloaded((short) 2);
                                        return i;
                                    }
                                }
                                return index;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer integer) throws Exception {
                                // Redraws only the matched row, and only if the index is still
                                // inside the list and the adapter has not been released.
                                if (-1 != integer && mAdapter != null && integer < mList.size()) {
                                    mAdapter.notifyItemChanged(integer);
                                }
                            }
                        });
            }

        }
    }
}
