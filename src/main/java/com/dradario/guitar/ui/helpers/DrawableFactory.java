package com.dradario.guitar.ui.helpers;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.Objects;

import com.dradario.core.ui.utils.Drawables;

/**
 * Factory for {@link Drawable} producing.
 */
public final class DrawableFactory {

    public static final Companion Companion = new Companion();

    // Static forms of the companion's calls, for Kotlin callers; width and height default to 1.
    public static Drawable createColorDrawable(Color color) {
        return Companion.createColorDrawable(color, 1, 1);
    }

    public static Drawable createColorDrawableFromName(String color) {
        return Companion.createColorDrawableFromName(color, 1, 1);
    }

    public static Drawable createBlankDrawable() {
        return Companion.createBlankDrawable();
    }

    /**
     * The line a held note is pulled along: one white pixel that stretches to the tail's size.
     */
    public static Drawable createRopeDrawable() {
        return Companion.createColorDrawable(Color.WHITE, 1, 1);
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Kotlin-style default-argument bridge: bit 2 of mask marks width as omitted and bit 4
         * marks height as omitted. Each omitted value becomes 1, so with no sizes given the result
         * is a single pixel that stretches when drawn. The obj argument is ignored.
         */
        public static Drawable createColorDrawable$default(Companion companion,
                                                           Color color,
                                                           int width,
                                                           int height,
                                                           int mask,
                                                           Object obj) {
            if ((mask & 2) != 0) {
                width = 1;
            }
            if ((mask & 4) != 0) {
                height = 1;
            }
            return companion.createColorDrawable(color, width, height);
        }

        /**
         * Same default-argument bridge as above, but the color is given as a string. Bits 2 and 4
         * of mask default width and height to 1.
         */
        public static Drawable createColorDrawableFromName$default(Companion companion,
                                                                   String color,
                                                                   int width,
                                                                   int height,
                                                                   int mask,
                                                                   Object obj) {
            if ((mask & 2) != 0) {
                width = 1;
            }
            if ((mask & 4) != 0) {
                height = 1;
            }
            return companion.createColorDrawableFromName(color, width, height);
        }

        /**
         * Creates {@link Drawable} with the provided {@code color}.
         *
         * @param color  A color which is used for the drawable
         * @param width  A width of the result drawable
         * @param height A height of the result drawable
         * @return Drawable
         */
        public final Drawable createColorDrawable(Color color, int width, int height) {
            // RGBA8888 keeps the alpha channel of color, so translucent colors stay translucent.
            Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
            pixmap.setColor(color);
            // The color must be set before fill, or the pixmap is filled with the previous color.
            pixmap.fill();
            TextureRegionDrawable drawable = Drawables.texture(new Texture(pixmap));
            pixmap.dispose();
            Objects.requireNonNull(drawable);
            return drawable;
        }

        /**
         * Creates {@link Drawable} with the provided {@code color}.
         *
         * @param color  A color as a hex string, parsed by {@link Color#valueOf(String)}
         * @param width  A width of the result drawable
         * @param height A height of the result drawable
         * @return Drawable
         */
        public final Drawable createColorDrawableFromName(String color, int width, int height) {
            // Color.valueOf reads hex text such as "ff0000" or "ff000080"; six digits give full
            // opacity.
            Color valueOf = Color.valueOf(color);
            return createColorDrawable(valueOf, width, height);
        }

        /**
         * Creates blank drawable.
         *
         * @return {@link BaseDrawable} instance
         */
        public final Drawable createBlankDrawable() {
            // A BaseDrawable draws nothing and has zero sizes, so it only occupies a slot that
            // needs a Drawable.
            return new BaseDrawable();
        }
    }
}
