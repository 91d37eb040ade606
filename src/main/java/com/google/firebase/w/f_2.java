package com.google.firebase.w;

/** A library's name and version, as published in the user agent. */
public final class f_2 {
    private final String d;
    private final String e;

    private f_2(String name, String version) {
        this.d = name;
        this.e = version;
    }

    public static f_2 a(String name, String version) {
        return new f_2(name, version);
    }

    public String b() {
        return d;
    }

    public String c() {
        return e;
    }
}
