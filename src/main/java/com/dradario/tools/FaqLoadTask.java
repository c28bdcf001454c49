/*
 * Downloads a page over HTTP off the main thread and reports the outcome to a callback on the main
 * thread. doInBackground streams the body into a ".part" file beside the target and renames it
 * over the target only after a full HTTP 200 body has arrived. onPostExecute then hands the target
 * path to loadPath or calls loadDefault. The path field is set in the background step and read in
 * onPostExecute, which AsyncTask runs after it; setCallback can swap or clear the callback while
 * the download runs.
 */
package com.dradario.tools;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the FAQ page (params: url, cache path) into the cache file. The callback then loads
 * the fresh copy, or, when the download fails, its default (the cached copy or the bundled page).
 */
public class FaqLoadTask extends AsyncTask<String, Void, Boolean> {
    /**
     * Applied to both the connect and the read wait; a stall past either throws, and the catch
     * turns it into false.
     */
    private static final int TIMEOUT_MS = 10_000;

    private FaqLoadCallback callback;
    private String path;

    public FaqLoadTask(FaqLoadCallback callback) {
        this.callback = callback;
    }

    public final void setCallback(FaqLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        // Both entries are read with no length check, so execute must be passed at least two
        // strings or this throws outside the try.
        String url = params[0];
        path = params[1];
        if (url == null || path == null) {
            return false;
        }
        File target = new File(path);
        // A separate part file means a half-finished body never overwrites the existing cache
        // file.
        File part = new File(path + ".part");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    // Checked once per 8 KB chunk; the part file left by a cancel is removed by
                    // the finally block.
                    if (isCancelled()) {
                        return false;
                    }
                    out.write(buffer, 0, read);
                }
            }
            // The cached copy is replaced only by a complete download.
            return part.renameTo(target);
        } catch (Exception e) {
            return false;
        } finally {
            // Runs on every exit from the try; after a successful rename the part file no longer
            // exists and the delete does nothing.
            part.delete();
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(Boolean loaded) {
        FaqLoadCallback callback = this.callback;
        // With no callback the result is dropped, success or not.
        if (callback == null) {
            return;
        }
        if (loaded) {
            callback.loadPath(path);
        } else {
            callback.loadDefault();
        }
    }

    public interface FaqLoadCallback {
        void loadPath(String path);

        void loadDefault();
    }
}
