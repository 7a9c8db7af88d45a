// Stand-in for Firebase Crashlytics: custom keys and log lines go to Logcat.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /**
     * Nothing is kept for crash reports, unlike in Crashlytics.
     */
    public void setCustomKey(String key, String value) {
        Log.i("Crashlytics", key + " = " + value);
    }

    public void log(String message) {
        Log.i("Crashlytics", message);
    }
}
