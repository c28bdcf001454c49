/*
 * A scene2d group that pairs a guitar image with a title label beneath it and is tied to one skin
 * value. It shrinks to 80 percent when unselected and returns to full size when selected, scaling
 * about its centre.
 */
package com.dradario.guitar.ui.chordmode.chooser;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

import app.assets.generated.FontAsset;

import com.dradario.guitar.game.instrument.SkinType;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class GuitarSkinButton extends Group {
    private final Image image;
    private final Label label;
    private final SkinType skin;

    public GuitarSkinButton(@NotNull SkinType skin, @NotNull GuitarSkinStyle style) {
        Intrinsics.checkNotNullParameter(skin, "skin");
        Intrinsics.checkNotNullParameter(style, "style");
        this.skin = skin;

        image = new Image(style.getImage());
        label = new Label(style.getTitle(), new Label.LabelStyle(style.getFont().getFont(), Color.valueOf("#031b35")));

        addActor(image);
        addActor(label);
        // The height leaves a 12-unit gap between label and image: a 100 by 150 image with a
        // 30-high label gives a 100 by 192 button.
        setSize(image.getWidth(), image.getHeight() + label.getHeight() + 12);
        // The origin is set after the size so that scaling happens about the real centre.
        setOrigin(Align.center);
        // Every button starts unselected, at 0.8 scale.
        setSelected(false);
    }

    /**
     * Changes only the scale, not the size, so sizeChanged is not triggered and the child layout
     * stays the same.
     */
    public final void setSelected(boolean selected) {
        if (selected) {
            setScaleX(1f);
            setScaleY(1f);
        } else {
            setScaleX(0.8f);
            setScaleY(0.8f);
        }
    }

    @NotNull
    public final SkinType getSkin() {
        return skin;
    }

    @Override
    protected void sizeChanged() {
        super.sizeChanged();

        // The image is centred horizontally with its bottom just above the label plus the 12-unit
        // gap; with a 30-high label that is y = 42.
        image.setPosition(getWidth() / 2, label.getHeight() + 12, Align.bottom);
        // The label is centred in the bottom strip at half its own height, which gives (50, 15)
        // for a 100-wide button with a 30-high label.
        label.setPosition(getWidth() / 2f, label.getHeight() / 2f, Align.center);
    }

    /**
     * Inputs for one button. Each getter throws an uninitialized-property exception if its field
     * is unset, so all three must be set before the button is constructed.
     */
    public static final class GuitarSkinStyle {
        public Drawable image;
        public String title;
        public FontAsset font;

        @NotNull
        public final Drawable getImage() {
            Drawable drawable = image;
            if (drawable == null) {
                Intrinsics.throwUninitializedPropertyAccessException("image");
                throw null;
            }
            return drawable;
        }

        public final void setImage(@NotNull Drawable drawable) {
            Intrinsics.checkNotNullParameter(drawable, "<set-?>");
            image = drawable;
        }

        @NotNull
        public final String getTitle() {
            String str = title;
            if (str == null) {
                Intrinsics.throwUninitializedPropertyAccessException("title");
                throw null;
            }
            return str;
        }

        public final void setTitle(@NotNull String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            title = str;
        }

        @NotNull
        public final FontAsset getFont() {
            FontAsset fontAsset = font;
            if (fontAsset == null) {
                Intrinsics.throwUninitializedPropertyAccessException("font");
                throw null;
            }
            return fontAsset;
        }

        public final void setFont(@NotNull FontAsset fontAsset) {
            Intrinsics.checkNotNullParameter(fontAsset, "<set-?>");
            font = fontAsset;
        }
    }
}
