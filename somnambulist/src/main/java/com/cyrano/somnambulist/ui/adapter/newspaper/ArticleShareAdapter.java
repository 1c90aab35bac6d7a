/*
 * Fills a list of share targets from ArticleBean items, one row per item. getView inflates the row
 * layout only when no recycled view is offered, caches its icon and label in a ViewHolder stored
 * as the view's tag, then picks the icon and text from the item's share text. The adapter holds
 * the caller's list directly, so the caller must call notifyDataSetChanged after changing it.
 */
package com.cyrano.somnambulist.ui.adapter.newspaper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.ArticleBean;

import java.util.List;

/**
 * @packageName: com.cyrano.somnambulist.ui.adapter.newspaper
 * @description: 报纸文章分享ListView适配器
 */
public class ArticleShareAdapter extends BaseAdapter {

    Context context;
    /**
     * The caller's own list, not a copy; getCount and getView read it again on every layout pass.
     */
    List<ArticleBean> list;

    LayoutInflater inflater;

    public ArticleShareAdapter(Context context, List<ArticleBean> list) {
        super();
        inflater = LayoutInflater.from(context);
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
        // Row ids are just positions, so an id names a different item once the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;

        // Inflating only when convertView is null lets ListView reuse rows; the tag set below is
        // what the else branch reads back.
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.layout_article_details_share_list_item, parent, false);

            viewHolder = new ViewHolder();

            viewHolder.shareImg = (ImageView) convertView.findViewById(R.id.shareImg);
            viewHolder.shareText = (TextView) convertView.findViewById(R.id.shareText);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ArticleBean article = list.get(position);

        // The label is matched exactly against five strings; each case sets that target's mipmap
        // icon as the image background and shows the same string as the text.
        switch (article.getShareText()) {
            case "QQ":
                viewHolder.shareImg.setBackgroundResource(R.mipmap.article_share_qq_icon);
                viewHolder.shareText.setText("QQ");

                break;
            case "QQ空间":
                viewHolder.shareImg.setBackgroundResource(R.mipmap.article_share_qqkj_icon);
                viewHolder.shareText.setText("QQ空间");

                break;
            case "微信":
                viewHolder.shareImg.setBackgroundResource(R.mipmap.article_share_wx_icon);
                viewHolder.shareText.setText("微信");

                break;
            case "朋友圈":
                viewHolder.shareImg.setBackgroundResource(R.mipmap.article_share_py_icon);
                viewHolder.shareText.setText("朋友圈");

                break;
            case "微博":
                viewHolder.shareImg.setBackgroundResource(R.mipmap.article_share_wb_icon);
                viewHolder.shareText.setText("微博");

                break;
        }

        viewHolder.shareImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        return convertView;
    }

    /**
     * Holds the two child views found in a row so rebinding the row skips findViewById.
     */
    public class ViewHolder {

        ImageView shareImg;
        TextView shareText;
    }

}
