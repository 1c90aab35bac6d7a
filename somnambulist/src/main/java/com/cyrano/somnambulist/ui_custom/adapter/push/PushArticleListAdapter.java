/*
 * Binds published articles into list rows: an audio marker, optional lead and sub titles, the main
 * title, a source-and-time line and an attachment card. Every title passes through
 * FhfxUtil.getWithOutHtmlTag before display. Each optional part is set both ways, visible when its
 * data is present and gone when it is absent, so a recycled row's visibility always matches the
 * current item.
 */
package com.cyrano.somnambulist.ui_custom.adapter.push;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.push.PublishContentListBean;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.StringUtils;

import java.util.List;

/**
 * 发布的文章列表
 */

public class PushArticleListAdapter extends BaseQuickAdapter<PublishContentListBean,BaseViewHolder> {

    public PushArticleListAdapter(List<PublishContentListBean> data) {
        super(R.layout.item_push_article_list,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PublishContentListBean item) {
        ImageView img_state = helper.getView(R.id.img_state);
        TextView tv_intro_title = helper.getView(R.id.tv_intro_title);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_vice_title = helper.getView(R.id.tv_vice_title);
        TextView tv_info = helper.getView(R.id.tv_info);
        CardView lay_img_card = helper.getView(R.id.lay_img_card);

        //是否有音频
        if ("1".equals(item.getHas_audio()) && !TextUtils.isEmpty(item.getMp3_http_file())){
            // The marker is shown only when has_audio is "1" and an MP3 address is present; either
            // condition alone hides it.
            img_state.setVisibility(View.VISIBLE);
        }else {
            img_state.setVisibility(View.GONE);
        }

        //引题
        if (TextUtils.isEmpty(item.getIntrotitle())){
            tv_intro_title.setVisibility(View.GONE);
        }else {
            tv_intro_title.setVisibility(View.VISIBLE);
            tv_intro_title.setText(FhfxUtil.getWithOutHtmlTag(item.getIntrotitle()));
        }

        tv_title.setText(FhfxUtil.getWithOutHtmlTag(item.getTitle()));

        //副标题
        if (TextUtils.isEmpty(item.getVice_title())){
            tv_vice_title.setVisibility(View.GONE);
        }else {
            tv_vice_title.setVisibility(View.VISIBLE);
            tv_vice_title.setText(FhfxUtil.getWithOutHtmlTag(item.getVice_title()));
        }

        //来源、时间
        String desc = "";
        if (!TextUtils.isEmpty(item.getSource_from())){
            // The source goes through StringUtils.getSourceFromStr with the view's paint and 10,
            // and two tabs are added after it. With a formatted source S and a time T the line
            // reads "S\t\tT". With only a time it is just "T", and with neither it is empty.
            desc = StringUtils.getSourceFromStr(tv_info.getPaint(),item.getSource_from(),10).concat("\t\t");
        }
        if (!TextUtils.isEmpty(item.getCreate_time())){
            desc = desc.concat(item.getCreate_time());
        }
        tv_info.setText(desc);

        //是否有附件
        if (item.getHas_annex() == 1){
            // has_annex is compared as an int, so only exactly 1 shows the attachment card.
            lay_img_card.setVisibility(View.VISIBLE);
        }else {
            lay_img_card.setVisibility(View.GONE);
        }
    }

}
