// Stand-in for the PRDownloader library (not served here): completion / failure listener.
package com.downloader;

public interface OnDownloadListener {

    void onDownloadComplete();

    void onError(Error error);
}
