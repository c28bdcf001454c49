/*
 * A ClipGroup that centers a wrapped actor and plays a touch ripple over it. Its touch-down
 * listener calls startRipple, which resets the RippleImage, moves it to the touch x, and animates
 * alpha up and scale out. Touch-up calls fadeOut. RippleImage is a square half the group's height,
 * scaled about its center. Its draw crops the texture region so a grown ripple fits the parent,
 * and widens it by horizontalPadding.
 */
package com.dradario.guitar.ui.ripple;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import app.screen.clip.ClipGroup;

public final class RippleEffect<T extends Actor> extends ClipGroup {
    private final T wrapped;
    private RippleImage image;
    private float horizontalPadding;
    /**
     * Applied to the image on each startRipple. It has no value until setRippleColor is called.
     */
    private Color rippleColor;

    public final void fadeOut() {
        this.image.addAction(Actions.alpha(0.0f, 0.5f, Interpolation.fade));
        // This runs alongside the fade. It waits the same 0.5 s, then instantly snaps scale back
        // to 1, so the shrink happens while the image is invisible.
        this.image.addAction(Actions.sequence(Actions.delay(0.5f), Actions.scaleTo(1.0f, 1.0f)));
    }

    public final float getHorizontalPadding() {
        return this.horizontalPadding;
    }

    public final void setHorizontalPadding(float f) {
        this.horizontalPadding = f;
    }

    public final void setRippleColor(Color color) {
        this.rippleColor = color;
    }

    public final void startRipple(float f, float f2) {
        this.image.reset();
        // Target scale is twice the width-to-height ratio. For a 200 by 50 group, the image side
        // is 25 and the scale is 8, so the ripple grows to 200 wide.
        float width = (getWidth() / getHeight()) * 2.0f;
        float width2 = getWidth() / 2;
        this.image.setColor(this.rippleColor);
        // Maps touch x to -1 at the left edge, 0 at the center and 1 at the right edge. For width
        // 200, x 150 gives 0.5.
        this.image.setOffset((f - width2) / width2);
        this.image.setX(f);
        this.image.addAction(Actions.alpha(1.0f, 0.2f, Interpolation.pow2Out));
        // The fade-in takes 0.2 s and the scale-out 0.3 s, and both run at once.
        this.image.addAction(Actions.scaleTo(width, width, 0.3f, Interpolation.pow2Out));
    }

    private final class RippleImage extends Image {
        private final TextureRegion region;
        /**
         * The original size is kept so reset can undo the cropping done in draw.
         */
        private final int regionHeight;
        private final int regionWidth;
        private float offset;

        public RippleImage(TextureRegion textureRegion) {
            super(textureRegion);
            this.region = textureRegion;
            this.regionHeight = textureRegion.getRegionHeight();
            this.regionWidth = this.region.getRegionWidth();
        }

        /**
         * Clearing actions lets a new touch cancel a running fade. The image is then hidden until
         * startRipple fades it in.
         */
        public final void reset() {
            this.region.setRegionX(0);
            this.region.setRegionWidth(this.regionWidth);
            setScale(1.0f);
            clearActions();
            addAction(Actions.alpha(0.0f));
        }

        public final void setOffset(float f) {
            this.offset = f;
        }

        @Override // com.badlogic.gdx.scenes.scene2d.ui.Image
        public void draw(Batch batch, float f) {
            Color color = getColor();
            batch.setColor(color.r, color.g, color.b, color.a * f);
            float scaleY = getScaleY();
            float scaleX = getScaleX();
            float f2 = getHeight() * scaleY;
            float f3 = getWidth() * scaleX;
            float height = getParent().getHeight();
            float width = getParent().getWidth();
            // The share of the scaled height above the parent's height. Scaled height 200 in a
            // parent 50 high gives 0.75, so only the middle quarter of the region's rows is drawn.
            float f7 = (f2 - height) / f2;
            // The left edge, shifted by the offset. When the scaled width equals the group width,
            // this works out to 0 for any touch x, so the grown ripple spans the group.
            int round = Math.round(getX() + -getWidth() * scaleX / 2 * (this.offset + 1));
            // Crop the scaled ripple region so it stays within the parent's bounds.
            if (scaleX != 1.0f) {
                this.region.setRegionHeight(Math.round(((float) this.regionHeight) * (((float) 1) - f7)));
                this.region.setRegionY(Math.round((((float) this.regionHeight) * f7) / 2.0f));
                if (round < 0) {
                    // setRegionX moves only the left texture coordinate, so the width is set again
                    // afterwards.
                    this.region.setRegionX(Math.round(this.regionWidth * (-round / f3)));
                    this.region.setRegionWidth(this.regionWidth);
                    round = 0;
                } else {
                    float right = round + f3;
                    if (right > width) {
                        this.region.setRegionX(Math.round(this.regionWidth * ((width - right) / f3)));
                        this.region.setRegionWidth(this.regionWidth);
                        // This mirrors the left case: the drawn x is pulled back so the ripple
                        // ends at the parent's right edge.
                        round = Math.round(width - f3);
                    }
                }
            }
            // Drawn at the parent's full height and widened by the padding, half of it on each
            // side.
            batch.draw(this.region, ((float) round) - (RippleEffect.this.getHorizontalPadding() / 2.0f), getY(), (getWidth() * scaleX) + RippleEffect.this.getHorizontalPadding(), height);
        }
    }

    @Override
    protected void sizeChanged() {
        super.sizeChanged();
        // Setting the origin at the center makes scaling grow the ripple evenly around its
        // position.
        this.image.setSize(getHeight() / 2.0f, getHeight() / 2.0f);
        this.image.setOrigin(this.image.getWidth() / 2.0f, this.image.getHeight() / 2.0f);
        this.wrapped.setPosition((getWidth() - this.wrapped.getWidth()) / 2.0f, (getHeight() - this.wrapped.getHeight()) / 2.0f);
    }


    public RippleEffect(T actor, TextureRegion textureRegion) {
        super();
        this.wrapped = actor;
        // The region is copied because draw crops it, which must not change the caller's region.
        this.image = new RippleImage(new TextureRegion(textureRegion));
        setSize(this.wrapped.getWidth(), this.wrapped.getHeight());
        addActor(this.wrapped);
        addActor(this.image);
        // Disabling touch makes touches fall through to the group's listener.
        this.image.setTouchable(Touchable.disabled);
        this.image.addAction(Actions.alpha(0.0f));
        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent inputEvent, float f, float f2, int i, int i2) {
                RippleEffect.this.startRipple(f, f2);
                // Returning true is what makes scene2d send the matching touchUp to this listener.
                return true;
            }

            @Override
            public void touchUp(InputEvent inputEvent, float f, float f2, int i, int i2) {
                RippleEffect.this.fadeOut();
            }
        });
    }
}
