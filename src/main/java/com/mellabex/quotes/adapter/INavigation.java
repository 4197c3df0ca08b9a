package com.mellabex.quotes.adapter;

/**
 * Row callbacks. Both methods receive the position of the tapped row.
 */
public interface INavigation {
    //This method gets Text view tap event
    void onViewClick(int position);

    //This method gets ImageView tap event
    void onIconClick(int position);
}
