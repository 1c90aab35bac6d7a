/*
 * Binds PageListInfoBean items into shelf cells showing a cover, name, volume and a download icon,
 * with an optional selection marker. A flag set through notifyEditMode switches every row between
 * two modes. In edit mode, a tap flips the bean's picked flag, updates the marker and tells the
 * registered listener. Otherwise, a tap opens NewsReadActivity with the item id and a cache flag.
 * The picked state lives on the beans, so whoever owns the list can count or clear selections.
 */
package com.cyrano.zgjsb.person.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.bean.home.info.PageListInfoBean;
import com.cyrano.zgjsb.home.activitis.NewsReadActivity;

import java.util.List;

public class PersonNewspaperShelfAdapter extends BaseQuickAdapter<PageListInfoBean, BaseViewHolder> {

    /**
     * Called after each pick toggle in edit mode; it may be null, so the call is guarded.
     */
    public OnChangeChooseListener mOnChangeChooseListener;
    /**
     * Read only inside convert, so changing it through notifyEditMode is what makes existing rows
     * switch behaviour.
     */
    private boolean isEditMode = false;//是否处于编辑模式

    public PersonNewspaperShelfAdapter(@Nullable List<PageListInfoBean> data) {
        super(R.layout.item_bookshelf_magazien, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PageListInfoBean item) {
        // The selection marker exists only in edit mode; outside it the view is GONE.
        helper.getView(R.id.picker).setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        final ImageView pickerView = (ImageView) helper.getView(R.id.picker);
        if (!TextUtils.isEmpty(item.getCover_img())) {
            Glide.with(mContext).load(item.getCover_img()).asBitmap().into((ImageView) helper.getView(R.id.image_cover));
        } else {
            // Clearing the pending Glide request first stops an earlier load on a recycled cell
            // from later replacing the default cover.
            Glide.clear((View) helper.getView(R.id.image_cover));
            ((ImageView) helper.getView(R.id.image_cover)).setImageResource(R.drawable.read_magazine_cover_default);
        }
        //TODO 判断是否下载
        boolean isDownload = true;
        ((ImageView) helper.getView(R.id.download_status)).setImageResource(isDownload ? R.drawable.history_download_true : R.drawable.history_download_false);
        helper.setText(R.id.name, item.getItem_name());
        helper.setText(R.id.time, item.getVolume());
        pickerView.setImageResource(item.isPicked() ? R.drawable.bookshelf_choose_true : R.drawable.bookshelf_choose_false);
        // Views are recycled, so a click listener is set on every bind; the branch replaces
        // whatever a previous bind left.
        if (isEditMode) {
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // temp holds the old state, so a picked item (true) becomes unpicked and gets
                    // the "false" marker. Only this cell's icon is updated; the row is not
                    // rebound.
                    boolean temp = item.isPicked();
                    item.setPicked(!temp);
                    pickerView.setImageResource(temp ? R.drawable.bookshelf_choose_false : R.drawable.bookshelf_choose_true);
                    if (mOnChangeChooseListener != null) {
                        mOnChangeChooseListener.onChangeChoose();
                    }
                }
            });
        } else {
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, NewsReadActivity.class).putExtra("use_cache", true).putExtra("item_id", item.getItem_id()));
                }
            });
        }
    }

    /**
     * notifyDataSetChanged rebinds all rows, so marker visibility and click behaviour change
     * together.
     */
    public void notifyEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
        notifyDataSetChanged();
    }

    public void setOnChangeChooseListener(OnChangeChooseListener onChangeChooseListener) {
        mOnChangeChooseListener = onChangeChooseListener;
    }

    public interface OnChangeChooseListener {
        void onChangeChoose();
    }
}
