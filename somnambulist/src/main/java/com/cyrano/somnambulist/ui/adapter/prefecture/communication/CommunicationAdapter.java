/*
 * Binds group list rows. Each row shows the group name in a fake-bold span, the annex text and the
 * cover image. The membership flag decides which badge, join control and click target the row
 * shows. Clicks are registered through the base adapter's child-click mechanism, so the hosting
 * screen receives them by view id.
 */
package com.cyrano.somnambulist.ui.adapter.prefecture.communication;

import android.graphics.Color;
import android.widget.ImageView;

import com.binaryfork.spanny.Spanny;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.GroupListInfo;
import com.cyrano.somnambulist.utils.FakeBoldSpan;
import com.cyrano.somnambulist.utils.ImageLoadUtil;

import java.util.List;

/**
 * <p>
 * 描述：互动交流列表适配器
 */
public class CommunicationAdapter extends BaseQuickAdapter<GroupListInfo, BaseViewHolder> {

    public CommunicationAdapter(List<GroupListInfo> list) {
        super(R.layout.hudongjiaoliu_item, list);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GroupListInfo item) {
        Spanny spannableString= new Spanny().append(item.getGroup_name(),new FakeBoldSpan());
        helper.setText(R.id.name,spannableString)
        .setText(R.id.title,item.getGroup_annex());
        ImageLoadUtil.load(item.getGroup_cover(),(ImageView) helper.getView(R.id.img_cover));
        // Each branch sets the badge and the join button visibility together, because a recycled
        // row still carries the previous item's state.
        if (item.getIs_group() ==1) {// 已加入
            helper.setVisible(R.id.biaoqian,true).
                    setVisible(R.id.jiaru_btn,false).addOnClickListener(R.id.container);
        }else if(item.getIs_group() ==2){//已申请
            helper.setVisible(R.id.biaoqian,false).
                    setVisible(R.id.jiaru_btn,true).setText(R.id.jiarutextStr,"审核中")
                    .addOnClickListener(R.id.container).
                    setTextColor(R.id.jiarutextStr, Color.parseColor("#999999"));
        }else if (item.getIs_group() ==3) {//未加入
            // Only this state makes the join button itself the click target. The other two states
            // route clicks through the whole container.
            helper.setVisible(R.id.biaoqian,false).
                    setVisible(R.id.jiaru_btn,true).
                    setText(R.id.jiarutextStr,"加入")
                    .addOnClickListener(R.id.jiaru_btn)
                    .setTextColor(R.id.jiarutextStr, Color.parseColor("#F23838"));
            helper.getView(R.id.container).setOnClickListener(null);
            helper.getView(R.id.container).setClickable(false);


        }
    }



}
