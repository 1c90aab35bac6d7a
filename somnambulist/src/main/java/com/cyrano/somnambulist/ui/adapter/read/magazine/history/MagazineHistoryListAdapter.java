/*
 * Shows a magazine's back issues, each with a cover, volume name, download button and play button,
 * and tracks which row matches the audio player. Clicks come back to onClick with the row position
 * that was stored on the view at bind time. A download click checks storage permission, login and
 * mobile-data rules, then zips the details request with the original-image request and hands both
 * results to MagazineDownloadService. A play click is only forwarded to OnClickPlayListener. The
 * marked row lives in mPlayPosition and mPlayState, which the host updates through playStateChange
 * and closePlayView. convert reads them so only that one row shows a non-default icon. The host
 * fragment is held weakly, and destroy drops both it and the listener.
 */
package com.cyrano.somnambulist.ui.adapter.read.magazine.history;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.downloadlibrary.utils.LogUtils;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.provider.DataProvider;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.MagazineDetailsResult;
import com.cyrano.somnambulist.function.bean.MagazineHistoryItemsYearResult;
import com.cyrano.somnambulist.function.bean.MagazineOrigionImageListResult;
import com.cyrano.somnambulist.service.AudioPlayService;
import com.cyrano.somnambulist.service.MagazineDownloadService;
import com.cyrano.somnambulist.utils.ImageLoadUtil;
import com.cyrano.somnambulist.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.List;

public class MagazineHistoryListAdapter extends BaseQuickAdapter
        <MagazineHistoryItemsYearResult.HistoryItemListBean.ItemdetailBean, BaseViewHolder>
        implements View.OnClickListener {

    private WeakReference<Fragment> mFragment = null;

    /**
     * -1 means no row is marked as the current audio; any other value is the adapter position of
     * that row.
     */
    private int mPlayPosition = -1;
    /**
     * Icon type for the marked row, using the values setTagType handles: 1 is the default, 2 is
     * set while playing and 3 is set while paused.
     */
    private short mPlayState = 1;

    private OnClickPlayListener mOnClickPlayListener = null;

    public MagazineHistoryListAdapter(Fragment fragment, List<MagazineHistoryItemsYearResult.HistoryItemListBean.ItemdetailBean> data, OnClickPlayListener onClickPlayListener) {
        super(R.layout.item_magazine_history_list, data);
        mFragment = new WeakReference<>(fragment);
        mOnClickPlayListener = onClickPlayListener;
    }

    public void destroy() {

        try {
            if (mFragment != null) {
                mFragment.clear();
                mFragment = null;
            }

            mOnClickPlayListener = null;
        } catch (NullPointerException e) {
            LogUtils.e(e.getMessage());
        } catch (IllegalStateException e) {
            LogUtils.e(e.getMessage());
        } catch (OutOfMemoryError e) {
            LogUtils.e(e.getMessage());
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MagazineHistoryItemsYearResult.HistoryItemListBean.ItemdetailBean item) {

        ImageLoadUtil.loadRound(item.getCover_image(), (ImageView) helper.getView(R.id.image), 6, R.drawable.read_list_big);
        ((TextView) helper.getView(R.id.tv_name)).setText(StringUtils.securityStr(item.getVolume()));

        TextView tvDownload = helper.getView(R.id.tv_download);
        tvDownload.setOnClickListener(this);
        // The adapter position is stored on the view so onClick can find the row without a
        // reference to the holder.
        tvDownload.setTag(R.id.position, helper.getAdapterPosition());
        // Value 1 shows a clickable download button, and values 2 and 3 show a grey, non-clickable
        // state. Any other value leaves the background, text and clickability from the view's
        // earlier binding.
        switch (item.getDownloaded()) {

            case 1:
                tvDownload.setBackgroundResource(R.drawable.shape_download_background);
                tvDownload.setText(R.string.immediately_download);
                tvDownload.setClickable(true);
                break;

            case 2:
                tvDownload.setBackgroundResource(R.drawable.background_e6e6e6_corner);
                tvDownload.setText(R.string.downloading_no_ellipsis);
                tvDownload.setClickable(false);
                break;

            case 3:
                tvDownload.setBackgroundResource(R.drawable.background_e6e6e6_corner);
                tvDownload.setText(R.string.downloaded);
                tvDownload.setClickable(false);
                break;

            default:
                break;
        }

        ImageView imgPlay = helper.getView(R.id.img_play);
        imgPlay.setTag(R.id.position, helper.getAdapterPosition());
        imgPlay.setOnClickListener(this);
        // Every other row is reset to type 1, which also clears a mark left on a recycled view.
        if (mPlayPosition == helper.getAdapterPosition()) {
            setTagType(imgPlay, mPlayState);
        } else {
            setTagType(imgPlay, 1);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.img_play:
                playPause(v);
                break;

            case R.id.tv_download:
                download((int) v.getTag(R.id.position));
                break;

            default:
                break;
        }
    }

    public void download(int position) {

        // Without a live fragment attached to an activity, no permission or login prompt can be
        // shown, so the click is ignored.
        if (mFragment == null || mFragment.get() == null || mFragment.get().getFragmentManager() == null || mFragment.get().getActivity() == null) {
            return;
        }

        try {
            if (PermissionChecker.checkSelfPermission(mFragment.get().getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PermissionChecker.PERMISSION_GRANTED) {
                // The request goes to the parent fragment, so its result arrives there under
                // REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE. This method returns without starting
                // the download, so a later click is needed.
                mFragment.get().getParentFragment().requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE);
                return;
            }

            //判断是否登录
            if (!AppInfoManager.judgeLoginAndPermission(mFragment.get().getFragmentManager(), mFragment.get().getActivity())) {
                return;
            }
            //判断移动网络下是否允许
            if (!AppInfoManager.audioHasPermissionPlayInMobileData(mFragment.get().getFragmentManager())) {
                return;
            }

            String bookId = getData().get(position).getItem_id();
            // zip waits for both requests, then calls apply once with both responses. The chain
            // runs on the io scheduler, and this adapter does not observe its result.
            Observable.zip(DataProvider.getMagazineDetails(bookId), DataProvider.getMagazineOrigionDetails(bookId, "s"), new BiFunction<BaseResponse<MagazineDetailsResult>, BaseResponse<MagazineOrigionImageListResult>, Boolean>() {

                @Override
                public Boolean apply(BaseResponse<MagazineDetailsResult> baseResponse, BaseResponse<MagazineOrigionImageListResult> magazineOrigionImageListResultBaseResponse) throws Exception {
                    MagazineDownloadService.getInstance().download(baseResponse.getResult().getData(), magazineOrigionImageListResultBaseResponse.getResult());
                    return true;
                }
            }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Consumer<Boolean>() {

                @Override
                public void accept(Boolean result) throws Exception {
                }
            }, new Consumer<Throwable>() {

                @Override
                public void accept(Throwable throwable) throws Exception {
                    LogUtils.e(throwable.getMessage());
                }
            });

            // The row switches to the downloading state as soon as the requests start, before
            // either one has returned.
            getData().get(position).setDownloaded((short) 2);
            notifyItemChanged(position);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    public void playStateChange(boolean isPlaying) {

        // An empty book id means nothing is loaded in the player, so any marked row is reset and
        // redrawn.
        if (TextUtils.isEmpty(AudioPlayService.getBookId())) {
            if (-1 != mPlayPosition) {
                int oldPlayPosition = mPlayPosition;
                mPlayPosition = -1;
                mPlayState = 1;
                notifyItemChanged(oldPlayPosition);
            }

            mPlayPosition = -1;
            mPlayState = 1;
            return;
        }

        if (getData().isEmpty()) {
            return;
        }
        for (int i = 0; i < getData().size(); i++) {
            // A row matches when the book id starts with its item id plus a dash, so item id 12
            // matches 12-3 but not 123-1. The first match wins, and if nothing matches, the
            // existing marking stays as it was.
            if (AudioPlayService.getBookId().startsWith(getData().get(i).getItem_id() + "-")) {
                int oldPlayPosition = mPlayPosition;
                mPlayPosition = i;
                mPlayState = (isPlaying ? (short) 2 : (short) 3);
                notifyItemChanged(mPlayPosition);
                // The old row is redrawn too, so its icon returns to the default.
                if (-1 != oldPlayPosition) {
                    notifyItemChanged(oldPlayPosition);
                }
                break;
            }
        }
    }

    /**
     * Clears the marking without checking the player, unlike playStateChange.
     */
    public void closePlayView() {

        int oldPlayPosition = mPlayPosition;
        mPlayPosition = -1;
        mPlayState = 1;

        if (-1 != oldPlayPosition) {
            notifyItemChanged(oldPlayPosition);
        }
    }

    private void setTagType(ImageView imgPlay, int type) {

        // The type is also stored on the view under R.id.tag_type, so code that holds the view can
        // read its current state.
        imgPlay.setTag(R.id.tag_type, type);
        switch (type) {
            case 1:
                imgPlay.setImageResource(R.drawable.ic_play);
                break;

            case 2:
                imgPlay.setImageResource(R.drawable.icon_pause);
                break;

            case 3:
                imgPlay.setImageResource(R.drawable.icon_play);
                break;

            default:
                break;
        }
    }

    private void playPause(View view) {

        // After destroy the listener is null, so play clicks do nothing.
        if (mOnClickPlayListener == null) {
            return;
        }

        mOnClickPlayListener.onClickPlay(view);
    }

    public interface OnClickPlayListener {
        void onClickPlay(View view);
    }

    /**
     * Request code sent with the storage permission request in download.
     */
    public static final int REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE = 12;
}
