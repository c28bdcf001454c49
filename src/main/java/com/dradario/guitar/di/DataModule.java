package com.dradario.guitar.di;

public final class DataModule {

    /**
     * Built once when the class loads; getModule always returns this same instance.
     */
    private static final f.f.a.a.h_2.g_2 module;

    static {
        // the mask 1 marks the first constructor argument as defaulted
        module = new f.f.a.a.h_2.g_2(false, Bindings.INSTANCE, 1, null);
    }

    public static final f.f.a.a.h_2.g_2 getModule() {
        return module;
    }
}
