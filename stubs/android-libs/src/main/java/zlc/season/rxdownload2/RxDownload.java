// Stand-in for RxDownload2: downloads files over HTTP with okhttp in a queue, keeps where each finished file lies,
// and reports each address's state (waiting, started, completed, failed). Each file comes down in one stream.
package zlc.season.rxdownload2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import zlc.season.rxdownload2.entity.DownloadEvent;
import zlc.season.rxdownload2.entity.DownloadFlag;

public class RxDownload {

    private static RxDownload instance;

    private final SharedPreferences records;
    private final File defaultPath;
    private final OkHttpClient client = new OkHttpClient();
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(5, 5, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    private final Map<String, Subject<DownloadEvent>> subjects = new HashMap<>();
    private final Set<String> running = new HashSet<>();
    private int maxRetryCount = 3;

    private RxDownload(Context context) {
        records = context.getSharedPreferences("rxdownload2", Context.MODE_PRIVATE);
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        defaultPath = dir != null ? dir : new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        executor.allowCoreThreadTimeOut(true);
    }

    public static synchronized RxDownload getInstance(Context context) {
        if (instance == null) {
            instance = new RxDownload(context.getApplicationContext());
        }
        return instance;
    }

    public RxDownload maxThread(int max) {
        // The count is ignored here, unlike RxDownload2, where it sets how many threads share one
        // download.
        return this;
    }

    public RxDownload maxDownloadNumber(int max) {
        if (max > executor.getMaximumPoolSize()) {
            executor.setMaximumPoolSize(max);
            executor.setCorePoolSize(max);
        } else {
            executor.setCorePoolSize(max);
            executor.setMaximumPoolSize(max);
        }
        return this;
    }

    public RxDownload maxRetryCount(int count) {
        maxRetryCount = count;
        return this;
    }

    public Observable<?> serviceDownload(String url) {
        return serviceDownload(url, null, null);
    }

    public Observable<?> serviceDownload(final String url, final String saveName, final String savePath) {
        return Observable.fromCallable(new Callable<Object>() {
            @Override
            public Object call() {
                String name = saveName != null ? saveName : url.substring(url.lastIndexOf('/') + 1).replaceAll("[?#].*", "");
                File file = new File(savePath != null ? new File(savePath) : defaultPath, name);
                enqueue(url, file);
                return url;
            }
        });
    }

    public Observable<DownloadEvent> receiveDownloadStatus(String url) {
        return subject(url).observeOn(AndroidSchedulers.mainThread());
    }

    public File[] getRealFiles(String url) {
        String path = records.getString(url, null);
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        return new File[]{new File(path)};
    }

    private synchronized Subject<DownloadEvent> subject(String url) {
        Subject<DownloadEvent> subject = subjects.get(url);
        if (subject == null) {
            int flag = getRealFiles(url) != null ? DownloadFlag.COMPLETED : DownloadFlag.NORMAL;
            subject = BehaviorSubject.createDefault(new DownloadEvent(flag)).toSerialized();
            subjects.put(url, subject);
        }
        return subject;
    }

    private void enqueue(final String url, final File file) {
        synchronized (this) {
            if (!running.add(url)) {
                return;
            }
        }
        subject(url).onNext(new DownloadEvent(DownloadFlag.WAITING));
        executor.execute(new Runnable() {
            @Override
            public void run() {
                boolean done = false;
                for (int i = 0; i <= maxRetryCount && !done; i++) {
                    done = download(url, file);
                }
                if (done) {
                    records.edit().putString(url, file.getAbsolutePath()).apply();
                }
                synchronized (RxDownload.this) {
                    running.remove(url);
                }
                subject(url).onNext(new DownloadEvent(done ? DownloadFlag.COMPLETED : DownloadFlag.FAILED));
            }
        });
    }

    private boolean download(String url, File file) {
        // Only state changes are sent, with no byte counts as the file comes in, unlike
        // RxDownload2, whose events carry the download's progress.
        subject(url).onNext(new DownloadEvent(DownloadFlag.STARTED));
        File temp = new File(file.getPath() + ".download");
        try {
            Response response = client.newCall(new Request.Builder().url(url).build()).execute();
            try {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    return false;
                }
                File dir = file.getParentFile();
                if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                    return false;
                }
                InputStream in = body.byteStream();
                OutputStream out = new FileOutputStream(temp);
                try {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    out.close();
                }
            } finally {
                response.close();
            }
            // A failed try or a retry starts again from the first byte, unlike RxDownload2, which
            // resumes a broken download with range requests.
            return (!file.exists() || file.delete()) && temp.renameTo(file);
        } catch (IOException | IllegalArgumentException e) {
            temp.delete();
            return false;
        }
    }
}
