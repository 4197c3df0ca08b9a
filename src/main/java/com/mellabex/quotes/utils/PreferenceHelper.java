/*
 * Static wrappers over one private SharedPreferences file named by APP_PREFERENCE_NAME, obtained
 * from the application context of SpinnerRoll. Every method fetches the file again and stores it
 * in the public static field before use, so no setup call is needed, but each one depends on
 * getAppContext returning a context. The writers use commit, which saves synchronously and blocks
 * the caller until the write finishes.
 */
package com.mellabex.quotes.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.mellabex.quotes.Application.SpinnerRoll;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import static com.mellabex.quotes.utils.Constants.APP_PREFERENCE_NAME;

public class PreferenceHelper {
    /**
     * Overwritten by every method; it holds whichever instance was fetched last and stays null
     * until one of the methods runs.
     */
    public static SharedPreferences SpinnerRollsharedpreferance;


    /**
     * Stores the list as a string set, so duplicates collapse and order is lost: saving [a, b, a]
     * reads back as two entries in no fixed order.
     */
    public static  void putArrayList(String key, ArrayList<String> values) {

        SpinnerRollsharedpreferance = SpinnerRoll.getAppContext().getSharedPreferences(APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = SpinnerRollsharedpreferance.edit();
        Set<String> set = new HashSet<String>();
        set.addAll(values);
        editor.putStringSet(key, set);
        editor.commit();
    }

    /**
     * The values argument is not read; a missing key yields an empty list, and the returned list
     * is a new copy of the stored set.
     */
    public static ArrayList<String> getArrayList(String key, ArrayList<String> values) {

        SpinnerRollsharedpreferance = SpinnerRoll.getAppContext().getSharedPreferences(APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        Set<String> set = SpinnerRollsharedpreferance.getStringSet(key, new HashSet<String>());
        return new ArrayList<String>(set);
    }


    public static void putString(String key, String value){
        SpinnerRollsharedpreferance = SpinnerRoll.getAppContext().getSharedPreferences(APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = SpinnerRollsharedpreferance.edit();
        editor.putString(key, value);
        editor.commit();
    }
    public static String getString(String key, String defaultValue) {
        SpinnerRollsharedpreferance = SpinnerRoll.getAppContext().getSharedPreferences(APP_PREFERENCE_NAME,Context.MODE_PRIVATE);
        return SpinnerRollsharedpreferance.getString(key, defaultValue);
    }

    public static void putInt(String key, int value){
        SpinnerRollsharedpreferance = SpinnerRoll.getAppContext().getSharedPreferences(APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = SpinnerRollsharedpreferance.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static int getInt(String key, int defaultValue){
        SpinnerRollsharedpreferance = SpinnerRoll.getAppContext().getSharedPreferences(APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        return SpinnerRollsharedpreferance.getInt(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value){
        SpinnerRollsharedpreferance = SpinnerRoll.getAppContext().getSharedPreferences(APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = SpinnerRollsharedpreferance.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }
    public static boolean getBoolean(String key, boolean defaultValue) {
        SpinnerRollsharedpreferance = SpinnerRoll.getAppContext().getSharedPreferences(APP_PREFERENCE_NAME,Context.MODE_PRIVATE);
        return SpinnerRollsharedpreferance.getBoolean(key, defaultValue);
    }

    /**
     * True when the key exists with a value of any type, even if the getter for another type would
     * throw a ClassCastException on it.
     */
    public static boolean contains(String key){
        SpinnerRollsharedpreferance = SpinnerRoll.getAppContext().getSharedPreferences(APP_PREFERENCE_NAME,Context.MODE_PRIVATE);
        if(SpinnerRollsharedpreferance.contains(key)){
            return true;
        }
        return false;
    }

    public static void remove(String key){
        SpinnerRollsharedpreferance = SpinnerRoll.getAppContext().getSharedPreferences(APP_PREFERENCE_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = SpinnerRollsharedpreferance.edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * Removes every key in this file, including those written through the other helpers, not just
     * a single entry.
     */
    public static void clearPreference(){
        SpinnerRollsharedpreferance = SpinnerRoll.getAppContext().getSharedPreferences(APP_PREFERENCE_NAME,Context.MODE_PRIVATE);
        SpinnerRollsharedpreferance.edit().clear().commit();
    }
}
