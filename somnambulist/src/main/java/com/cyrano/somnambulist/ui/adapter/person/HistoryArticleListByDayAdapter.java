/*
 * Shows article reading history grouped by day: each outer row holds a day label and a nested
 * RecyclerView of that day's articles. convert builds a new HistoryArticleAdapter for every day
 * row, giving it the current edit flag, the shared check listener and the row's adapter position,
 * and routes its clicks back to this adapter. Each article view is tagged with that parent
 * position, so onItemClick can find the tapped article through the day list. In edit mode a tap
 * toggles the article's checked flag; otherwise the article's module id selects a
 * NavigationManager screen.
 */
package com.cyrano.somnambulist.ui.adapter.person;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.binaryfork.spanny.Spanny;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.downloadlibrary.bean.HistoryItemListByDay;
import com.cyrano.downloadlibrary.utils.LogUtils;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.HistoryArticle;
import com.cyrano.somnambulist.function.bean.MagazineArticleListResult;
import com.cyrano.somnambulist.ui.fragment.person.OnCheckedStateChangeListener;
import com.cyrano.somnambulist.ui_custom.NavigationManager;
import com.cyrano.somnambulist.utils.FakeBoldSpan;
import com.cyrano.somnambulist.utils.StringUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.lang.ref.WeakReference;
import java.util.List;

public class HistoryArticleListByDayAdapter extends BaseQuickAdapter<HistoryItemListByDay<HistoryArticle>, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Held weakly so the adapter does not keep the fragment alive; onItemClick does nothing once
     * the fragment has been collected.
     */
    private WeakReference<Fragment> mFragment = null;
    /**
     * Copied into each nested adapter when convert runs, so a change only reaches the rows after
     * setOpenEdit rebinds them.
     */
    private boolean mOpenEdit = false;
    
    /**
     * Shared by every nested adapter and told the new checked state each time an article is
     * toggled.
     */
    private OnCheckedStateChangeListener onCheckedStateChangeListener = null;
    
    private static final int REQUEST_CODE_DETAILS = 11;
    
    public HistoryArticleListByDayAdapter(Fragment fragment, List<HistoryItemListByDay<HistoryArticle>> data, OnCheckedStateChangeListener onCheckedStateChangeListener) {
        super(R.layout.item_person_history_item_by_day, data);
        mFragment = new WeakReference<>(fragment);
        this.onCheckedStateChangeListener = onCheckedStateChangeListener;
    }
    
    @Override
    protected void convert(final BaseViewHolder helper, HistoryItemListByDay<HistoryArticle> item) {
        TextView tvTime = helper.getView(R.id.tv_time);
        tvTime.setText(StringUtils.securityStr(item.getDay()));
        
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // The layout manager and animator are set on every bind because this row, and its
        // RecyclerView, may be reused for another day.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Removes dividers left from an earlier bind of this reused row before one is added below,
        // so dividers do not pile up; any failure here is only logged.
        try {
            for (int j = 0; j < recyclerView.getItemDecorationCount(); j++) {
                recyclerView.removeItemDecorationAt(j);
            }
        } catch (Throwable throwable) {
            LogUtils.e(throwable.getMessage());
        }
        
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).colorResId(R.color.color_tab_indicator).size(1).build());
        // The outer position is captured now and written into each article view's tag. onItemClick
        // later uses it as the index into getData().
        HistoryArticleAdapter adapter = new HistoryArticleAdapter(item.getList(), mOpenEdit, onCheckedStateChangeListener, helper.getAdapterPosition());
        recyclerView.setAdapter(adapter);
        // Clicks from every nested list arrive in this adapter's onItemClick, which holds the edit
        // flag and the day data.
        adapter.setOnItemClickListener(this);
    }
    
    /**
     * Binds one day's articles. Its edit flag and parent position are fixed at construction, which
     * is why the outer convert builds a new instance on every bind.
     */
    private static class HistoryArticleAdapter extends BaseQuickAdapter<HistoryArticle, BaseViewHolder> {
        
        private boolean isOpenEdit;
        private OnCheckedStateChangeListener listener;
        private int parentPosition;
        
        public HistoryArticleAdapter(List<HistoryArticle> data, boolean isOpenEdit, OnCheckedStateChangeListener listener, int parentPosition) {
            super(R.layout.item_person_history_article, data);
            this.isOpenEdit = isOpenEdit;
            this.listener = listener;
            this.parentPosition = parentPosition;
        }
        
        @Override
        protected void convert(BaseViewHolder helper, HistoryArticle item) {
            TextView tvTitle = helper.getView(R.id.tv_title);
            tvTitle.setText(new Spanny().append(StringUtils.securityStr(item.getTitle()), new FakeBoldSpan()));
            
            TextView tvInfo = helper.getView(R.id.tv_info);
            // Without a parent name, only the formatted publish time is shown. Otherwise the
            // parent name is passed through getSourceFromStr with the view's paint and 10,
            // followed by two tabs and then the date.
            if (TextUtils.isEmpty(item.getParentName())) {
                tvInfo.setText(StringUtils.getDate(item.getPublishTime()));
            } else {
                String source = StringUtils.getSourceFromStr(tvInfo.getPaint(), item.getParentName(), 10);
                tvInfo.setText(source.concat("\t\t").concat(StringUtils.getDate(item.getPublishTime())));
            }
    
            View tvChecked = helper.getView(R.id.view_checked);
            // The check overlay and the selection mark are shown only in edit mode and are removed
            // from layout otherwise.
            tvChecked.setVisibility(isOpenEdit? View.VISIBLE : View.GONE);
    
            TextView tvSelected = helper.getView(R.id.tv_selected);
            tvSelected.setVisibility(isOpenEdit? View.VISIBLE : View.GONE);
            // The selected state mirrors the item's checked flag, so redrawing one row after a
            // toggle updates its mark.
            tvSelected.setSelected(item.getChecked());
    
            // Gives onItemClick the day index for any article in this nested list.
            helper.itemView.setTag(R.id.position, parentPosition);
        }
        
        /**
         * Flips the checked flag of the article at position, redraws only that row and reports the
         * new state. A position at or past getItemCount() or a null entry is ignored.
         */
        public void onSelectedItem(int position) {
            if(position < getItemCount()){
                HistoryArticle item = getData().get(position);
                if(item != null){
                    boolean nowChecked = !item.getChecked();
                    item.setChecked(nowChecked);
                    notifyItemChanged(position);
                    if(listener!=null){
                        listener.onCheckedState(nowChecked);
                    }
                }
            }
        }
    }
    
    public boolean isOpenEdit() {
        return mOpenEdit;
    }
    
    /**
     * Every row is rebound so that convert creates nested adapters carrying the new flag.
     */
    public void setOpenEdit(boolean openEdit) {
        mOpenEdit = openEdit;
        notifyDataSetChanged();
    }
    
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if(mFragment==null || mFragment.get() == null){
            return;
        }
        
        // In edit mode a tap only toggles selection, and only when it comes from a
        // HistoryArticleAdapter.
        if (mOpenEdit) {
            if(adapter instanceof HistoryArticleAdapter){
                ((HistoryArticleAdapter) adapter).onSelectedItem(position);
            }
            return;
        }

        // Any exception while finding the article or navigating is caught and dropped, so such a
        // tap has no effect.
        try {
            // The tag gives the day index. For example, tapping position 2 in a view tagged 1
            // selects getData().get(1).getList().get(2), the third article of the second day.
            int parentPosition = (int) view.getTag(R.id.position);
            HistoryItemListByDay<HistoryArticle> parentItem = getData().get(parentPosition);
            HistoryArticle article = parentItem.getList().get(position);
            
            // The module id string picks the destination. A null id throws inside the switch and
            // is caught below; an unmatched id does nothing.
            switch (article.getModule_id()) {
                case "1":
                    NavigationManager.gotoNewsArticleDetailActivity(mContext, article.getModule_id(), article.getClass_id(), article.getArticle_id());
                    break;
                case "2":
                    NavigationManager.gotoNewspaperSpecialArticleActivity(mContext, "special", article.getResourceType(),
                            article.getArticle_id(), article.getSpecial_id(), AppInfoManager.getSpecialModuleId());
                    break;
                case "3":
                    NavigationManager.gotoPushArticleDetailActivity(mContext, article.getClass_id(), article.getArticle_id());
                    break;
                case "4":
                    //杂志
                    MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean magazineArticleBean = new MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean();
                    magazineArticleBean.setResource_id(article.getResourceId());
                    magazineArticleBean.setMagazine_article_id(article.getArticle_id());
                    NavigationManager.gotoMagazineSingleActivity(mContext, article.getParentName(), magazineArticleBean, null, article.getVolume());
                    break;
                case "22":
                    //报纸
                    NavigationManager.gotoNewspaperSpecialArticleActivity(mContext, "newspaper", article.getResourceType(),
                            article.getArticle_id(), "", AppInfoManager.getNewspaperModuleId());
                    break;
                default:
                    break;
            }
        } catch (Exception ignore) {
        }
    }
}
