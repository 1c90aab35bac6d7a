/*
 * Shows magazine reading history grouped by day, each outer row holding a bold day label and a
 * nested list bound by HistoryMagazineListAdapter. convert builds that nested adapter with the
 * current edit flag, the shared check listener and the row position, and routes its clicks here.
 * Each magazine view is tagged with its day index so onItemClick can find the tapped
 * HistoryMagazine. In edit mode taps toggle checks; otherwise a MagazineIntroduceFragment for that
 * magazine is shown, with the history fragment as its dismiss listener.
 */
package com.cyrano.somnambulist.ui.adapter.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.binaryfork.spanny.Spanny;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.downloadlibrary.bean.HistoryItemListByDay;
import com.cyrano.downloadlibrary.bean.HistoryMagazine;
import com.cyrano.downloadlibrary.utils.LogUtils;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.ui.fragment.person.HistoryMagazineFragment;
import com.cyrano.somnambulist.ui.fragment.person.OnCheckedStateChangeListener;
import com.cyrano.somnambulist.ui.fragment.read.magazine.list.MagazineIntroduceFragment;
import com.cyrano.somnambulist.utils.FakeBoldSpan;
import com.cyrano.somnambulist.utils.ImageLoadUtil;
import com.cyrano.somnambulist.utils.StringUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.lang.ref.WeakReference;
import java.util.List;

public class HistoryMagazineListByDayAdapter extends BaseQuickAdapter<HistoryItemListByDay<HistoryMagazine>, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Typed as HistoryMagazineFragment because it also serves as the dismiss listener and supplies
     * the fragment manager for the introduce dialog.
     */
    private WeakReference<HistoryMagazineFragment> mFragment = null;
    /**
     * Copied into every nested adapter at bind time; only a rebind through setOpenEdit passes a
     * new value on.
     */
    private boolean isOpenEdit;
    
    private OnCheckedStateChangeListener onCheckedStateChangeListener = null;
    
    public HistoryMagazineListByDayAdapter(HistoryMagazineFragment fragment, List<HistoryItemListByDay<HistoryMagazine>> data, OnCheckedStateChangeListener onCheckedStateChangeListener) {
        super(R.layout.item_person_history_item_by_day, data);
        mFragment = new WeakReference<>(fragment);
        this.onCheckedStateChangeListener = onCheckedStateChangeListener;
    }
    
    @Override
    protected void convert(BaseViewHolder helper, HistoryItemListByDay<HistoryMagazine> item) {
        TextView tvTime = helper.getView(R.id.tv_time);
        tvTime.setText(new Spanny().append(StringUtils.securityStr(item.getDay()), new FakeBoldSpan()));
        
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        try {
            // Drops dividers from an earlier bind of this reused row so only the one added below
            // remains; errors are logged.
            for (int j = 0; j < recyclerView.getItemDecorationCount(); j++) {
                recyclerView.removeItemDecorationAt(j);
            }
        } catch (Throwable throwable) {
            LogUtils.e(throwable.getMessage());
        }
        
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).colorResId(R.color.color_tab_indicator).size(1).build());
        // The captured adapter position becomes the tag that onItemClick uses to index getData().
        HistoryMagazineListAdapter adapter = new HistoryMagazineListAdapter(item.getList(), isOpenEdit, onCheckedStateChangeListener, helper.getAdapterPosition());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }
    
    public void setOpenEdit(boolean openEdit) {
        isOpenEdit = openEdit;
        
        // Rebinding every row makes convert create nested adapters that carry the new flag.
        notifyDataSetChanged();
    }
    
    public boolean isOpenEdit() {
        return isOpenEdit;
    }
    
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if(mFragment==null || mFragment.get() == null){
            return;
        }
        // In edit mode a tap only toggles the magazine's check and opens nothing.
        if (isOpenEdit) {
            if(adapter instanceof HistoryMagazineListAdapter){
                ((HistoryMagazineListAdapter) adapter).onSelectedItem(position);
            }
            return;
        }
        if(mFragment!=null && mFragment.get() != null && !isOpenEdit){
            // The tag picks the day and position picks the magazine within it. For example, tag 2
            // and position 0 open the first magazine of the third day, by its id.
            MagazineIntroduceFragment magazineIntroduceFragment = MagazineIntroduceFragment.newInstance(((HistoryMagazine)getData().get((Integer) view.getTag(R.id.position)).getList().get(position)).getId());
            // The history fragment is registered to hear when the dialog is dismissed.
            magazineIntroduceFragment.setOnDismissListener(mFragment.get());
            magazineIntroduceFragment.show(mFragment.get().getFragmentManager(),"MagazineIntroduceFragment");
        }
    }
    
    /**
     * Binds one day's magazines. The edit flag and parent position are fixed at construction.
     */
    private static class HistoryMagazineListAdapter extends BaseQuickAdapter<HistoryMagazine, BaseViewHolder> {
        
        private boolean isOpenEdit;
        private OnCheckedStateChangeListener listener;
        private int parentPosition;
        
        public HistoryMagazineListAdapter(List<HistoryMagazine> data, boolean isOpenEdit, OnCheckedStateChangeListener listener,int parentPosition) {
            super(R.layout.item_history_magazine, data);
            this.isOpenEdit = isOpenEdit;
            this.listener = listener;
            this.parentPosition = parentPosition;
        }
        
        @Override
        protected void convert(BaseViewHolder helper, HistoryMagazine item) {
            // The cover is loaded from getImage with read_list as the placeholder drawable.
            ImageLoadUtil.load(item.getImage(), (ImageView) helper.getView(R.id.img_cover), R.drawable.read_list);
            TextView tvName = helper.getView(R.id.tv_name);
            tvName.setText(StringUtils.securityStr(item.getName()));
    
            TextView tvTime = helper.getView(R.id.tv_time);
            // The tv_time view shows the magazine's volume, and tv_info shows its introduce text.
            tvTime.setText(StringUtils.securityStr(item.getVolume()));
    
            TextView tvAuthor = helper.getView(R.id.tv_info);
            tvAuthor.setText(StringUtils.securityStr(item.getIntroduce()));
    
            View tvChecked = helper.getView(R.id.view_checked);
            tvChecked.setVisibility(isOpenEdit? View.VISIBLE : View.GONE);
    
            TextView tvSelected = helper.getView(R.id.tv_selected);
            tvSelected.setVisibility(isOpenEdit? View.VISIBLE : View.GONE);
            tvSelected.setSelected(item.getChecked());
    
            // Gives onItemClick the day index for this nested list.
            helper.itemView.setTag(R.id.position, parentPosition);
        }
        
        /**
         * Flips the checked flag at position, redraws that row and reports the new state.
         * Out-of-range positions and null entries are ignored.
         */
        public void onSelectedItem(int position) {
            if(position < getItemCount()){
                HistoryMagazine item = getData().get(position);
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
    
}
