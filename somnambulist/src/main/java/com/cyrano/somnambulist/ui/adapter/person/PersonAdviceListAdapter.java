/*
 * Binds feedback entries: creation time, avatar, content and an optional reply block. The content
 * is passed through getWithOutHtmlTag, while the reply fields are shown as received. The reply
 * block's visibility is set in both branches because rows are recycled.
 */
package com.cyrano.somnambulist.ui.adapter.person;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.PersonAdviceListResultBean;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ImageLoadUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PersonAdviceListAdapter extends BaseQuickAdapter<PersonAdviceListResultBean.OpinionListBean, BaseViewHolder> {

    
    public PersonAdviceListAdapter(List<PersonAdviceListResultBean.OpinionListBean> mList){
        super(R.layout.item_person_advice,mList);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonAdviceListResultBean.OpinionListBean item) {
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvContent = helper.getView(R.id.tv_content);
        CircleImageView imgHead = helper.getView(R.id.img_head);

        // The container that holds the reply time and reply text, toggled as a whole.
        ConstraintLayout layReply = helper.getView(R.id.lay_reply);//回复模块
        TextView tvReplyTime = helper.getView(R.id.tv_r_time);
        TextView tvReplyContent = helper.getView(R.id.tv_r_content);


        tvTime.setText(item.getCreate_time());
        String avatar = item.getAvatar();
        // A null or empty avatar URL shows the local default avatar; otherwise ImageLoadUtil loads
        // the URL.
        if (TextUtils.isEmpty(avatar)) {
            imgHead.setImageResource(R.drawable.ic_default_avatar);
        }else {
            ImageLoadUtil.load(avatar, imgHead);
        }
        tvContent.setText(FhfxUtil.getWithOutHtmlTag(item.getContent()));

        // A null reply_info means no reply. GONE collapses the block entirely rather than leaving
        // blank space.
        boolean isReply = item.getReply_info() != null ;
        if (isReply) {
            layReply.setVisibility(View.VISIBLE);
            tvReplyTime.setText(item.getReply_info().getReply_time());
            tvReplyContent.setText(item.getReply_info().getContent());
        }else {
            layReply.setVisibility(View.GONE);
        }
    }
}
