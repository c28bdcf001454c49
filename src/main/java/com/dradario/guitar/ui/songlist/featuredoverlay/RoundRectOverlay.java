/*
 * Cuts a rectangle with corner radius 2 into the overlay; hit tests truncate the touch point
 * toward zero and check it against the integer bounds.
 */
package com.dradario.guitar.ui.songlist.featuredoverlay;

import android.graphics.Canvas;
import android.graphics.RectF;

public final class RoundRectOverlay extends OverlayShape {
    private final RectF rectF = new RectF();

    @Override
    public void draw(Canvas canvas) {
        this.rectF.set(getBounds());
        if (canvas != null) {
            canvas.drawRoundRect(this.rectF, 2.0f, 2.0f, getPaint());
        }
    }

    @Override
    public boolean hitTest(float x, float y) {
        return getBounds().contains((int) x, (int) y);
    }
}
