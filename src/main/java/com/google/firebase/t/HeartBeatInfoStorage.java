package com.google.firebase.t;

import android.content.Context;
import android.content.SharedPreferences;

/** Stores when each SDK's heartbeat and the global heartbeat were last sent. */
class HeartBeatInfoStorage {
    private static final String PREFERENCES_NAME = "FirebaseAppHeartBeat";
    /**
     * The global key shares the preferences file with the per-SDK keys, so no SDK may use this
     * name.
     */
    private static final String GLOBAL = "fire-global";
    /**
     * One day: 24 × 60 × 60 × 1000 = 86,400,000 ms.
     */
    private static final long HEART_BEAT_INTERVAL_MILLIS = 86400000L;
    private static HeartBeatInfoStorage instance;

    private final SharedPreferences sharedPreferences;

    private HeartBeatInfoStorage(Context context) {
        this.sharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized, so concurrent first calls create only one instance. Later Contexts are
     * ignored.
     */
    static synchronized HeartBeatInfoStorage getInstance(Context context) {
        if (instance == null) {
            instance = new HeartBeatInfoStorage(context);
        }
        return instance;
    }

    /**
     * Synchronized so that the read and the write of a key cannot interleave between threads.
     */
    synchronized boolean shouldSendSdkHeartBeat(String sdk, long millis) {
        return shouldSendHeartBeat(sdk, millis);
    }

    synchronized boolean shouldSendGlobalHeartBeat(long millis) {
        return shouldSendHeartBeat(GLOBAL, millis);
    }

    // Due when none is recorded or a day has passed since the recorded one; a due heartbeat is recorded.
    private boolean shouldSendHeartBeat(String key, long millis) {
        // Example: with 1,000 recorded, 86,400,999 is not yet due and 86,401,000 is. A clock moved
        // backwards gives a negative difference, so nothing is due.
        if (sharedPreferences.contains(key) && millis - sharedPreferences.getLong(key, -1) < HEART_BEAT_INTERVAL_MILLIS) {
            return false;
        }
        // apply writes to disk later, but the next check sees the new value at once.
        sharedPreferences.edit().putLong(key, millis).apply();
        return true;
    }
}
