/*
 * Shows the new-user tasks in the same row layout as the daily list, handling only login and
 * profile completion by name. Each bind restores visibility and clears the row listener. It then
 * either sets the credit reward and a click that opens the login or profile screen, or marks the
 * task finished. Finally it sets the icon and description by name and hides the divider under the
 * last row.
 */
package com.cyrano.zgjsb.find.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.bean.find.info.NewUserTaskListItem;
import com.cyrano.zgjsb.person.activity.PersonInformationActivity;
import com.cyrano.zgjsb.person.activity.PersonLoginActivity;
import com.cyrano.zgjsb.utils.FhfxUtil;

import java.util.List;

/**
 * 类功能描述: 新人任务adapter
 */

public class FindNewUserTaskAdapter extends BaseQuickAdapter<NewUserTaskListItem, BaseViewHolder> {
    public FindNewUserTaskAdapter(@Nullable List<NewUserTaskListItem> data) {
        super(R.layout.item_find_task, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final NewUserTaskListItem item) {

        helper.setText(R.id.task_name, item.getTaskName());

        // Reset because a recycled row may have had its arrow hidden by an earlier finished bind.
        helper.getView(R.id.task_add_credits).setVisibility(View.VISIBLE);
        helper.getView(R.id.jump_image).setVisibility(View.VISIBLE);

        //先清空点击事件
        helper.itemView.setOnClickListener(null);
        // Unlike the daily adapter, this one does not clamp a negative count; such a task simply
        // takes the finished branch.
        if (item.getRestTaskNum() > 0) {

            helper.setText(R.id.task_add_credits, mContext.getString(R.string.credits, FhfxUtil.formatCreditsPrices
                    (item.getTaskCreditsValue())));

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (item.getTaskName()) {
                        case "登录":
                            ActivityUtils.startActivity(PersonLoginActivity.class);
                            break;
                        case "完善资料":
                            ActivityUtils.startActivity(PersonInformationActivity.class);
                            break;
                    }
                }
            });
        } else {
            helper.setText(R.id.task_add_credits, mContext.getString(R.string.task_finish));
            helper.getView(R.id.jump_image).setVisibility(View.INVISIBLE);
        }

        // Login shows the remaining count in its description, while profile completion uses a
        // fixed string; any other name keeps the icon and description the recycled row already
        // had.
        switch (item.getTaskName()) {
            case "登录":
                ImageView imageView1 = (ImageView) helper.getView(R.id.task_image);
                imageView1.setImageResource(R.drawable.task_login);
                helper.setText(R.id.task_description, mContext.getString(R.string.task_rest_time, String.valueOf
                        (item.getRestTaskNum())));
                break;
            case "完善资料":
                ImageView imageView2 = (ImageView) helper.getView(R.id.task_image);
                imageView2.setImageResource(R.drawable.task_complete_material);
                helper.setText(R.id.task_description, mContext.getString(R.string.task_complete_material));
                break;
        }

        // The layout position is compared with the last data index: with 3 tasks, only the row at
        // position 2 loses its divider, and the others are set visible again in case they were
        // recycled from a last row.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            helper.getView(R.id.divider).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.divider).setVisibility(View.VISIBLE);
        }
    }
}
