package com.dradario.guitar.di;

public final class KodeinModules {
    public static final f.f.a.a.h_2.g_2 getModule() {
        return module;
    }

    /**
     * Built once when the class loads. getModule returns this same instance on every call, and
     * ModuleBuilder supplies its bindings.
     */
    private static final f.f.a.a.h_2.g_2 module = new f.f.a.a.h_2.g_2(false,
                                                                     ModuleBuilder.instance, 1,
                                                                     null);

}
