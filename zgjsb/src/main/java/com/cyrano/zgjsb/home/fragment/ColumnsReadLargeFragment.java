/*
 * Shows one page's cover image at full size inside a parent ViewPagerLargerPictureFragment.
 * initView reads the PageListInfoBean given to instance() and downloads its cover on a background
 * thread. It hands the Bitmap to mHandler, which sets it on the LargeImageView on the thread that
 * owns the handler. A tap dismisses the parent. If the network is connected, a long press
 * downloads the image again on a new thread and passes mHandler to BitmapUtil.saveImageToPhotos.
 * mHandler turns message codes 0 and 1 into save success and failure toasts.
 */
package com.cyrano.zgjsb.home.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.NetworkUtils;
import com.shizhefei.view.largeimage.LargeImageView;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseFragment;
import com.cyrano.zgjsb.bean.home.info.PageListInfoBean;
import com.cyrano.zgjsb.utils.BitmapUtil;

public class ColumnsReadLargeFragment extends BaseFragment implements View.OnClickListener {


    @BindView(R.id.image)
    LargeImageView image;
    @BindView(R.id.img_resize)
    ImageView imgResize;
    /**
     * Stays null unless the arguments hold a PageListInfoBean under "data". In that case initView
     * starts no download and sets no listeners.
     */
    private PageListInfoBean info=null;

    /**
     * Kept apart from codes 0, 1 and 2, which are the ones used around saving.
     */
    private static final int BITMAP_OK=10;

    public static ColumnsReadLargeFragment instance(PageListInfoBean info) {
        ColumnsReadLargeFragment fragment=new ColumnsReadLargeFragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable("data",info);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_columns_read_large;
    }

    @Override
    protected void initView(View view) {
        // The instanceof test also rejects a value stored under "data" that is of another
        // serializable type.
        if (getArguments()!=null&&getArguments().get("data")!=null&&getArguments().get("data") instanceof PageListInfoBean){
            info= (PageListInfoBean) getArguments().get("data");

            if(info!=null){



                // The download runs off the main thread, and the result travels back as a message
                // so the view is only touched in handleMessage.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bitmap = BitmapUtil.returnBitMap(info.getCover_img());
                        Message message = new Message();
                        message.obj=bitmap;
                        message.what=BITMAP_OK;
                        mHandler.sendMessage(message);
                    }
                }).start();



                // The parent fragment is cast, so this fragment must be hosted inside a
                // ViewPagerLargerPictureFragment or a tap throws ClassCastException.
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((ViewPagerLargerPictureFragment)getParentFragment()).dismiss();
                    }
                });

                image.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (NetworkUtils.isConnected()) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    //开始保存
                                    mHandler.obtainMessage(2).sendToTarget();
                                    // The cover is fetched anew instead of reusing the bitmap
                                    // already shown.
                                    Bitmap bp = BitmapUtil.returnBitMap(info.getCover_img());
                                    BitmapUtil.saveImageToPhotos(getContext(),mHandler,bp);
                                }
                            }).start();
                        } else {
                            // Tells the user to check the network connection; nothing is
                            // downloaded in this case.
                            Toast.makeText(getContext(), "请检查网络连接", Toast.LENGTH_SHORT).show();
                        }
                        return false;
                    }
                });
                imgResize.setOnClickListener(this);
            }
        }

    }


    /**
     * Created with the Looper of the thread that constructs the fragment, so both download threads
     * deliver their results there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case BITMAP_OK:
                    Bitmap bitmap= (Bitmap) msg.obj;
                    // A download can finish after the views are unbound, and a null bitmap is not
                    // set on the view.
                    if(image!=null&&bitmap!=null){
                        image.setImage(bitmap);
                    }
                    break;
                case 0:
                    // getContext() is null once the fragment is detached, so the toast is skipped
                    // then.
                    if (getContext() != null) Toast.makeText(getContext(), "保存成功", Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                    if (getContext() != null) Toast.makeText(getContext(), "保存失败", Toast.LENGTH_SHORT).show();
                    break;
            }

        }
    };

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        
    }

    // 判断是否是长按动作
    @SuppressWarnings("unused")
    private boolean isLongPressed(final float previousDownX,
                                  final float previousDownY, final float currentX,
                                  final float currentY, final long previousDownTime,
                                  final long currentTime, final long longPressTime) {
        final float xDiff = Math.abs(currentX - previousDownX);
        final float yDiff = Math.abs(currentY - previousDownY);
        final long timeDiff = currentTime - previousDownTime;

        // Example: a press down at (100,100) at time 0 with current (105,108) at 600 and
        // longPressTime 500 gives diffs 5, 8 and 600, so the result is true. A move of 11 px on
        // either axis gives false.
        return (xDiff <= 10) && (yDiff <= 10) && (timeDiff >= longPressTime);
    }

    boolean isLongClickModule = false;

    boolean isLongClicking = false;




}
