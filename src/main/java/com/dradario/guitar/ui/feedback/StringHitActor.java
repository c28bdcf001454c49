/*
 * A scene2d Group that draws one guitar string and animates it when the string is hit or missed.
 * start resets the children, then runs a fade on the string, an expand-and-fade on an overlay
 * image and a dip on the shadow, all in parallel. When the overlay's sequence ends it calls
 * resetState, which returns alpha and scale to rest. playFailFlash fades two fail images in and
 * out on their own, and resetState does not clear those images' actions. hitTest and
 * isInSwipeRange check points against a touch box from the style, centred vertically on the
 * actor's y.
 */
package com.dradario.guitar.ui.feedback;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.dradario.guitar.playback.segment.RangeSegment;

public final class StringHitActor extends Group {

    private final StringHitStyle style;
    private final Image string;
    private final Image animatedStringImage;
    private final Image shadowImage;
    private final Image failTailImage;
    private final Image failHighlightImage;
    /**
     * Holds the style's Vector2 object itself, so later changes to that vector move the touch box.
     * x is the width to the right of getX() and y the full height centred on getY().
     */
    private final Vector2 touchSize;

    public StringHitActor(StringHitStyle style) {
        super();
        this.style = style;

        string = new Image(style.getString());
        animatedStringImage = new Image(style.getAnimatedString());
        shadowImage = new Image(style.getShadow());
        failTailImage = new Image(style.getFailTail());
        failHighlightImage = new Image(style.getFailHighlight());
        touchSize = style.getTouchSize();

        // The add order is the draw order: shadow at the bottom, then string, overlay, and the
        // fail images on top.
        addActor(shadowImage);
        addActor(string);
        addActor(animatedStringImage);
        addActor(failTailImage);
        addActor(failHighlightImage);

        layoutTails();
        shadowImage.setY(-15f);
        // Centres the overlay vertically on the string and puts its origin at the centre, so
        // scaleY grows it up and down equally.
        animatedStringImage.setY((string.getHeight() - animatedStringImage.getHeight()) / 2f);
        animatedStringImage.setAlign(Align.center);
        animatedStringImage.setOrigin(Align.center);

        resetState();
    }

    private final void pulseString() {
        AlphaAction fadeOut = Actions.fadeOut(0.07f);
        // The string fades out over 0.07s, stays hidden 0.672s and fades back over 0.07s, 0.812s
        // in all.
        DelayAction delay = Actions.delay(0.67200005f);
        AlphaAction fadeIn = Actions.fadeIn(0.07f);

        string.addAction(Actions.sequence(fadeOut, delay, fadeIn));
    }

    /**
     * Setting alpha to 0 and clearing actions first makes a repeated call restart the 1.2s flash
     * (0.6s in, 0.6s out) from invisible.
     */
    private final void flashImage(Image image) {
        image.getColor().a = 0f;
        image.clearActions();

        image.addAction(Actions.sequence(Actions.fadeIn(0.6f), Actions.fadeOut(0.6f)));
    }

    private final void fadeShadow() {
        AlphaAction fadeOutShadow = Actions.fadeOut(0.07f);
        // The shadow drops out over 0.07s, waits 0.28s, then returns to 0.6 over 0.35s, the same
        // resting alpha that resetState sets.
        AlphaAction fadeIn = Actions.alpha(0.6f, 0.35f);
        DelayAction shadowDelay = Actions.delay(0.28f);
        shadowImage.addAction(Actions.sequence(fadeOutShadow, shadowDelay, fadeIn));
    }

    private final void animateAnimatedString() {
        // The overlay goes to alpha 0.2 in 0.07s. Then, at the same time, scaleY grows to string
        // height over overlay height in 0.56s, for example 40 / 10 = 4, while alpha rises to 0.8
        // over 0.63s and fades out over 0.28s.
        AlphaAction showAction = Actions.alpha(0.2f, 0.07f);
        AlphaAction fadeIn = Actions.alpha(0.8f, 0.63f);
        ScaleToAction expand =
            Actions.scaleTo(1f, string.getHeight() / animatedStringImage.getHeight(), 0.56f);
        AlphaAction fadeOut = Actions.fadeOut(0.28f);
        animatedStringImage.addAction(
            Actions.sequence(
                showAction,
                Actions.parallel(
                    expand,
                    Actions.sequence(fadeIn, fadeOut)),
                Actions.run(
                    new Runnable() {
                        @Override
                        public final void run() {
                            // Runs when the longer parallel branch ends, about 0.07 + 0.91 = 0.98s
                            // after start, after the string and shadow actions are already done.
                            StringHitActor.this.resetState();
                        }
                    })));
    }

    /**
     * Right-aligns the fail tail to the string's end using the drawable's minimum width. The
     * highlight is mirrored with scaleX -1 about its origin, so it extends left from its x. For
     * example, string width 500 and highlight width 100 put x at 520 and the image over 420 to
     * 520.
     */
    private final void layoutTails() {
        failTailImage.getColor().a = 0f;

        failTailImage.setX(string.getWidth() - style.getFailTail().getMinWidth());
        failTailImage.setY((string.getHeight() - failTailImage.getHeight()) / 2f);

        failHighlightImage.setColor(Color.RED);
        failHighlightImage.getColor().a = 0f;
        failHighlightImage.setScaleX(-1f);
        failHighlightImage.setX(string.getWidth() + style.getFailHighlight().getMinWidth() * 0.2f);
        failHighlightImage.setY((string.getHeight() - failHighlightImage.getHeight()) / 2f);
    }

    /**
     * Leaves the fail images' actions alone, so a running fail flash survives start and the reset
     * at the end of the hit animation.
     */
    private final void clearAllActions() {
        string.clearActions();
        animatedStringImage.clearActions();
        shadowImage.clearActions();
    }

    private final void resetState() {
        clearAllActions();
        string.getColor().a = 1f;
        animatedStringImage.getColor().a = 0f;
        animatedStringImage.setScaleX(1f);
        animatedStringImage.setScaleY(1f);
        shadowImage.getColor().a = 0.6f;
    }

    /**
     * Resetting first makes a second start during an animation restart it from the resting state,
     * not stack actions on top.
     */
    public final void start() {
        resetState();
        pulseString();
        animateAnimatedString();
        fadeShadow();
    }

    /**
     * Uses a box that includes its left and bottom edges and excludes its right and top edges. For
     * example, actor y 100 and touch height 40 accept y from 80 up to but not including 120.
     */
    public final boolean hitTest(int x, int y) {
        float gdxx = x;
        float gdxy = y;
        return gdxx >= getX()
               && gdxx < getX() + touchSize.x
               && gdxy >= getY() - touchSize.y / (float) 2
               && gdxy < getY() + touchSize.y / (float) 2;
    }

    /**
     * Reports the string image's height, whatever size the Group itself was given.
     */
    @Override
    public float getHeight() {
        return string.getHeight();
    }

    /**
     * Inclusive check that the actor's y lies in the swipe range widened by half the touch height
     * on each side. For example, min 200, max 300 and touch height 40 accept y from 180 to 320.
     */
    public final boolean isInSwipeRange(RangeSegment swipeEvent) {
        float minValue = swipeEvent.getMin();
        float maxValue = swipeEvent.getMax();
        float minY = minValue - touchSize.y / (float) 2;
        float maxY = maxValue + touchSize.y / (float) 2;
        return getY() >= minY && getY() <= maxY;
    }

    public final void playFailFlash() {
        flashImage(failTailImage);
        flashImage(failHighlightImage);
    }

    public final static class StringHitStyle {

        public Vector2 touchSize;
        public Drawable string;
        public Drawable animatedString;
        public Drawable shadow;
        public Drawable failTail;
        public Drawable failHighlight;

        public final Vector2 getTouchSize() {
            return touchSize;
        }

        public final void setTouchSize(Vector2 touchSize) {
            this.touchSize = touchSize;
        }

        public final Drawable getAnimatedString() {
            return animatedString;
        }

        public final void setString(Drawable string) {
            this.string = string;
        }

        public final Drawable getString() {
            return string;
        }

        public final void setAnimatedString(Drawable animatedString) {
            this.animatedString = animatedString;
        }

        public final Drawable getShadow() {
            return shadow;
        }

        public final void setShadow(Drawable shadow) {
            this.shadow = shadow;
        }

        public final Drawable getFailTail() {
            return failTail;
        }

        public final void setFailTail(Drawable failTail) {
            this.failTail = failTail;
        }

        public final Drawable getFailHighlight() {
            return failHighlight;
        }

        public final void setFailHighlight(Drawable failHighlight) {
            this.failHighlight = failHighlight;
        }
    }
}
