/*
 * Plays a ring burst: two tinted copies of the success drawable and the background each grow
 * threefold and fade out, the second ring starting 0.1 s later, while the tail fades and the
 * particle actor leaves the group. The caller's onFinished hangs only on the background's
 * animation, so it fires about 0.3 s after play. reset removes the rings and restores scale and
 * touchability, and onAttach re-adds the particles.
 */
package com.dradario.guitar.feedback;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

import kotlin.Unit;

public abstract class RingFeedback extends FeedbackView {

    private final Image primaryImage;

    private final Image secondaryImage;

    public RingFeedback(RingStyle style) {
        super(style);
        primaryImage = new Image(style.getSuccess());
        secondaryImage = new Image(style.getSuccess());

        // setSize forwards to the background and reruns sizeChanged; centring the background's
        // origin makes its later scale-up grow from the middle.
        setSize(getBgImage().getWidth(), getBgImage().getHeight());
        getBgImage().setOrigin(getWidth() * 0.5f, getHeight() * 0.5f);
    }

    private void animateRing(float delay, Image image, kotlin.jvm.functions.Function0<Unit> callback) {
        image.addAction(
                Actions.sequence(
                        Actions.delay(delay),
                        Actions.parallel(
                                Actions.scaleTo(3f, 3f, 0.3f, Interpolation.sineOut),
                                Actions.alpha(0.0f, 0.3f, Interpolation.sineOut)
                        ),
                        Actions.run(new CallbackRunnable(callback))
                )
        );
    }

    private void fadeOutAndRemove() {
        getTailImage().addAction(Actions.alpha(0, 0.1f, Interpolation.sineOut));
        getParticles().remove();
    }

    /**
     * Setting the tint on each play also restores the alpha that the previous fade drove to 0;
     * toBack puts the ring behind particles, tail and background.
     */
    private void prepareRing(Image image) {
        image.setColor(getStyle().getTint());
        image.toBack();
        image.setOrigin(Align.center);
        image.setPosition(getBgImage().getX(), getBgImage().getY());
    }

    @Override
    public void onAttach() {
        super.onAttach();
        if (!getParticles().hasParent()) {
            addActor(getParticles());
        }
    }

    @Override
    public void play(kotlin.jvm.functions.Function0<Unit> onFinished) {
        super.play(onFinished);

        final Image primary = primaryImage;
        this.addActor(primary);
        prepareRing(primary);
        animateRing(0f, primary, null);

        final Image secondary = secondaryImage;
        this.addActor(secondary);
        prepareRing(secondary);
        animateRing(0.1f, secondary, null);

        animateRing(0f, getBgImage(), onFinished);
        fadeOutAndRemove();
        // Disabling touch makes hit return null for touchable queries, so a played ring cannot be
        // tapped again until reset.
        setTouchable(Touchable.disabled);
    }

    @Override
    public void reset() {
        super.reset();
        FrameClearer.clearer.invoke(primaryImage);
        FrameClearer.clearer.invoke(secondaryImage);
        getBgImage().setScale(1f);
        setTouchable(Touchable.enabled);
    }

    @Override
    public void applyStyle(FeedbackView.FeedbackStyle style) {
        super.applyStyle(style);
        final Image primary = primaryImage;
        // The cast requires a RingStyle; any other style throws ClassCastException.
        primary.setDrawable(((RingStyle)style).getSuccess());
        secondaryImage.setDrawable(((RingStyle)style).getSuccess());
        getTailImage().clearActions();
    }

    public abstract static class RingStyle extends FeedbackView.FeedbackStyle {

        public RingStyle() {
        }

        public Drawable success;

        public final Drawable getSuccess() {
            return success;
        }

        public final void setSuccess(Drawable drawable) {
            success = drawable;
        }
    }
}
