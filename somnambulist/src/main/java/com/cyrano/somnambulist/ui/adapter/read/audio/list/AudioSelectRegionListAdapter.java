/*
 * Shows a list of region strings as buttons with exactly one highlighted choice. convert()
 * compares each row's position with mSelected to choose the filled or white style. setSelect()
 * moves the highlight and redraws only the old and new rows.
 */
package com.cyrano.somnambulist.ui.adapter.read.audio.list;

import android.graphics.Color;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.utils.StringUtils;

import java.util.List;

public class AudioSelectRegionListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Starts at 0, so the first region is highlighted before any selection is made.
     */
    private int mSelected = 0;
    public AudioSelectRegionListAdapter(List<String> list) {
        super(R.layout.item_audio_select_region_list , list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String region) {
        TextView textView = helper.getView(R.id.text);
        textView.setText(StringUtils.securityStr(region));

        if (mSelected == helper.getAdapterPosition()) {
            textView.setBackgroundResource(R.drawable.bg_meeting_dialog_bottom);
            textView.setTextColor(Color.WHITE);
        } else {
            textView.setBackgroundResource(R.drawable.bg_meeting_dialog_bottom_white);
            textView.setTextColor(ContextCompat.getColor(textView.getContext() , R.color.grey));
        }
    }

    public void setSelect(int select) {
        // An index at or past the item count is ignored and leaves the current selection
        // unchanged.
        if (select < getItemCount()) {
            int lastSelected = mSelected;
            mSelected = select;
            // The old row is redrawn in the white style and the new row in the filled style; if
            // the same index is chosen again, that row is simply redrawn.
            notifyItemChanged(lastSelected);
            notifyItemChanged(mSelected);
        }
    }

    public int getSelect() {
        return mSelected;
    }

}
