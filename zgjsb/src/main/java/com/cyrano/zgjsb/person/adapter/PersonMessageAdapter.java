/*
 * Shows stored notifications grouped under date headers, each with a read or unread badge, and
 * opens the notification's link in H5Activity on tap. A tap marks the item read, writes it back
 * through the GreenDao NotificationInfo DAO, and redraws the list before starting that page.
 */
package com.cyrano.zgjsb.person.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.bean.person.info.NotificationInfo;
import com.cyrano.zgjsb.database.GreenDaoManager;
import com.cyrano.zgjsb.receiver.H5Activity;

import java.util.List;

public class PersonMessageAdapter extends BaseQuickAdapter<NotificationInfo, BaseViewHolder> {


    public PersonMessageAdapter(@Nullable List<NotificationInfo> data) {
        super(R.layout.item_person_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final NotificationInfo item) {
        helper.setText(R.id.header_date, item.getMessage_time()).setText(R.id.message_content, item.getMessage_content());
        final TextView readState = helper.getView(R.id.read_state);
        // Read items show "通知" and unread ones show "未读", each with its matching background.
        readState.setText(item.getRead() ? "通知" : "未读");
        readState.setBackgroundResource(item.getRead() ? R.drawable.person_message_read_true : R.drawable.person_message_read_false);
        // The header shows only on the first row or when the time differs from the row above. For
        // example, times A, A, B show headers on rows 0 and 2. Grouping relies on equal times
        // being next to each other in the data.
        if (helper.getAdapterPosition() == 0 || !getData().get(helper.getAdapterPosition() - 1).getMessage_time().equals(item.getMessage_time())) {
            helper.getView(R.id.top_date_layout).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.top_date_layout).setVisibility(View.GONE);
        }

        helper.getView(R.id.message_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The badge is updated at once for feedback. The item flag and the DAO update keep
                // the read state, and notifyDataSetChanged rebinds the rows from it.
                readState.setText("通知");
                readState.setBackgroundResource(R.drawable.person_message_read_true);
                item.setRead(true);
                GreenDaoManager.getInstance().getSession().getNotificationInfoDao().update(item);

                notifyDataSetChanged();
                // Passes the link, the title and the whole notification as the "info" extra.
                Intent intent = new Intent(mContext, H5Activity.class)
                        .putExtra("link", item.getMessage_url()).putExtra("title", item.getMessage_name()).putExtra("info", item);
                mContext.startActivity(intent);
            }
        });
    }
}
