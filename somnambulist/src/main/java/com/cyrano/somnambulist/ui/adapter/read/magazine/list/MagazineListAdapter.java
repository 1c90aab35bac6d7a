/*
 * Binds magazine list rows and keeps one row's play button in step with the book currently loaded
 * in AudioPlayService. The host calls playStateChange with the player state; it matches the
 * service's book id against each row and stores that row's index and a state code. convert then
 * draws the matched row with the stored state and every other row as stopped, also storing the
 * code in the tag_type tag so the shared click listener can read it. closePlayView clears the
 * marker without consulting the service.
 */
package com.cyrano.somnambulist.ui.adapter.read.magazine.list;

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

public class MagazineListAdapter extends BaseQuickAdapter<ReadListResult.DataBean.ListBean, BaseViewHolder>{
    private View.OnClickListener mOnPlayClickListener = null;
    /**
     * Index of the row tied to the current audio, or -1 when none is.
     */
    private int mPlayPosition = -1;
    // 1：停止，2：播放中，3：暂停
    private short mPlayState = 1;

    public MagazineListAdapter(List<ReadListResult.DataBean.ListBean> data, View.OnClickListener onClickListener) {
        super(R.layout.item_magazine_list, data);
        mOnPlayClickListener = onClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReadListResult.DataBean.ListBean item) {
        ImageLoadUtil.loadRound(item.getImage(), ((ImageView) helper.getView(R.id.image)), 6, R.drawable.read_list);
        ((TextView)helper.getView(R.id.tv_title)).setText(new Spanny().append(StringUtils.securityStr(item.getTitle()), new FakeBoldSpan()));
        ((TextView)helper.getView(R.id.tv_name)).setText(StringUtils.securityStr(item.getName()));
        ((TextView)helper.getView(R.id.tv_introduce)).setText(StringUtils.securityStr(item.getIntroduce()));

        ImageView img_play = helper.getView(R.id.img_play);
        // The row index travels as a tag so one listener serves every row.
        img_play.setTag(R.id.position, helper.getAdapterPosition());
        img_play.setOnClickListener(mOnPlayClickListener);

        if(mPlayPosition == helper.getAdapterPosition()){
            //播放中或者暂停
            setTagType(img_play, mPlayState);
        }else{
            setTagType(img_play, 1);
        }

    }

    public void playStateChange(boolean isPlaying){
        int lastPlayPosition = -1;
        // An empty book id means nothing is loaded, so the previously marked row is redrawn as
        // stopped.
        if(TextUtils.isEmpty(AudioPlayService.getBookId())){
            //停止播放
            if(-1 != mPlayPosition) {
                lastPlayPosition = mPlayPosition;
                mPlayPosition = -1;
                mPlayState = 1;
                notifyItemChanged(lastPlayPosition);
            }
            mPlayPosition = -1;
            mPlayState = 1;
        }else{
            if(!getData().isEmpty()){
                for(int i = 0; i < getData().size(); i++){
                    ReadListResult.DataBean.ListBean listBean = getData().get(i);
                    // A row matches when the book id begins with its lastest_id plus a dash, e.g.
                    // lastest_id 42 matches "42-7" but not "420-1"; the first match wins, and with
                    // no match the old marker stays.
                    if(AudioPlayService.getBookId().startsWith(listBean.getLastest_id() + "-")){
                        lastPlayPosition = mPlayPosition;
                        mPlayPosition = i;
                        mPlayState = isPlaying ? (short) 2 : (short) 3;
                        notifyItemChanged(mPlayPosition);

                        // Both the newly matched row and the previously marked one are redrawn.
                        if(-1 != lastPlayPosition){
                            notifyItemChanged(lastPlayPosition);
                        }
                        break;
                    }
                }
            }
        }
    }

    public void closePlayView(){
        int lastPlayPosition = -1;
        lastPlayPosition = mPlayPosition;
        mPlayPosition = -1;
        mPlayState = 1;
        if(-1 != lastPlayPosition){
            notifyItemChanged(lastPlayPosition);
        }
    }

    /**
     * Code 1 shows ic_play, 2 icon_pause and 3 icon_play; any other value sets only the tag.
     */
    private void setTagType(ImageView imageView, int type){
        imageView.setTag(R.id.tag_type, type);
        switch(type){
            case 1:
                imageView.setImageResource(R.drawable.ic_play);
                break;
            case 2:
                imageView.setImageResource(R.drawable.icon_pause);
                break;
            case 3:
                imageView.setImageResource(R.drawable.icon_play);
                break;
        }
    }
}
