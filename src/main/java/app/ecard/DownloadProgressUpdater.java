/*
 * Shows download progress in the fragment's header as a count over the URL total; for 3 of 10 URLs
 * the text reads "3/10Images Download". It changes a view, so it has to run on the UI thread.
 */
package app.ecard;

import app.ecard.CreationsFragment.ImageDownloadTask;

public class DownloadProgressUpdater implements Runnable {
    public final ImageDownloadTask task;
    public final int downloadedCount;
    public final String[] urls;

    public DownloadProgressUpdater(ImageDownloadTask task, int downloadedCount, String[] urls) {
        this.task = task;
        this.downloadedCount = downloadedCount;
        this.urls = urls;
    }

    @Override
    public void run() {
        task.fragment.headerText.setText(new StringBuilder("").append(downloadedCount).append("/").append(urls.length).append("Images Download").toString());
    }
}
