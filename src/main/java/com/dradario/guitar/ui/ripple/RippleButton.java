/*
 * A scene2d Button whose child is a RippleEffect wrapping an empty Actor, so touches on the button
 * play a ripple drawn from the style's region. The four insets shrink the ripple's area inside the
 * button. The setters only store values, and sizeChanged reads them, so insets take effect at the
 * next resize.
 */
package com.dradario.guitar.ui.ripple;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public final class RippleButton extends Button {
    private final RippleEffect<Actor> ripple;
    private float leftInset;
    private float bottomInset;
    private float rightInset;
    private float topInset;

    public RippleButton(RippleButton.RippleButtonStyle rippleButtonStyle) {
        super();
        // The wrapped Actor is blank. Only the effect's touch listener and image matter here.
        this.ripple = new RippleEffect<>(new Actor(), rippleButtonStyle.getRipple().getRegion());
        this.ripple.setRippleColor(Color.WHITE);
        // The style is set before sizing so that getPrefWidth and getPrefHeight can use its
        // drawables.
        setStyle(rippleButtonStyle);
        setSize(getPrefWidth(), getPrefHeight());
        addActor(this.ripple);
    }

    public static final class RippleButtonStyle extends Button.ButtonStyle {
        private TextureRegionDrawable ripple;

        public RippleButtonStyle(TextureRegionDrawable textureRegionDrawable) {
            super();
            this.ripple = textureRegionDrawable;
        }

        public final TextureRegionDrawable getRipple() {
            return this.ripple;
        }
    }

    public final void setBottomInset(float f) {
        this.bottomInset = f;
    }

    public final void setLeftInset(float f) {
        this.leftInset = f;
    }

    public final void setRightInset(float f) {
        this.rightInset = f;
    }

    public final void setTopInset(float f) {
        this.topInset = f;
    }

    public final void setRippleColor(Color color) {
        this.ripple.setRippleColor(color);
    }

    @Override
    protected void sizeChanged() {
        super.sizeChanged();
        // For a button 200 wide with left inset 10 and right inset 20, the ripple is 170 wide and
        // placed at x 10.
        this.ripple.setSize((getWidth() - ((float) this.leftInset)) - ((float) this.rightInset), (getHeight() - ((float) this.topInset)) - ((float) this.bottomInset));
        this.ripple.setY(this.bottomInset);
        this.ripple.setX(this.leftInset);
        // Reapplied on every resize. The effect draws the ripple 15 units past each side of its
        // own bounds.
        this.ripple.setHorizontalPadding(30.0f);
    }
}
