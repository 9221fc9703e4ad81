/*
 * Downloads a URL on a background thread into a file with the given name in the app's internal
 * files directory, and skips the network when that file already exists. When the task completes,
 * the callback runs on the UI thread. Callers then read isSuccess and getFile to learn the
 * outcome, since the result string passed to the callback is always null. A URL that fails to
 * parse is not reported until the task runs.
 */
package com.revmob.download;

import android.app.Activity;
import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import org.apache.http.util.ByteArrayBuffer;

public class FileDownloadTask extends AsyncTask<String, Void, String> {

    private URL url;
    private File file;
    private Activity activity;
    private String fileName;
    private DownloadCallback callback;
    private boolean success;
    private String filePath;

    public FileDownloadTask(Activity activity, String urlPath, String name, DownloadCallback callback) {
        this.activity = activity;
        this.fileName = name;
        this.callback = callback;

        // On a malformed URL, url stays null and doInBackground reports a failed download.
        try {
            this.url = new URL(urlPath);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    private void resolveFilesDir(Activity activity) {
        filePath = activity.getApplicationContext().getFilesDir().getPath();
    }

    public File getFile() {
        return file;
    }

    /**
     * An existing file counts as a success without checking its contents. Otherwise the whole
     * response body is read into memory, growing from a 50-byte buffer, and is then written in a
     * single call. A null url throws MalformedURLException, which is an IOException, so it follows
     * the same failure path as a network or write error.
     */
    @Override
    protected String doInBackground(String... args) {
        try {
            resolveFilesDir(activity);
            file = new File(filePath, fileName);
            // From here on, filePath holds the full path of the file instead of the directory.
            filePath = file.getAbsolutePath();
            if (!file.exists()) {
                long mili = System.currentTimeMillis();
                LogUtils.info("Download begining");
                LogUtils.info("Download url:" + url);
                LogUtils.info("Downloaded file name:" + fileName);
                if (url == null) {
                    throw new MalformedURLException("Download url is malformed");
                }
                URLConnection ucon = url.openConnection();

                InputStream is = ucon.getInputStream();
                BufferedInputStream bis = new BufferedInputStream(is);

                ByteArrayBuffer baf = new ByteArrayBuffer(50);
                int current = 0;
                try {
                    while ((current = bis.read()) != -1) {
                        baf.append((byte) current);
                    }
                } finally {
                    bis.close();
                }

                FileOutputStream fos = new FileOutputStream(file);
                try {
                    fos.write(baf.toByteArray());
                } finally {
                    fos.close();
                }
                LogUtils.info("Download ready in "
                        + ((System.currentTimeMillis() - mili) / 1000)
                        + " sec");
            }
            success = true;
        } catch (IOException e) {
            success = false;
            // A failed write leaves no partial file that a later run would take as downloaded.
            file.delete();
            LogUtils.error("Download Error: " + e);
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // Runs on the UI thread after doInBackground. The callback always receives null, so it has
        // to read isSuccess and getFile on this task.
        callback.onDownloadFinished(result);
    }

    public boolean isSuccess() {
        return success;
    }

}
