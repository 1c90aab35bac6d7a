/*
 * Feeds a grid of chosen images that ends with an extra "add" cell, marked by the lastImg sentinel
 * string appended after the real URLs. Binding draws the add icon for the sentinel and loads the
 * image for every other entry. The delete button is hidden on the final cell, and a tap on an
 * image reports itemClick only for that final cell. DeleteImgListener only reports a position; the
 * list itself changes only through deleteAtPosition or setNewDate, and each of them refreshes the
 * whole grid.
 */
package com.cyrano.zgjsb.prefecture.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cyrano.zgjsb.R;

import java.util.ArrayList;
import java.util.List;

public class ChoseImgAdapter extends RecyclerView.Adapter<ChoseImgAdapter.ImgHolder> {
    private DeleteImgListener deleteImgListener;
    private ItemClickListener itemClickListener;
    private Context mContext;
    /**
     * Sentinel entry for the add cell; onBindViewHolder compares with equals, so a real URL with
     * the same text would also be drawn as the add cell.
     */
    private String lastImg = "this is last add img";
    private List<String> imgUrls = new ArrayList<>();

    /**
     * A given list is kept by reference and the sentinel is appended to it, so the caller's list
     * grows too; e.g. ["a","b"] becomes ["a","b",lastImg] and getItemCount returns 3.
     */
    public ChoseImgAdapter(Context context, List<String> imgUrls) {
        this.mContext = context;
        if (imgUrls != null) {
            this.imgUrls = imgUrls;
        }
        this.imgUrls.add(lastImg);
    }

    public void setDeleteImgListener(DeleteImgListener deleteImgListener) {
        this.deleteImgListener = deleteImgListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Clears the held list before refilling it, which also empties the caller's list if that list
     * was passed to the constructor; the sentinel is re-appended so the add cell stays last.
     */
    public void setNewDate(List<String> imgUrls) {
        this.imgUrls.clear();
        if (imgUrls != null) {
            this.imgUrls.addAll(imgUrls);
        }
        this.imgUrls.add(lastImg);
        notifyDataSetChanged();
    }

    /**
     * notifyDataSetChanged rebinds every row, which matters because each row's click listeners
     * capture their position at bind time.
     */
    public void deleteAtPosition(int position) {
        imgUrls.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public ImgHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chose_img, parent, false);
        return new ImgHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final ImgHolder holder, final int position) {
        String imgUrl = imgUrls.get(position);

        // Hides delete on the last row, the add cell, so deleteImg is reported only for real
        // images; with 3 entries only positions 0 and 1 show it.
        holder.deleteImg.setVisibility(position == imgUrls.size() - 1 ? View.GONE : View.VISIBLE);
        holder.deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteImgListener != null) {
                    deleteImgListener.deleteImg(position);
                }
            }
        });

        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Only a tap on the last row reports itemClick; taps on existing images do
                    // nothing.
                    if (position == imgUrls.size() - 1) {
                        itemClickListener.itemClick();
                    }
                }
            }
        });

        // The add icon is centred without cropping, while photos are cropped to fill the cell.
        if (lastImg.equals(imgUrl)) {
            holder.img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            Glide.with(mContext).load(R.drawable.icon_add_img).asBitmap().into(holder.img);
        } else {
            holder.img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(mContext).load(imgUrl).asBitmap().into(holder.img);
        }
    }

    @Override
    public int getItemCount() {
        return imgUrls.size();
    }

    class ImgHolder extends RecyclerView.ViewHolder {
        private RoundedImageView img;
        private ImageView deleteImg;

        public ImgHolder(View itemView) {
            super(itemView);
            img = (RoundedImageView) itemView.findViewById(R.id.chose_img);
            deleteImg = (ImageView) itemView.findViewById(R.id.imb_delete);
        }
    }

    public interface DeleteImgListener {
        void deleteImg(int position);
    }

    public interface ItemClickListener {
        void itemClick();
    }
}
