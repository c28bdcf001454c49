/*
 * Keeps one h_2.g_2 wrapping SpecialOfferBindings, created at class load and returned by
 * getModule.
 */
package com.dradario.guitar.di;

import f.f.a.a.h_2;

public final class SpecialOfferModule {

    private static final h_2.g_2 module = new h_2.g_2(false, SpecialOfferBindings.INSTANCE, 1, null);

    public static final h_2.g_2 getModule() {
        return module;
    }

}
