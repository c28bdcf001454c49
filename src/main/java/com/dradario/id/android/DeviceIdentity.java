/*
 * Process-wide singleton that resolves one device id. init must run first to create the storages
 * and the factory; later init calls are ignored. getId, which holds the instance lock throughout,
 * returns the cached id. Otherwise it takes the oldest id that RemoteStorage reports, or creates
 * one with IdFactory, then saves it to LocalStorage and caches it. fetchIdAsync runs getId on a
 * thread pool.
 */
package com.dradario.id.android;

import android.app.Application;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class DeviceIdentity {
    private static Application application;
    private static DeviceId cachedId;
    /**
     * Each fetchIdAsync call reuses an idle thread or starts a new one; getId's lock still makes
     * the resolution itself run one call at a time.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    public static final DeviceIdentity INSTANCE = new DeviceIdentity();
    private static LocalStorage localStorage;
    private static IdFactory idFactory;
    private static RemoteStorage remoteStorages;

    private DeviceIdentity() {
    }

    public final void fetchIdAsync(Function1<? super String, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The callback runs on the pool thread, not on the caller's thread, so UI code must switch
        // threads itself.
        executor.execute(() -> callback.invoke(getId()));
    }

    // Uses the earliest created id found in other apps' providers, or creates a new one.
    public final String getId() {
        // Because the lock is held for the whole resolution, concurrent first callers wait and
        // then all see the single cached id instead of each creating one.
        synchronized (this) {
            DeviceId deviceId = cachedId;
            String str = deviceId != null ? deviceId.getUuid() : null;
            if (str == null) {
                RemoteStorage remoteStorage = remoteStorages;
                if (remoteStorage == null) {
                    // Calling getId before init ends here with an uninitialized-property
                    // exception.
                    Intrinsics.throwUninitializedPropertyAccessException("remoteStorages");
                    throw null;
                }
                List<DeviceId> allIds = remoteStorage.getAllIds();
                Iterator<DeviceId> iterator = allIds.iterator();
                DeviceId oldestId = null;
                // Linear minimum search on timeCreated. Only a strictly smaller time replaces the
                // current pick, so on ties the earlier id in list order wins; for example, times
                // 30, 10, 10 select the second id.
                if (iterator.hasNext()) {
                    oldestId = iterator.next();
                    if (iterator.hasNext()) {
                        long minTime = oldestId.getTimeCreated();
                        do {
                            DeviceId candidate = iterator.next();
                            long time = candidate.getTimeCreated();
                            if (minTime > time) {
                                oldestId = candidate;
                                minTime = time;
                            }
                        } while (iterator.hasNext());
                    }
                }
                DeviceId resolvedId = oldestId;
                // An empty list, meaning no matching providers or only failed queries, leads to a
                // newly created id.
                if (oldestId == null) {
                    IdFactory idFactory2 = idFactory;
                    if (idFactory2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("idFactory");
                        throw null;
                    }
                    resolvedId = idFactory2.create();
                }
                LocalStorage localStorage2 = localStorage;
                if (localStorage2 != null) {
                    // The chosen id is saved locally even when it came from another app. It is
                    // cached only after saving, so if saveId throws, cachedId stays null and the
                    // next call resolves again.
                    localStorage2.saveId(resolvedId);
                    cachedId = resolvedId;
                    str = resolvedId.getUuid();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("localStorage");
                    throw null;
                }
            }
            return str;
        }
    }

    /**
     * Throws the uninitialized-property exception if init has not run.
     */
    public final LocalStorage getLocalStorage() {
        LocalStorage localStorage2 = localStorage;
        if (localStorage2 != null) {
            return localStorage2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("localStorage");
        throw null;
    }

    public final void init(Application app) {
        Intrinsics.checkNotNullParameter(app, "application");
        synchronized (this) {
            // Only the first Application is kept; later calls change nothing, even with a
            // different Application.
            if (application == null) {
                application = app;
                localStorage = new LocalStorage(app);
                remoteStorages = new RemoteStorage(app);
                idFactory = new IdFactory();
            }
        }
    }
}
