/*
 * A leading-margin span that indents every line of its paragraph by the bullet's diameter plus the
 * gap and draws the bullet only on the paragraph's first line. createBullets builds a list from
 * separate lines, each with its own span.
 */
package com.dradario.guitar.support;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

import java.util.List;

/**
 * A filled circle of the given radius and color before the first line of a paragraph; the text is
 * indented by the bullet and the gap.
 */
public final class CircleBulletSpan implements LeadingMarginSpan {
    private final int radius;
    private final int gap;
    private final int color;

    public CircleBulletSpan(int radius, int gap, int color) {
        this.radius = radius;
        this.gap = gap;
        this.color = color;
    }

    /**
     * One bulleted paragraph a line, in the order given.
     */
    public static CharSequence createBullets(List<? extends CharSequence> lines, int radius, int gap, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < lines.size(); i++) {
            if (i > 0) {
                builder.append("\n");
            }
            int start = builder.length();
            builder.append(lines.get(i));
            // The newline added before the next item falls after this span's exclusive end, so it
            // does not widen the span.
            builder.setSpan(new CircleBulletSpan(radius, gap, color), start, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        // The margin is the same on every line, so wrapped lines align under the first line's
        // text. With radius 4 and gap 8 the indent is 16 px: 8 for the circle and 8 for the gap.
        return 2 * radius + gap;
    }

    @Override
    public void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom,
                                  CharSequence text, int start, int end, boolean first, Layout layout) {
        // The framework calls this for each line of the paragraph. Drawing only where the span
        // starts puts one bullet on the first line, and plain text gets none.
        if (!(text instanceof Spanned) || ((Spanned) text).getSpanStart(this) != start) {
            return;
        }
        // The paint is shared with the text drawing, so its style and color are restored
        // afterwards.
        Paint.Style oldStyle = paint.getStyle();
        int oldColor = paint.getColor();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        // dir is 1 for left-to-right and -1 for right-to-left, so the centre sits one radius
        // inward from the margin edge x on either side, at the line's vertical middle.
        canvas.drawCircle(x + dir * radius, (top + bottom) / 2f, radius, paint);
        paint.setStyle(oldStyle);
        paint.setColor(oldColor);
    }
}
