/*
 * Gson target for one quote image, holding the description key and the sort_image_desc key. Each
 * is kept as a string and is null when absent.
 */
package com.mellabex.quotes.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One quote image of a category; description holds the image URL.
 */
public class SubContent {

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("sort_image_desc")
    @Expose
    private String sort_image_desc;

    public String getDescription() {
        return description;
    }

    public String getSort_image_desc() {
        return sort_image_desc;
    }
}
