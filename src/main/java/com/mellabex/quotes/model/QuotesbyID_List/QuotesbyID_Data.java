/*
 * Gson target for one quote whose text sits under the content key; null when the key is absent.
 */
package com.mellabex.quotes.model.QuotesbyID_List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One quote of the get_quotes_byid reply.
 */
public class QuotesbyID_Data {

    @SerializedName("content")
    @Expose
    private String content;

    public String getContent() {
        return content;
    }
}
