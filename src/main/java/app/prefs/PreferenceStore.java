/*
 * Wraps one private SharedPreferences file and reads or writes single boolean and string values by
 * key.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    private final SharedPreferences prefs;

    public PreferenceStore(Context ctx) {
        this.prefs = ctx.getSharedPreferences("com.dorrovel.supertips2", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key) {
        // An absent key reads as false here and as null in getString, so an unset key looks the
        // same as a stored false.
        return this.prefs.getBoolean(key, false);
    }

    public String getString(String key) {
        return this.prefs.getString(key, null);
    }

    public void saveBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putBoolean(key, value);
        // apply updates memory at once and writes to disk in the background. A read right after
        // sees the new value, but a process crash before the write may lose it.
        editor.apply();
    }

    public void saveString(String key, String value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }
}
