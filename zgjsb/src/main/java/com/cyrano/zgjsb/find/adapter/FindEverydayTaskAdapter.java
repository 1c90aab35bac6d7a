/*
 * Shows the daily tasks and picks the icon, description and tap target by matching the task name
 * string. Each bind first makes both flags visible again and removes the row listener, then clamps
 * a negative remaining count to zero and fills in the icon and description. It then builds either
 * an active row, which shows the credit reward and jumps to the screen where the task is done, or
 * a finished row. The reset comes first because rows are recycled and an earlier bind may have
 * hidden views or set a listener.
 */
package com.cyrano.zgjsb.find.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.bean.find.info.EverydayTaskListItem;
import com.cyrano.zgjsb.find.activity.FindReadActivity;
import com.cyrano.zgjsb.main.MainActivity;
import com.cyrano.zgjsb.person.activity.PersonLoginActivity;
import com.cyrano.zgjsb.utils.FhfxUtil;

import java.util.List;

/**
 * 类功能描述: 每日任务列表adapter
 */

public class FindEverydayTaskAdapter extends BaseQuickAdapter<EverydayTaskListItem, BaseViewHolder> {
    public FindEverydayTaskAdapter(@Nullable List<EverydayTaskListItem> data) {
        super(R.layout.item_find_task, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final EverydayTaskListItem item) {

        // Both flags are restored because a recycled row may have lost them: reading-time rows
        // hide the reward flag, and finished rows hide the arrow.
        helper.getView(R.id.task_add_credits).setVisibility(View.VISIBLE);
        helper.getView(R.id.jump_image).setVisibility(View.VISIBLE);

        helper.setText(R.id.task_name, item.getTaskName());

        //先清空点击事件
        helper.itemView.setOnClickListener(null);

        // A negative count is written back onto the item as 0, so -2 is shown as 0 remaining; this
        // changes the bound object itself, not only the view.
        if (item.getRestTaskNum() <= 0) {
            item.setRestTaskNum(0);
        }

        ImageView imageView = (ImageView) helper.getView(R.id.task_image);

        // The task name selects the icon and description; a name not listed here leaves both as
        // the recycled row last had them.
        switch (item.getTaskName()) {
            case "阅读时长":
                imageView.setImageResource(R.drawable.task_read_time);
                helper.setText(R.id.task_description, mContext.getString(R.string.task_read_time));
                //阅读时长任务隐藏获取积分的flag
                helper.getView(R.id.task_add_credits).setVisibility(View.INVISIBLE);
                break;
            case "登录":
                imageView.setImageResource(R.drawable.task_login);
                helper.setText(R.id.task_description, mContext.getString(R.string.task_rest_time, String.valueOf
                        (item.getRestTaskNum())));
                break;
            case "点赞":
                imageView.setImageResource(R.drawable.task_support);
                helper.setText(R.id.task_description, mContext.getString(R.string.task_rest_time, String.valueOf
                        (item.getRestTaskNum())));
                break;
            case "收藏":
                imageView.setImageResource(R.drawable.task_attention);
                helper.setText(R.id.task_description, mContext.getString(R.string.task_rest_time, String.valueOf
                        (item.getRestTaskNum())));
                break;
            case "评论":
                imageView.setImageResource(R.drawable.task_comment);
                helper.setText(R.id.task_description, mContext.getString(R.string.task_rest_time, String.valueOf
                        (item.getRestTaskNum())));
                break;
            // Follow and subscribe share the attention icon that favourites also use.
            case "关注":
            case "订阅":
                imageView.setImageResource(R.drawable.task_attention);
                helper.setText(R.id.task_description, mContext.getString(R.string.task_rest_time, String.valueOf
                        (item.getRestTaskNum())));
                break;
        }

        // Only tasks with something left get the reward text and a listener; after the clamp
        // above, zero and former negatives both go to the finished branch.
        if (item.getRestTaskNum() > 0) {

            helper.setText(R.id.task_add_credits, mContext.getString(R.string.credits, FhfxUtil.formatCreditsPrices
                    (item.getTaskCreditsValue())));

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Like, comment and favourite open MainActivity with JUMP_INDEX 0, and follow
                    // and subscribe open it with 3; login and reading time start their own screens
                    // through ActivityUtils instead of mContext.
                    switch (item.getTaskName()) {
                        case "点赞":
                        case "评论":
                        case "收藏":
                            mContext.startActivity(new Intent(mContext, MainActivity.class).putExtra("JUMP_INDEX", 0));
                            break;
                        case "登录":
                            ActivityUtils.startActivity(PersonLoginActivity.class);
                            break;
                        case "关注":
                        case "订阅":
                            mContext.startActivity(new Intent(mContext, MainActivity.class).putExtra("JUMP_INDEX", 3));
                            break;
                        case "阅读时长":
                            ActivityUtils.startActivity(FindReadActivity.class);
                            break;
                    }
                }
            });
        } else {
            // A finished row shows the finished text in place of the reward and hides the arrow;
            // it stays unclickable because the listener was cleared at the top of convert.
            helper.setText(R.id.task_add_credits, mContext.getString(R.string.task_finish));
            helper.getView(R.id.jump_image).setVisibility(View.INVISIBLE);
        }

    }
}
