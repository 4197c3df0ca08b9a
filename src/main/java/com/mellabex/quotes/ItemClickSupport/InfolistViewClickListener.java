/*
 * One-method callback; implementers receive the tapped tile's value as text.
 */
package com.mellabex.quotes.ItemClickSupport;

/**
 * Called when a tile is tapped; the value is its position or its category id.
 */
public interface InfolistViewClickListener {
    void ImageViewListClicked(String value);
}
