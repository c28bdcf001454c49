/*
 * Base for shapes cut out of an overlay. Each subclass draws its outline and tests hits from the
 * shared bounds, and all of them draw with one anti-aliased paint that clears pixels.
 */
package com.dradario.guitar.ui.songlist.featuredoverlay;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

public abstract class OverlayShape {
    private Rect bounds = new Rect();
    private final Paint paint = new Paint();

    public final Rect getBounds() {
        return this.bounds;
    }

    protected final Paint getPaint() {
        return this.paint;
    }

    public abstract void draw(Canvas canvas);

    public abstract boolean hitTest(float x, float y);

    public OverlayShape() {
        // The paint clears pixels, cutting the shape out of the overlay
        this.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    }

    public void setBounds(Rect rect) {
        // Stores the given rectangle itself, so later changes the caller makes to it move the
        // shape.
        this.bounds = rect;
    }
}
