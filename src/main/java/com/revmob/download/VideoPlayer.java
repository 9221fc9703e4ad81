/*
 * Plays a video from a URL by first saving it to a local file through FileDownloadTask, which
 * calls back here when done, and then playing that file with MediaPlayer. The file is named after
 * the last path segment of the URL, so a file already saved under the same name is reused without
 * downloading again.
 */
package com.revmob.download;

import android.app.Activity;
import android.media.MediaPlayer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class VideoPlayer implements DownloadCallback {

    MediaPlayer player;
    private FileDownloadTask downloadTask;

    private void downloadAndPlay(Activity activity, String url) {
        if (url != null && url.length() > 0) {
            // The name is whatever follows the last '/', so a URL ending in /ads/clip.mp4 gives
            // clip.mp4.
            String fileName = url.substring(url.lastIndexOf('/') + 1);

            downloadTask = new FileDownloadTask(activity, url, fileName, this);
            downloadTask.execute();
        }
    }

    public void playFromUrl(Activity activity, String url) {
        downloadAndPlay(activity, url);
    }

    @Override
    public void onDownloadFinished(String s) {
        // Runs on the UI thread from the task's onPostExecute. A failed download plays nothing.
        if (downloadTask.isSuccess()) {
            player = new MediaPlayer();
            File file = downloadTask.getFile();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                }
            });

            try (FileInputStream fi = new FileInputStream(file)) {
                player.setDataSource(fi.getFD());
                // prepare() blocks until the player is ready. An IOException from opening, setting
                // up or preparing the file releases the player.
                player.prepare();
                player.start();
            } catch (IOException ex) {
                player.release();
                LogUtils.info(ex.toString());
            }
        }
    }
}
