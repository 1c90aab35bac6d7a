/*
 * Draggable list of news categories with an edit mode and a highlighted chosen category.
 * setEditMode and setChoseItem both set state that convert reads. setEditMode rebinds all rows
 * itself; setChoseItem does not, so its highlight appears on the next bind.
 */
package com.cyrano.somnambulist.ui.adapter.prefecture;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.NewsClassInfo;

import java.util.List;

public class IndustryMyClassAdapter extends BaseItemDraggableAdapter<NewsClassInfo, BaseViewHolder> {
    private boolean mIsEditMode;

    public void setChoseItem(String choseItem) {
        this.choseItem = choseItem;
    }

    private String choseItem=null;

    public IndustryMyClassAdapter(List<NewsClassInfo> data) {
        super(R.layout.item_dynamic_my_class, data);
    }


    public boolean isEditMode() {
        return mIsEditMode;
    }

    public void setEditMode(boolean isEditMode) {
        mIsEditMode = isEditMode;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsClassInfo item) {
        // The edit icon shows only in edit mode with more than one item, so a single remaining
        // category never shows it.
        helper.getView(R.id.edit_icon).setVisibility(mIsEditMode && getData().size() > 1 ? View.VISIBLE : View.INVISIBLE);
        helper.setText(R.id.class_name, item.getCategory_name());
        // With no chosen item, the colors and background set by a previous bind are left as they
        // are.
        if (TextUtils.isEmpty(choseItem))return;
        // Matching is by category name text. The match gets the accent color and the chose
        // background; the others get a fixed color and the my background.
        if (TextUtils.equals(item.getCategory_name(),choseItem)){
            helper.setTextColor(R.id.class_name, ContextCompat.getColor(mContext,R.color.colorAccent));
            helper.getView(R.id.class_name).setBackgroundResource(R.drawable.shape_all_cnncc_text_bg_chose);
        }else {
            helper.setTextColor(R.id.class_name, Color.parseColor("#212121"));
            helper.getView(R.id.class_name).setBackgroundResource(R.drawable.shape_all_cnncc_text_bg_my);
        }
    }
}
