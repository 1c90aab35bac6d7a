/*
 * Binds one entry of a member's article list into a row, filling a title, a date label and a cover
 * image. The layout's intro and vice title views are always hidden, and its divider line is always
 * shown.
 */
package com.cyrano.somnambulist.ui_custom.adapter.news;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.MemberDetailsArticleListResponse;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ImageLoadUtil;

import java.util.List;

public class AttentionDetailsAdapter extends BaseQuickAdapter<MemberDetailsArticleListResponse.ResultEntity.ComArticleListEntity, BaseViewHolder> {

    /**
     * Rows inflate item_member_details, and the given list becomes the adapter's backing data.
     */
    public AttentionDetailsAdapter(List<MemberDetailsArticleListResponse.ResultEntity.ComArticleListEntity> data) {
        super(R.layout.item_member_details, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, MemberDetailsArticleListResponse.ResultEntity.ComArticleListEntity item) {
        TextView title = helper.getView(R.id.tv_title);
        TextView qihao = helper.getView(R.id.tv_number);
        ImageView cover = helper.getView(R.id.img_cover);


        // These are hidden on every bind, so a recycled row never shows intro or vice title text.
        helper.setVisible(R.id.tv_intro_title,false);
        helper.setVisible(R.id.tv_vice_title,false);

        //标题
        if (TextUtils.isEmpty(FhfxUtil.getWithOutHtmlTag(item.title))) {
            title.setVisibility(View.INVISIBLE);
        } else {
            title.setText(item.title);
            title.setVisibility(View.VISIBLE);
        }

        //期号
        String publish_time = "";
        // Only the part before the first space is kept, so a value like "day time" shows as "day".
        if (!TextUtils.isEmpty(item.publish_time) && TextUtils.split(item.publish_time, " ")[0] != null) {
            publish_time = TextUtils.split(item.publish_time, " ")[0];
        }
        // A non-empty label gets two trailing spaces, and an empty label stays empty.
        qihao.setText(String.format("%s", TextUtils.isEmpty(FhfxUtil.getWithOutHtmlTag(publish_time)) ? ""
                : FhfxUtil.getWithOutHtmlTag(publish_time) + "  "));


        //图片
        cover.setImageDrawable(null);
        if (item.article_image_list != null && item.article_image_list.size() != 0) {
            // Only the first image of the list is loaded, and only when that entry exists and its
            // path is not empty.
            if (item.article_image_list.get(0) != null && !TextUtils.isEmpty(item.article_image_list.get(0).article_image_path)) {
                ImageLoadUtil.loadJustUrl(item.article_image_list.get(0).article_image_path, cover);
            }
        }

        helper.setVisible(R.id.line, true);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


    }


}
