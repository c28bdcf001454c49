/*
 * Splits the tap zone into four bands from left to right in declaration order, each a quarter of
 * the zone's width. A band sets the share of a note's points the player gets, from 1.0 down to
 * 0.0. areaAt finds the band under an x position, and widthBefore gives the width to the left of a
 * band.
 */
package com.dradario.guitar.score.feedback;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

public enum TouchArea {
    AREA_HIGH(1.0f, 0.25f),
    AREA_MEDIUM(0.5f, 0.25f),
    AREA_LOW(0.3f, 0.25f),
    AREA_FAIL(0.0f, 0.25f);
    public static final TouchAreaCompanion Companion = new TouchAreaCompanion();
    private final float ratio;
    private final float size;

    TouchArea(float ratio, float size) {
        this.ratio = ratio;
        this.size = size;
    }

    public final float getRatio() {
        return this.ratio;
    }

    public final float getSize() {
        return this.size;
    }
    public static final class TouchAreaCompanion {
        private TouchAreaCompanion() {
        }

        /**
         * Adds area's own size once for each constant declared before it. With all sizes at 0.25
         * and width 400, AREA_LOW gives 2 * 100 = 200.
         */
        public final float widthBefore(Image touchZone, TouchArea area) {
            float totalWidth = 0f;
            for (TouchArea touchArea : TouchArea.values()) {
                if (touchArea == area) {
                    break;
                }
                totalWidth += area.getSize() * touchZone.getWidth();
            }
            return totalWidth;
        }

        /**
         * Cumulative right edges: for a zone at x 50 and width 400, x 120 is AREA_HIGH (edge 150)
         * and x 220 is AREA_MEDIUM (edge 250). Any x left of the zone is also AREA_HIGH, and any x
         * past 450 is AREA_FAIL.
         */
        public final TouchArea areaAt(Image touchZone, float screenX) {
            float totalWidth = 0f;
            for (TouchArea area : TouchArea.values()) {
                totalWidth += area.getSize() * touchZone.getWidth();
                if (screenX <= touchZone.getX() + totalWidth) {
                    return area;
                }
            }
            return TouchArea.AREA_FAIL;
        }
    }
}
