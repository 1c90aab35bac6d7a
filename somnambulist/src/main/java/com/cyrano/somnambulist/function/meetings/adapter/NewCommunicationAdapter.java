/*
 * Backs a chat-style message list in which each message is drawn with one of two row layouts. The
 * layout is picked by comparing the message's nick name with the signed-in member's nick name from
 * AppInfoManager. getCount can cap the visible rows at show_num. The add, setData and addData
 * methods replace, append or prepend messages and notify the list. getView inflates a layout per
 * type, caches its views in a ViewHolder and fills them through setUpDataToView.
 */
package com.cyrano.somnambulist.function.meetings.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.meetings.bean.NewCommunicationInfo;
import com.cyrano.somnambulist.utils.ImageLoadUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/***
 * 交流消息列表adapter
 */
public class NewCommunicationAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Shared with callers: setData stores the given list itself, and getData and
     * getMagazineArticles return it cast to ArrayList, so those casts need an ArrayList here.
     */
    private List<NewCommunicationInfo> mList;
    //显示的最多的条数
    private int show_num = -1;

    public NewCommunicationAdapter(Context context) {
        this(context, new ArrayList<NewCommunicationInfo>(), -1);
    }

    public NewCommunicationAdapter(Context context, List<NewCommunicationInfo> list, int show_num) {
        this.context = context;
        this.mList = list;
        this.show_num = show_num;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A cap of -1 shows every message. Otherwise the count is the smaller of cap and size,
        // e.g. cap 3 with 10 messages shows 3, and cap 20 shows 10.
        if (show_num != -1 && show_num < mList.size())
            return show_num;
        return mList.size();
    }

    @Override
    public int getViewTypeCount() {
        // ListView requires every returned type to be below this count. The values used are 0
        // (BaseAdapter's default, returned for out-of-range positions), 1 and 2.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        if (mList == null || position >= mList.size()) {
            return super.getItemViewType(position);
        }
        // Own messages, whose nick name equals the current member's, use type 2; all others use
        // type 1.
        if (mList.get(position).getNick_name().equals(AppInfoManager.getMemberInfo().getNick_name())) {
            type = 2;
        } else {
            type = 1;
        }
        return type;
    }


    @Override
    public NewCommunicationInfo getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public ArrayList<NewCommunicationInfo> getMagazineArticles() {
        return (ArrayList<NewCommunicationInfo>) mList;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        int type = getItemViewType(position);

        ViewHolder menuViewHolder;

        // Inflation happens only for a fresh row; ListView passes back a recycled view of the same
        // type, so the tagged holder already fits that layout.
        if (view == null) {
            menuViewHolder = new ViewHolder();
            switch (type) {
                case 1:
                    view = inflater.inflate(R.layout.communication_item, parent, false);
                    menuViewHolder.avatar = (CircleImageView) findViewById(view, R.id.img_head);
                    menuViewHolder.nick_name = (TextView) findViewById(view, R.id.nick_name);
                    menuViewHolder.content = (TextView) findViewById(view, R.id.content);
                    menuViewHolder.time = (TextView) findViewById(view, R.id.time);
                    break;
                case 2:
                    view = inflater.inflate(R.layout.communication_item2, parent, false);
                    menuViewHolder.avatar = (CircleImageView) findViewById(view, R.id.img_head);
                    menuViewHolder.nick_name = (TextView) findViewById(view, R.id.nick_name);
                    menuViewHolder.content = (TextView) findViewById(view, R.id.content);
                    menuViewHolder.time = (TextView) findViewById(view, R.id.time);
                    break;
            }
            view.setTag(menuViewHolder);
        } else {
            menuViewHolder = (ViewHolder) view.getTag();
        }
        if (mList.size() > position) {
            setUpDataToView(type, position, menuViewHolder);
        }
        return view;
    }

    /**
     * Both types bind the same fields. The current member's messages show the fixed label "我" in
     * my_name_color, others show the nick name in name_color. Html.fromHtml(...).toString() drops
     * the markup so only plain text is shown.
     */
    private void setUpDataToView(int type, int position, ViewHolder menuViewHolder) {
        NewCommunicationInfo mInfo = mList.get(position);
        switch (type) {
            case 1:
                ImageLoadUtil.load(mInfo.getUser_avatar(), menuViewHolder.avatar);
                if (mInfo.getNick_name().equals(AppInfoManager.getMemberInfo().getNick_name())) {
                    menuViewHolder.nick_name.setText(Html.fromHtml("我"));
                    menuViewHolder.nick_name.setTextColor(ContextCompat.getColor(context, R.color.my_name_color));
                } else {
                    menuViewHolder.nick_name.setText(Html.fromHtml(mInfo.getNick_name()).toString());
                    menuViewHolder.nick_name.setTextColor(ContextCompat.getColor(context, R.color.name_color));
                }
                menuViewHolder.content.setText(Html.fromHtml(mInfo.getMessage_content()).toString());
                menuViewHolder.time.setText(Html.fromHtml(mInfo.getCreate_time()).toString());
                break;
            case 2:
                ImageLoadUtil.load(mInfo.getUser_avatar(), menuViewHolder.avatar);
                if (mInfo.getNick_name().equals(AppInfoManager.getMemberInfo().getNick_name())) {
                    menuViewHolder.nick_name.setText(Html.fromHtml("我"));
                    menuViewHolder.nick_name.setTextColor(ContextCompat.getColor(context, R.color.my_name_color));
                } else {
                    menuViewHolder.nick_name.setText(Html.fromHtml(mInfo.getNick_name()).toString());
                    menuViewHolder.nick_name.setTextColor(ContextCompat.getColor(context, R.color.name_color));
                }
                menuViewHolder.content.setText(Html.fromHtml(mInfo.getMessage_content()).toString());
                menuViewHolder.time.setText(Html.fromHtml(mInfo.getCreate_time()).toString());
                break;
        }
    }

    private View findViewById(View view, int resource) {
        return view.findViewById(resource);
    }

    /**
     * Appends the messages and removes any show_num cap, since it delegates with -1.
     */
    public void add(List<NewCommunicationInfo> list) {
        add(list, -1);
        notifyDataSetChanged();
    }

    public void add(NewCommunicationInfo info) {
        mList.add(info);
        notifyDataSetChanged();
    }

    /**
     * With isClean the existing messages are dropped first, replacing the content; either way the
     * cap is reset to -1.
     */
    public void add(List<NewCommunicationInfo> list, boolean isClean) {
        if (isClean)
            mList.clear();
        add(list, -1);
    }

    public void add(List<NewCommunicationInfo> list, int showNum) {
        mList.addAll(list);
        this.show_num = showNum;
        notifyDataSetChanged();
    }

    /**
     * Reverses the given list in place, so the caller's list order changes too, then uses it as
     * the data without copying; show_num stays as it was.
     */
    public void setData(List<NewCommunicationInfo> list) {
        Collections.reverse(list);
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * Unlike setData(List), keeps the given order and also sets a new cap.
     */
    public void setData(List<NewCommunicationInfo> list, int showNum) {
        this.mList = list;
        this.show_num = showNum;
        notifyDataSetChanged();
    }

    /**
     * Inserts the batch before the existing messages, keeping the batch's own order, e.g. [c, d]
     * added to [e] gives [c, d, e].
     */
    public void addData(List<NewCommunicationInfo> list) {
        mList.addAll(0, list);
        notifyDataSetChanged();
    }

    public ArrayList<NewCommunicationInfo> getData() {
        return (ArrayList<NewCommunicationInfo>) mList;
    }

    /**
     * Empties the shared list in place, so a list passed to setData is cleared for its caller as
     * well.
     */
    public void clean() {
        mList.clear();
        notifyDataSetChanged();
    }

    class ViewHolder {
        CircleImageView avatar;
        TextView nick_name;
        TextView time;
        TextView content;
    }
}
