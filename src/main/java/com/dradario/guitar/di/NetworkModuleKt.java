/*
 * Holds the network module, created once at class load from NetworkModuleConfig, and returns it
 * from a static getter.
 */
package com.dradario.guitar.di;

import f.f.a.a.h_2;

public final class NetworkModuleKt {
    /**
     * Kodein module of Network
     */
    private static final h_2.g_2 networkModule = new h_2.g_2(false, NetworkModuleConfig.INSTANCE, 1, null);

    public static final h_2.g_2 getNetworkModule() {
        return networkModule;
    }
}
