/*
 * One-method callback; implementers receive the tapped entry's id as text.
 */
package com.mellabex.quotes.ItemClickSupport;

/**
 * Called when an image category is tapped; the value is its id.
 */
public interface ImageViewClickListener {
    void ImageViewListClicked(String value);
}
