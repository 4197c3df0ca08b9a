// Stand-in for the LikeButton library (not served here): told when the button is toggled.
package com.like;

public interface OnLikeListener {

    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
