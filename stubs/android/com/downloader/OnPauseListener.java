// Stand-in for the PRDownloader library (not served here): listener interface.
package com.downloader;

public interface OnPauseListener {

    void onPause();
}
