package com.google.firebase.w;

/** Publishes the user-agent string of the registered libraries. */
public interface i {
    String a();
}
