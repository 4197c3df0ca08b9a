/*
 * Holds static handoff fields and two helpers: a connectivity check used before requests, and a
 * share chooser for image files. The handoff fields are plain statics, so a screen that reads them
 * sees whatever the last list screen wrote.
 */
package com.mellabex.quotes.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import java.io.File;

/**
 * Shared helpers. shareFile_url and shareFile carry the chosen image from a list screen to the
 * screen it opens.
 */
public class Utility {
    public static String shareFile_url;
    public static File shareFile;

    /**
     * True when the active network is connected.
     */
    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline; MainScreenTest forces this case
        // to check that nothing is sent.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Offers the image file at path to other apps through a chooser, as a content URI of
     * PhotoGenericFileProvider with a read grant. Every caller passes "all" as shareWith, so the
     * chooser lists every app that takes an image.
     */
    public static void shareImageDialog(Activity activity, String path, String text, String shareWith) {
        // The authority is the package name plus ".fileprovider", so it has to match the authority
        // the provider is declared with.
        Uri uri = PhotoGenericFileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // Lets the app picked in the chooser read the content URI without holding storage
        // permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
