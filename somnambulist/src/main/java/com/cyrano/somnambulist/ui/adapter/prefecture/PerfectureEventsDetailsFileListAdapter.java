/*
 * ListView adapter over ArticleBean items that inflates each row once and caches its child views
 * in a ViewHolder kept as the view's tag. Each row shows title and hint text chosen by position, a
 * done icon shown when the bean's schedule is 0, and a progress bar with label shown when its
 * suspend value is 1.
 */
package com.cyrano.somnambulist.ui.adapter.prefecture;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.ArticleBean;

import java.util.List;

/**
 * 专区
 */

public class PerfectureEventsDetailsFileListAdapter extends BaseAdapter {
    LayoutInflater inflater;
    List<ArticleBean> list;
    Context context;


    /**
     * The list must be non-null, since getCount and getItem use it directly.
     */
    public PerfectureEventsDetailsFileListAdapter(Context context, List<ArticleBean> list) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay tied to an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a new row is inflated and looked up; a recycled convertView reuses the holder from
        // its tag, so findViewById runs once per row view.
        if (convertView == null) {
            // attachToRoot is false because an AdapterView rejects addView; the list attaches the
            // row itself.
            convertView = inflater.inflate(R.layout.item_conference_file_list,parent,false);
            holder = new ViewHolder();
            holder.titleTextStr = (TextView) convertView.findViewById(R.id.titleTextStr);
            holder.hintTextStr = (TextView) convertView.findViewById(R.id.hintTextStr);
            holder.ok_icon = (ImageView) convertView.findViewById(R.id.ok_icon);
            holder.jindutiao = (SeekBar) convertView.findViewById(R.id.jindutiao);
            holder.zhanting = (TextView) convertView.findViewById(R.id.zhanting);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        ArticleBean ab = (ArticleBean) list.get(position);
        // Title and hint text come from the row position, not from the bean; cases cover positions
        // 0 to 5, and the number appended to the hint is position + 1.
        switch (position) {
            case 0:
                holder.titleTextStr.setText("新时代中国共产党的历史使命"+(position+1)+".txt");
                holder.hintTextStr.setText("3.39MB  2018.04.0"+(position+1));
                break;
            case 1:
                holder.titleTextStr.setText("党员先锋评选标准.txt");
                holder.hintTextStr.setText("5.19MB  2018.04.0"+(position+1));
                break;
            case 2:
                holder.titleTextStr.setText("第十九次全国代表大会开幕会.txt");
                holder.hintTextStr.setText("7.31MB  2018.04.0"+(position+1));
                break;
            case 3:
                holder.titleTextStr.setText("新时代中国特色社会主义思想八.txt");
                holder.hintTextStr.setText("3.22MB  2018.04.0"+(position+1));
                break;
            case 4:
                holder.titleTextStr.setText("新时代中国特色社会主义八明确.txt");
                holder.hintTextStr.setText("4.13MB  2018.04.0"+(position+1));
                break;
            case 5:
                holder.titleTextStr.setText("新时代中国特色社会主义思想七.txt");
                holder.hintTextStr.setText("3.15MB  2018.04.0"+(position+1));
                break;
        }
        // INVISIBLE rather than GONE keeps the icon's space, so row layout does not shift. Setting
        // both branches resets recycled rows.
        if (ab.getSchedule() == 0) {//下完了
            holder.ok_icon.setVisibility(View.VISIBLE);
        }else{
            holder.ok_icon.setVisibility(View.INVISIBLE);
        }

        // A suspended item shows the bar at a fixed progress of 20, whatever the bean holds.
        if (ab.getSuspend() == 1) {//暂停过
            holder.jindutiao.setProgress(20);
            holder.jindutiao.setVisibility(View.VISIBLE);
            holder.zhanting.setVisibility(View.VISIBLE);
        }else{
            holder.jindutiao.setVisibility(View.INVISIBLE);
            holder.zhanting.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    /**
     * Cached child views of one row, created once when that row is inflated.
     */
    public class ViewHolder{
        TextView titleTextStr;
        TextView hintTextStr;
        ImageView ok_icon;
        SeekBar jindutiao;
        TextView zhanting;
    }
}
