/*
 * Binds meeting file records to list rows and lets a tap either download a file or open it once it
 * is on disk. getView derives a local path under the meetingFiles folder and asks FileDownloader
 * for the task status by URL and path. If the file already exists, the row counts as completed
 * whatever that status says. A tap starts a download whose listener writes percent progress back
 * into the matching MeetingFileInfo and then calls notifyDataSetChanged, so each event re-runs
 * getView and the row reads the stored progress. setDatas, addDatas and those listener callbacks
 * all work on the same list.
 */
package com.cyrano.somnambulist.function.meetings.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.tencent.smtt.sdk.QbSdk;
import com.cyrano.downloadlibrary.helper.DownloadHelper;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.datepicker.utils.LogUtils;
import com.cyrano.somnambulist.function.meetings.bean.MeetingFileInfo;
import com.cyrano.somnambulist.utils.FhfxUtil;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MeetingsFilesAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Null until setDatas or addDatas supplies rows; getCount reports 0 while it is null.
     */
    private List<MeetingFileInfo> filesInfos;

    /**
     * Root folder for downloads; getLocalPath appends the file name and rejects any name that
     * resolves outside this folder.
     */
    private final String savePath = DownloadHelper.DEFAULT_SAVE_PATH + File.separator + "meetingFiles" + File.separator;

    private Context context;

    public MeetingsFilesAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later addDatas calls append into that
     * same list. A null list is ignored and the current rows stay.
     */
    public void setDatas(List<MeetingFileInfo> filesInfos) {
        if (filesInfos == null)
            return;
        this.filesInfos = filesInfos;
        this.notifyDataSetChanged();
    }

    /**
     * Appends rows, creating a fresh ArrayList if nothing was set yet. A null or empty list
     * returns without notifying.
     */
    public void addDatas(List<MeetingFileInfo> filesInfos) {
        if (filesInfos == null || filesInfos.size() == 0)
            return;

        if (this.filesInfos != null) {
            this.filesInfos.addAll(filesInfos);
        } else {
            this.filesInfos = new ArrayList<>();
            this.filesInfos.addAll(filesInfos);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return filesInfos != null ? filesInfos.size() : 0;
    }

    @Override
    public MeetingFileInfo getItem(int position) {
        return filesInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Rows are recycled and the holder is taken from the tag, so every view state below must
        // be set on each bind, not only when the row is inflated.
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_meeting_file, parent, false);
            holder = new ViewHolder();
            holder.typeImage = (ImageView) convertView.findViewById(R.id.img_type);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.sizeDate = (TextView) convertView.findViewById(R.id.tv_size_date);
            holder.downloadStatus = (TextView) convertView.findViewById(R.id.tv_download_status);
            holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progressBar);

            holder.progressBar.setMax(100);

            holder.dot = (ImageView) convertView.findViewById(R.id.img_dot);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Reset to the normal drawable on every bind because the paused branch swaps in the gray
        // one, which a recycled row would otherwise keep.
        holder.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progress_diy));

        final MeetingFileInfo item = filesInfos.get(position);

        holder.name.setText(item.getFile_name());

        // The file type code picks the icon; codes 4 and 5 share one, and any other code keeps the
        // default document icon.
        int resource = R.drawable.meeting_file_doc;
        if ("1".equals(item.getFile_type())) {
            resource = R.drawable.meeting_file_doc;
        } else if ("2".equals(item.getFile_type())) {
            resource = R.drawable.meeting_file_xlsx;
        } else if ("3".equals(item.getFile_type())) {
            resource = R.drawable.meeting_file_mp4;
        } else if ("4".equals(item.getFile_type()) || "5".equals(item.getFile_type())) {
            resource = R.drawable.meeting_file_png;
        }

        // Null when the file name resolves outside the save folder or cannot be resolved; the row
        // then shows the default state and taps do nothing.
        final String loacalPath = getLocalPath(item);
        // Uses getFileUrl, as downloadFile does, so the status lookup and the started task refer
        // to the same URL and path.
        final byte s = loacalPath == null ? FileDownloadStatus.INVALID_STATUS
                : FileDownloader.getImpl().getStatus(getFileUrl(item), loacalPath);
        // A file already on disk wins over the downloader's answer, e.g. the row shows as
        // completed even when the downloader reports INVALID_STATUS.
        final byte currentStatus = loacalPath != null && FileUtils.isFileExists(loacalPath) ? FileDownloadStatus.completed ://该文件已存在，已经下载到本地
                s;

        // Completed shows only the dot. Paused shows a label and a gray bar. Progress shows the
        // bar at the stored percent. Pending shows a label. Every other status, including
        // INVALID_STATUS, hides both label and bar.
        switch (currentStatus) {
            case FileDownloadStatus.completed:
                holder.downloadStatus.setVisibility(View.INVISIBLE);
                holder.progressBar.setVisibility(View.INVISIBLE);
                holder.dot.setVisibility(View.VISIBLE);
                break;
            case FileDownloadStatus.paused:
                holder.downloadStatus.setText("已暂停");
                holder.downloadStatus.setVisibility(View.VISIBLE);
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progress_diy_gray));
                holder.dot.setVisibility(View.GONE);
                break;
            case FileDownloadStatus.progress:
                holder.downloadStatus.setVisibility(View.INVISIBLE);
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.progressBar.setProgress(item.getProgress());
                holder.dot.setVisibility(View.GONE);
                break;
            case FileDownloadStatus.pending:
                holder.downloadStatus.setText("等待中");
                holder.downloadStatus.setVisibility(View.VISIBLE);
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.dot.setVisibility(View.GONE);
                break;
            default:
                holder.downloadStatus.setVisibility(View.INVISIBLE);
                holder.progressBar.setVisibility(View.INVISIBLE);
                holder.dot.setVisibility(View.GONE);
                break;
        }

        holder.typeImage.setImageResource(resource);
        holder.sizeDate.setText(String.format("%s %s", FhfxUtil.getNetFileSizeDescription(item.getFile_size()), formatUploadTime(item.getUpload_time())));
        // Applied for every status so a recycled row never shows the previous item's percent.
        holder.progressBar.setProgress(item.getProgress());

        // The listener captures loacalPath and currentStatus as they were at bind time; a later
        // status change only takes effect after notifyDataSetChanged re-binds the row.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (loacalPath == null) {
                    return;
                }
                // A size text of exactly "0.00" creates an empty local file, so later binds find
                // it on disk and show the row as completed. The download below still starts
                // because currentStatus was captured before the file existed.
                if ("0.00".equals(item.getFile_size())) {
                    FileUtils.createOrExistsFile(loacalPath);
                    notifyDataSetChanged();
                }

                if (currentStatus != FileDownloadStatus.completed) {
                    downloadFile(item, loacalPath);
                    notifyDataSetChanged();
                } else {
                    // The file may have been deleted since the row was bound, so existence is
                    // checked again and a missing file is downloaded anew instead of opened.
                    File file = new File(loacalPath);
                    if (file.exists()) {
                        QbSdk.openFileReader(context, loacalPath, null, null);
                    } else {
                        downloadFile(item, loacalPath);
                    }
                }
            }
        });

        return convertView;
    }

    /***
     * 开始下载文件
     */
    private void downloadFile(MeetingFileInfo item, final String loacalPath) {
        // Returns without starting when the record, its URL or the path is missing. Otherwise the
        // task writes to loacalPath, reports to the listener from getListener, and does not
        // require Wi-Fi.
        if (item == null || TextUtils.isEmpty(item.getFile_url()) || loacalPath == null) {
            return;
        }

        String fileUrl = getFileUrl(item);
        FileDownloader.getImpl().create(fileUrl)
                .setPath(loacalPath)
                .setWifiRequired(false)
                .setListener(getListener(item))
                .start();
    }

    /**
     * Compares canonical paths of the folder and the target. A name such as "../x" resolves
     * outside the folder and yields null, as does an IOException while resolving; callers treat
     * null as no local copy possible.
     */
    private String getLocalPath(MeetingFileInfo item) {
        String path = savePath + File.separator + item.getFile_name();
        try {
            String base = new File(savePath).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            if (!target.startsWith(base + File.separator)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return path;
    }

    private String getFileUrl(MeetingFileInfo item) {
        String fileUrl = item.getFile_url();
        if (!TextUtils.isEmpty(item.getFile_url()) && item.getFile_url().startsWith("https")) {
            fileUrl = item.getFile_url().replace("https", "http");   //替换成http下载
        }
        return fileUrl;
    }

    /**
     * One listener per started download. It remembers the item so progress can be written to the
     * record with the same file id, and every callback calls notifyDataSetChanged so getView
     * re-reads status and progress.
     */
    private FileDownloadLargeFileListener getListener(MeetingFileInfo item) {
        return new FileDownloadLargeFileListener() {
            @Override
            protected void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                LogUtils.error("-----------------pending");
                notifyDataSetChanged();
            }

            @Override
            protected void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                LogUtils.error("-----------------progress");
                // A zero total leaves the stored progress unchanged but still re-binds.
                if (totalBytes != 0) {
                    int progress = getProgress(soFarBytes, totalBytes);
                    if (filesInfos != null) {
                        // Matches by file id rather than by position, so the right record is
                        // updated even if rows were appended after the download started; only the
                        // first match is set.
                        for (int i = 0; i < filesInfos.size(); i++) {
                            MeetingFileInfo info = filesInfos.get(i);
                            if (item.getFile_id().equals(info.getFile_id())) {
                                info.setProgress(progress);
                                break;
                            }
                        }
                    }
                }
                notifyDataSetChanged();
            }

            @Override
            protected void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                LogUtils.error("-----------------paused");
                notifyDataSetChanged();
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                LogUtils.error("-----------------completed");
                notifyDataSetChanged();
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                LogUtils.error("-----------------error");
                LogUtils.error("BaseDownloadTask", e.getMessage());
                notifyDataSetChanged();
            }

            @Override
            protected void warn(BaseDownloadTask task) {
                LogUtils.error("-----------------warn");
                notifyDataSetChanged();
            }
        };
    }

    /***
     * 计算下载进度
     */
    private int getProgress(long soFarBytes, long totalBytes) {
        if (totalBytes == 0) {
            return 0;
        }
        // Rounds the ratio to two decimals and scales it to a percent. For example, 1 of 4 bytes
        // gives 0.25, which formats as ".25", parses to 0.25 and yields 25. Locale.US keeps the
        // separator a period so Float.valueOf can parse it.
        DecimalFormat decimalFormat = new DecimalFormat(".00", DecimalFormatSymbols.getInstance(Locale.US));
        Float progress = Float.valueOf(decimalFormat.format((soFarBytes * 1.0) / totalBytes));
        int result = (int) (progress * 100);
        return result;
    }

    /***
     * 格式化时间
     */
    private String formatUploadTime(String uploadTime) {
        if (uploadTime == null) {
            return "";
        }
        // Takes the part before the first space and expects year-month-day separated by dashes,
        // e.g. "YYYY-MM-DD hh:mm" becomes "YYYY.MM.DD". Fewer than three dash-separated fields
        // throw ArrayIndexOutOfBoundsException.
        String date = uploadTime.split(" ")[0];
        String[] arr = date.split("-");
        return arr[0] + "." + arr[1] + "." + arr[2];
    }

    /**
     * Caches the row's child views in the row tag so getView skips findViewById on recycled rows.
     */
    class ViewHolder {
        ImageView typeImage;
        TextView name;
        TextView sizeDate;
        TextView downloadStatus;
        ProgressBar progressBar;

        ImageView dot;
    }
}
