/*
 * Shows an audio book's chapters, marking the chapter that is playing and each chapter's download
 * state. Tapping a row checks read permission and the cellular-data setting, then writes the
 * chapter list, position and book into GlobalAudioManager's static fields and starts
 * AudioPlayService. Tapping the download icon of an undownloaded chapter runs similar checks and
 * starts an RxDownload job. Binding a row also saves the book or chapter through GreenDao when its
 * status is downloading or downloaded, and the playing marker is read back from the shared global
 * state.
 */
package com.cyrano.zgjsb.read.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.NetworkUtils;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.bean.read.info.AudioChapterListItem;
import com.cyrano.zgjsb.bean.read.info.AudioListItem;
import com.cyrano.zgjsb.database.GreenDaoManager;
import com.cyrano.zgjsb.database.greendao.AudioChapterListItemDao;
import com.cyrano.zgjsb.database.greendao.AudioListItemDao;
import com.cyrano.zgjsb.read.receiver.INotifyAdapter;
import com.cyrano.zgjsb.read.service.AudioPlayService;
import com.cyrano.zgjsb.read.service.GlobalAudioManager;
import com.cyrano.zgjsb.utils.NewPermissionUtils;
import com.cyrano.zgjsb.utils.PersonUtil;
import com.cyrano.zgjsb.utils.SettingsSharedPreferences;
import com.cyrano.zgjsb.utils.ViewUtil;

import io.reactivex.functions.Consumer;

import java.util.List;

import zlc.season.rxdownload2.RxDownload;

public class AudioPlayDialogListAdapter extends RecyclerView.Adapter<AudioPlayDialogListAdapter.AudioDialogHolder>
        implements INotifyAdapter {
    /**
     * Replaced by the parent's context in onCreateViewHolder; used for colors, dialogs,
     * preferences and starting the service.
     */
    private Context mContext;
    /**
     * This same list object is handed to GlobalAudioManager when a row is tapped, so the global
     * state and this adapter hold one list.
     */
    private final List<AudioChapterListItem> mChapterListItems;
    private final AudioListItem mListItem;
    private FragmentManager mFragmentManager;

    public AudioPlayDialogListAdapter(Context mContext, AudioListItem mListItem,
                                      List<AudioChapterListItem> mChapterListItems, FragmentManager mFragmentManager) {
        this.mContext = mContext;
        this.mListItem = mListItem;
        this.mChapterListItems = mChapterListItems;
        this.mFragmentManager = mFragmentManager;
    }

    @Override
    public AudioDialogHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_audio_play_dialog_chapter, parent, false);
        return new AudioDialogHolder(view);
    }

    @Override
    public void onBindViewHolder(final AudioDialogHolder holder, final int position) {
        final AudioChapterListItem audioChapterListItem = mChapterListItems.get(position);
        holder.mChapterName.setText(audioChapterListItem.getChapterName());

        //默认为隐藏
        holder.mPlaying.setVisibility(View.GONE);
        // Permission is checked by row position, and a locked row gets the grey-out color and
        // never the playing icon, even when its chapter is the one playing.
        if (!NewPermissionUtils.hasListenResourceReadPermission(position)) {
            holder.mChapterName.setTextColor(mContext.getResources().getColor(R.color.list_item_permission_false));
        } else if (GlobalAudioManager.isPlayListOk()) {
            boolean isPlaying = GlobalAudioManager.globalAudioChapterList.get(GlobalAudioManager.position)
                    .getChapterId().equals(audioChapterListItem.getChapterId());
            holder.mPlaying.setVisibility(isPlaying ? View.VISIBLE : View.GONE);
            holder.mChapterName.setTextColor(isPlaying ?
                    mContext.getResources().getColor(R.color.colorPrimary) :
                    mContext.getResources().getColor(R.color.list_item_permission_true));
        } else {
            holder.mChapterName.setTextColor(mContext.getResources().getColor(R.color.list_item_permission_true));
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dialog kind 1 is shown when no user id is stored, kind 2 when a user is logged
                // in but lacks permission for this position.
                if (!NewPermissionUtils.hasListenResourceReadPermission(position)) {
                    if (TextUtils.isEmpty(PersonUtil.getCurrentUserId())) {
                        ViewUtil.showCommonDialog(mContext, mFragmentManager, 1);
                    } else {
                        ViewUtil.showCommonDialog(mContext, mFragmentManager, 2);
                    }
                    return;
                }
                // Blocks playback only on a connected non-Wi-Fi network while the cellular setting
                // is off; with no connection at all both checks pass and playback still starts.
                if (NetworkUtils.isConnected()
                        && !new SettingsSharedPreferences(mContext).get2G_3G_4G()
                        && !NetworkUtils.isWifiConnected()) {
                    ViewUtil.showCommonDialog(mContext, mFragmentManager, 4);
                    return;
                }
                // The globals are set before the service starts, and the same position is also
                // passed as the "POSITION" extra.
                GlobalAudioManager.globalAudioChapterList = mChapterListItems;
                GlobalAudioManager.position = position;
                GlobalAudioManager.audioListItem = mListItem;

                mContext.startService(new Intent(mContext,
                        AudioPlayService.class).putExtra("POSITION", position));

                // Rebinds every row so the playing icon and highlight move to the tapped chapter.
                notifyDataSetChanged();

            }
        });

        //根据下载状态，设置UI
        switch (audioChapterListItem.getDownloadStatus()) {
            case 1:
                updateStatusDownloading(holder);
                break;
            case 2:
                updateStatusDownloaded(holder, audioChapterListItem);
                break;
            default:
                updateStatusUnDownload(holder, audioChapterListItem, position);
        }

    }

    /**
     * Shows the finished icon with no click handler; as a side effect of binding, it stores the
     * chapter with its audioItemId set to the book's item id unless GreenDaoManager already
     * reports it downloaded.
     */
    private void updateStatusDownloaded(AudioDialogHolder holder, AudioChapterListItem audioChapterListItem) {
        holder.mDownloadStatus.clearAnimation();
        holder.mDownloadStatus.setImageResource(R.drawable.audio_list_download_true);
        holder.mDownloadStatus.setOnClickListener(null);
        AudioChapterListItemDao chapterListItemDao = GreenDaoManager.getInstance().getSession()
                .getAudioChapterListItemDao();
        if (!GreenDaoManager.getInstance().hasCurrentChapterDownloaded(audioChapterListItem)) {
            audioChapterListItem.setAudioItemId(mListItem.getItemId());
            chapterListItemDao.save(audioChapterListItem);
        }
    }

    /**
     * Shows the in-progress icon without a click handler and saves the whole book to its GreenDao
     * table unless it is already on the bookshelf, so a book with a running download gets recorded
     * there.
     */
    private void updateStatusDownloading(AudioDialogHolder holder) {

        holder.mDownloadStatus.setImageResource(R.drawable.audio_list_downloading);
        holder.mDownloadStatus.setOnClickListener(null);

        AudioListItemDao listItemDao = GreenDaoManager.getInstance().getSession().getAudioListItemDao();
        if (!GreenDaoManager.getInstance().hasAudioAddToBookShelf(mListItem)) {
            listItemDao.save(mListItem);
        }
    }

    /**
     * Wires the download icon; a tap runs its checks in order (login, download permission for this
     * position, any connection, cellular setting) and stops at the first that fails.
     */
    private void updateStatusUnDownload(final AudioDialogHolder holder,
                                        final AudioChapterListItem audioChapterListItem,
                                        final int position) {
        holder.mDownloadStatus.clearAnimation();
        holder.mDownloadStatus.setImageResource(R.drawable.audio_list_download_false);
        holder.mDownloadStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (TextUtils.isEmpty(PersonUtil.getCurrentUserId())) {
                    ViewUtil.showCommonDialog(mContext, mFragmentManager, 1);
                    return;
                }
                if (!NewPermissionUtils.hasListenResourceDownloadPermission(position)) {
                    ViewUtil.showCommonDialog(mContext, mFragmentManager, 2);
                    return;
                }
                if (!NetworkUtils.isConnected()) {
                    Toast.makeText(mContext, "网络异常，请检查", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!new SettingsSharedPreferences(mContext).get2G_3G_4G()
                        && !NetworkUtils.isWifiConnected()) {
                    ViewUtil.showCommonDialog(mContext, mFragmentManager, 4);
                    return;
                }
                // Queues the chapter's httpFileName as a service download with at most 7 parallel
                // downloads and 3 threads; on each emission the icon's click handler is removed so
                // the chapter is not queued again, and errors are only logged.
                RxDownload.getInstance(mContext)
                        .maxDownloadNumber(7)
                        .maxThread(3)
                        .serviceDownload(audioChapterListItem.getHttpFileName())
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                holder.mDownloadStatus.setOnClickListener(null);

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Log.w("AudioDialogHolder", throwable);
                            }
                        });
            }
        });
    }

    @Override
    public int getItemCount() {
        return mChapterListItems.size();
    }

    @Override
    public void notifyChapterList() {
        notifyDataSetChanged();
    }

    /**
     * Row holder whose three views are filled by ButterKnife in the constructor and nulled again
     * by the matching ViewBinding's unbind.
     */
    public class AudioDialogHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.playing)
        ImageView mPlaying;
        @BindView(R.id.chapter_name)
        TextView mChapterName;
        @BindView(R.id.download_status)
        ImageView mDownloadStatus;

        public AudioDialogHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
