/*
 * Shows a list of history entries, one row per HistoryItemListBean. Each row has two buttons,
 * which open NewsReadActivity or ColumnsReadActivity with the item's id. A login check plus a
 * permission check keyed by the row position decides the title color and guards both buttons. The
 * Context is taken from the parent in onCreateViewHolder and reused during binding and in the
 * click handlers; RecyclerView always creates a holder before binding it.
 */
package com.cyrano.zgjsb.home.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.bean.home.info.HistoryItemListBean;
import com.cyrano.zgjsb.home.activitis.ColumnsReadActivity;
import com.cyrano.zgjsb.home.activitis.NewsReadActivity;
import com.cyrano.zgjsb.utils.NewPermissionUtils;
import com.cyrano.zgjsb.utils.PersonUtil;
import com.cyrano.zgjsb.utils.ViewUtil;

import java.util.List;

public class HistoryNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Reassigned on every onCreateViewHolder call, and null until the first holder is created.
     */
    private Context mContext;
    List<HistoryItemListBean> data;
    private FragmentManager mFragmentManager;

    public HistoryNewsAdapter(List<HistoryItemListBean> data, FragmentManager fragmentManager) {
        this.data = data;
        this.mFragmentManager = fragmentManager;
    }

    /**
     * Only replaces the list reference, so the RecyclerView is not notified; rows change on screen
     * only after a notify call or a later rebind.
     */
    public void setData(List<HistoryItemListBean> data) {
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.history_news_item, parent, false);
        return new HistoryNewsItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((HistoryNewsItemViewHolder) holder).page_time.setText(data.get(position).getPub_date() + (data.get(position).getVolume()));
        ((HistoryNewsItemViewHolder) holder).page_name.setText(data.get(position).getItem_name());
        // The permission check uses the row position, not the item id. A user who is not logged in
        // always gets the not-permitted color, whatever the position.
        if (PersonUtil.hasLogin() && NewPermissionUtils.hasHistorySelfResourceReadPermission(position)) {
            ((HistoryNewsItemViewHolder) holder).page_name.setTextColor(mContext.getResources().getColor(R.color.list_item_permission_true));
        } else {
            ((HistoryNewsItemViewHolder) holder).page_name.setTextColor(mContext.getResources().getColor(R.color.list_item_permission_false));
        }
        ((HistoryNewsItemViewHolder) holder).page_name.getPaint().setFakeBoldText(true);
        ((HistoryNewsItemViewHolder) holder).news_read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            // A missing user id or a logged-out state shows dialog type 1, and being logged in
            // without permission shows type 2. Only when both checks pass does the activity start
            // with item_id as an extra. position is the value captured when this row was bound.
            if(TextUtils.isEmpty(PersonUtil.getCurrentUserId())||!PersonUtil.hasLogin()) {
                ViewUtil.showCommonDialog(mContext, mFragmentManager, 1);
            }else{
                if(!NewPermissionUtils.hasHistorySelfResourceReadPermission(position)) {
                    ViewUtil.showCommonDialog(mContext, mFragmentManager, 2);
                }else {
                    Intent intent_news = new Intent(mContext, NewsReadActivity.class);
                    intent_news.putExtra("item_id", data.get(position).getItem_id());
                    mContext.startActivity(intent_news);
                }
            }
            }
        });
        ((HistoryNewsItemViewHolder) holder).columns_read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applies the same three-way check as the news button; only the activity that is
                // started differs.
                if(TextUtils.isEmpty(PersonUtil.getCurrentUserId())||!PersonUtil.hasLogin()) {
                    ViewUtil.showCommonDialog(mContext, mFragmentManager, 1);
                }else{
                    if(!NewPermissionUtils.hasHistorySelfResourceReadPermission(position)) {
                        ViewUtil.showCommonDialog(mContext, mFragmentManager, 2);
                    }else {
                        Intent intent_columns = new Intent(mContext, ColumnsReadActivity.class);
                        intent_columns.putExtra("item_id", data.get(position).getItem_id());
                        mContext.startActivity(intent_columns);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        // onBindViewHolder is then never called, so its data.get calls never see null.
        return data == null ? 0 : data.size();
    }

    class HistoryNewsItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * ButterKnife.bind fills the four fields below from itemView through the matching
         * ViewBinding class, so they are set before onBindViewHolder reads them.
         */
        public HistoryNewsItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.page_name)
        TextView page_name;
        @BindView(R.id.page_time)
        TextView page_time;
        @BindView(R.id.history_news_read)
        TextView news_read;
        @BindView(R.id.history_columns_read)
        TextView columns_read;


    }
}
