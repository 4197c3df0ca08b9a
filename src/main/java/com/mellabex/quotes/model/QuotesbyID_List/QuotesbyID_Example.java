package com.mellabex.quotes.model.QuotesbyID_List;

/**
 * Gson model for the get_quotes_byid reply; nothing reads its fields.
 */
public class QuotesbyID_Example {
}
