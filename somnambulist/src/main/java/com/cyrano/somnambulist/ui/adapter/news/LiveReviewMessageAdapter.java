/*
 * Binds one live-review message per row: a time label plus a stack of text and image pieces built
 * from the message's content list. The time label is always shown on the first row, and on later
 * rows whenever compareTimeInterval does not find the row within a minute of the previous row.
 * compareTimeInterval picks a parser by how many space-separated parts the time strings have and
 * hands the parsing to compareTime. The label text comes from getShowTimeStr, which leaves dated
 * strings unchanged and turns time-only strings into relative phrases through formatTimeStr.
 */
package com.cyrano.somnambulist.ui.adapter.news;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.LiveReviewHistoryResultBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LiveReviewMessageAdapter extends BaseQuickAdapter<LiveReviewHistoryResultBean.MessageListBean, BaseViewHolder> {
    /**
     * Both compareTimeInterval and getShowTimeStr count the parts this separator yields to decide
     * which format a time string is in.
     */
    private final String splitTag = " ";//日期与时间的分割符
    private final long spaceTimeSet = 60 * 1000;//两条数据间隔至少60秒才会显示时间
    /**
     * A time-only pattern: the parsed value falls on the base date 1 Jan 1970, so two parsed
     * values compare only as times of day.
     */
    private SimpleDateFormat dateFormatHH = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
    /**
     * The pattern has no year field, so parsed values also fall in 1970 and only month, day and
     * time take part in the comparison.
     */
    private SimpleDateFormat dateFormatMM = new SimpleDateFormat("MM月dd日 HH:mm:ss", Locale.CHINA);

    public LiveReviewMessageAdapter(List<LiveReviewHistoryResultBean.MessageListBean> data) {
        super(R.layout.item_news_live_message, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, LiveReviewHistoryResultBean.MessageListBean item) {
        TextView messageTime = helper.getView(R.id.message_time);
        LinearLayout laContent = helper.getView(R.id.lay_message);
        // This position is used directly as an index into getData(), so the previous message is
        // getData().get(currentPosition - 1); rows and data indexes must line up one to one.
        int currentPosition = helper.getAdapterPosition();
        //显示时间逻辑
        if (currentPosition == 0) {
            messageTime.setText(getShowTimeStr(item.getDate_time()));
            messageTime.setVisibility(View.VISIBLE);
        } else {
            // compareTimeInterval returns false for empty, mismatched or unparsable times, so such
            // rows always show their label. Example: previous 08:00:00 and this row 08:00:45 give
            // 45000 ms, which is under 60000, so the label is hidden. 08:01:00 gives exactly
            // 60000, which is not under it, so the label shows.
            boolean timeIsCloseWithPre = compareTimeInterval(getData().get(currentPosition - 1).getDate_time(), item.getDate_time(), spaceTimeSet);
            messageTime.setText(getShowTimeStr(item.getDate_time()));
            //若两条数据时间间隔小于spaceTimeSet，则第二条不显示时间，反之显示时间
            messageTime.setVisibility(timeIsCloseWithPre ? View.GONE : View.VISIBLE);
        }
        //数据内容逻辑
        laContent.removeAllViews();
        // The container is emptied just above, before this early return, so a recycled row never
        // keeps pieces from the message it showed before, even when the new message has no
        // content.
        List<LiveReviewHistoryResultBean.MessageListBean.MessageContentBean> mcList = item.getMessage_content();
        if (mcList == null || mcList.size() == 0) {
            return;
        }
        for (LiveReviewHistoryResultBean.MessageListBean.MessageContentBean mc : mcList) {
            if (TextUtils.isEmpty(mc.getContent())) {
                //若存在对应类型的空内容，则不显示
                continue;
            }
            View addedView;
            // Pieces are added in list order; a type other than 1 or 2 is skipped without adding
            // any view.
            switch (mc.getTypes()) {
                case 1://文字
                    // Inflated with attachToRoot false, so it gets layout params from laContent
                    // but is added only after its root is checked to be a TextView.
                    addedView = LayoutInflater.from(mContext).inflate(R.layout.item_text_message, laContent, false);
                    if (addedView instanceof TextView) {
                        TextView addedTv = (TextView) addedView;
                        addedTv.setText(mc.getContent());
                        laContent.addView(addedTv);
                    }
                    break;
                case 2://图片
                    addedView = LayoutInflater.from(mContext).inflate(R.layout.item_img_message, laContent, false);
                    // The image layout's root must be a ConstraintLayout holding img_message; the
                    // piece's content string is what Glide loads into it.
                    if (addedView instanceof ConstraintLayout) {
                        ImageView addedImg = addedView.findViewById(R.id.img_message);
                        Glide.with(mContext)
                                .load(mc.getContent())
                                .into(addedImg);
                        laContent.addView(addedView);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 通过时间间隔与SpaceTimeSet对比判断两条数据是否处于同时
     *
     * @param timeString1   日期与时间的字符串，如：07月07日 08:00:00，或：08:00:00（注意两者间的分割符为" "）
     * @param timeString2   同timeString
     * @param spaceTimeSet  设定的时间间隔最小值
     * @return false:一方时间为空，或时间不符合格式。 true:时间符合格式，且间隔小于spaceTimeSet：否则反之。
     */
    private boolean compareTimeInterval(String timeString1, String timeString2, long spaceTimeSet) {
        boolean timeIsClose = false;
        if (!TextUtils.isEmpty(timeString1) && !TextUtils.isEmpty(timeString2)) {
            // Splitting on the single space gives one part for 08:00:00 and two parts for 07月07日
            // 08:00:00.
            String[] timeSplit1 = timeString1.split(splitTag);
            String[] timeSplit2 = timeString2.split(splitTag);
            if (timeSplit1.length != timeSplit2.length) {
                //时间格式不同直接返回false
                return false;
            }
            // One part is parsed with the time-only pattern and two parts with the month-day
            // pattern; three or more parts leave timeIsClose false.
            if (timeSplit1.length == 1) {
                timeIsClose = compareTime(timeString1, timeString2, spaceTimeSet, dateFormatHH);
            } else if (timeSplit1.length == 2) {
                timeIsClose = compareTime(timeString1, timeString2, spaceTimeSet, dateFormatMM);
            }
        }

        return timeIsClose;
    }

    /**
     * 对比时间间隔
     * @param timeString1 时间点1，与timeString2对比
     * @param timeString2 同timeString1
     * @param spaceTimeSet 最小间隔
     * @param df 解析时间点的dateFormat
     * @return 间隔小于spaceTimeSet返回true,否则false
     */
    private boolean compareTime(String timeString1, String timeString2, long spaceTimeSet, SimpleDateFormat df) {
        boolean timeIsClose = false;
        try {
            long time1 = df.parse(timeString1).getTime();
            long time2 = df.parse(timeString2).getTime();
            // The absolute difference makes the argument order irrelevant; a ParseException skips
            // the comparison and leaves the result false.
            long intervalTime = Math.abs(time1 - time2);
            timeIsClose = intervalTime < spaceTimeSet;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeIsClose;
    }


    /**
     * 数据显示的时间格式化
     *
     * @param timeString 输入为HH:mm:ss，带日期时原样返回
     * @return ** 刚刚， **秒前，**分钟前, 若大于10分钟，显示HH:mm:ss
     */
    private String getShowTimeStr(String timeString) {
        // Null or empty input yields null, which convert passes straight to setText.
        if (TextUtils.isEmpty(timeString)) {
            return null;
        }
        // Any string that contains the date part is returned unchanged; only time-only strings get
        // a relative phrase.
        if (timeString.split(splitTag).length != 1) {
            return timeString;
        }
        return formatTimeStr(timeString);
    }

    /**
     * 将时分秒的时间字符串与现在时间间隔转成xx分钟前
     *
     * @param timeString 格式"HH:mm:ss"
     * @return 格式化后的显示时间，解析失败时返回原字符串
     */
    private String formatTimeStr(String timeString) {
        String showTimeStr;
        try {
            long postTime = dateFormatHH.parse(timeString).getTime();
            Date dtToday = new Date(System.currentTimeMillis());
            // Formatting now as HH:mm:ss and parsing it back drops the date, so both values lie on
            // the same base day and only times of day are compared.
            String timeStringToday = dateFormatHH.format(dtToday);
            long beginTimeMillis = dateFormatHH.parse(timeStringToday).getTime();
            // Whole seconds between the two times of day, whichever is later. Example: post
            // 08:00:00 and now 08:03:30 give 210 s, and 210 / 60 = 3, so the label reads 3分钟前.
            long timeOffset = (Math.abs(beginTimeMillis - postTime)) / 1000;
            // Under 20 s reads 刚刚, 20 to 59 s gives seconds, up to 599 s (under ten whole minutes)
            // gives minutes, and anything longer keeps the raw time.
            if (timeOffset < 20) {
                showTimeStr = "刚刚";
            } else if (timeOffset < 60) {
                showTimeStr = String.format("%1$s秒前", timeOffset);
            } else if (timeOffset / 60 < 10) {
                showTimeStr = String.format("%1$s分钟前", timeOffset / 60);
            } else {
                showTimeStr = timeString;
            }
        } catch (ParseException e) {
            showTimeStr = timeString;
            e.printStackTrace();
        }
        return showTimeStr;
    }

}
