// Stand-in for the PRDownloader library (not served here): download(url, dir, fileName).build()
// gives a DownloadRequest that really downloads the URL into that file.
package com.downloader;

import android.content.Context;

public final class PRDownloader {

    public static void initialize(Context context) {
        // Nothing to set up: each request opens its own connection.
    }

    /**
     * Requests are not kept anywhere, so the library's PRDownloader.pause, resume and cancel by id
     * are not offered.
     */
    public static Builder download(String url, String dirPath, String fileName) {
        return new Builder(new DownloadRequest(url, dirPath, fileName));
    }

    public static class Builder {
        private final DownloadRequest request;

        Builder(DownloadRequest request) {
            this.request = request;
        }

        public DownloadRequest build() {
            return request;
        }
    }
}
