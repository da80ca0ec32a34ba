package com.kakao.util.helper.log;

import android.util.Log;

/**
 * Stand-in for the Kakao SDK's logger: writes to the Android log.
 */
public class Logger {
    public static int e(String message) {
        return Log.e("Kakao", message);
    }
}
