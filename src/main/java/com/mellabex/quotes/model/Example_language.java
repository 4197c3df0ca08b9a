/*
 * Gson model for the language-list response returned by WebServices.GetLanguage: a status string
 * and a list of Content_language entries, each JSON key bound to a field through @SerializedName.
 */
package com.mellabex.quotes.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Example_language{

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("content")
    @Expose
    private List<Content_language> content = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<Content_language> getContent() {
        return content;
    }

    public void setContent(List<Content_language> content) {
        this.content = content;
    }


    @Override
    public String toString() {
        return "Example_language{" +
                "status='" + status + '\'' +
                ", content=" + content +
                '}';
    }
}
