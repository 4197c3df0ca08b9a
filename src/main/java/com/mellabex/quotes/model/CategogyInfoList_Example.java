/*
 * Gson target for a status string and a list of categories. A reply that lacks either key leaves
 * that field null, so callers check before use.
 */
package com.mellabex.quotes.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the getInfoList and getSingleInfo replies.
 */
public class CategogyInfoList_Example {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("content")
    @Expose
    private List<InfoList_Content> content;

    public String getStatus() {
        return status;
    }

    public List<InfoList_Content> getContent() {
        return content;
    }
}
