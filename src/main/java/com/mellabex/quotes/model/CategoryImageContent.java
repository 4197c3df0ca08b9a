/*
 * Gson target for one category's id, title and image text, all kept as strings, ids included. Any
 * key absent from the reply leaves its getter returning null.
 */
package com.mellabex.quotes.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One image category.
 */
public class CategoryImageContent {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("image")
    @Expose
    private String image;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
