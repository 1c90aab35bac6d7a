/*
 * Lists the chapters of one audio book with a per-chapter download button and highlights the
 * chapter being played. convert() draws each row from the chapter's download state, playing flag
 * and read permission, and stores the row position on the download icon. A tap on that icon goes
 * through onClick(), which saves the position in mDownloadPosition. download() then starts the
 * download for that saved position, so it can also run later without the view. setAudioInfo() must
 * be called first, because both onClick() and download() do nothing while mAudio is null.
 */
package com.cyrano.somnambulist.ui.adapter.read.audio.list;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.downloadlibrary.helper.DownloadHelper;
import com.cyrano.downloadlibrary.utils.LogUtils;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.ReadListResult;
import com.cyrano.somnambulist.ui.fragment.read.audio.list.AudioIntroduceFragment;
import com.cyrano.somnambulist.utils.BeanConvertUtils;
import com.cyrano.somnambulist.utils.StringUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import org.reactivestreams.Subscription;

public class AudioChapterListAdapter extends BaseQuickAdapter<ReadListResult.DataBean.ListBean.Chapter,
        BaseViewHolder> implements View.OnClickListener {

    /**
     * Held weakly so the adapter does not keep a closed fragment alive; every use checks or
     * dereferences get().
     */
    private WeakReference<AudioIntroduceFragment> mFragment = null;

    private ReadListResult.DataBean.ListBean mAudio = null;
    private Subscription mSubscription = null;
    /**
     * Row index saved by onClick() and read by download(); -1 means no row has been chosen yet.
     */
    private int mDownloadPosition = -1;

    private Animation mRotateAnimation = null;

    /**
     * Offset added to the adapter position to give the displayed chapter number.
     */
    private int mStartNumber = 1;

    public AudioChapterListAdapter(AudioIntroduceFragment fragment,List<ReadListResult.DataBean.ListBean.Chapter>
                                           list) {
        super(R.layout.item_audio_chapter_list, list);
        mFragment = new WeakReference<>(fragment);
        // The fragment must already be attached here, since its context is needed to load the
        // rotation animation.
        mRotateAnimation = AnimationUtils.loadAnimation(mFragment.get().getContext(), R.anim.rotate);
    }

    public void setAudioInfo(ReadListResult.DataBean.ListBean audio) {
        mAudio = audio;
    }


    @Override
    protected void convert(BaseViewHolder helper, ReadListResult.DataBean.ListBean.Chapter chapter) {
        TextView tvNumber = helper.getView(R.id.tv_number);
        TextView tvName = helper.getView(R.id.tv_name);
        // With mStartNumber 1, the row at position 0 shows "1"; after setStartNumber(21) it shows
        // "21".
        tvNumber.setText(mStartNumber + helper.getAdapterPosition() + "");
        tvName.setText(StringUtils.securityStr(chapter.getChapter_name()));

        ImageView imgState = helper.getView(R.id.img_state);
        imgState.setOnClickListener(this);
        // onClick() reads this tag back to know which chapter was tapped.
        imgState.setTag(R.id.position, helper.getAdapterPosition());
        // Rows are recycled, so any rotation left from a downloading row is cleared before the
        // state is applied.
        imgState.setAnimation(null);
        // 0: not downloaded, 1: downloading, 2: downloaded
        switch (chapter.getDownloaded()) {
            case 0:
                imgState.setClickable(true);
                imgState.setImageResource(R.drawable.ic_download_audio);
                break;
            case 1:
                imgState.setAnimation(mRotateAnimation);
                mRotateAnimation.start();//播放动画
                imgState.setClickable(false);
                imgState.setImageResource(R.drawable.ic_downloading_audio);
                break;
            case 2:
                imgState.setClickable(false);
                imgState.setImageResource(R.drawable.ic_downloaded_audio);
                break;
        }

        TextView tvSubInfo = helper.getView(R.id.tv_sub_info);
        // An empty view count is shown as "0" rather than left blank in the formatted text.
        tvSubInfo.setText(String.format(helper.itemView.getContext().getString(R.string.audio_chapter_list_subinfo) ,
                (TextUtils.isEmpty(chapter.getView_cout())?"0":chapter.getView_cout()),
                chapter.getFile_length()));

        if (chapter.isPlaying()) {
            tvNumber.setTextColor(Color.parseColor("#3E81FF"));
            tvName.setTextColor(Color.parseColor("#3E81FF"));
        } else {
            // A chapter that is not playing is drawn dark only when the user may read it (auth 1),
            // and grey otherwise.
            if(1==chapter.getUser_read_auth()){
                tvNumber.setTextColor(ContextCompat.getColor(mContext , R.color.text_color_333));
                tvName.setTextColor(ContextCompat.getColor(mContext , R.color.text_color_333));
            }else{
                tvNumber.setTextColor(ContextCompat.getColor(mContext , R.color.grey));
                tvName.setTextColor(ContextCompat.getColor(mContext , R.color.grey));
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (mAudio == null || mFragment == null || mFragment.get() == null) {
            return;
        }
        mDownloadPosition = (int) view.getTag(R.id.position);

        // When storage permission is not yet granted, the fragment is asked to request it;
        // otherwise the download starts at once.
        if (ContextCompat.checkSelfPermission(view.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            mFragment.get().requestStoragePermission();
        } else {
            download();
        }
    }


    public void download() {
        // Bails out when no row is chosen or no book is set; an index past the end is caught below
        // as an exception.
        if (mDownloadPosition < 0 || mDownloadPosition > getItemCount() || mAudio == null) {
            return;
        }
        try {
            ReadListResult.DataBean.ListBean.Chapter chapter = getData().get(mDownloadPosition);
            if (1== chapter.getUser_read_auth()) {
                // The download only starts if the mobile-data check passes; otherwise nothing
                // changes.
                if (AppInfoManager.audioHasPermissionPlayInMobileData(mFragment.get().getFragmentManager())) {
                    DownloadHelper.download(BeanConvertUtils.listBean2Audio(mAudio) , BeanConvertUtils
                            .chapter2AudioChapter(mAudio.getId() , chapter));
                    // Marking the chapter as downloading (1) and refreshing its row makes
                    // convert() show the spinning, non-clickable icon.
                    chapter.setDownloaded((short) 1);
                    notifyItemChanged(mDownloadPosition);
                }
            } else {
                // Chapters without read permission (auth other than 1) lead to the
                // login/permission check instead of a download.
                AppInfoManager.checkLoginToPermission();
            }

        } catch (Exception e) {
            // Any failure, including an out-of-range index, is only logged and the row is left
            // unchanged.
            LogUtils.e(e.getMessage());
        }
    }

    public void setStartNumber(int startNumber) {
        mStartNumber = startNumber;
    }


    /**
     * Index of the chapter last marked as playing; -1 means none, and it is changed only through
     * setLastPlayPosition().
     */
    private int mLastPlayPosition = -1;

    public void stopLastPlayPosition() {
        if (-1 == mLastPlayPosition) {
            return;
        }
        try {
            // Clears the playing flag so convert() draws the row with its normal colours again;
            // mLastPlayPosition itself is not reset.
            getData().get(mLastPlayPosition).setPlaying(false);
            notifyItemChanged(mLastPlayPosition);
        } catch (IndexOutOfBoundsException e) {
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public void setLastPlayPosition(int lastPlayPosition) {
        mLastPlayPosition = lastPlayPosition;
    }
}
