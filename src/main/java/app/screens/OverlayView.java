/*
 * Overlay contract: show takes two transition times and a callback for when hiding starts.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Defines behavior to show/hide overlay
 */
public interface OverlayView {
    void show(int overlayTransitionTimeFrom, int overlayTransitionTimeTo, Function0<Unit> onHideStart);

    void hide();
}
