/*
 * A plain RecyclerView adapter for the user's comments with an edit mode. Outside edit mode,
 * tapping the content area reports the item through ItemClickListener. In edit mode, a selection
 * box is shown, and tapping the row toggles the bean's picked flag and notifies
 * OnCheckedStateChangeListener. Selection lives in the beans themselves, so getSelectedItems and
 * selectedAll read and write the list passed to the constructor. setOpenEdit(false) clears every
 * pick and rebinds all rows.
 */
package com.cyrano.somnambulist.ui.adapter.person;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.binaryfork.spanny.Spanny;
import com.bumptech.glide.Glide;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.MemberUserCommentListResponse;
import com.cyrano.somnambulist.ui.fragment.person.OnCheckedStateChangeListener;
import com.cyrano.somnambulist.utils.FakeBoldSpan;
import com.cyrano.somnambulist.utils.ImageLoadUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class PersonCommentAdapter extends RecyclerView.Adapter<PersonCommentAdapter.ItemHolder> {

    /**
     * Taken from the parent of the first holder created and reused by Glide in onBindViewHolder;
     * RecyclerView always creates a holder before binding it.
     */
    private Context mContext;
    /**
     * This is the caller's own list instance, not a copy, so changes made by the caller need a
     * notify call to show up.
     */
    private List<MemberUserCommentListResponse.ResultBean.CommentListBean> articleList;
    private boolean isOpenEdit;// 用于判断是否编辑模式，动态改变每一项的选择按钮是否显示
    /**
     * May be null; toggles in edit mode then update only the bean and the checkbox.
     */
    private OnCheckedStateChangeListener listener;// 选中状态改变时的回调
    /**
     * May be null, in which case content taps outside edit mode do nothing.
     */
    private ItemClickListener itemClickListener;

    public interface ItemClickListener{
        void itemClick(MemberUserCommentListResponse.ResultBean.CommentListBean item);
    }
    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }
    
    
    /**
     * Leaving edit mode clears all picks before the full refresh, so hidden boxes keep no
     * selection. Entering edit mode keeps any existing picks.
     */
    public void setOpenEdit(boolean openEdit) {
        isOpenEdit = openEdit;
        if (!isOpenEdit) {
            selectedAll(false);
        }
        notifyDataSetChanged();
    }

    public PersonCommentAdapter(List<MemberUserCommentListResponse.ResultBean.CommentListBean> mList, OnCheckedStateChangeListener checkedListener) {
        articleList = mList;
        listener = checkedListener;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_person_comment,
                viewGroup, false);
        // Set only once; later holders reuse the first parent's context.
        if (mContext == null) {
            mContext = viewGroup.getContext();
        }
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        MemberUserCommentListResponse.ResultBean.CommentListBean item = articleList.get(position);
        String name = item.getNickName();
        holder.tvName.setText(name);

        String avatar = item.getUserAvatar();
        if (TextUtils.isEmpty(avatar)) {
            Glide.with(mContext).load(R.drawable.ic_default_avatar).into(holder.imgHead);
        }else {
            Glide.with(mContext).load(avatar).into(holder.imgHead);
        }

        // A null or empty comment time is shown as an empty string instead of whatever the
        // recycled view held.
        String time = "";
        if (!TextUtils.isEmpty(item.getCommentTime())) {
            time = item.getCommentTime();
        }
        holder.tvTime.setText(time);

        String comment = item.getUserComment();
        holder.tvComment.setText(comment);

        String img = item.getArticleImagePath();
        // The view is hidden when there is no image path and made visible again otherwise, because
        // holders are recycled.
        if (TextUtils.isEmpty(img)) {
            holder.imgContent.setVisibility(View.GONE);
        }else {
            holder.imgContent.setVisibility(View.VISIBLE);
            ImageLoadUtil.loadJustUrl(img, holder.imgContent);
        }
        
        String article = item.getTitle();
        Spanny spanny = new Spanny().append(article,new FakeBoldSpan());
        holder.tvContent.setText(spanny);

        // Box visibility follows isOpenEdit at bind time. That is why setOpenEdit calls
        // notifyDataSetChanged, so every row picks up the change.
        holder.layoutSelected.setVisibility(isOpenEdit ? View.VISIBLE:View.GONE);
        holder.tvSelected.setSelected(item.isPicked());

        // A new listener is attached on each bind and captures this row's bean. Outside edit mode
        // the tap does nothing. The callback always receives true, whether the item was just
        // picked or unpicked.
        holder.layAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //编辑模式下
               if (isOpenEdit) {
                   item.setPicked(!item.isPicked());
                   holder.tvSelected.setSelected(item.isPicked());
                   if (listener != null) {
                       listener.onCheckedState(true);//选中状态改变
                   }
               }
            }
        });

        // Outside edit mode, the content area reports the item to itemClickListener. In edit mode,
        // it calls requestDisallowInterceptTouchEvent(false) on its parent and passes the tap to the
        // row's toggle.
        holder.layContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isOpenEdit) {
                    //非编辑模式
                    if (itemClickListener != null) {
                        itemClickListener.itemClick(item);
                    }
                }else {
                    //编辑模式下
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    holder.layAll.performClick();
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return articleList != null ? articleList.size():0;
    }

    /**
     * Builds a new list of the picked beans in list order; it is empty when nothing is picked.
     */
    public List<MemberUserCommentListResponse.ResultBean.CommentListBean> getSelectedItems() {
        List<MemberUserCommentListResponse.ResultBean.CommentListBean> selectedItems = new ArrayList<>();
        for (MemberUserCommentListResponse.ResultBean.CommentListBean home : articleList) {
            if (home.isPicked()) {
                selectedItems.add(home);
            }
        }
        return selectedItems;
    }

    /**
     * Only the beans' flags change. No notify call is made here, so the caller must refresh, as
     * setOpenEdit does. This needs a non-null list.
     */
    public void selectedAll(boolean selected) {
        for (MemberUserCommentListResponse.ResultBean.CommentListBean result: articleList) {
                result.setPicked(selected);
        }
 
    }
    
    /**
     * Looks up each row view once per holder; layoutSelected is the layout_left container around
     * the selection box.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout layAll;
        private LinearLayout layContent;
        private FrameLayout layoutSelected;
        private TextView tvSelected;
        private TextView tvName;
        private TextView tvTime;
        private CircleImageView imgHead;
        private TextView tvComment;
        private ImageView imgContent;
        private TextView tvContent;
        
        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            layAll = itemView.findViewById(R.id.lay_all);
            layContent = itemView.findViewById(R.id.lay_content);
            layoutSelected = itemView.findViewById(R.id.layout_left);
            tvSelected = itemView.findViewById(R.id.tv_selected);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvComment = itemView.findViewById(R.id.tv_comment);
            imgHead = itemView.findViewById(R.id.img_head);
            imgContent = itemView.findViewById(R.id.img_content);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }
}
