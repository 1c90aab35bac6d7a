/*
 * Shows credit tasks grouped by category. Each outer row holds a title and a nested vertical list
 * of that category's tasks, bound by the inner adapter. One divider decoration is built in the
 * constructor and shared by every nested list. Tapping an unfinished task opens the screen for its
 * task type, posts an event and finishes the hosting activity with RESULT_OK.
 */
package com.cyrano.somnambulist.ui.adapter.prefecture.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.binaryfork.spanny.Spanny;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.downloadlibrary.callback.MessageEvent;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.UserCreditsTaskResult;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonInformationActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonLoginActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonTwoCodeCardActivity;
import com.cyrano.somnambulist.utils.FakeBoldSpan;
import com.cyrano.somnambulist.utils.ImageLoadUtil;
import com.cyrano.somnambulist.utils.StringUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PerfectureIntegralTaskAdapter extends BaseQuickAdapter<UserCreditsTaskResult.Task, BaseViewHolder> {

    /**
     * A single divider instance is added to every nested RecyclerView. It is built from the
     * constructor's context and cleared by destroy.
     */
    private HorizontalDividerItemDecoration mItemDecoration = null;

    public PerfectureIntegralTaskAdapter(Context context, List<UserCreditsTaskResult.Task> data) {
        super(R.layout.item_perfecture_integral_task, data);
        mItemDecoration = new HorizontalDividerItemDecoration.Builder(context)
                .colorResId(R.color.divider)
                .marginResId(R.dimen.dp_10)
                .build();
    }

    @Override
    protected void convert(BaseViewHolder helper, UserCreditsTaskResult.Task item) {
        ((TextView) helper.getView(R.id.tv_catalog)).setText(StringUtils.securityStr(item.getTitle()));

        RecyclerView rv_task = helper.getView(R.id.recycler_view);
        // A recycled row still holds the previous item's adapter, so a fresh layout manager and
        // adapter are set on each bind.
        rv_task.setLayoutManager(new LinearLayoutManager(mContext));
        rv_task.setAdapter(new PerfectureIntegralTaskItemAdapter(item.getList()));
        rv_task.setItemAnimator(new DefaultItemAnimator());
        // Removing before adding keeps a rebound row from holding the same divider twice. Each
        // added copy would be drawn.
        if (rv_task.getItemDecorationCount() != 0) {
            rv_task.removeItemDecoration(mItemDecoration);
        }
        rv_task.addItemDecoration(mItemDecoration);
    }

    /**
     * Drops the shared divider. Because convert adds mItemDecoration to every nested list, this
     * call belongs after rows stop binding.
     */
    public void destroy() {
        mItemDecoration = null;
    }

    /**
     * Binds single tasks and also serves as the click listener for every row's complete button. It
     * finds the task again through the position stored in the button's tag.
     */
    static class PerfectureIntegralTaskItemAdapter extends BaseQuickAdapter<UserCreditsTaskResult.TaskListBean, BaseViewHolder> implements View.OnClickListener {

        public PerfectureIntegralTaskItemAdapter(List<UserCreditsTaskResult.TaskListBean> data) {
            super(R.layout.item_perfecture_integral_task_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, UserCreditsTaskResult.TaskListBean item) {
            ImageLoadUtil.load(item.getTask_img(), (ImageView) helper.getView(R.id.image));

            helper.setText(R.id.tv_name, new Spanny().append(StringUtils.securityStr(item.getTask_name()), new FakeBoldSpan()));
            // A trailing ".00" is removed, so "5.00" is formatted as "5" in the add-score string.
            if (StringUtils.securityStr(item.getTask_credits_value()).contains(".00")) {
                ((TextView) helper.getView(R.id.tv_score)).setText(String.format(mContext.getString(R.string.add_score), item.getTask_credits_value().replace(".00", "")));
            } else {
                ((TextView) helper.getView(R.id.tv_score)).setText(String.format(mContext.getString(R.string.add_score), item.getTask_credits_value()));
            }

            // Progress is the cycle count minus the remaining count, shown against the cycle
            // count. For example, a cycle of "3" with 1 left reads as 2 of 3. A non-numeric cycle
            // count throws here, and this bind leaves the text unset.
            try {
                ((TextView) helper.getView(R.id.tv_completeness)).setText(StringUtils.formatHtml(mContext.getString(R.string.completeness), "" + (Integer.parseInt(item.getTask_cycle_num()) - item.getRest_task_num()), "" + item.getTask_cycle_num()));
            } catch (NumberFormatException e) {
            }

            final TextView tv_complete = helper.getView(R.id.tv_complete);
            // Zero remaining marks the task done, with grey styling and no click. Any other count
            // uses the accent style and routes taps to onClick.
            if (item.getRest_task_num() == 0) {
                tv_complete.setBackgroundResource(R.drawable.background_transparent_corner_grey_light);
                tv_complete.setTextColor(ContextCompat.getColor(mContext, R.color.grey_light));
                tv_complete.setText("已完成");
                tv_complete.setClickable(false);
            } else {
                tv_complete.setBackgroundResource(R.drawable.background_transparent_corner_fc5555);
                tv_complete.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
                tv_complete.setText("去完成");
                tv_complete.setClickable(true);
                //单击事件
                tv_complete.setOnClickListener(this);
            }
            // The position is stored at bind time, so onClick can look up the task without keeping
            // a reference to the item.
            tv_complete.setTag(R.id.position, helper.getAdapterPosition());

            ((TextView) helper.getView(R.id.tv_describe)).setText(StringUtils.securityStr(item.getTask_describe()));

            // Tasks without a cycle type show the description, and cyclic tasks show progress.
            // INVISIBLE keeps the hidden view's space in the layout.
            if (TextUtils.isEmpty(item.getTask_cycle_type())) {
                helper.getView(R.id.tv_completeness).setVisibility(View.INVISIBLE);
                helper.getView(R.id.tv_describe).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_completeness).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_describe).setVisibility(View.INVISIBLE);
            }

        }

        @Override
        public void onClick(View v) {
            if (mContext == null) {
                return;
            }
            // The list may have changed since binding, so the stored position is range-checked
            // before the lookup.
            int position = (int) v.getTag(R.id.position);
            if (!(position >= 0 && position < getItemCount() && getItem(position) != null)) {
                return;
            }

            UserCreditsTaskResult.TaskListBean taskListBean = getItem(position);
            if (taskListBean == null || TextUtils.isEmpty(taskListBean.getSign_num())) {
                return;
            }

            // sign_num picks the destination. Codes 8, 9 and 2 all open the main screen with
            // JUMP_TO_NEWS set. Unknown codes do nothing and leave the activity open.
            switch (taskListBean.getSign_num()) {
                case "1": //填写个人信息
                    mContext.startActivity(new Intent(mContext, PersonInformationActivity.class));
                    finishActivity();
                    break;
                case "8":
                case "9": //浏览新闻
                case "2":
                    Intent intent = new Intent(mContext, MainActivity.class);
                    intent.putExtra("JUMP_TO_NEWS", true);
                    mContext.startActivity(intent);
                    finishActivity();
                    break;
                case "3": //生成用户的二维码名片
                    mContext.startActivity(new Intent(mContext, PersonTwoCodeCardActivity.class));
                    finishActivity();
                    break;
                //用户登录App
                case "10":
                    mContext.startActivity(new Intent(mContext, PersonLoginActivity.class));
                    finishActivity();
                    break;
                default:
                    break;
            }
        }

        /**
         * Posts a MessageEvent, then, if mContext is an Activity, sets RESULT_OK and finishes it.
         * It runs after startActivity, so the target screen is launched before this one closes.
         */
        private void finishActivity() {
            EventBus.getDefault().post(new MessageEvent((short) 8));
            if (mContext instanceof Activity) {
                Activity activity = (Activity) mContext;
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        }

    }

}
