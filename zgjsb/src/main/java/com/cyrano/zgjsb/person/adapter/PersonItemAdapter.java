/*
 * Renders the personal page's menu as simple icon-and-name rows (type 1) and rows with an extra
 * toggle button (type 2). The toggle switches the background read mode in
 * SettingsSharedPreferences between 5, which this code treats as night mode, and 1. The button
 * image is updated in place without rebinding the list.
 */
package com.cyrano.zgjsb.person.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.bean.person.other.PersonItemInfo;
import com.cyrano.zgjsb.utils.SettingsSharedPreferences;

import java.util.List;

public class PersonItemAdapter extends BaseMultiItemQuickAdapter<PersonItemInfo, BaseViewHolder> {

    public PersonItemAdapter(List<PersonItemInfo> data) {
        super(data);
        addItemType(1, R.layout.item_person_item_simple);
        addItemType(2, R.layout.item_person_item_button);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonItemInfo item) {
        // Any other item type leaves the row unbound.
        switch (item.getItemType()) {
            case 1:
                convertSimpleType(helper, item);
                break;
            case 2:
                convertButtonType(helper, item);
                break;
        }
    }

    private void convertButtonType(final BaseViewHolder helper, PersonItemInfo item) {
        ((ImageView) helper.getView(R.id.icon_image)).setImageResource(item.getIconRes());
        helper.setText(R.id.item_name, item.getItemName());
        // The image reflects the stored mode at bind time: mode 5 shows the on image and any other
        // mode shows the off image.
        SettingsSharedPreferences preferences = new SettingsSharedPreferences(mContext);
        boolean nightMode = preferences.getBackgroundReadMode() == 5;
        ((ImageView) helper.getView(R.id.item_button)).setImageResource(nightMode ? R.drawable.person_item_on : R.drawable.person_item_off);
        helper.getView(R.id.item_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the mode again at click time instead of reusing the bind-time value, so
                // repeated taps alternate. Mode 5 becomes 1 and shows off, and any other mode
                // becomes 5 and shows on.
                SettingsSharedPreferences preferences = new SettingsSharedPreferences(mContext);
                boolean nightMode = preferences.getBackgroundReadMode() == 5;
                preferences.setBackgroundReadMode(nightMode ? 1 : 5);
                ((ImageView) helper.getView(R.id.item_button)).setImageResource(nightMode ? R.drawable.person_item_off : R.drawable.person_item_on);
            }
        });
    }

    private void convertSimpleType(BaseViewHolder helper, PersonItemInfo item) {
        ((ImageView) helper.getView(R.id.icon_image)).setImageResource(item.getIconRes());
        helper.setText(R.id.item_name, item.getItemName());
    }
}
