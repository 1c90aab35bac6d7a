/*
 * Binds a list of Region items into rows of the item_text layout, one region name per row.
 */
package com.cyrano.somnambulist.ui.adapter.person;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.Region;
import com.cyrano.somnambulist.utils.StringUtils;

import java.util.List;

public class AreaAdapter extends BaseQuickAdapter<Region, BaseViewHolder> {
    
    public AreaAdapter(List<Region> list) {
        
        super(R.layout.item_text, list);
    }
    
    @Override
    protected void convert(BaseViewHolder helper, Region item) {
        TextView tvName = helper.getView(R.id.tv_name);
        // The name goes through StringUtils.securityStr before it reaches the TextView rather than
        // being set as returned by getName.
        tvName.setText(StringUtils.securityStr(item.getName()));
    }
}
