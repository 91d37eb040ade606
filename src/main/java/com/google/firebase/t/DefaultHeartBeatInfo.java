/*
 * Tells, for one SDK name, which daily heartbeats are due: that SDK's own, the app-wide one, both
 * or neither. component() registers it with Firebase's component container, which supplies the
 * Context and the consumer set, and the package-private constructor turns the Context into a
 * lazily fetched HeartBeatInfoStorage. getHeartBeatCode asks the storage twice at one instant;
 * each yes also records that instant, so calls change what later calls return.
 */
package com.google.firebase.t;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.Lazy;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DefaultHeartBeatInfo implements HeartBeatInfo {
    // Gives the executor's worker thread a recognizable name.
    private static final ThreadFactory THREAD_FACTORY =
            runnable -> new Thread(runnable, "heartbeat-information-executor");

    private com.google.firebase.inject.Provider<HeartBeatInfoStorage> storageProvider;

    public static Component<HeartBeatInfo> component() {
        return Component.builder(HeartBeatInfo.class)
                .add(Dependency.required(Context.class))
                .add(Dependency.setOf(HeartBeatConsumer.class))
                .factory(container -> new DefaultHeartBeatInfo(container.get(Context.class), container.setOf(HeartBeatConsumer.class)))
                .build();
    }

    DefaultHeartBeatInfo(
            final Context context,
            Set<HeartBeatConsumer> heartBeatInfos) {

        // Lazy defers HeartBeatInfoStorage.getInstance until the first get, so building the
        // component does not yet open the preferences.
        this(
                new Lazy<HeartBeatInfoStorage>(
                        new com.google.firebase.inject.Provider<HeartBeatInfoStorage>() {
                            @Override
                            public HeartBeatInfoStorage get() {
                                return HeartBeatInfoStorage.getInstance(context);
                            }
                        }),
                heartBeatInfos,
                new ThreadPoolExecutor(
                        /*corePoolSize=*/ 0,
                        /*maximumPoolSize=*/ 1,
                        /*keepAliveTime=*/ 30,
                        TimeUnit.SECONDS,
                        new LinkedBlockingQueue<Runnable>(),
                        THREAD_FACTORY));
    }

    DefaultHeartBeatInfo(com.google.firebase.inject.Provider<HeartBeatInfoStorage> storage, Set<HeartBeatConsumer> heartBeatInfos, Executor heartBeatRegistrationExecutor) {
        this.storageProvider = storage;

    }

    @Override
    public HeartBeat getHeartBeatCode(String forSdk) {
        // A single clock reading serves both checks, so both records get the same time.
        long currentMills = System.currentTimeMillis();

        // Both checks run before any branch, and each due one writes its record, so this call uses
        // up whichever is due whatever it returns.
        boolean shouldSendSdkHeartBeat = storageProvider.get().shouldSendSdkHeartBeat(forSdk, currentMills);

        boolean shouldSendGlobalHeartBeat = storageProvider.get().shouldSendGlobalHeartBeat(currentMills);
        // On empty storage, the first call for any SDK gives COMBINED; within a day, a call for
        // another SDK gives SDK and a repeat for the first gives NONE.
        if (shouldSendSdkHeartBeat && shouldSendGlobalHeartBeat) {
            return HeartBeat.COMBINED;
        } else if (shouldSendGlobalHeartBeat) {
            return HeartBeat.GLOBAL;
        } else if (shouldSendSdkHeartBeat) {
            return HeartBeat.SDK;
        } else {
            return HeartBeat.NONE;
        }
    }
}
