/*
 * Holds the More apps module, built once at class load from MoreAppsModuleConfig, and exposes it
 * through a static getter.
 */
package com.dradario.guitar.di;

import f.f.a.a.h_2;

public final class MoreAppsModuleKt {
    /**
     * Kodein module of More Apps feature
     */
    private static final h_2.g_2 moreAppsModule = new h_2.g_2(false, MoreAppsModuleConfig.INSTANCE, 1, null);

    public static final h_2.g_2 getMoreAppsModule() {
        return moreAppsModule;
    }
}
