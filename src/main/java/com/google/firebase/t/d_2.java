package com.google.firebase.t;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.Lazy;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class d_2 implements f_2 {
    // Gives the executor's worker thread a recognizable name.
    private static final ThreadFactory b =
            runnable -> new Thread(runnable, "heartbeat-information-executor");

    private com.google.firebase.inject.Provider<g_2> a;

    public static Component<f_2> b() {
        return Component.builder(f_2.class)
                .add(Dependency.required(Context.class))
                .add(Dependency.setOf(e_2.class))
                .factory(container -> new d_2(container.get(Context.class), container.setOf(e_2.class)))
                .build();
    }

    d_2(
            final Context context,
            Set<e_2> heartBeatInfos) {

        this(
                new Lazy<g_2>(
                        new com.google.firebase.inject.Provider<g_2>() {
                            @Override
                            public g_2 get() {
                                return g_2.a(context);
                            }
                        }),
                heartBeatInfos,
                new ThreadPoolExecutor(
                        /*corePoolSize=*/ 0,
                        /*maximumPoolSize=*/ 1,
                        /*keepAliveTime=*/ 30,
                        TimeUnit.SECONDS,
                        new LinkedBlockingQueue<Runnable>(),
                        b));
    }

    d_2(com.google.firebase.inject.Provider<g_2> storage, Set<e_2> heartBeatInfos, Executor heartBeatRegistrationExecutor) {
        this.a = storage;

    }

    @Override
    public f_2.a_2 a(String forSdk) {
        long currentMills = System.currentTimeMillis();

        boolean shouldSendSdkHeartBeat = a.get().d(forSdk, currentMills);

        boolean shouldSendGlobalHeartBeat = a.get().c(currentMills);
        if (shouldSendSdkHeartBeat && shouldSendGlobalHeartBeat) {
            return f_2.a_2.COMBINED;
        } else if (shouldSendGlobalHeartBeat) {
            return f_2.a_2.GLOBAL;
        } else if (shouldSendSdkHeartBeat) {
            return f_2.a_2.SDK;
        } else {
            return f_2.a_2.NONE;
        }
    }
}
