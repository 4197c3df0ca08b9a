/*
 * Gson target pairing a status string with the list of FAQ entries. An absent content key leaves
 * getContent returning null rather than an empty list.
 */
package com.mellabex.quotes.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the faq reply.
 */
public class FAQ_Example {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("content")
    @Expose
    private List<FAQ_Content> content;

    public String getStatus() {
        return status;
    }

    public List<FAQ_Content> getContent() {
        return content;
    }
}
