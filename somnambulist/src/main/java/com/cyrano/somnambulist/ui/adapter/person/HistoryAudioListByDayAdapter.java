/*
 * Shows audio listening history grouped by day: each outer row has a bold day label and a nested
 * list of audio books bound by HistoryAudioListAdapter. The outer convert creates that nested
 * adapter with the current edit flag, the shared check listener and the row's adapter position,
 * and sends its clicks back here. Every audio view is tagged with the parent position, which
 * onItemClick combines with the tapped index to find the HistoryAudio. In edit mode taps toggle
 * checks; otherwise ReadListenBookDetailActivity is started for result from the held fragment.
 */
package com.cyrano.somnambulist.ui.adapter.person;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.binaryfork.spanny.Spanny;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.downloadlibrary.bean.HistoryAudio;
import com.cyrano.downloadlibrary.bean.HistoryItemListByDay;
import com.cyrano.downloadlibrary.utils.LogUtils;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.ReadListResult;
import com.cyrano.somnambulist.ui.activity.read.book.ReadListenBookDetailActivity;
import com.cyrano.somnambulist.ui.fragment.person.OnCheckedStateChangeListener;
import com.cyrano.somnambulist.utils.BeanConvertUtils;
import com.cyrano.somnambulist.utils.FakeBoldSpan;
import com.cyrano.somnambulist.utils.ImageLoadUtil;
import com.cyrano.somnambulist.utils.StringUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.lang.ref.WeakReference;
import java.util.List;

public class HistoryAudioListByDayAdapter extends BaseQuickAdapter<HistoryItemListByDay<HistoryAudio>, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Held weakly. onItemClick also uses it to build the intent and to start the activity, so it
     * returns early when the fragment is gone.
     */
    private WeakReference<Fragment> mFragment = null;
    /**
     * Copied into each nested adapter at bind time. setOpenEdit rebinds all rows so the new value
     * reaches them.
     */
    private boolean isOpenEdit;
    private OnCheckedStateChangeListener onCheckedStateChangeListener = null;
    
    public HistoryAudioListByDayAdapter(Fragment fragment, List<HistoryItemListByDay<HistoryAudio>> data, OnCheckedStateChangeListener onCheckedStateChangeListener) {
        super(R.layout.item_person_history_item_by_day, data);
        this.onCheckedStateChangeListener = onCheckedStateChangeListener;
        mFragment = new WeakReference<>(fragment);
    }
    
    public void setOpenEdit(boolean openEdit) {
        isOpenEdit = openEdit;
        notifyDataSetChanged();
    }
    
    public boolean isOpenEdit() {
        return isOpenEdit;
    }
    
    @Override
    protected void convert(final BaseViewHolder helper, HistoryItemListByDay<HistoryAudio> item) {
        TextView tvTime = helper.getView(R.id.tv_time);
        tvTime.setText(new Spanny().append(StringUtils.securityStr(item.getDay()), new FakeBoldSpan()));
        
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Clears dividers from an earlier bind of this reused row before adding one, so dividers
        // do not pile up; failures are only logged.
        try {
            for (int j = 0; j < recyclerView.getItemDecorationCount(); j++) {
                recyclerView.removeItemDecorationAt(j);
            }
        } catch (Throwable throwable) {
            LogUtils.e(throwable.getMessage());
        }
        
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).colorResId(R.color.color_tab_indicator).size(1).build());
        // The row's adapter position is captured here and becomes the tag read back in
        // onItemClick.
        HistoryAudioListAdapter adapter = new HistoryAudioListAdapter(item.getList(), isOpenEdit, onCheckedStateChangeListener, helper.getAdapterPosition());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // The background is set on every bind so a reused row always has it.
        helper.itemView.setBackgroundResource(R.drawable.article_white_background);
    }
    
    /**
     * Binds one day's audio books. The edit flag and parent position are fixed when it is built,
     * once per outer bind.
     */
    private static class HistoryAudioListAdapter extends BaseQuickAdapter<HistoryAudio, BaseViewHolder> {
        private boolean isOpenEdit;
        private OnCheckedStateChangeListener listener;
        private int parentPosition;
        
        public HistoryAudioListAdapter(List<HistoryAudio> data, boolean isOpenEdit, OnCheckedStateChangeListener listener,int parentPosition) {
            super(R.layout.item_voice_book, data);
            this.isOpenEdit = isOpenEdit;
            this.listener = listener;
            this.parentPosition = parentPosition;
        }
        
        @Override
        protected void convert(BaseViewHolder helper, HistoryAudio item) {
            // The cover is loaded with read_list as the placeholder drawable.
            ImageLoadUtil.load(item.getCover(), (ImageView) helper.getView(R.id.img_cover), R.drawable.read_list);
            TextView tvName = helper.getView(R.id.tv_name);
            tvName.setText(StringUtils.securityStr(item.getTitle()));
            TextView tvAuthor = helper.getView(R.id.tv_author);
            tvAuthor.setText(String.format(App.getContext().getString(R.string.history_artist), item.getAuthor()));
            // Formatting the time length sits in its own try block, so a failure clears tv_info's
            // text while the rest of the row is still filled.
            TextView tvInfo = helper.getView(R.id.tv_info);
            try {
                tvInfo.setText(String.format(App.getContext().getString(R.string.history_time_length), StringUtils.formatTime(item.getTimeLength())));
            } catch (Throwable ignore) {
                tvInfo.setText("");
            }
            
            TextView tvTotal = helper.getView(R.id.tv_total);
            tvTotal.setText(String.format(App.getContext().getString(R.string.history_chapter), item.getChapterNumber()));
            
            TextView tvLastTime = helper.getView(R.id.tv_last_time);
            // One is added to getLastChapter before number2ZH, so a stored 0 is passed as 1. The
            // same raw value is sent unchanged to the detail screen.
            tvLastTime.setText(String.format(App.getContext().getString(R.string.history_last_chapter),
                    StringUtils.number2ZH(item.getLastChapter() + 1)));
    
            View tvChecked = helper.getView(R.id.view_checked);
            tvChecked.setVisibility(isOpenEdit? View.VISIBLE : View.GONE);
    
            TextView tvSelected = helper.getView(R.id.tv_selected);
            tvSelected.setVisibility(isOpenEdit? View.VISIBLE : View.GONE);
            tvSelected.setSelected(item.getChecked());
    
            // Gives onItemClick the day index of this nested list.
            helper.itemView.setTag(R.id.position, parentPosition);
        }
        
        /**
         * Flips the checked flag at position, redraws that row and reports the new state. A
         * position at or past getItemCount() or a null entry is ignored.
         */
        public void onSelectedItem(int position) {
            if(position < getItemCount()){
                HistoryAudio item = getData().get(position);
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
    
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Besides a live fragment, a non-null fragment manager is also required before any tap is
        // handled.
        if(mFragment==null || mFragment.get() == null || mFragment.get().getFragmentManager() == null){
            return;
        }
    
        // In edit mode a tap only toggles selection in the nested adapter and never opens the
        // detail screen.
        if (isOpenEdit) {
            if(adapter instanceof HistoryAudioListAdapter){
                ((HistoryAudioListAdapter) adapter).onSelectedItem(position);
            }
            return;
        }
    
        // The tag gives the day index. For example, tag 0 with position 3 selects the fourth audio
        // of the first day.
        int parentPosition = (int) view.getTag(R.id.position);
        HistoryItemListByDay<HistoryAudio> parentItem = getData().get(parentPosition);
        HistoryAudio item = parentItem.getList().get(position);
        // Of the converted bean, only its id is used below.
        ReadListResult.DataBean.ListBean book = BeanConvertUtils.historyAudio2ListBean(item);
    
        Intent intent = new Intent(mFragment.get().getActivity(), ReadListenBookDetailActivity.class);
        // The detail screen receives the raw last chapter under positionChose and the converted id
        // under bookId.
        intent.putExtra("positionChose",item.getLastChapter());
        intent.putExtra("bookId", book.getId());
        // Started through the fragment, so the result is delivered to that fragment.
        mFragment.get().startActivityForResult(intent, 11);
    }
}
