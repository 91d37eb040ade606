/*
 * Builds the user agent string from library versions: those contributed to the component set are
 * joined once at construction, and those in the global registrar are appended on each call, so
 * later registrations still show up.
 */
package com.google.firebase.w;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.Iterator;
import java.util.Set;

public class DefaultUserAgentPublisher implements UserAgentPublisher {

    private final GlobalLibraryVersionRegistrar registrar;
    private final String userAgent;

    DefaultUserAgentPublisher(Set<LibraryVersion> libraries, GlobalLibraryVersionRegistrar registrar) {
        this.userAgent = toUserAgent(libraries);
        this.registrar = registrar;
    }

    public static Component<UserAgentPublisher> component() {
        return Component.builder(UserAgentPublisher.class)
                .add(Dependency.setOf(LibraryVersion.class))
                .factory(container -> new DefaultUserAgentPublisher(container.setOf(LibraryVersion.class), GlobalLibraryVersionRegistrar.getInstance()))
                .build();
    }

    /**
     * Joins entries as name/version separated by single spaces, with none trailing; for a at 1.0
     * and b at 2.0 it gives "a/1.0 b/2.0", in the set's iteration order.
     */
    private static String toUserAgent(Set<LibraryVersion> libraries) {
        StringBuilder sb = new StringBuilder();
        for (Iterator<LibraryVersion> it = libraries.iterator(); it.hasNext(); ) {
            LibraryVersion library = it.next();
            sb.append(library.getLibraryName()).append('/').append(library.getVersion());
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override
    public String getUserAgent() {
        // With nothing registered the cached string is returned as it is, so no trailing space is
        // added.
        if (registrar.getRegisteredVersions().isEmpty()) {
            return this.userAgent;
        }
        return this.userAgent + ' ' + toUserAgent(registrar.getRegisteredVersions());
    }
}
