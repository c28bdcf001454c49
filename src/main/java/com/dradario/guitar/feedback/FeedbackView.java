/*
 * Draws a feedback marker as a scene2d group: a background image, a tail ending at its middle and
 * a particle trail, all laid out from the background's size, which also serves as the group's
 * width and height. Views are poolable: show resets and lays a view out before adding it to a
 * stage, and showOutcome runs a move, a fade and two pausable timers together, then the final
 * callback. Touches count only inside touchZone, in background coordinates. Nested classes hold
 * styles, pick one per view type and build views by class.
 */
package com.dradario.guitar.feedback;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Pool;
import com.dradario.guitar.effects2.ActionPools;
import com.dradario.guitar.effects2.PausableDelayAction;
import com.dradario.guitar.effects2.PausableMoveToAction;
import com.dradario.guitar.q.j.widgets.ParticleEffectActor;

import kotlin.Unit;

public abstract class FeedbackView extends Group implements Pool.Poolable {
    private final ParticleEffectActor particles;

    private final Image tailImage;

    private final Image bgImage;

    /**
     * Changed only through setRank; reset clears consumed but leaves this alone.
     */
    private int rank;

    private boolean consumed;

    /**
     * Starts as an empty rectangle and is handed out by reference from getTouchZone, so callers
     * size it in place; until then every hit test misses.
     */
    private final Rectangle touchZone;

    private FeedbackStyle style;

    /**
     * Built by showOutcome from ActionPools; play resets it, and pauseFeedback and resumeFeedback
     * flip its paused flag.
     */
    private PausableDelayAction failAction;

    private PausableDelayAction idealAction;

    private final FlashImage highlightImage;

    /**
     * Scratch vector reused by hit so touches allocate nothing, which makes hit non-reentrant.
     */
    private final Vector2 tmpPoint;

    public static final FeedbackFactory companion = new FeedbackFactory();

    public FeedbackView(FeedbackView.FeedbackStyle style) {
        super();
        this.style = style;
        this.touchZone = new Rectangle();
        final Image image = new Image(this.style.getBg());
        this.bgImage = image;
        final Image image1 = new Image(this.style.getTail());
        this.tailImage = image1;
        final ParticleEffectActor particleEffectActor = new ParticleEffectActor(
                new ParticleEffect(this.style.getParticles())
        );
        this.particles = particleEffectActor;
        this.highlightImage = new FeedbackView.FlashImage(this.style.getHighlight());
        this.tmpPoint = new Vector2();
        // Child order puts the particles at the back and the background on top.
        this.addActor(particleEffectActor);
        this.addActor(image1);
        this.addActor(image);
        final Color color = new Color(this.style.getTint());
        // Particles use the tint at quarter opacity; tail and highlight use it in full.
        color.a = 0.25f;
        particleEffectActor.setColor(color);
        particleEffectActor.start();
        image1.setTouchable(Touchable.disabled);
        image1.setColor(this.style.getTint());
        this.highlightImage.setColor(this.style.getTint());
    }

    /**
     * Called by show: after reset it restores the style's background at the drawable's minimum
     * size, then reruns the layout by hand because the image setters bypass this view's overrides.
     */
    private final void reinitialize() {
        this.reset();
        final Image image = this.bgImage;
        image.setDrawable(this.style.getBg());
        image.setHeight(this.style.getBg().getMinHeight());
        image.setWidth(this.style.getBg().getMinWidth());
        this.sizeChanged();
    }

    @Override
    protected void sizeChanged() {
        // The background's right edge sits at half the content width. With a 200-wide background
        // and an 80-wide tail, the background spans x -100 to 100, the particles start at -100 and
        // the tail spans -80 to 0.
        final float width = this.getContentWidth() / 2;
        this.bgImage.setX(width, Align.bottomRight);

        final ParticleEffectActor particles = this.particles;
        particles.setX(width - this.bgImage.getWidth());

        // the tail ends at the horizontal middle of the background and is centered vertically on it
        final Image tail = this.tailImage;
        tail.setX(this.bgImage.getX() + this.bgImage.getWidth() * 0.5f - tail.getWidth());
        tail.setY((this.bgImage.getHeight() - tail.getHeight()) * 0.5f);

        final ParticleEffectActor trail = this.particles;
        trail.setHeight(this.tailImage.getHeight());
        trail.setY(this.tailImage.getY());
        trail.setSpawnHeight(0.0f, this.tailImage.getHeight());
    }

    /**
     * Empty hook; RingFeedback overrides it to put back the particle actor its play removes.
     */
    public void onAttach() {

    }

    protected final Image getBgImage() {
        return this.bgImage;
    }

    public final int getRank() {
        return this.rank;
    }

    /**
     * Overridable; sizeChanged puts the background's right edge at half of this, and isAtOrPast
     * adds that half to x.
     */
    protected float getContentWidth() {
        return this.bgImage.getWidth();
    }

    public final FeedbackView.FeedbackStyle getStyle() {
        return this.style;
    }

    protected final Image getTailImage() {
        return this.tailImage;
    }

    protected final ParticleEffectActor getParticles() {
        return this.particles;
    }

    /**
     * Width and height report the background image's size, not the group's own fields.
     */
    @Override
    public final float getHeight() {
        return this.bgImage.getHeight();
    }

    @Override
    public final float getWidth() {
        return this.bgImage.getWidth();
    }

    public final Rectangle getTouchZone() {
        return this.touchZone;
    }

    /**
     * Answers with this view or null, never a child: the point goes through
     * stageToLocalCoordinates into the background's space and is tested against touchZone. A
     * touchable query on a view that is not Touchable.enabled gets null without a test.
     */
    @Override
    public Actor hit(float x, float y, boolean touchable) {
        if (touchable && this.getTouchable() != Touchable.enabled) {
            return null;

        } else {
            final Vector2 point = this.tmpPoint;
            point.set(x, y);

            // the touch zone is given in the background image's local coordinates
            final Image bg = this.bgImage;
            bg.stageToLocalCoordinates(point);

            final Rectangle localZone = this.touchZone;

            final TouchZoneTest hitTest = TouchZoneTest.instance;

            final FeedbackView result = hitTest.isInside(point, localZone) ? this : null;

            return result;
        }
    }

    public final boolean isConsumed() {
        return this.consumed;
    }

    /**
     * The base version only resets the fail timer, if one was made, and leaves onFinished to
     * subclasses such as RingFeedback.
     */
    public void play(kotlin.jvm.functions.Function0<Unit> onFinished) {
        final PausableDelayAction action = this.failAction;
        if (action != null) {
            action.reset();
        }
    }

    /**
     * Compares the background's right edge, x plus half the content width, with hitTime as an x
     * coordinate. For x 300 and content width 200 the edge is at 400, so this holds for hitTime
     * 400 or less.
     */
    public final boolean isAtOrPast(float hitTime) {
        return this.getX() + this.getContentWidth() / 2.0f >= hitTime;
    }

    /**
     * Sets alpha to 1 and queues one sequence: ideal timer, fail timer, a move to finalOutcome's
     * position and a 1.11 s fade-in run in parallel, then finalOutcome's callback once all four
     * end. Only finalOutcome's position is read, and null throws IllegalStateException before any
     * action is made. With durations 0.2, 0.5 and 0.4 s and no pause, the fade is longest, so the
     * final callback runs after about 1.11 s.
     */
    public final void showOutcome(
            TimedCallback ideal,
            TimedCallback fail,
            TimedCallback finalOutcome) {

        this.getColor().a = 1f;

        final Vector2 position = finalOutcome.getPosition();
        if(position == null) {
            throw new IllegalStateException("final position should be inited");
        }


        // create fail and ideal actions
        final ActionPools instance = ActionPools.instance;

        // Both timers are kept in fields so play, reset and the pause methods can reach them once
        // queued.
        final RunnableAction failRunnable = Actions.run(new FailCallback(fail));
        this.failAction = instance.obtainDelayAction(fail.getDuration(), failRunnable);

        final ActionPools instance2 = ActionPools.instance;

        final RunnableAction idealRunnable = Actions.run(new IdealCallback(ideal));
        this.idealAction = instance2.obtainDelayAction(ideal.getDuration(), idealRunnable);


        // create composed actions
        final PausableMoveToAction moveToAction =
                instance.obtainMoveAction(position.x, position.y, finalOutcome.getDuration());
        final AlphaAction alphaAction = Actions.fadeIn(1.11f);
        final RunnableAction runnableAction =
                Actions.run(new FinalCallback(finalOutcome));

        final com.badlogic.gdx.scenes.scene2d.actions.SequenceAction sequence = Actions.sequence(
                Actions.parallel(this.idealAction, this.failAction, moveToAction, alphaAction),
                runnableAction
        );
        this.addAction(sequence);
    }

    /**
     * Sets the fail timer's paused flag; resumeFeedback clears it, and both do nothing before
     * showOutcome has created the timer.
     */
    protected final void pauseFeedback() {
        final PausableDelayAction failAction = this.failAction;
        if (failAction != null) {
            failAction.setPaused(true);
        }
    }

    protected final void resumeFeedback() {
        final PausableDelayAction failAction = this.failAction;
        if (failAction != null) {
            failAction.setPaused(false);
        }
    }

    public final void setRank(int value) {
        this.rank = value;
    }

    public final void setConsumed(boolean value) {
        this.consumed = value;
    }

    /**
     * Puts the flash on the stage over this view's y and height with 45% of its width left of
     * hitTime, so a 100-wide highlight at hitTime 400 starts at x 355. A null stage makes the
     * flash's addActor call throw.
     */
    public final void showHighlightAt(float hitTime) {
        final FeedbackView.FlashImage highlight = this.highlightImage;
        highlight.setY(this.getY());
        highlight.setHeight(this.getHeight());
        highlight.setX(hitTime - highlight.getWidth() * 0.45f);

        final Stage stage = this.getStage();
        highlight.show(stage);
    }

    /**
     * Pool reset: actions and listeners removed, alpha 0 so the view stays hidden until
     * showOutcome, origin position, not consumed, background and tail opaque, timers reset while
     * the fields keep them. Background x is placed again only when sizeChanged next runs, as show
     * does.
     */
    @Override
    public void reset() {
        this.clearActions();
        this.clearListeners();
        this.getColor().a = 0f;
        this.setX(0f);
        this.setY(0f);
        this.consumed = false;
        this.bgImage.clearActions();
        this.bgImage.setX(0f);
        this.bgImage.getColor().a = 1f;
        this.tailImage.getColor().a = 1f;

        final ParticleEffectActor particles = this.particles;
        particles.reset();

        final PausableDelayAction failAction = this.failAction;
        if (failAction != null) {
            failAction.reset();
        }

        final PausableDelayAction idealAction = this.idealAction;
        if (idealAction != null) {
            idealAction.reset();
        }
    }

    /**
     * Swaps the style and the three drawables without resizing or laying out; show later sizes the
     * background from the new style.
     */
    public void applyStyle(FeedbackStyle style) {
        this.style = style;
        this.bgImage.setDrawable(this.style.getBg());
        this.tailImage.setDrawable(this.style.getTail());
        this.highlightImage.setDrawable(this.style.getHighlight());
    }

    /**
     * Sizes live on the background image, and each change reruns sizeChanged, so setSize lays out
     * twice.
     */
    @Override
    public final void setHeight(float height) {
        this.bgImage.setHeight(height);
        this.sizeChanged();
    }

    @Override
    public final void setSize(float width, float height) {
        this.setWidth(width);
        this.setHeight(height);
    }

    @Override
    public final void setWidth(float width) {
        this.bgImage.setWidth(width);
        this.sizeChanged();
    }

    public final void show(Stage stage) {
        this.reinitialize();
        stage.addActor(this);
    }

    /**
     * Appearance for one view type: drawables and particle effect set through public fields or
     * setters, tint given by each subclass. Getters return the fields as they are, so an unset one
     * is null.
     */
    public abstract static class FeedbackStyle {

        public FeedbackStyle() {

        }

        public Drawable bg;

        public final Drawable getBg() {
            return bg;
        }

        public Drawable tail;

        public final Drawable getTail() {
            return tail;
        }

        public ParticleEffect particles;

        public final ParticleEffect getParticles() {
            return particles;
        }

        public Drawable highlight;

        public final Drawable getHighlight() {
            return highlight;
        }

        public final void setBg(Drawable drawable) {
            bg = drawable;
        }

        public final void setTail(Drawable drawable) {
            tail = drawable;
        }

        public final void setParticles(ParticleEffect particleEffect) {
            particles = particleEffect;
        }

        public final void setHighlight(Drawable drawable) {
            highlight = drawable;
        }

        public abstract Color getTint();
    }

    public static final class FlashImage extends Image {

        public FlashImage(Drawable drawable) {
            super(drawable);
        }

        /**
         * Joins the stage at alpha 0, fades in over 0.555 s and out over 0.555 s, 1.11 s in all,
         * then removes itself.
         */
        public final void show(Stage stage) {
            stage.addActor(this);
            this.getColor().a = 0f;
            this.addAction(Actions.sequence(
                    Actions.alpha(1f, 0.555f, Interpolation.sineIn),
                    Actions.alpha(0f, 0.555f, Interpolation.sineOut),
                    Actions.removeActor()
            ));
        }
    }

    /**
     * Holds a target position, a duration in seconds and a completion callback; showOutcome reads
     * the position only from the final one, where it must not be null.
     */
    public static final class TimedCallback {

        private final Vector2 position;

        private final float duration;

        private final kotlin.jvm.functions.Function0<Unit> onFinished;

        public TimedCallback(
                Vector2 position,
                float duration,
                kotlin.jvm.functions.Function0<Unit> onFinished) {
            this.position = position;
            this.duration = duration;
            this.onFinished = onFinished;
        }

        public final float getDuration() {
            return this.duration;
        }

        public final kotlin.jvm.functions.Function0<Unit> getOnFinished() {
            return this.onFinished;
        }

        public final Vector2 getPosition() {
            return this.position;
        }
    }

    public static final class FeedbackStyles {

        public static final ViewStyleResolver companion = new ViewStyleResolver();

        public FeedbackStyles() {

        }

        public SpinningNote.SpinningNoteStyle tap;

        public final SpinningNote.SpinningNoteStyle getTap() {
            return tap;
        }

        public PlainHoldNote.PlainHoldStyle mute;

        public final PlainHoldNote.PlainHoldStyle getMute() {
            return mute;
        }

        public HoldNote.HoldNoteStyle hold;

        public final HoldNote.HoldNoteStyle getHold() {
            return hold;
        }

        public FlareTailNote.FlareTailStyle swipe;

        public final FlareTailNote.FlareTailStyle getSwipe() {
            return swipe;
        }

        public MissFeedback.MissStyle chug;

        public final MissFeedback.MissStyle getChug() {
            return chug;
        }
        
        public final void setTap(SpinningNote.SpinningNoteStyle spinningNoteStyle) {
            tap = spinningNoteStyle;
        }

        public final void setMute(PlainHoldNote.PlainHoldStyle plainHoldStyle) {
            mute = plainHoldStyle;
        }

        public final void setHold(HoldNote.HoldNoteStyle holdNoteStyle) {
            hold = holdNoteStyle;
        }

        public final void setSwipe(FlareTailNote.FlareTailStyle flareTailStyle) {
            swipe = flareTailStyle;
        }

        public final void setChug(MissFeedback.MissStyle missStyle) {
            chug = missStyle;
        }
        
        public static final class ViewStyleResolver {

            private ViewStyleResolver() {
            }

            /**
             * Tests instanceof in a fixed order and returns the first match, so a view extending
             * two listed types gets the earlier one's style; any other view throws
             * IllegalArgumentException.
             */
            public final FeedbackView.FeedbackStyle resolve(
                    FeedbackView view,
                    FeedbackView.FeedbackStyles styles) {

                FeedbackView.FeedbackStyle result;

                if (view instanceof SpinningNote) {
                    result = styles.getTap();

                } else if (view instanceof PlainHoldNote) {
                    result = styles.getMute();

                } else if (view instanceof HoldNote) {
                    result = styles.getHold();

                } else if (view instanceof FlareTailNote) {
                    result = styles.getSwipe();

                } else if (view instanceof MissFeedback) {
                    result = styles.getChug();

                } else {
                    throw new IllegalArgumentException("Unknown event");
                }
                return result;
            }
        }
    }

    public static final class FeedbackFactory {

        private FeedbackFactory() {
        }

        /**
         * Matches the class by identity, so a subclass of a listed type throws
         * IllegalArgumentException, though resolve would accept it through instanceof; each view
         * gets its matching style slot.
         */
        public final FeedbackView create(
                Class<? extends FeedbackView> clazz, FeedbackView.FeedbackStyles style) {

            FeedbackView view;
            if (clazz == SpinningNote.class) {
                view = new SpinningNote(style.getTap());

            } else if (clazz == PlainHoldNote.class) {
                view = new PlainHoldNote(style.getMute());

            } else if (clazz == HoldNote.class) {
                view = new HoldNote(style.getHold());

            } else if (clazz == FlareTailNote.class) {
                view = new FlareTailNote(style.getSwipe());

            } else if (clazz == MissFeedback.class) {
                view = new MissFeedback(style.getChug());

            } else {
                throw new IllegalArgumentException("Unknown event type");
            }
            return view;
        }
    }
}
