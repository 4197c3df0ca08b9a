// Stand-in for the PRDownloader library (not served here): a failed download; nothing reads it.
package com.downloader;

/**
 * This class is empty, unlike PRDownloader's Error, which tells whether the failure was a server
 * error or a connection error.
 */
public class Error {
}
