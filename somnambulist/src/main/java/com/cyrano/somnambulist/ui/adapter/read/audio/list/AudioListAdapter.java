/*
 * Lists audio books with a cover, title, author, summary line and a play button whose icon follows
 * the player state. playStateChange() finds the row whose id matches the book in AudioPlayService
 * and records it in mPlayPosition and mPlayState. convert() then draws that row with the stored
 * state and every other row as stopped. Taps on the play button go to the listener passed to the
 * constructor. The listener finds the row from the position tag and the current state from the
 * type tag.
 */
package com.cyrano.somnambulist.ui.adapter.read.audio.list;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.binaryfork.spanny.Spanny;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.ReadListResult;
import com.cyrano.somnambulist.service.AudioPlayService;
import com.cyrano.somnambulist.utils.FakeBoldSpan;
import com.cyrano.somnambulist.utils.ImageLoadUtil;
import com.cyrano.somnambulist.utils.StringUtils;

import java.util.List;

public class AudioListAdapter extends BaseQuickAdapter<ReadListResult.DataBean.ListBean,
        BaseViewHolder> {


    private View.OnClickListener mOnPlayClickListener = null;

    /**
     * Row currently shown as playing or paused; -1 means no row.
     */
    private int mPlayPosition = -1;
    // 1: stopped, 2: playing, 3: paused
    protected short mPlayState = 1;

    public AudioListAdapter(List<ReadListResult.DataBean.ListBean> list,
                            View.OnClickListener onPlayClickListener) {
        super(R.layout.item_audio_list, list);
        mOnPlayClickListener = onPlayClickListener;
    }


    @Override
    protected void convert(BaseViewHolder helper, ReadListResult.DataBean.ListBean audio) {
        ImageLoadUtil.loadRound(audio.getImage(), helper.getView(R.id.image) , 6 , R.drawable.read_list);

        ((TextView) helper.getView(R.id.tv_title))
                .setText(new Spanny().append(StringUtils.securityStr(audio.getTitle()) , new FakeBoldSpan()));
        ((TextView) helper.getView(R.id.tv_author)).setText(String.format(helper.itemView.getContext().getString(R
                .string.artist) ,audio.getAuthor()));

        ((TextView) helper.getView(R.id.tv_sub_info))
                .setText(String.format(helper.itemView.getContext().getString(R.string.audio_subinfo) , StringUtils
                                .formatTime(audio.getTime()), StringUtils.formatCount(audio.getPlay_count()),
                        audio.getChapter_count())
                );

        ImageView imgPlay = helper.getView(R.id.img_play);
        // The position tag lets the shared click listener tell which book was tapped.
        imgPlay.setTag(R.id.position, helper.getAdapterPosition());
        imgPlay.setOnClickListener(mOnPlayClickListener);

        // Only the tracked row gets the real state; all others are drawn as stopped (1), which
        // also resets recycled views.
        if (mPlayPosition == helper.getAdapterPosition()) {
            setTagType(imgPlay, mPlayState);

        } else {
            setTagType(imgPlay, 1);
        }
    }

    public void playStateChange(boolean isPlaying) {
        // An empty book id means nothing is loaded in the player, so any highlighted row is reset
        // to stopped and redrawn.
        if (TextUtils.isEmpty(AudioPlayService.getBookId())) {
            if (-1 != mPlayPosition) {
                int position = mPlayPosition;
                mPlayPosition = -1;
                mPlayState = 1;
                notifyItemChanged(position);
            }
            mPlayPosition = -1;
            mPlayState = 1;
            return;
        }
        if (getData().isEmpty()) {
            return;
        }

        for (int i = 0; i < getData().size(); i++) {
            ReadListResult.DataBean.ListBean audio = getData().get(i);
            // The service's id is matched by the prefix "<id>-": "12-3" matches book 12 but not
            // book 1, because "1-" is not its prefix. If no book matches, the previous state is
            // kept.
            if (AudioPlayService.getBookId().startsWith(audio.getId() + "-")) {
                int lastPosition = mPlayPosition;
                mPlayPosition = i;
                // A matching book is marked playing (2) or paused (3). Both the new row and the
                // previously highlighted row are redrawn, so only one row shows a state.
                mPlayState = isPlaying ? (short) 2 : (short) 3;
                notifyItemChanged(mPlayPosition);
                if (-1 != lastPosition) {
                    notifyItemChanged(lastPosition);
                }
                return;
            }
        }
    }

    /**
     * Forgets the playing row and redraws it as stopped.
     */
    public void closePlayView() {
        int lastPosition = mPlayPosition;
        mPlayPosition = -1;
        mPlayState = 1;
        if (-1 != lastPosition) {
            notifyItemChanged(lastPosition);
        }
    }

    private void setTagType(ImageView view, int type) {
        // The state is stored in a tag so the click listener can read it. State 2 shows the pause
        // icon, 3 shows icon_play and 1 shows ic_play.
        view.setTag(R.id.tag_type, type);
        switch (type) {
            case 2:
                view.setImageResource(R.drawable.icon_pause);
                break;
            case 3:
                view.setImageResource(R.drawable.icon_play);
                break;
            case 1:
                view.setImageResource(R.drawable.ic_play);
                break;
        }
    }
}
