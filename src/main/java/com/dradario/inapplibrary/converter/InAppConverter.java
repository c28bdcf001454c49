package com.dradario.inapplibrary.converter;

import android.util.Log;

import com.dradario.inapplibrary.logging.InAppLogger;

/**
 * Turns the library's log lines into Android log entries under the "InApp" tag.
 */
public class InAppConverter implements InAppLogger {

    private static final String TAG = "InApp";

    @Override
    public void log(String message) {
        Log.d(TAG, message);
    }
}
