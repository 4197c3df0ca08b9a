/*
 * One-method callback; implementers receive the URL of a newly liked image.
 */
package com.mellabex.quotes.ItemClickSupport;

/**
 * Called when a heart is set on the image whose URL is given.
 */
public interface LikedViewClickListener {
    void LikedViewListClicked(String value);
}
