/*
 * Shows a full-screen dialog that pages through a list of page images, one
 * ColumnsReadLargeFragment per bean, starting at a given index. getInstance packs the list and the
 * start index into the arguments that initView reads. The back image dismisses the dialog and a
 * counter shows the current page as 'n / total'. The save button downloads the current bean's
 * cover image on a worker thread and reports the outcome through mHandler toasts.
 */
package com.cyrano.zgjsb.home.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.NetworkUtils;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseDialogFragment;
import com.cyrano.zgjsb.bean.home.info.PageListInfoBean;
import com.cyrano.zgjsb.home.adapters.ColumnsReadPagerAdapter;
import com.cyrano.zgjsb.utils.BitmapUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ViewPagerLargerPictureFragment extends BaseDialogFragment {
    @BindView(R.id.img_resize)
    ImageView imgBack;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_save_picture)
    TextView tvSavePicture;
    /**
     * Bound to the looper of the thread that creates the fragment, so messages sent from the save
     * thread are handled on that thread; what 0 and 1 show a toast, other values are ignored, and
     * nothing is shown once the fragment is detached.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    //保存成功
                    if (getContext() != null) Toast.makeText(getContext(), "保存成功", Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                    //保存失败
                    if (getContext() != null) Toast.makeText(getContext(), "保存失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_view_pager_larget_picture;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists by onStart, so stretching it to the full screen here overrides
        // the layout's default dialog size.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public static ViewPagerLargerPictureFragment getInstance(List<PageListInfoBean> beans, int position) {
        ViewPagerLargerPictureFragment fragment = new ViewPagerLargerPictureFragment();
        Bundle bundle = new Bundle();
        // The cast needs a list that is really Serializable, such as an ArrayList; other List
        // types fail here with ClassCastException.
        bundle.putSerializable("beans", (Serializable) beans);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View v) {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Without a beans argument nothing below runs: the pager stays empty and the save button
        // has no listener, though the back button still works.
        if (getArguments() != null && getArguments().getSerializable("beans") != null) {
            final List<PageListInfoBean> beans = (List<PageListInfoBean>) getArguments().getSerializable("beans");
            if (beans != null) {
                ArrayList<Fragment> fragments = new ArrayList<>();

                for (int i = 0; i < beans.size(); i++) {
                    Fragment fragment = ColumnsReadLargeFragment.instance(beans.get(i));
                    fragments.add(fragment);
                }
                // Using the child fragment manager ties the page fragments to this dialog's
                // lifecycle.
                ColumnsReadPagerAdapter columnsReadPagerAdapter = new ColumnsReadPagerAdapter(getChildFragmentManager(), fragments, null);
                // Keeps up to three pages on each side of the current one alive instead of the
                // default one.
                viewPager.setOffscreenPageLimit(3);
                viewPager.setAdapter(columnsReadPagerAdapter);
                // ViewPager clamps an out-of-range index into the adapter's range, so the counter
                // below is read back from getCurrentItem rather than from the argument; for
                // example, position 2 with 5 beans shows '3 / 5'.
                viewPager.setCurrentItem(getArguments().getInt("position"));

                tvPosition.setText(String.format("%s / %s", String.valueOf(viewPager.getCurrentItem() + 1), String.valueOf(beans.size())));
                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        tvPosition.setText(String.format("%s / %s", String.valueOf(position + 1), String.valueOf(beans.size())));
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });


                tvSavePicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (NetworkUtils.isConnected()) {
                            // An empty list never reaches the index lookup, so saving does
                            // nothing.
                            if (beans.size() > 0) {
                                final String imgUrl = beans.get(viewPager.getCurrentItem()).getCover_img();
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The download runs off the UI thread; only mHandler
                                        // messages come back from it.
                                        mHandler.obtainMessage(2).sendToTarget();
                                        Bitmap bp = BitmapUtil.returnBitMap(imgUrl);
                                        BitmapUtil.saveImageToPhotos(getContext(), mHandler, bp);
                                    }
                                }).start();
                            }
                        } else {
                            Toast.makeText(getContext(), "请检查网络连接", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }

    }

    @Override
    protected boolean setBottom() {
        return false;
    }

}
