/*
 * Cuts a circular hole into an overlay. setBounds squares the given rectangle around its center,
 * draw paints a circle of half the longer side with the inherited clearing paint, and hitTest
 * checks a point against that same circle.
 */
package com.dradario.guitar.ui.songlist.featuredoverlay;

import android.graphics.Canvas;
import android.graphics.Rect;

public final class CircleOverlay extends OverlayShape {
    private final Rect drawBounds = new Rect();

    private final float square(float value) {
        return value * value;
    }

    private final float radiusOf(Rect rect) {
        return Math.max(rect.width(), rect.height()) / 2.0f;
    }

    @Override
    public void draw(Canvas canvas) {
        this.drawBounds.set(getBounds());
        if (canvas != null) {
            canvas.drawCircle(this.drawBounds.centerX(), this.drawBounds.centerY(), radiusOf(this.drawBounds), getPaint());
        }
    }

    @Override
    public boolean hitTest(float x, float y) {
        Rect bounds = getBounds();
        // Compares squared distances to avoid a square root; a point exactly on the edge counts as
        // a hit.
        return square(x - ((float) bounds.centerX())) + square(y - ((float) bounds.centerY())) <= square(radiusOf(bounds));
    }

    @Override
    public void setBounds(Rect rect) {
        // Squares the bounds around the center so the circle fits them
        int radius = (int) radiusOf(rect);
        // Example: rect (0, 0, 100, 60) has center (50, 30) and radius 50, giving bounds (0, -20,
        // 100, 80).
        super.setBounds(new Rect(rect.centerX() - radius, rect.centerY() - radius, rect.centerX() + radius, rect.centerY() + radius));
    }
}
