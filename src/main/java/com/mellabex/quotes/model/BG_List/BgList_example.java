package com.mellabex.quotes.model.BG_List;

/**
 * Gson model for the getBgList reply; nothing reads its fields.
 */
public class BgList_example {
}
