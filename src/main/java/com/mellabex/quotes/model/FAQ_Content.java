/*
 * Gson target for one question and its answer. Both are kept as raw strings, with no markup
 * handling in this class.
 */
package com.mellabex.quotes.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One FAQ entry; both texts may carry HTML.
 */
public class FAQ_Content {

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("answer")
    @Expose
    private String answer;

    public String getTitle() {
        return title;
    }

    public String getAnswer() {
        return answer;
    }
}
