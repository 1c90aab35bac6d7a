/*
 * Binds official accounts showing only the account name and a round avatar loaded from the
 * account's cover, passing R.drawable.news_subscribe_avatar. Taps on item_top_layout go to the
 * item-child-click listener set by the owner; nothing else here reacts to clicks.
 */
package com.cyrano.somnambulist.ui_custom.adapter.news;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.SubscribeListResult;
import com.cyrano.somnambulist.utils.ImageLoadUtil;

import java.util.List;

public class NewsSubscribeTopListAdapter extends BaseQuickAdapter<SubscribeListResult.OfficialListBean, BaseViewHolder> {

    public NewsSubscribeTopListAdapter(List<SubscribeListResult.OfficialListBean> data) {
        super(R.layout.item_cppcc_top_recommend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SubscribeListResult.OfficialListBean item) {


        ImageView bodyImage = helper.getView(R.id.img_cover);

        //标题
        helper.setText(R.id.name, item.getOfficialName()).addOnClickListener(R.id.item_top_layout);

        //加载图片
        ImageLoadUtil.loadCircle(item.getOfficialCover(),bodyImage,R.drawable.news_subscribe_avatar);
    }
}
