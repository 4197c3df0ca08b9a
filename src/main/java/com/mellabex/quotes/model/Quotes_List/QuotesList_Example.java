package com.mellabex.quotes.model.Quotes_List;

/**
 * Gson model for the get_quotes_list reply; nothing reads its fields.
 */
public class QuotesList_Example {
}
