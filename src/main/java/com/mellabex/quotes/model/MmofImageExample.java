package com.mellabex.quotes.model;

/**
 * Gson model for the getCategoryList reply; nothing reads its fields.
 */
public class MmofImageExample {
}
