/*
 * Subclass of FileProvider that adds no behaviour and gives the provider its own class name.
 */
package com.mellabex.quotes.utils;

import android.support.v4.content.FileProvider;

public class PhotoGenericFileProvider extends FileProvider {
}
