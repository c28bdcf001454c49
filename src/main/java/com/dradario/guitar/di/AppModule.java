package com.dradario.guitar.di;

/**
 * Holds the app module, built once when this class is initialised.
 */
public final class AppModule {
    // Kotlin default-arguments constructor: builds the module from AppModuleConfig
    private static final f.f.a.a.h_2.g_2 appModule = new f.f.a.a.h_2.g_2(false, AppModuleConfig.INSTANCE, 1, null);

    /**
     * Every caller gets the same module instance.
     */
    public static final f.f.a.a.h_2.g_2 getAppModule() {
        return appModule;
    }
}
