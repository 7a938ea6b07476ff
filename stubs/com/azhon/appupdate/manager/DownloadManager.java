// Stand-in for AppUpdate's DownloadManager (com.azhon.appupdate, 3.x chain; not served by any
// registry): a small working replacement. download() fetches the apk url with HttpURLConnection on a
// background thread into the app's cache dir as <apkName>. No dialog, no notification, no install:
// the small icon, version code, description and configuration are kept only.
package com.azhon.appupdate.manager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.azhon.appupdate.config.UpdateConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class DownloadManager {

    private static final String TAG = "DownloadManager";
    private static DownloadManager instance;

    private final Context context;
    private String apkName;
    private String apkUrl;
    private int smallIcon;
    private UpdateConfiguration configuration;
    private int apkVersionCode;
    private String apkDescription;
    private volatile boolean downloading;

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** MainViewModel.showUpdateDialog: DownloadManager.getInstance(context). One instance per process. */
    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager(context);
        }
        return instance;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public DownloadManager setApkVersionCode(int apkVersionCode) {
        this.apkVersionCode = apkVersionCode;
        return this;
    }

    public DownloadManager setApkDescription(String apkDescription) {
        this.apkDescription = apkDescription;
        return this;
    }

    /**
     * Starts the download on a background thread. Ignored while a download is running, or when the
     * url is empty. The file is written as <apkName>.tmp and renamed to <apkName> when complete.
     */
    public synchronized void download() {
        if (downloading) {
            Log.i(TAG, "a download is already running");
            return;
        }
        if (TextUtils.isEmpty(apkUrl)) {
            Log.w(TAG, "no apk url");
            return;
        }
        final String url = apkUrl;
        final String name = TextUtils.isEmpty(apkName) ? "update.apk" : new File(apkName).getName();
        final File target = new File(context.getCacheDir(), name);
        downloading = true;
        Thread thread = new Thread(() -> {
            try {
                fetch(url, target);
                Log.i(TAG, "downloaded " + url + " to " + target);
            } catch (IOException | RuntimeException e) {
                Log.w(TAG, "download of " + url + " failed", e);
            } finally {
                downloading = false;
            }
        }, "appupdate-download");
        thread.start();
    }

    private static void fetch(String url, File target) throws IOException {
        File tmp = new File(target.getPath() + ".tmp");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setInstanceFollowRedirects(true);
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code);
            }
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(tmp)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            if (target.exists() && !target.delete()) {
                throw new IOException("cannot replace " + target);
            }
            if (!tmp.renameTo(target)) {
                throw new IOException("cannot rename " + tmp + " to " + target);
            }
        } finally {
            connection.disconnect();
            if (tmp.exists()) {
                //noinspection ResultOfMethodCallIgnored
                tmp.delete();
            }
        }
    }
}
