/*
 * Shows each special-topic entry as a row: the name with HTML tags stripped, the creation time,
 * and a cover image loaded through ImageLoadUtil.loadRound with the value 5 and the special_list
 * drawable.
 */
package com.cyrano.somnambulist.ui_custom.adapter.special;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.SpecialListResult;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ImageLoadUtil;

import java.util.List;

/**
 * 专题列表适配器
 */

public class SpecialListAdapter extends BaseQuickAdapter<SpecialListResult.SpecialListBean, BaseViewHolder> {
    public SpecialListAdapter(List<SpecialListResult.SpecialListBean> data) {
        super(R.layout.item_special_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialListResult.SpecialListBean item) {
       helper.setText(R.id.tv_title, FhfxUtil.getWithOutHtmlTag(item.getSpecialName()));
        String createTime = item.getCreateTime();
        // Both branches write the same creation time, so the read count never changes what the row
        // shows.
        if (TextUtils.isEmpty(item.getReadNum())){
            helper.setText(R.id.tv_view_date,item.getCreateTime());
        }else{
            helper.setText(R.id.tv_view_date,createTime );
        }
        ImageLoadUtil.loadRound(item.getSpecialCover(),
                (ImageView) helper.getView(R.id.img_cover),5,R.drawable.special_list);

    }
}
