/*
 * Writes debug messages to logcat under one fixed tag, so all the app's logs filter together.
 */
package k;

import android.util.Log;

public final class AppLog {

    public static final String TAG = "GreenCart";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
