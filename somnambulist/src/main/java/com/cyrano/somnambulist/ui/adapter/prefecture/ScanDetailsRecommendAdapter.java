/*
 * ListView adapter over RecommendListInfo rows, where each row shows a type label and a title. A
 * null list from the constructor or from setList becomes an empty list, so getCount returns 0
 * instead of failing.
 */
package com.cyrano.somnambulist.ui.adapter.prefecture;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.RecommendListInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫码文章详情页的相关推荐列表，点击由页面处理
 */
public class ScanDetailsRecommendAdapter extends BaseAdapter {

    private Context mContext;
    private List<RecommendListInfo> mList;

    public ScanDetailsRecommendAdapter(Context context, List<RecommendListInfo> list) {
        mContext = context;
        mList = list == null ? new ArrayList<RecommendListInfo>() : list;
    }

    public void setList(List<RecommendListInfo> list) {
        mList = list == null ? new ArrayList<RecommendListInfo>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public RecommendListInfo getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay stable across setList.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled row is given; otherwise the recycled row's views are
        // overwritten below.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_recommend, parent, false);
        }
        RecommendListInfo info = mList.get(position);
        // An article_type of "3" shows 图片 and "4" shows 视频. Any other value, including null, shows
        // 文章.
        String type = info.getArticle_type();
        ((TextView) convertView.findViewById(R.id.tv_type)).setText("3".equals(type) ? "图片" : "4".equals(type) ? "视频" : "文章");
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(info.getTitle());
        return convertView;
    }
}
