package com.google.firebase.w;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public class h_2 {

    public static Component<?> a(
            String productName, String version) {
        return Component.intoSet(f_2.a(productName, version), f_2.class);
    }

    public static Component<?> b(
            String productName, a_2<Context> extractor) {
        return Component.intoSetBuilder(f_2.class)
                .add(Dependency.required(Context.class))
                .factory(container -> f_2.a(productName, extractor.a(container.get(Context.class))))
                .build();
    }

    // Reads a version string from a value of type T.
    public interface a_2<T> {

        String a(T t);
    }
}
