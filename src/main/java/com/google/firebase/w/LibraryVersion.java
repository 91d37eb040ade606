package com.google.firebase.w;

/** A library's name and version, as published in the user agent. */
public final class LibraryVersion {
    private final String libraryName;
    private final String version;

    /**
     * Nothing is checked. A null name or version is kept and appears as "null" in the user agent.
     */
    private LibraryVersion(String name, String version) {
        this.libraryName = name;
        this.version = version;
    }

    public static LibraryVersion create(String name, String version) {
        return new LibraryVersion(name, version);
    }

    public String getLibraryName() {
        return libraryName;
    }

    public String getVersion() {
        return version;
    }
}
