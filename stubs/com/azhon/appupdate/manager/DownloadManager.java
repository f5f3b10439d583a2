// Stand-in for appupdate's DownloadManager (com.azhon.appupdate, not served by Maven Central): downloads an APK with OkHttp into a
// folder and reports progress to its listeners on the main thread; no notification is shown.
// Builder fields keep the one-letter names the caller sets: a = the application, b = the class name of the activity that asked,
// c = the APK's address, d = the file name, e = the folder, j = the update's description, k = the APK's size in bytes
// (Long.MIN_VALUE when unknown), l = the listeners; f = icon id, g/h/i = texts, m/n/o = switches, p = notification id and
// q..t = colours of the library's own dialog are kept as set and not used.
package com.azhon.appupdate.manager;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.azhon.appupdate.config.AppConfig;
import com.azhon.appupdate.listener.OnDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadManager {
    /** The shared manager; the app builds one when the slot is empty. */
    public static DownloadManager a;

    private static final OkHttpClient client = new OkHttpClient();
    private final Builder builder;
    private final Handler main = new Handler(Looper.getMainLooper());
    private Call call;

    public DownloadManager(Builder builder) {
        this.builder = builder;
    }

    /** Starts the download unless one is running. */
    public synchronized void b() {
        if (call != null) return;
        Application app = builder.a;
        AppConfig.authority = app.getPackageName() + ".fileProvider";
        File apk = new File(builder.e != null ? builder.e : app.getCacheDir().getPath(), builder.d);
        call = client.newCall(new Request.Builder().url(builder.c).build());
        each(OnDownloadListener::start);
        Call running = call;
        new Thread(() -> download(running, apk), "apk-download").start();
    }

    /** Stops a running download and empties the shared slot. */
    public synchronized void A() {
        if (call != null) {
            call.cancel();
            call = null;
            each(OnDownloadListener::cancel);
        }
        if (a == this) a = null;
    }

    private void download(Call running, File apk) {
        try (Response response = running.execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) throw new IOException("HTTP " + response.code());
            long total = body.contentLength() > 0 ? body.contentLength() : builder.k;
            File parent = apk.getParentFile();
            if (parent != null) parent.mkdirs();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int shown = -1;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    if (percent != shown) {
                        shown = percent;
                        each(l -> l.downloading(100, percent));
                    }
                }
            }
            if (finish(running)) each(l -> l.done(apk));
        } catch (Exception e) {
            if (finish(running)) each(l -> l.error(e));
        }
    }

    /** Whether [running] ended by itself; a cancelled call tells nobody. */
    private synchronized boolean finish(Call running) {
        if (call != running) return false;
        call = null;
        return true;
    }

    private void each(Event event) {
        List<OnDownloadListener> listeners = new ArrayList<>(builder.l);
        main.post(() -> {
            for (OnDownloadListener listener : listeners) event.on(listener);
        });
    }

    private interface Event {
        void on(OnDownloadListener listener);
    }

    public static class Builder {
        public Application a;
        public String b;
        public String c;
        public String d;
        public String e;
        public int f;
        public String g;
        public String h;
        public String i;
        public String j;
        public long k;
        public List<OnDownloadListener> l = new ArrayList<>();
        public boolean m;
        public boolean n;
        public boolean o;
        public int p;
        public int q;
        public int r;
        public int s;
        public int t;
    }
}
