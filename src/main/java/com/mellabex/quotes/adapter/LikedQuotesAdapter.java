/*
 * Subclass of AlbumAdapter with no overrides, so the binding, layout and count are all inherited.
 */
package com.mellabex.quotes.adapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * Grid tiles of the liked image URLs; the tiles are those of AlbumAdapter.
 */
public class LikedQuotesAdapter extends AlbumAdapter {
    public LikedQuotesAdapter(Context context, ArrayList<String> arrayList) {
        super(context, arrayList);
    }
}
