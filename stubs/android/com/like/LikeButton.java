// Stand-in for the LikeButton library (not served here): an image that a tap toggles between two
// plain colour placeholders (red when liked, grey when not), telling its listener.
package com.like;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * This extends ImageView, unlike the library's LikeButton, which is a FrameLayout holding icon and
 * animation views.
 */
public class LikeButton extends ImageView {
    private boolean liked;
    private OnLikeListener onLikeListener;

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        // The starting state comes from the layout's app:liked attribute, unliked without it.
        int likedAttr = context.getResources().getIdentifier("liked", "attr", context.getPackageName());
        TypedArray values = context.obtainStyledAttributes(attrs, new int[] {likedAttr});
        setLiked(values.getBoolean(0, false));
        values.recycle();
    }

    public void setLiked(Boolean liked) {
        this.liked = liked;
        setImageDrawable(new ColorDrawable(liked ? Color.rgb(229, 57, 53) : Color.rgb(158, 158, 158)));
    }

    public void setOnLikeListener(OnLikeListener listener) {
        onLikeListener = listener;
    }

    @Override
    public boolean performClick() {
        setLiked(!liked);
        if (onLikeListener != null) {
            if (liked) {
                onLikeListener.liked(this);
            } else {
                onLikeListener.unLiked(this);
            }
        }
        return super.performClick();
    }
}
