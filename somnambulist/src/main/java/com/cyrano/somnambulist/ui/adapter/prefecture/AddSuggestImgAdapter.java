/*
 * Adapter for a grid of chosen image URLs that ends with an "add" tile, marked by the sentinel
 * string lastImg. The sentinel is appended at construction and restored by setNewDate and
 * deleteAtPosition; setNewDate leaves it out once nine real images are present. Clicks go out
 * through two callbacks: itemClick says whether the add tile was tapped, and deleteImg passes the
 * bound position. The adapter never changes its own list on a click.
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
import java.util.List;

public class AddSuggestImgAdapter extends RecyclerView.Adapter<AddSuggestImgAdapter.ImgHolder> {

    private Context mContext;
    /**
     * Compared with equals to tell the add tile from real URLs. A real URL equal to this text
     * would render as the add tile.
     */
    private String lastImg = "this is last add img";
    private List<String> imgUrls = new ArrayList<>();

    public void setDeleteImgListener(DeleteImgListener deleteImgListener) {
        this.deleteImgListener = deleteImgListener;
    }

    private DeleteImgListener deleteImgListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private ItemClickListener itemClickListener;

    public AddSuggestImgAdapter(Context mContext, List<String> imgUrls) {
        this.mContext=mContext;
        // A non-null list is used as is, so the sentinel is appended to the caller's own list.
        if (imgUrls!=null){
            this.imgUrls = imgUrls;
        }
        this.imgUrls.add(lastImg);
    }

    public void setNewDate(List<String> urls){
        imgUrls.clear();
        if (urls!=null){
            imgUrls.addAll(urls);
        }
        // Caps the grid at nine tiles. With 3 urls, the list becomes 4 entries ending in the add
        // tile; with 9 urls, no add tile is added.
        if (imgUrls.size()<9)imgUrls.add(lastImg);
        notifyDataSetChanged();
    }

    public void deleteAtPosition(int position){
        imgUrls.remove(position);
        // Puts the add tile back if it had been dropped. For example, 9 real images minus one
        // deletion gives 8 images plus the add tile.
        if (!imgUrls.contains(lastImg))imgUrls.add(lastImg);
        notifyDataSetChanged();
    }

    @Override
    public ImgHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chose_img, parent, false);
        return new ImgHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImgHolder holder, final int position) {
        final String imgUrl=imgUrls.get(position);
        // The add tile never shows a delete button.
        holder.deleteImg.setVisibility(lastImg.equals(imgUrl)?View.GONE:View.VISIBLE);
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener!=null){
                    itemClickListener.itemClick(lastImg.equals(imgUrl));
                }
            }
        });
        holder.deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (deleteImgListener!=null){
                    deleteImgListener.deleteImg(position);
                }
            }
        });
        // The add tile shows a bundled drawable centered inside its view; real entries load their
        // URL through Glide.
        if (lastImg.equals(imgUrl)){
            holder.img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            Glide.with(mContext)
                    .load(R.drawable.test_add_img)
                    .into(holder.img);
        }else {
            holder.img.setScaleType(holder.defaultScaleType);
            Glide.with(mContext)
                    .load(imgUrl)
                    .into(holder.img);
        }
    }

    @Override
    public int getItemCount() {
        return imgUrls.size();
    }

     class ImgHolder extends RecyclerView.ViewHolder {
        private ImageView img;
        private ImageView deleteImg;
        private ImageView.ScaleType defaultScaleType;

        public ImgHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img_chose);
            defaultScaleType = img.getScaleType();
            deleteImg = itemView.findViewById(R.id.imb_delete);
        }
    }

    public interface ItemClickListener{
        void itemClick(boolean isLast);
    }

    public interface DeleteImgListener{
        void deleteImg(int position);
    }

}
