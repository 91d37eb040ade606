package com.google.firebase.t;

/**
 * Tells which heartbeats are due for an SDK.
 */
public interface f_2 {
    /**
     * Heartbeat codes returned depending on which heartbeats are due.
     */
    enum a_2 {
        /** No heartbeat is due. */
        NONE(/* value= */ 0),

        /** Only the per-SDK heartbeat is due. */
        SDK(/* value= */ 1),

        /** Only the global heartbeat is due. */
        GLOBAL(/* value= */ 2),

        /** Both the per-SDK and the global heartbeats are due. */
        COMBINED(/* value= */ 3);

        private final int d;

        a_2(int d) {
            this.d = d;
        }

        public int e() {
            return d;
        }
    }

    /** Returns the {@link a_2} value, one of {0,1,2,3}. */
    a_2 a(String forSdk);
}
