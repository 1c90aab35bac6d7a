/*
 * Loads a list of image URLs into item_img cells with Glide. Once the image in the last cell has
 * loaded, it resizes the host RecyclerView to the height of all rows and adds a rounded-corner
 * decoration. The RecyclerView is held through a WeakReference so the adapter does not keep it
 * alive, and destroy releases both the decoration and that reference. The sizing assumes three
 * cells of equal width per row, based on the screen width minus 30dp.
 */
package com.cyrano.somnambulist.ui.adapter.read.magazine.details;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.downloadlibrary.utils.LogUtils;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.utils.DimenUtils;
import com.cyrano.somnambulist.view.RecyclerViewCornerRadius;

import java.lang.ref.WeakReference;
import java.util.List;

public class ImageListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private WeakReference<RecyclerView> mRecyclerView = null;

    private RecyclerViewCornerRadius mRecyclerViewCornerRadius = null;

    public ImageListAdapter(RecyclerView recyclerView, List<String> data) {
        super(R.layout.item_img, data);
        mRecyclerView = new WeakReference<>(recyclerView);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        final ImageView imageFinal = helper.getView(R.id.img);

        // Only the last item gets a listener, because its measured height is used as the height of
        // the final row.
        if (getItemCount() - 1 == helper.getAdapterPosition()) {
            Glide.with(mContext).load(getData().get(helper.getAdapterPosition()))
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(final Drawable resource, final Object model, final Target<Drawable> target, final DataSource dataSource, final boolean isFirstResource) {
                            // Posting waits until the view has been laid out with the new
                            // drawable, so getHeight reflects the loaded image.
                            imageFinal.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (mRecyclerView != null && mRecyclerView.get() != null && null != imageFinal) {
                                        try {
                                            ViewGroup.LayoutParams layoutParams = mRecyclerView.get().getLayoutParams();
                                            if (null == layoutParams) {
                                                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                            }
                                            // Example: on a 1080px-wide screen where 30dp is 90px,
                                            // each cell is 990 / 3 = 330px. With 9 items, (9 + 2) /
                                            // 3 - 1 = 2 full rows add 660px, plus the height of the
                                            // last image. The row count rounds up, so 10 or 11
                                            // items give 3 rows above the last one.
                                            layoutParams.height = (DimenUtils.getScreenSize().widthPixels - DimenUtils.dp2px(30f)) / 3 * ((getItemCount() + 2) / 3 - 1)
                                                    + imageFinal.getHeight();
                                            mRecyclerView.get().setLayoutParams(layoutParams);

                                            if (null != mRecyclerViewCornerRadius) {
                                                mRecyclerView.get().removeItemDecoration(mRecyclerViewCornerRadius);
                                                mRecyclerViewCornerRadius.destroy();
                                            }
                                            mRecyclerViewCornerRadius = new RecyclerViewCornerRadius(mRecyclerView.get());
                                            mRecyclerViewCornerRadius.setCornerRadius(DimenUtils.dp2px(8));
                                            mRecyclerView.get().addItemDecoration(mRecyclerViewCornerRadius);
                                        } catch (NullPointerException e) {
                                            LogUtils.e(e.getMessage());
                                        } catch (IllegalStateException e) {
                                            LogUtils.e(e.getMessage());
                                        } catch (OutOfMemoryError e) {
                                            LogUtils.e(e.getMessage());
                                        }
                                    }
                                }
                            });
                            // Returning false lets Glide go on and set the drawable into
                            // imageFinal itself.
                            return false;
                        }
                    }).into(imageFinal);
        } else {
            Glide.with(mContext).load(getData().get(helper.getAdapterPosition()))
                    .into(imageFinal);
        }
    }

    public void destroy(){
        // After destroy, mRecyclerView is null, so a resize that is still posted skips all its
        // work.
        if(null != mRecyclerViewCornerRadius){
            mRecyclerViewCornerRadius.destroy();
        }
        if(null != mRecyclerView){
            mRecyclerView.clear();
            mRecyclerView = null;
        }
    }
}
