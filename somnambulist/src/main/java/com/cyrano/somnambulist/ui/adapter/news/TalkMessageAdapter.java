/*
 * Shows live chat messages, placing a time label above a message only when it is the first one or
 * is at least a minute away from the previous message. Times come either as "HH:mm:ss" or as
 * "MM月dd日 HH:mm:ss", and the number of space-separated parts picks the parser. Time-only values
 * are turned into relative labels; dated values are shown as received. The user's own messages
 * show a fixed name with the name view selected.
 */
package com.cyrano.somnambulist.ui.adapter.news;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.LiveTalkHistoryResultBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 直播互动Adapter
 */
public class TalkMessageAdapter extends BaseQuickAdapter<LiveTalkHistoryResultBean.MessageListBean, BaseViewHolder> {

    private SimpleDateFormat dateFormatHH = null;
    private SimpleDateFormat dateFormatMM = null;
    /**
     * 60 * 60 * 1000 / 60 = 60000 ms, a one-minute gap below which the time label is hidden.
     */
    private final long spaceTimeSet = 60 * 60 * 1000 / 60;
    /**
     * Splitting on this tag tells the formats apart: one part means time only, two parts mean date
     * plus time.
     */
    private final String splitTag = " ";

    public TalkMessageAdapter(List<LiveTalkHistoryResultBean.MessageListBean> list) {
        super(R.layout.item_news_talk_message, list);
        dateFormatHH = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
        dateFormatMM = new SimpleDateFormat("MM月dd日 HH:mm:ss", Locale.CHINA);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveTalkHistoryResultBean.MessageListBean item) {
        TextView mMsgTimeTv = helper.getView(R.id.message_time);
        CircleImageView mHeadImg = helper.getView(R.id.user_head);
        TextView mUserNameTv = helper.getView(R.id.user_name);
        TextView mContentTv = helper.getView(R.id.message_content);

        // The previous message is read from getData at position − 1, so the adapter position must
        // line up with the data index.
        int position = helper.getAdapterPosition();
        if (position == 0) {
            //总是显示第一条的时间
            mMsgTimeTv.setText(getShowTimeStr(item.getCreate_time()));
            mMsgTimeTv.setVisibility(View.VISIBLE);
        } else {
            //当前与上一条时间差
            boolean isEquals = compareTimeInterval(getData().get(position - 1).getCreate_time(), item.getCreate_time(), spaceTimeSet);

            // The text is set even when the label ends up hidden, so a recycled row is never left
            // with a stale time.
            mMsgTimeTv.setText(getShowTimeStr(item.getCreate_time()));
            mMsgTimeTv.setVisibility(isEquals ? View.GONE : View.VISIBLE);
        }

        //头像
        if (TextUtils.isEmpty(item.getUser_avatar())) {
            Glide.with(mContext).load(R.drawable.ic_default_avatar).into(mHeadImg);
        } else {
            Glide.with(mContext).load(item.getUser_avatar()).into(mHeadImg);
        }

        //用户名
        if (item.getIs_self() == 1) {
            mUserNameTv.setSelected(true);
            mUserNameTv.setText("我");
        } else {
            mUserNameTv.setSelected(false);
            mUserNameTv.setText(item.getUname());
        }

        //内容
        mContentTv.setText(item.getMessage_content());
    }

    /**
     * 比较两个时间的差是否小于spaceTimeSet(两个时间格式须一致)
     */
    private boolean compareTimeInterval(String curTimeStr, String nextTimeStr, long spaceTimeSet) {
        // Returns false, which shows the label, when either time is blank or the two formats
        // differ. For example, "12:00:05" against "03月01日 12:00:30" returns false.
        if (TextUtils.isEmpty(curTimeStr) || TextUtils.isEmpty(nextTimeStr)) {
            return false;
        }
        String[] strings1 = curTimeStr.split(splitTag);
        String[] strings2 = nextTimeStr.split(splitTag);
        if (strings1.length != strings2.length) {
            return false;
        }

        if (strings1.length == 1) {
            //HH:mm:ss
            return compareTime(curTimeStr, nextTimeStr, spaceTimeSet, dateFormatHH);
        } else if (strings1.length == 2) {
            //MM月dd日 HH:mm:ss
            return compareTime(curTimeStr, nextTimeStr, spaceTimeSet, dateFormatMM);
        }
        return false;
    }

    private boolean compareTime(String curTimeStr, String nextTimeStr, long spaceTimeSet, SimpleDateFormat format) {
        try {
            long curTime = format.parse(curTimeStr).getTime();
            long nextTime = format.parse(nextTimeStr).getTime();

            // For example, 12:00:05 and 12:00:50 are 45000 ms apart, which is under 60000, so the
            // result is true and the label is hidden. A parse failure returns false instead.
            return Math.abs(curTime - nextTime) < spaceTimeSet;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取要展现的时间
     */
    private String getShowTimeStr(String timeStr) {
        if (TextUtils.isEmpty(timeStr)) {
            return null;
        }
        if (timeStr.split(splitTag).length == 1) {
            return formatTimeStr(timeStr);
        }
        return timeStr;
    }

    /**
     * 格式化时间
     * <p>
     * HH:mm:ss => 刚刚 | ～秒前 | ～分钟前 | HH:mm:ss
     */
    private String formatTimeStr(String timeStr) {
        try {
            // The message time and the current clock are both parsed with the time-only format, so
            // both fall on the same base day and only the time of day is compared. For example,
            // 12:00:00 against a clock of 12:05:30 gives 330 s, which becomes 5 and yields "5分钟前".
            // A 30 s gap yields "30秒前". Gaps of 10 minutes or more, or a parse error, return the
            // original string.
            long time = dateFormatHH.parse(timeStr).getTime();
            Date now = new Date(System.currentTimeMillis());
            long nowTime = dateFormatHH.parse(dateFormatHH.format(now)).getTime();
            long minsValue = Math.abs(nowTime - time) / 1000;
            if (minsValue < 20) {
                return "刚刚";
            } else if (minsValue < 60) {
                return String.format("%1$s秒前", minsValue);
            } else {
                minsValue = minsValue / 60;
                if (minsValue < 10) {
                    return String.format("%1$s分钟前", minsValue);
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeStr;
    }
}
