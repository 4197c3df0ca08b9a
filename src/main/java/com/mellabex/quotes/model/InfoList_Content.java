/*
 * Gson target for one category: its id and title, the main_image key mapped to mainImage, and the
 * nested sub_content array mapped to SubContent objects. Absent keys stay null, including the
 * whole list.
 */
package com.mellabex.quotes.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One category with its quote images.
 */
public class InfoList_Content {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("main_image")
    @Expose
    private String mainImage;

    @SerializedName("sub_content")
    @Expose
    private List<SubContent> subContent;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMainImage() {
        return mainImage;
    }

    public List<SubContent> getSubContent() {
        return subContent;
    }
}
