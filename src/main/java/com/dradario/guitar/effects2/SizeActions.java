/*
 * Builds a ready-configured size tween whose actor stays anchored at an offset from its parent's
 * origin.
 */
package com.dradario.guitar.effects2;

public final class SizeActions {
    /**
     * A new action is created on every call. Nothing here is pooled.
     */
    public static final OffsetSizeToAction createSizeAction(float targetWidth, float targetHeight, float duration, float offsetX) {
        OffsetSizeToAction sizeTo = new OffsetSizeToAction(offsetX);
        sizeTo.setDuration(duration);
        sizeTo.setSize(targetWidth, targetHeight);
        return sizeTo;
    }
}
