/*
 * One process-wide registry of library versions, reached through getInstance;
 * getRegisteredVersions hands out a read-only view of the backing set, which
 * DefaultUserAgentPublisher reads on each user agent request.
 */
package com.google.firebase.w;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Holds the library versions registered outside the component graph. */
public class GlobalLibraryVersionRegistrar {
    private static final GlobalLibraryVersionRegistrar INSTANCE = new GlobalLibraryVersionRegistrar();
    private final Set<LibraryVersion> versions = new HashSet<>();

    GlobalLibraryVersionRegistrar() {
    }

    public static GlobalLibraryVersionRegistrar getInstance() {
        return INSTANCE;
    }

    public Set<LibraryVersion> getRegisteredVersions() {
        return Collections.unmodifiableSet(versions);
    }
}
