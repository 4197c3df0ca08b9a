/*
 * One-method callback; implementers receive the URL of an image just unliked.
 */
package com.mellabex.quotes.ItemClickSupport;

/**
 * Called when a heart is cleared on the image whose URL is given.
 */
public interface UnLikedViewClickListener {
    void UnLikedViewListClicked(String value);
}
