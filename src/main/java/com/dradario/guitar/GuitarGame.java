/*
 * The game application object, built from a GuitarComponents resolver, app info and two scale
 * factors that are passed on to GameApp. It exposes the resolver and the package name from the app
 * info. On destroy it replaces managed textures before the base teardown runs.
 */
package com.dradario.guitar;

import kotlin.jvm.internal.Intrinsics;
import lib.core.game.GameApp;
import app.settings.AppInfo;
import app.texture.ManagedTextureUnlocker;

public final class GuitarGame extends GameApp {
    private final GuitarComponents resolver;

    public GuitarGame(GuitarComponents guitarResolver, AppInfo appConfig, float scaleWidth, float scaleHeight) {
        super(appConfig, scaleWidth, scaleHeight);
        // These checks run after super has already received appConfig, since Java requires the
        // super call first.
        Intrinsics.checkNotNullParameter(guitarResolver, "guitarResolver");
        Intrinsics.checkNotNullParameter(appConfig, "appConfig");
        this.resolver = guitarResolver;
    }

    @Override
    public String getPackageName() {
        AppInfo appConfig = this.appConfig;
        Intrinsics.checkNotNullExpressionValue(appConfig, "appConfig");
        String packageName = appConfig.getPackageName();
        // A null package name in the app info throws here rather than being returned.
        Intrinsics.checkNotNullExpressionValue(packageName, "appConfig.packageName");
        return packageName;
    }

    @Override
    protected void onDestroy() {
        ManagedTextureUnlocker.replaceManagedTextures$default(null, 1, null);
        super.onDestroy();
    }

    public final GuitarComponents getResolver() {
        return this.resolver;
    }
}
