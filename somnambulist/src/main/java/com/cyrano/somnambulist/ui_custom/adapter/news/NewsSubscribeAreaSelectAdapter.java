/*
 * Lists regions as plain text rows, colouring the one whose name equals the selected name in a
 * fixed blue and all others in text_color_333. The selection is fixed at construction, and a null
 * or empty argument keeps the default, the app's "all" string.
 */
package com.cyrano.somnambulist.ui_custom.adapter.news;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.Region;
import com.cyrano.somnambulist.utils.StringUtils;

import java.util.List;

public class NewsSubscribeAreaSelectAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<Region, BaseViewHolder> {

    /**
     * The default is read from the App context when the adapter is built.
     */
    private String mSelected = App.getContext().getString(R.string.all) ;

    public NewsSubscribeAreaSelectAdapter(List<Region> data, String selected) {
        super(R.layout.view_textview,data);
        if (!TextUtils.isEmpty(selected)){
            mSelected = selected ;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Region item) {
        TextView mTextView = helper.getView(R.id.text);
        // This is an exact string comparison, so only an identical region name is coloured.
        if(TextUtils.equals(mSelected, item.getName())){
            mTextView.setTextColor(Color.parseColor("#387BFF"));
        }else{
            mTextView.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_333));
        }
        // The name passes through StringUtils.securityStr before display, while the colour test
        // uses the raw name.
        mTextView.setText(StringUtils.securityStr(item.getName()));
    }
}
