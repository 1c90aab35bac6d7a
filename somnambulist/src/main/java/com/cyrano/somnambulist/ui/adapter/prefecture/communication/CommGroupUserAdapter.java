/*
 * Binds one group member per row of a member list, showing the member's name and avatar. The base
 * adapter inflates the item layout for each row and calls convert for every item it binds.
 */
package com.cyrano.somnambulist.ui.adapter.prefecture.communication;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.GroupUserListInfo;
import com.cyrano.somnambulist.utils.ImageLoadUtil;

import java.util.List;

/**
 * <p>
 * 描述：社团详情——用户list适配器
 */
public class CommGroupUserAdapter extends BaseQuickAdapter<GroupUserListInfo, BaseViewHolder> {

    public CommGroupUserAdapter(List<GroupUserListInfo> list){
        super(R.layout.item_communication_group_user, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupUserListInfo item) {
        helper.setText(R.id.name,item.getUname());
        // The avatar goes through ImageLoadUtil, which fills the row's image view from the
        // member's avatar value.
        ImageLoadUtil.load(item.getUser_avatar(),(ImageView) helper.getView(R.id.image));
    }
}
