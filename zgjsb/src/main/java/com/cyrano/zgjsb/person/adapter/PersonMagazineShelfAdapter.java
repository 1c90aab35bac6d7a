/*
 * Lists the magazines on the user's shelf with a cover, name, latest volume and a downloaded mark.
 * An edit flag switches what a tap does. In edit mode a tap flips the item's picked state and
 * notifies OnChangeChooseListener, and otherwise a tap opens MagazineDirectoryActivity with the
 * item. notifyEditMode sets the flag and rebinds every row, because convert decides the picker
 * visibility and which click handler is attached.
 */
package com.cyrano.zgjsb.person.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.bean.read.info.MagazineListItem;
import com.cyrano.zgjsb.database.GreenDaoManager;
import com.cyrano.zgjsb.read.activity.MagazineDirectoryActivity;

import java.util.List;

public class PersonMagazineShelfAdapter extends BaseQuickAdapter<MagazineListItem, BaseViewHolder> {
    private boolean isEditMode = false;
    /**
     * Public, but normally set through setOnChangeChooseListener. While it is null, pick changes
     * are not reported.
     */
    public OnChangeChooseListener mOnChangeChooseListener;

    public PersonMagazineShelfAdapter(@Nullable List<MagazineListItem> data) {
        super(R.layout.item_bookshelf_magazien, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MagazineListItem item) {
        // Outside edit mode the picker is GONE and takes no space. Its image is still set from
        // isPicked below, so it is correct when edit mode turns on.
        helper.getView(R.id.picker).setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        final ImageView pickerView = helper.getView(R.id.picker);
        Glide.with(mContext)
                .load(item.getLastestImage())
                .asBitmap()
                .into((ImageView) helper.getView(R.id.image_cover));

        // The downloaded state is looked up in the local database by the latest issue id on every
        // bind.
        boolean downloaded = GreenDaoManager.getInstance().hasMagazineDownloaded(item.getLastestId());
        ((ImageView) helper.getView(R.id.download_status)).setImageResource(downloaded ? R.drawable.history_download_true : R.drawable.history_download_false);
        helper.setText(R.id.name, item.getMagazineName());
        helper.setText(R.id.time, item.getLastestVolume());
        pickerView.setImageResource(item.isPicked() ? R.drawable.bookshelf_choose_true : R.drawable.bookshelf_choose_false);

        // The handler is chosen at bind time, so a change to isEditMode only reaches visible rows
        // through the rebind in notifyEditMode.
        if (isEditMode) {
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picked flag lives on the item, so it survives scrolling and rebinding.
                    // The image is swapped directly rather than rebinding the row.
                    boolean picked = item.isPicked();
                    item.setPicked(!picked);
                    pickerView.setImageResource(picked ? R.drawable.bookshelf_choose_false : R.drawable.bookshelf_choose_true);
                    if (mOnChangeChooseListener != null) mOnChangeChooseListener.onChangeChoose();
                }
            });
        } else {
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, MagazineDirectoryActivity.class).putExtra("MagazineListItem", item));
                }
            });
        }
    }

    /**
     * Rebinds all rows so that both the picker visibility and the click handlers switch.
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
