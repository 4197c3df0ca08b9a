/*
 * Gson target for a language entry. The id is kept as text, matching the string stored under the
 * "langid" preference in MainScreenTest.
 */
package com.mellabex.quotes.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the getLanguageList reply.
 */
public class Content_language {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("title")
    @Expose
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
