/*
 * Adapts a Kotlin Function0 to Runnable so SplashOverlay can call onShown when its fade-in ends.
 */
package com.dradario.guitar.songlist2;

import kotlin.jvm.functions.Function0;

final class ShownCallbackRunnable implements Runnable {
    final Function0 onShown;

    @Override
    public final void run() {
        this.onShown.invoke();
    }

    ShownCallbackRunnable(Function0 onShown) {
        this.onShown = onShown;
    }
}
