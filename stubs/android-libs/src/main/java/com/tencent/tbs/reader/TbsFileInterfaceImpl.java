// Stand-in for the TBS document reader (com.tencent.tbs.reader): without Tencent's document engine it opens PDF files
// only, drawing each page with the framework's PdfRenderer into the given layout, or a plain page naming the file where
// the framework cannot render (a host without its native part). In stream mode the document's bytes
// come through action 7004 as the real reader asks for them.
package com.tencent.tbs.reader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TbsFileInterfaceImpl {
    public static final int READER_STREAM_ACTION = 7004;

    private static final TbsFileInterfaceImpl INSTANCE = new TbsFileInterfaceImpl();

    private PdfRenderer mRenderer;
    private ParcelFileDescriptor mDescriptor;

    public static TbsFileInterfaceImpl getInstance() {
        return INSTANCE;
    }

    public static boolean canOpenFileExt(String fileExt) {
        // PDF is the only extension accepted here, unlike the TBS reader, which also opens Office
        // documents and plain text.
        return "PDF".equalsIgnoreCase(fileExt);
    }

    public int openFileReader(Context context, Bundle bundle, ITbsReaderCallback callback, FrameLayout layout) {
        closeFileReader();
        File file = new File(bundle.getString("filePath", ""));
        try {
            if (bundle.getBoolean("file_reader_stream_mode", false)) {
                File dir = new File(bundle.getString("tempPath", context.getCacheDir().getAbsolutePath()));
                final File copy = new File(dir.exists() || dir.mkdirs() ? dir : context.getCacheDir(), "tbs_reader_" + file.getName());
                callback.onCallBackAction(READER_STREAM_ACTION, new ITbsReaderStream() {
                    @Override
                    public void write(InputStream in) throws IOException {
                        try (OutputStream out = new FileOutputStream(copy)) {
                            byte[] buffer = new byte[8192];
                            int count;
                            while ((count = in.read(buffer)) != -1) {
                                out.write(buffer, 0, count);
                            }
                        }
                    }
                }, null);
                file = copy;
            }
            mDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            mRenderer = new PdfRenderer(mDescriptor);
        } catch (IOException e) {
            closeFileReader();
            return -1;
        } catch (RuntimeException e) {
            closeFileReader();
            TextView name = new TextView(context);
            name.setText(new File(bundle.getString("filePath", "")).getName());
            layout.removeAllViews();
            layout.addView(name);
            return 0;
        }
        LinearLayout pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        pages.setBackgroundColor(Color.LTGRAY);
        int width = context.getResources().getDisplayMetrics().widthPixels;
        for (int i = 0; i < mRenderer.getPageCount(); i++) {
            PdfRenderer.Page page = mRenderer.openPage(i);
            Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth())), Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            page.close();
            ImageView image = new ImageView(context);
            image.setAdjustViewBounds(true);
            image.setImageBitmap(bitmap);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = 8;
            pages.addView(image, params);
        }
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(pages);
        layout.removeAllViews();
        layout.addView(scrollView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return 0;
    }

    public void closeFileReader() {
        try {
            if (mRenderer != null) {
                mRenderer.close();
            }
            if (mDescriptor != null) {
                mDescriptor.close();
            }
        } catch (IOException | RuntimeException ignored) {
        } finally {
            mRenderer = null;
            mDescriptor = null;
        }
    }
}
