package com.google.firebase.t;

/** A consumer of heartbeat information, as collected into the heartbeat component's set. */
public interface e_2 {
}
