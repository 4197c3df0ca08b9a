/*
 * Shared string constants: the API base URL, the SharedPreferences file name read by
 * PreferenceHelper, and key names.
 */
package com.mellabex.quotes.utils;

public class Constants {
    /**
     * Ends with a slash, as Retrofit requires of a base URL when the endpoints are relative paths.
     */
    public static final String BaseURL = "https://quotes-api.example/m4/motivational-quotes/api/v1/";

    public static final String APP_PREFERENCE_NAME = "SpinnerRollsharedpreferance";
    /**
     * These strings are the same as the JSON keys read into Mmof_Tnc_Example, so each setting has
     * one name in both places.
     */
    public static final String video_banner = "video_banner";
    public static final String banner = "banner";
    public static final String full = "full";
    public static final String support_email = "support_email";
    public static final String id = "id";
    public static final String ads_sdk_id = "ads_sdk_id";

    public static final String app_name = "app_name";
    public static final String privacy_policy = "privacy_policy";
    public static final String term_condition = "term_condition";
    public static final String Langid = "langid";
    public static final String Liked = "Liked";
    public static final String posliked = "posliked";
    public static final String IS_SoundOn = "IS_SoundOn";
}
