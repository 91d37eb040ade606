/*
 * Makes components that each add one LibraryVersion to the set DefaultUserAgentPublisher collects:
 * create with a fixed version string, fromContext with one the extractor reads from the
 * container's Context when the component is built.
 */
package com.google.firebase.w;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public class LibraryVersionComponent {

    public static Component<?> create(
            String productName, String version) {
        return Component.intoSet(LibraryVersion.create(productName, version), LibraryVersion.class);
    }

    public static Component<?> fromContext(
            String productName, VersionExtractor<Context> extractor) {
        return Component.intoSetBuilder(LibraryVersion.class)
                .add(Dependency.required(Context.class))
                .factory(container -> LibraryVersion.create(productName, extractor.extract(container.get(Context.class))))
                .build();
    }

    // Reads a version string from a value of type T.
    public interface VersionExtractor<T> {

        /**
         * Called from fromContext's factory with the container's Context.
         */
        String extract(T t);
    }
}
