// Part of the MediaPicker stand-in (com.dmcbig.mediapicker): a grid of media with check marks, a count and a done
// button that returns the checked list under "select_result" with result code 19910921.
package com.dmcbig.mediapicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dmcbig.mediapicker.entity.Media;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

abstract class MediaGridActivity extends Activity {
    static final int RESULT_CODE = 19910921;

    protected final ArrayList<Media> mMedias = new ArrayList<>();
    protected ArrayList<Media> mSelected = new ArrayList<>();
    protected int mMaxCount = 40;
    private TextView mDone;
    private BaseAdapter mAdapter;
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    protected abstract String title();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMaxCount = getIntent().getIntExtra("max_select_count", mMaxCount);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.DKGRAY);
        TextView back = text("返回");
        TextView titleView = text(title());
        mDone = text("");
        bar.addView(back);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(mDone);
        root.addView(bar);
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CODE, new Intent().putParcelableArrayListExtra("select_result", mSelected));
                finish();
            }
        });
        mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mMedias.size();
            }

            @Override
            public Object getItem(int position) {
                return mMedias.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return bindCell((FrameLayout) convertView, mMedias.get(position));
            }
        };
        grid.setAdapter(mAdapter);
    }

    private View bindCell(FrameLayout cell, final Media media) {
        int size = getResources().getDisplayMetrics().widthPixels / 3;
        if (cell == null) {
            cell = new FrameLayout(this);
            cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
            ImageView image = new ImageView(this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView check = new TextView(this);
            check.setTextColor(Color.WHITE);
            check.setPadding(12, 4, 12, 4);
            cell.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        }
        final ImageView image = (ImageView) cell.getChildAt(0);
        final TextView check = (TextView) cell.getChildAt(1);
        image.setImageDrawable(null);
        image.setTag(media.path);
        loadThumbnail(image, media.path, size);
        check.setText(mSelected.contains(media) ? "✔" : "○");
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelected.contains(media)) {
                    mSelected.remove(media);
                } else if (mSelected.size() >= mMaxCount) {
                    Toast.makeText(MediaGridActivity.this, "最多只能选择" + mMaxCount + "张", Toast.LENGTH_SHORT).show();
                } else {
                    mSelected.add(media);
                }
                check.setText(mSelected.contains(media) ? "✔" : "○");
                updateDone();
            }
        });
        return cell;
    }

    private void loadThumbnail(final ImageView image, final String path, final int size) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                options.inSampleSize = 1;
                while (Math.min(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= size) {
                    options.inSampleSize *= 2;
                }
                options.inJustDecodeBounds = false;
                final Bitmap bitmap = BitmapFactory.decodeFile(path, options);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (path.equals(image.getTag())) {
                            image.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    protected void notifyMediaChanged() {
        mAdapter.notifyDataSetChanged();
        updateDone();
    }

    private void updateDone() {
        mDone.setText("完成(" + mSelected.size() + "/" + mMaxCount + ")");
    }

    private TextView text(String value) {
        TextView view = new TextView(this);
        view.setText(value);
        view.setTextColor(Color.WHITE);
        view.setTextSize(16);
        view.setPadding(24, 24, 24, 24);
        return view;
    }

    @Override
    protected void onDestroy() {
        mExecutor.shutdownNow();
        super.onDestroy();
    }
}
