/*
 * Shows saved audio items as shelf tiles, and what a tap does depends on an edit-mode flag. In
 * edit mode a tap flips the item's picked flag, updates the tile's marker and calls the change
 * listener. Otherwise the tap opens AudioPlayActivity with the item under the extra
 * "AudioListItem". notifyEditMode sets the flag and rebinds every row, so the pickers appear or
 * hide together.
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
import com.cyrano.zgjsb.bean.read.info.AudioListItem;
import com.cyrano.zgjsb.read.activity.AudioPlayActivity;

import java.util.List;

/**
 * 书架中的听书
 */
public class PersonAudioShelfAdapter extends BaseQuickAdapter<AudioListItem, BaseViewHolder> {

    /**
     * Public, and also set through setOnChangeChooseListener. While it is null, picking still
     * works but nothing is notified.
     */
    public OnChangeChooseListener mOnChangeChooseListener;
    private boolean isEditMode = false;//是否处于编辑模式

    public PersonAudioShelfAdapter(@Nullable List<AudioListItem> data) {
        super(R.layout.item_bookshelf_magazien, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AudioListItem item) {
        // final so that the click listener can update this same image without a rebind.
        final ImageView pickerView = (ImageView) helper.getView(R.id.picker);
        pickerView.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        pickerView.setImageResource(item.isPicked() ? R.drawable.bookshelf_choose_true : R.drawable.bookshelf_choose_false);
        // Audio tiles always hide the download status view.
        helper.getView(R.id.download_status).setVisibility(View.GONE);
        // Glide loads the cover as a bitmap, showing the default magazine cover until the image is
        // ready.
        Glide.with(mContext).load(item.getCoverImage()).asBitmap()
                .placeholder(R.drawable.read_magazine_cover_default)
                .into((ImageView) helper.getView(R.id.image_cover));
        helper.setText(R.id.name, item.getItemName());
        // The broadcaster name is written into the view whose id is time.
        helper.setText(R.id.time, item.getBroadcaster());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read at click time, so a tap made after notifyEditMode and before
                // the rebind already follows the new mode.
                if (isEditMode) {
                    // Picking changes the item object itself, so the picked state stays with the
                    // data when rows are recycled.
                    item.setPicked(!item.isPicked());
                    pickerView.setImageResource(item.isPicked() ? R.drawable.bookshelf_choose_true : R.drawable.bookshelf_choose_false);
                    if (mOnChangeChooseListener != null) {
                        mOnChangeChooseListener.onChangeChoose();
                    }
                } else {
                    // The item goes into the Intent as an extra, so AudioListItem must be
                    // Parcelable or Serializable for this putExtra to compile.
                    mContext.startActivity(new Intent(mContext, AudioPlayActivity.class).putExtra("AudioListItem", item));
                }
            }
        });
    }

    /**
     * Calls notifyDataSetChanged so every row rebinds and its picker visibility follows the new
     * mode.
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
