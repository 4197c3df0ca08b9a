// Stand-in for LoopRecyclerViewPager, which the served recyclerviewpager 1.0.8 lacks: a plain
// RecyclerViewPager (no looping) with the constructor that layout inflation uses.
package com.lsjwzh.widget.recyclerviewpager;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Nothing wraps the adapter here, so getItemCount gives the real count. The library's looping
 * pager wraps the adapter and reports a far larger one.
 */
public class LoopRecyclerViewPager extends RecyclerViewPager {

    public LoopRecyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
