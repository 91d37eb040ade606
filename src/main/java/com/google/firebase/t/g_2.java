package com.google.firebase.t;

import android.content.Context;
import android.content.SharedPreferences;

/** Stores when each SDK's heartbeat and the global heartbeat were last sent. */
class g_2 {
    private static final String a = "FirebaseAppHeartBeat";
    private static final String b = "fire-global";
    private static final long c = 86400000L;
    private static g_2 d;

    private final SharedPreferences f;

    private g_2(Context context) {
        this.f = context.getSharedPreferences(a, Context.MODE_PRIVATE);
    }

    static synchronized g_2 a(Context context) {
        if (d == null) {
            d = new g_2(context);
        }
        return d;
    }

    synchronized boolean d(String sdk, long millis) {
        return e(sdk, millis);
    }

    synchronized boolean c(long millis) {
        return e(b, millis);
    }

    // Due when none is recorded or a day has passed since the recorded one; a due heartbeat is recorded.
    private boolean e(String key, long millis) {
        if (f.contains(key) && millis - f.getLong(key, -1) < c) {
            return false;
        }
        f.edit().putLong(key, millis).apply();
        return true;
    }
}
