/*
 * Shows the picked images as a grid of tiles, with a trailing "add" tile represented by the marker
 * string lastImg inside the same list as the image paths. Every list operation keeps or restores
 * that marker. Taps go to the two listener interfaces: ItemClickListener says whether the add tile
 * was hit, and DeleteImgListener reports a bound position. The listener owner is expected to
 * change the list through setNewDate or deleteAtPosition, and getSelectMedias hands back the real
 * paths without the marker.
 */
package com.cyrano.somnambulist.ui.adapter.prefecture;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyrano.somnambulist.R;

import java.util.ArrayList;

/**
 * 选择图片的列表adapter
 */
public class SolicitArticleImgAdapter extends RecyclerView.Adapter<SolicitArticleImgAdapter.ImgHolder> {
    private Context mContext;
    private DeleteImgListener deleteImgListener;
    private ItemClickListener itemClickListener;
    /**
     * Sentinel entry for the add tile; any entry equal to this text is treated as the add tile and
     * not as an image path.
     */
    private String lastImg = "this is last add img";
    private ArrayList<String> imgUrls = new ArrayList<>();
    /**
     * Only setNewDate consults this limit; when the list already holds this many paths, no add
     * tile is appended.
     */
    private int maxNumber = 9;

    /**
     * The passed list itself is kept, not copied, so the caller's list also gains the marker; a
     * null list leaves a fresh list holding only the marker.
     */
    public SolicitArticleImgAdapter(Context context, ArrayList<String> imgUrls) {
        this.mContext = context;
        if (imgUrls != null) {
            this.imgUrls = imgUrls;
        }
        this.imgUrls.add(lastImg);
    }

    /**
     * The marker is appended here whatever the list's size, so the maxNumber limit first takes
     * effect on the next setNewDate.
     */
    public SolicitArticleImgAdapter(Context context, ArrayList<String> imgUrls, int maxNumber) {
        this.mContext = context;
        if (imgUrls != null) {
            this.imgUrls = imgUrls;
        }
        this.imgUrls.add(lastImg);
        this.maxNumber = maxNumber;
    }

    public interface DeleteImgListener {
        void deleteImg(int poisition);
    }

    public interface ItemClickListener {
        /**
         * isAdd is true when the tapped tile is the marker entry.
         */
        void itemClick(boolean isAdd);
    }

    public void setDeleteImgListener(DeleteImgListener deleteImgListener) {
        this.deleteImgListener = deleteImgListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Clearing first drops the old marker. With maxNumber 9, eight paths give nine items ending in
     * the add tile, while nine paths give nine items and no add tile.
     */
    public void setNewDate(ArrayList<String> newDate) {
        imgUrls.clear();
        if (newDate != null) {
            imgUrls.addAll(newDate);
        }
        if (imgUrls.size() < maxNumber) {
            imgUrls.add(lastImg);
        }
        notifyDataSetChanged();
    }

    /**
     * Removing any image brings the add tile back if it was missing. For example, deleting one of
     * nine paths leaves eight paths plus the marker.
     */
    public void deleteAtPosition(int position) {
        imgUrls.remove(position);
        if (!imgUrls.contains(lastImg)) {
            imgUrls.add(lastImg);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SolicitArticleImgAdapter.ImgHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_chose_img, parent, false);
        return new ImgHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SolicitArticleImgAdapter.ImgHolder holder, final int position) {
        final String imgUrl = imgUrls.get(position);
        // The add tile never shows a delete button.
        holder.deleteImg.setVisibility(lastImg.equals(imgUrl) ? View.GONE : View.VISIBLE);
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.itemClick(lastImg.equals(imgUrl));
                }
            }
        });
        holder.deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteImgListener != null) {
                    // Only the position captured at bind time is reported; nothing is removed
                    // here, so the listener must call deleteAtPosition itself.
                    deleteImgListener.deleteImg(position);
                }
            }
        });
        // The add icon uses CENTER_INSIDE so it is shown whole, while photos use CENTER_CROP to
        // fill the tile; imgType is hidden in both branches.
        if (lastImg.equals(imgUrl)) {
            holder.img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            Glide.with(mContext).load(R.drawable.test_add_img).into(holder.img);
            holder.imgType.setVisibility(View.GONE);
        } else {
            holder.imgType.setVisibility(View.GONE);
            holder.img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(mContext).load(imgUrl).into(holder.img);
        }
    }

    @Override
    public int getItemCount() {
        return imgUrls.size();
    }


    /**
     * Works on a copy, so removing the marker leaves the adapter's own list and its add tile
     * untouched.
     */
    public ArrayList<String> getSelectMedias() {
        ArrayList<String> temp = new ArrayList<>();
        temp.addAll(imgUrls);

        if (temp.contains(lastImg)) {
            temp.remove(lastImg);
        }
        return temp;
    }

    class ImgHolder extends RecyclerView.ViewHolder {

        private ImageView img;
        private ImageView deleteImg;
        private ImageView imgType;

        public ImgHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img_chose);
            deleteImg = itemView.findViewById(R.id.imb_delete);
            imgType=itemView.findViewById(R.id.img_type);
        }
    }
}
