/*
 * Binds the option rows of the article-settings popup. Each row's icon and label come from
 * matching the item's share text against five fixed labels. updateStatus swaps in a new list and
 * redraws, which is how a changed option, such as the day or night mode label, gets a different
 * icon.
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

//文章详情 配置 弹窗 Adapter

public class ArticleSettingsAdapter extends BaseAdapter {
	
	LayoutInflater inflater;
	
	List<ArticleBean>list;
	
	Context context;
	
	public ArticleSettingsAdapter(Context context,List<ArticleBean>list){
		inflater = LayoutInflater.from(context);
		this.list = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		// Unlike the comment adapters, there is no null check, so the list must be non-null before
		// the view asks for a count.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		ViewHolder viewholder;
		if(v==null){
			v = inflater.inflate(R.layout.layout_article_details_share_list_item, parent, false);
			viewholder = new ViewHolder();
			viewholder.shareImg = v.findViewById(R.id.shareImg);
			viewholder.shareText = v.findViewById(R.id.shareText);
			v.setTag(viewholder);
		}else{
			viewholder = (ViewHolder) v.getTag();
		}
		String txt = list.get(position).getShareText();
		// A switch on a String throws on null; text that matches no case leaves the recycled row
		// showing its previous icon and label.
		switch (txt){
			// The label is set to the same text that was matched, and the icon is chosen for it.
			case "字号设置"://字号设置
				viewholder.shareImg.setBackgroundResource(R.mipmap.article_settings_zhsz_icon);
				viewholder.shareText.setText("字号设置");
				break;
			case "日间模式"://日间模式
				viewholder.shareImg.setBackgroundResource(R.mipmap.article_settings_rjms_icon);
				viewholder.shareText.setText("日间模式");
				break;
			case "夜间模式"://夜间模式
				viewholder.shareImg.setBackgroundResource(R.mipmap.article_settings_yjms_icon);
				viewholder.shareText.setText("夜间模式");
				break;
			case "首行对齐"://首行对齐
				viewholder.shareImg.setBackgroundResource(R.mipmap.article_settings_shdq_icon);
				viewholder.shareText.setText("首行对齐");
				break;
			case "首行缩进"://首行缩进
				viewholder.shareImg.setBackgroundResource(R.mipmap.article_settings_shsj_icon);
				viewholder.shareText.setText("首行缩进");
				break;
		}
		return v;
	}
	
	/**
	 * Replaces the list and rebinds every row, so an item whose text changes, for example from
	 * "日间模式" to "夜间模式", gets the matching icon on redraw.
	 */
	public void updateStatus(List<ArticleBean>list){
		this.list = list;
		notifyDataSetChanged();
	}
	public class ViewHolder{
		ImageView shareImg;
		TextView shareText;
	}
}
