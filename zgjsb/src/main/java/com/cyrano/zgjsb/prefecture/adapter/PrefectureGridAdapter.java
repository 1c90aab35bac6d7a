/*
 * Shows a grid of category covers and sizes each image's height to its loaded picture's aspect
 * ratio. Taps are routed by the item's special type id. When an item's disabled value is "1", a
 * tap opens the matching activity with the category id and special type name as extras. Any other
 * value shows a notice dialog instead. Type "15" goes to an optional ItemClickListener rather than
 * an activity, and ids with no case do nothing. mContext comes from onCreateViewHolder and is
 * reused for image loads, dialogs and intents.
 */
package com.cyrano.zgjsb.prefecture.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.bean.prefecture.PrefectureGridResponse;
import com.cyrano.zgjsb.prefecture.activities.CompanyActivity;
import com.cyrano.zgjsb.prefecture.activities.DiscussNewspaperActivity;
import com.cyrano.zgjsb.prefecture.activities.DynamicActivity;
import com.cyrano.zgjsb.prefecture.activities.MeetingsActivity;
import com.cyrano.zgjsb.prefecture.activities.NewspaperStyleActivity;
import com.cyrano.zgjsb.prefecture.activities.SelectedTopicActivity;

import java.util.List;

public class PrefectureGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<PrefectureGridResponse.ResultBean.ClassBean> data;
    /**
     * Optional; it is used only for type "15", and when it is unset those taps are ignored.
     */
    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public PrefectureGridAdapter(List<PrefectureGridResponse.ResultBean.ClassBean> data) {
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_grid_prefecture, parent, false);
        return new PrefectureGridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Glide.with(mContext).load(data.get(position).getCover()).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                // Returning false leaves failure handling to Glide's normal path.
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                // The holder may be rebound to another item before the load finishes, so the
                // resize reads the image view at the moment the picture arrives.
                if (((PrefectureGridViewHolder) holder).img != null) {
                    // FIT_XY is safe here because the height set below matches the picture's
                    // aspect ratio, so stretching to the bounds does not distort it.
                    if (((PrefectureGridViewHolder) holder).img.getScaleType() != ImageView.ScaleType.FIT_XY) {
                        ((PrefectureGridViewHolder) holder).img.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                    // Keeps the picture's aspect ratio at the view's content width. For example, a
                    // 300px-wide view with 10px padding on each side gives vw 280. A 560x400
                    // picture then gives scale 0.5 and vh 200, and the view height becomes 200
                    // plus the top and bottom padding.
                    ViewGroup.LayoutParams params = ((PrefectureGridViewHolder) holder).img.getLayoutParams();
                    int vw = ((PrefectureGridViewHolder) holder).img.getWidth() - ((PrefectureGridViewHolder) holder).img.getPaddingLeft() - ((PrefectureGridViewHolder) holder).img.getPaddingRight();
                    float scale = (float) vw / (float) resource.getIntrinsicWidth();
                    int vh = Math.round(resource.getIntrinsicHeight() * scale);
                    params.height = vh + ((PrefectureGridViewHolder) holder).img.getPaddingTop() + ((PrefectureGridViewHolder) holder).img.getPaddingBottom();
                    ((PrefectureGridViewHolder) holder).img.setLayoutParams(params);
                }

                // Returning false lets Glide still place the drawable into the target after the
                // resize.
                return false;
            }
        }).into(((PrefectureGridViewHolder) holder).img);

        // The type id is captured at bind time. The click handler still reads other fields from
        // the list at click time, using the bind-time position.
        final String special_type_id = data.get(position).getSpecial_type_id();

        ((PrefectureGridViewHolder) holder).img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A disabled value of "1" leads to navigation, and anything else shows the notice
                // dialog.
                if (data.get(position).getDisabled().equals("1")) {
                    jumpTo(special_type_id, position);
                } else {
                    showDialog();
                }
            }
        });

    }

    /**
     * The dialog only informs the user; its single button dismisses it and nothing else happens.
     */
    private void showDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(mContext)
                .setTitle("提示")
                .setMessage("等待开通，敬请期待")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        alertDialog.show();
    }

    private void jumpTo(String specialTypeId, int position) {
        // Ids "8" and "14" share a destination. Each activity case passes the same two extras,
        // category_id and special_type_name.
        switch (specialTypeId) {
            case "8":
            case "14":
                Intent intent8 = new Intent(mContext, SelectedTopicActivity.class);
                intent8.putExtra("category_id", data.get(position).getCategory_id());
                intent8.putExtra("special_type_name", data.get(position).getSpecial_type_name());
                mContext.startActivity(intent8);
                break;
            case "9":
                Intent intent9 = new Intent(mContext, NewspaperStyleActivity.class);
                intent9.putExtra("category_id", data.get(position).getCategory_id());
                intent9.putExtra("special_type_name", data.get(position).getSpecial_type_name());
                mContext.startActivity(intent9);
                break;
            case "10":
                Intent intent10 = new Intent(mContext, DynamicActivity.class);
                intent10.putExtra("category_id", data.get(position).getCategory_id());
                intent10.putExtra("special_type_name", data.get(position).getSpecial_type_name());
                mContext.startActivity(intent10);
                break;
            case "11":
                Intent intent11 = new Intent(mContext, MeetingsActivity.class);
                intent11.putExtra("category_id", data.get(position).getCategory_id());
                intent11.putExtra("special_type_name", data.get(position).getSpecial_type_name());
                mContext.startActivity(intent11);
                break;
            case "12":
                Intent intent12 = new Intent(mContext, DiscussNewspaperActivity.class);
                intent12.putExtra("category_id", data.get(position).getCategory_id());
                intent12.putExtra("special_type_name", data.get(position).getSpecial_type_name());
                mContext.startActivity(intent12);
                break;
            case "13":
                Intent intent13 = new Intent(mContext, CompanyActivity.class);
                intent13.putExtra("category_id", data.get(position).getCategory_id());
                intent13.putExtra("special_type_name", data.get(position).getSpecial_type_name());
                mContext.startActivity(intent13);
                break;
            // This is the only case that does not start an activity itself; the decision is left
            // to the host through the listener.
            case "15":
                if (itemClickListener != null) {
                    itemClickListener.typeItemClick(specialTypeId, data.get(position).getCategory_id(), data.get(position).getSpecial_type_name());
                }
                break;

        }
    }

    @Override
    public int getItemCount() {
        // A null list shows an empty grid, but addData still requires a non-null, mutable list.
        return data == null ? 0 : data.size();
    }

    public void setData(List<PrefectureGridResponse.ResultBean.ClassBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void addData(List<PrefectureGridResponse.ResultBean.ClassBean> data) {
        // The list is extended in place, so the caller's original list object grows as well.
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    class PrefectureGridViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up by id once per holder and reused by every bind, including by the resize
         * listener.
         */
        ImageView img;

        public PrefectureGridViewHolder(View itemView) {
            super(itemView);

            img = (ImageView) itemView.findViewById(R.id.img_prefecture);
        }
    }

    /**
     * The callback receives the raw type id, category id and special type name of the tapped item.
     */
    public interface ItemClickListener {
        void typeItemClick(String typeId, String categoryId, String name);
    }
}
