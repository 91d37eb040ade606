package com.google.firebase.w;

public final class KotlinDetector {

    /** Returns the version string, or null when the class holding it is missing at runtime. */
    public static String detectVersion() {
        try {
            // NoClassDefFoundError is an Error, so catching Exception would not stop it.
            return kotlin.KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
