/*
 * Binds each activation resource row with its cover, its name, and either an expiry line or an
 * activation button. The choice rests on the item's subscribe flag. Button clicks are not handled
 * here; they go to the BaseQuickAdapter child-click listener set by the host.
 */
package com.cyrano.somnambulist.ui.adapter.person;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.PersonActivationListResultBean;
import com.cyrano.somnambulist.utils.RoundImageView;

import java.util.List;

public class PersonActivationListAdapter extends BaseQuickAdapter<PersonActivationListResultBean.ResourceListBean, BaseViewHolder> {


    public PersonActivationListAdapter(List<PersonActivationListResultBean.ResourceListBean> mList) {
        super(R.layout.item_activation_list,mList);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonActivationListResultBean.ResourceListBean item) {
        RoundImageView imgCover = helper.getView(R.id.img_cover);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvTime = helper.getView(R.id.tv_time);
        Button btActivation = helper.getView(R.id.bt_activation);

        String img = item.getItem_cover();
        // A null or empty cover URL falls back to the bundled person_activation drawable, so the
        // cover is never left unset.
        if (TextUtils.isEmpty(img)) {
            Glide.with(mContext).load(R.drawable.person_activation).into(imgCover);
        }else {
            Glide.with(mContext).load(img).into(imgCover);
        }

        tvName.setText(item.getItem_name());

        // Only a subscribe value of exactly 1 counts as active; 0 or any other value takes the
        // activation-button branch.
        boolean active = item.getIs_subscribe() == 1;
        if (active) {
            btActivation.setVisibility(View.GONE);
            String endTime = item.getEnd_time();
            // With no end time the method returns early, and tvTime keeps whatever text and
            // visibility it already had.
            if (TextUtils.isEmpty(endTime)) return;
            // Only the text before the first space is formatted into text_activation, so an end
            // time "A B" shows "A"; a string with no space is used whole.
            String[] time = endTime.split(" ");
            tvTime.setText(String.format(mContext.getString(R.string.text_activation),time[0]));
            tvTime.setVisibility(View.VISIBLE);

        }else {
            btActivation.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the time view's space, so the row layout does not
            // shift when the button is shown.
            tvTime.setVisibility(View.INVISIBLE);
            // Registers the button with the adapter's child-click mechanism, which is how the host
            // learns which row asked for activation.
            helper.addOnClickListener(R.id.bt_activation);
        }
    }
}
