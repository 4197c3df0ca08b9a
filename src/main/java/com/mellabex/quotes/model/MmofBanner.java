/*
 * Gson target holding one string under the value key; a missing key yields null.
 */
package com.mellabex.quotes.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One ad unit entry of the generalsetting reply.
 */
public class MmofBanner {

    @SerializedName("value")
    @Expose
    private String value;

    public String getValue() {
        return value;
    }
}
