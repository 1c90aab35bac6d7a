/*
 * Binds each class entry to a row showing its cover image and special type name.
 */
package com.cyrano.somnambulist.ui.adapter.prefecture;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.PrefectModuleResultBean;

import java.util.List;

public class PrefectItemAdapter extends BaseQuickAdapter<PrefectModuleResultBean.ClassBean, BaseViewHolder> {


    public PrefectItemAdapter(List<PrefectModuleResultBean.ClassBean> data) {
        super(R.layout.item_prefect, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrefectModuleResultBean.ClassBean item) {
        ImageView imgIcon = helper.getView(R.id.img_icon);
        TextView tvName = helper.getView(R.id.tv_item_name);
        // The cover value goes straight to Glide, with no default image substituted when it is
        // empty.
        Glide.with(mContext)
                .load(item.getCover())
                .into(imgIcon);

        tvName.setText(item.getSpecial_type_name());
    }
}
