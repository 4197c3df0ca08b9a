/*
 * Gson model for the general-settings response returned by WebServices.TandC. Each JSON key maps
 * through @SerializedName onto a private field with a plain getter and setter. The object holds
 * the status and message, text for terms, privacy and screen descriptions, an ads SDK id, a
 * support email, and three ad lists. Nothing is validated or derived here: every value is whatever
 * the server sent, or null when the key is missing.
 */
package com.mellabex.quotes.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Mmof_Tnc_Example {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Kept as a String, not a boolean, so callers compare its text; a missing key leaves it null.
     */
    @SerializedName("isReferCode")
    @Expose
    private String isReferCode;
    @SerializedName("term_condition")
    @Expose
    private String termCondition;
    @SerializedName("privacy_policy")
    @Expose
    private String privacyPolicy;
    @SerializedName("task_screen_desc")
    @Expose
    private String taskScreenDesc;
    @SerializedName("video_screen_desc")
    @Expose
    private String videoScreenDesc;
    @SerializedName("ads_sdk_id")
    @Expose
    private String adsSdkId;
    /**
     * Unlike the other fields, the Java name keeps the JSON key's underscore, and so do its getter
     * and setter.
     */
    @SerializedName("support_email")
    @Expose
    private String support_email;
    /**
     * The three ad lists start null and stay null when their key is absent or null in the JSON;
     * Gson sets a new list only when the key carries an array.
     */
    @SerializedName("banner")
    @Expose
    private List<MmofBanner> banner = null;
    @SerializedName("full")
    @Expose
    private List<MmofFull> full = null;
    @SerializedName("video_banner")
    @Expose
    private List<MmofVideoBanner> videoBanner = null;

    public String getSupport_email() {
        return support_email;
    }

    public void setSupport_email(String support_email) {
        this.support_email = support_email;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getIsReferCode() {
        return isReferCode;
    }

    public void setIsReferCode(String isReferCode) {
        this.isReferCode = isReferCode;
    }

    public String getTermCondition() {
        return termCondition;
    }

    public void setTermCondition(String termCondition) {
        this.termCondition = termCondition;
    }

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }

    public void setPrivacyPolicy(String privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
    }

    public String getTaskScreenDesc() {
        return taskScreenDesc;
    }

    public void setTaskScreenDesc(String taskScreenDesc) {
        this.taskScreenDesc = taskScreenDesc;
    }

    public String getVideoScreenDesc() {
        return videoScreenDesc;
    }

    public void setVideoScreenDesc(String videoScreenDesc) {
        this.videoScreenDesc = videoScreenDesc;
    }

    public String getAdsSdkId() {
        return adsSdkId;
    }

    public void setAdsSdkId(String adsSdkId) {
        this.adsSdkId = adsSdkId;
    }

    public List<MmofBanner> getBanner() {
        return banner;
    }

    public void setBanner(List<MmofBanner> banner) {
        this.banner = banner;
    }

    public List<MmofFull> getFull() {
        return full;
    }

    public void setFull(List<MmofFull> full) {
        this.full = full;
    }

    public List<MmofVideoBanner> getVideoBanner() {
        return videoBanner;
    }

    public void setVideoBanner(List<MmofVideoBanner> videoBanner) {
        this.videoBanner = videoBanner;
    }
}
