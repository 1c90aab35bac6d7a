/*
 * Renders a list of timestamped live-sketch entries, each expanded into a vertical stack of text,
 * image and clickable vote-link views built from its message contents. Callers feed data through
 * the add, setData and addData methods, which change or replace the backing list and trigger a
 * redraw; show_num can cap how many rows are shown. Tapping a vote link compares the item's end
 * time with the current clock and either shows an ended message or calls the meeting-vote service,
 * whose status code decides between opening the vote dialog and showing a message dialog. All
 * dialogs are shown through the FragmentManager given at construction.
 */
package com.cyrano.somnambulist.function.meetings.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.net.ParseException;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.meetings.bean.MeessageContent;
import com.cyrano.somnambulist.function.meetings.bean.MeetingVoteResponse;
import com.cyrano.somnambulist.function.meetings.bean.SketchLiveBean;
import com.cyrano.somnambulist.function.meetings.fragment.MeetingMessageDialog;
import com.cyrano.somnambulist.function.meetings.fragment.MeetingsVoteDialog;
import com.cyrano.somnambulist.utils.ImageLoadUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//草图直播

public class SketchLiveAdapter extends BaseAdapter {

    /**
     * Row cap, where -1 means no cap. getCount uses it only when it is not -1 and smaller than the
     * list size: with show_num 5, eight items show 5 rows and three items show 3.
     */
    private int show_num = -1;

    private Context context;

    private LayoutInflater inflater;
    /**
     * setData stores the caller's list itself rather than a copy, so later changes the caller
     * makes to that list appear here after the next redraw.
     */
    private List<SketchLiveBean> mList;

    private FragmentManager mManager;
    private Gson gson;

    public SketchLiveAdapter(Context context, FragmentManager manager) {
        // Starts with an empty ArrayList and no row cap.
        this(context,manager, new ArrayList<SketchLiveBean>(), -1);
    }

    public SketchLiveAdapter(Context context, FragmentManager manager, List<SketchLiveBean> mList, int show_num) {
        this.context = context;
        this.mManager = manager;
        this.mList = mList;
        this.show_num = show_num;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getCount() {
        return (show_num != -1 && show_num < mList.size()) ? show_num : mList.size();
    }

    @Override
    public SketchLiveBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The cast requires the backing list to be an ArrayList; a different List type passed to
     * setData makes this throw ClassCastException.
     */
    public ArrayList<SketchLiveBean> getMagazineArticles() {
        return (ArrayList) mList;
    }

    @Override
    public int getItemViewType(int position) {
        // There is only one row layout; the value 1 must match the checks in getView and
        // setUpDataToView.
        return 1;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        ViewHolder holder = null;

        // A new row inflates sketch_item and caches its two child views in a ViewHolder stored as
        // the tag; a recycled row reads them back from the tag instead of looking them up again.
        if (convertView == null) {
            holder = new ViewHolder();
            if (viewType == 1) {
                convertView = inflater.inflate(R.layout.sketch_item, parent, false);
                holder.linearLayout = (LinearLayout) findViewById(convertView,R.id.container);
                holder.date_time= (TextView) findViewById(convertView,R.id.date_time);
            }

            if (convertView != null) {
                convertView.setTag(holder);
            }
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Skips binding when the position lies outside the list; getCount never exceeds the list
        // size, so this normally holds.
        if (mList.size() > position) {
            setUpDataToView(viewType, position, holder);
        }

        return convertView;
    }

    /**
     * Clears the container before rebuilding it, because a recycled row still holds the previous
     * item's children and would otherwise pile them up. Each content's type string chooses the
     * child: "1" adds a text view, "2" an image loaded from the URL in content, "3" an underlined
     * vote link; any other type adds nothing.
     */
    private void setUpDataToView(int viewType, int position, ViewHolder holder) {
        final SketchLiveBean mItemInfo = mList.get(position);
        if(viewType == 1) {
            // Html.fromHtml strips markup from date_time, so only the plain text is shown.
            holder.date_time.setText(Html.fromHtml(mItemInfo.getDate_time()).toString());
            holder.linearLayout.removeAllViews();
            for (int i = 0; i < mItemInfo.getMessage_content().size(); i++) {
                final MeessageContent meessageContent = (MeessageContent) mItemInfo.getMessage_content().get(i);
                switch (meessageContent.getTypes()) {
                    case "1":
                        TextView tv = (TextView) inflater.inflate(R.layout.sketch_item_tv, holder.linearLayout, false);
                        tv.setText(meessageContent.getContent());
                        holder.linearLayout.addView(tv);
                        break;
                    case "2":
                        ImageView imageView= (ImageView) inflater.inflate(R.layout.sketch_item_iv, holder.linearLayout, false);
                        String content = meessageContent.getContent();
                        ImageLoadUtil.loadJustUrl(content, imageView);
                        holder.linearLayout.addView(imageView);
                        break;
                    case "3":
                        final TextView tv2 = (TextView) inflater.inflate(R.layout.sketch_item_tv2, holder.linearLayout, false);
                        tv2.setText(String.format("点击进入会议表决：%s",meessageContent.getContent()));
                        // setFlags replaces every paint flag with the underline flag, which is why
                        // anti-aliasing is switched back on in the next line.
                        tv2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                        tv2.getPaint().setAntiAlias(true);
                        tv2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A missing end time is treated the same as an expired one.
                                // dateToStamp returns 0 when parsing fails, so a malformed end
                                // time always counts as past and shows the ended message.
                                try {
                                    if(meessageContent.getEnd_time() == null ){
                                        //展示
                                        MeetingMessageDialog meetingMessageDialog = MeetingMessageDialog.getInstance("当前表决已结束");
                                        meetingMessageDialog.show(mManager,meetingMessageDialog.getClass().getName());
                                    }else if(SketchLiveAdapter.dateToStamp(meessageContent.getEnd_time()) > System.currentTimeMillis()){
                                        //进入表决接口
                                        getMeetingVoteList(Integer.valueOf(mItemInfo.getMeeting_id()),meessageContent.getVote_id());

                                    }else{
                                        //展示 表决已结束
                                        MeetingMessageDialog meetingMessageDialog = MeetingMessageDialog.getInstance("当前表决已结束");
                                        meetingMessageDialog.show(mManager,meetingMessageDialog.getClass().getName());
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                        holder.linearLayout.addView(tv2);
                        break;
                }
            }
        }
    }
    //时间转时间戳
    public static  long dateToStamp(String s){
        // Parses in the device's default time zone and yields epoch milliseconds; if parsing
        // fails, stamp stays 0.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long stamp = 0;
        try {
            Date d = simpleDateFormat.parse(s);
            stamp = d.getTime();
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        return stamp;
    }
    /**
     * Holds the row's child views so a recycled row can skip the lookups.
     */
    class ViewHolder {
        TextView date_time;
        LinearLayout linearLayout;
    }

    private View findViewById(View convertView, int id) {
        return convertView.findViewById(id);
    }

    /**
     * Passes -1, so appending this way also removes any row cap.
     */
    public void add(List<SketchLiveBean> list) {
        add(list, -1);
    }


    /**
     * With clearOld set this acts as a replace, and the row cap is reset to -1 either way.
     */
    public void add(List<SketchLiveBean> list, boolean clearOld) {
        if(clearOld){
            mList.clear();
        }
        add(list, -1);
    }

    /**
     * Appends to the end, sets the cap, then redraws.
     */
    public void add(List<SketchLiveBean> list, int show_num) {
        mList.addAll(list);
        this.show_num = show_num;
        notifyDataSetChanged();
    }

    /**
     * Replaces the list reference but keeps the current show_num.
     */
    public void setData(List<SketchLiveBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public void setData(List<SketchLiveBean> list, int show_num) {
        this.mList = list;
        this.show_num = show_num;
        notifyDataSetChanged();
    }

    public void addData(List<SketchLiveBean> data){
        // Inserts at the front and keeps the order of data: existing [C, D] plus [A, B] gives [A,
        // B, C, D]. The cap is unchanged.
        mList.addAll(0,data);
        notifyDataSetChanged();
    }

    //撤回
    public void removeOne(String message_seq){
        // Scans backward from the last visible row, so only rows within getCount are checked. If
        // message_seq appears more than once, only the last matching row is removed.
        int size = getCount();
        for (int i = size -1; i >= 0; i--) {
            if(mList.get(i).getMessage_seq().equals(message_seq)){
                mList.remove(i);
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * 加载会议表决列表
     */
    private void getMeetingVoteList(final int meeting_id, final String v_id) {
        // The request carries the current user id, the meeting id and a fixed 1; the result is
        // handled in onNext.
        final String params = ParamFactory.getMeetingVoteParams(AppInfoManager.getUserId(), meeting_id, 1);
        ApiManager.getPrefectService()
                .getMeetingVoteParams(params)
                .compose(new IoMainScheduler<MeetingVoteResponse>())
                .subscribe(new AdoreSubscriber<MeetingVoteResponse>() {
                    @Override
                    public void onNext(MeetingVoteResponse meetingsResListResponse) {
                        StatusInfo status_info = meetingsResListResponse.getResult().getStatus_info();
                        // Code 100 opens MeetingsVoteDialog with meeting_id and v_id as its
                        // arguments; 369 and 105 each show a message dialog; any other code does
                        // nothing.
                        if (status_info.getStatus_code() == 100) {
                            MeetingsVoteDialog mVoteDialog = new MeetingsVoteDialog();
                            Bundle bundle=new Bundle();
                            bundle.putInt("meeting_id", meeting_id);
                            bundle.putString("v_id", v_id);
                            mVoteDialog.setArguments(bundle);
                            mVoteDialog.show(mManager,mVoteDialog.getClass().getName());
                            // The listener is attached after show, and its success callback is
                            // empty, so nothing in this list refreshes after a vote.
                            mVoteDialog.setOnSubmitVoteListener(new MeetingsVoteDialog.OnSubmitVoteListener() {
                                @Override
                                public void onSubmitSuccess() {
                                }
                            });
                        } else if(status_info.getStatus_code() == 369){
                            MeetingMessageDialog meetingMessageDialog = MeetingMessageDialog.getInstance("用户已提交过该表决");
                            meetingMessageDialog.show(mManager,meetingMessageDialog.getClass().getName());
                        } else if(status_info.getStatus_code() == 105){
                            MeetingMessageDialog meetingMessageDialog = MeetingMessageDialog.getInstance("会议表决未开始");
                            meetingMessageDialog.show(mManager,meetingMessageDialog.getClass().getName());
                        }
                    }
                });
    }

    public ArrayList<SketchLiveBean> getData() {
        // Same cast requirement as getMagazineArticles; callers get the live backing list, so
        // changes they make go straight into the adapter.
        return (ArrayList<SketchLiveBean>) mList;
    }

    public void clean() {
        // Empties the list and calls notifyDataSetChanged, so the list view redraws with no rows.
        mList.clear();
        notifyDataSetChanged();
    }
}
