package com.google.firebase.t;

/**
 * Tells which heartbeats are due for an SDK.
 */
public interface HeartBeatInfo {
    /**
     * Heartbeat codes returned depending on which heartbeats are due.
     */
    enum HeartBeat {
        /** No heartbeat is due. */
        NONE(/* value= */ 0),

        /** Only the per-SDK heartbeat is due. */
        SDK(/* value= */ 1),

        /** Only the global heartbeat is due. */
        GLOBAL(/* value= */ 2),

        /** Both the per-SDK and the global heartbeats are due. */
        COMBINED(/* value= */ 3);

        /**
         * COMBINED (3) is SDK (1) and GLOBAL (2) together as bits.
         */
        private final int code;

        HeartBeat(int code) {
            this.code = code;
        }

        /**
         * Callers should use this code, not ordinal(); the two agree only because of the order in
         * which the values are declared.
         */
        public int getCode() {
            return code;
        }
    }

    /** Returns the {@link HeartBeat} value, one of {0,1,2,3}. */
    HeartBeat getHeartBeatCode(String forSdk);
}
