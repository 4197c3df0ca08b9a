/*
 * Stores the application context in a static field when the process starts, before any activity
 * runs, so static helpers can reach a Context.
 */
package com.mellabex.quotes.Application;

import android.app.Application;
import android.content.Context;

/**
 * The manifest's application. It keeps the application context for PreferenceHelper and the
 * connectivity checks.
 */
public class SpinnerRoll extends Application {
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
