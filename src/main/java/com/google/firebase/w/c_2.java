package com.google.firebase.w;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class c_2 implements i {

    private final d_2 b;
    private final String a;

    c_2(Set<f_2> libraries, d_2 registrar) {
        this.a = d(libraries);
        this.b = registrar;
    }

    public static Component<i> b() {
        return Component.builder(i.class)
                .add(Dependency.setOf(f_2.class))
                .factory(container -> new c_2(container.setOf(f_2.class), d_2.a()))
                .build();
    }

    private static String d(Set<f_2> libraries) {
        StringBuilder sb = new StringBuilder();
        for (Iterator<f_2> it = libraries.iterator(); it.hasNext(); ) {
            f_2 library = it.next();
            sb.append(library.b()).append('/').append(library.c());
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override
    public String a() {
        if (b.b().isEmpty()) {
            return this.a;
        }
        return this.a + ' ' + d(b.b());
    }
}
