/*
 * Shows a held note as a background bar with a knob at its right end and a flare that sweeps along
 * the bar while attached. launch pauses the feedback, shrinks the knob, fades the flare, starts
 * the event particles and shrinks the background toward the knob; it also stores the time left
 * over as fadeDuration. animateOut then resumes the feedback, hides the background, shortens the
 * particle duration and fades the whole view over fadeDuration. play instead drops the background
 * and fades out before calling back. reset restores the images, draw order and background so the
 * view can be reused.
 */
package com.dradario.guitar.feedback;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.dradario.guitar.ui.helpers.ParticleExtensionsKt;
import com.dradario.guitar.effects2.OffsetSizeToAction;
import com.dradario.guitar.effects2.SizeActions;
import com.dradario.guitar.q.j.widgets.ParticleEffectActor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HoldNote extends FeedbackView {
  private static final Companion COMPANION = new Companion(null);

  private final Image knobImage;
  private final Image flareImage;

  private ParticleEffectActor particleActor;
  /**
   * Set by launch and read by animateOut; if animateOut runs before any launch, it is 0 and the
   * fade is immediate.
   */
  private float fadeDuration;

  public HoldNote(HoldNoteStyle holdStyle) {
    super(holdStyle);

    knobImage = new Image(holdStyle.getKnob());
    flareImage = new Image(holdStyle.getFlare());
    // Built from the style's event particles, which throws if they were never set.
    particleActor = new ParticleEffectActor(holdStyle.getEventParticles());

    // The event particle actor is kept out of the group until startParticles adds it.
    removeActor(getParticles());
    removeActor(particleActor);

    // The background is brought to the front first; the flare and knob are added after it so they
    // draw above it.
    getBgImage().toFront();

    addActor(flareImage);
    addActor(knobImage);

    getParticles().start();
  }

  private void startParticles() {
    // The effect is made continuous before it starts; animateOut later sets its duration to 20.
    ParticleExtensionsKt.setContinuous(particleActor.getEffect());
    particleActor.start();

    addActor(particleActor);
    // Keeps the knob drawn above the particle actor that was just added.
    knobImage.toFront();
  }

  public final void animateOut() {
    resumeFeedback();

    // In order: the background goes to alpha 0 at once, the particle duration is set to 20, then
    // the whole view fades over the fadeDuration from launch.
    getBgImage().addAction(Actions.sequence(
        Actions.alpha(0),
        Actions.run(new Runnable() {
          public final void run() {
            particleActor.setDuration(20);
          }
        }),
        Actions.run(new Runnable() {
          public final void run() {
            addAction(Actions.fadeOut(fadeDuration));
          }
        })
    ));
  }

  @Override
  public void onAttach() {
    super.onAttach();
    float tailLength = flareImage.getWidth();
    // The flare sweeps only when it is shorter than the bar between x=44 plus half the knob and
    // the knob. For example, background 300, knob 40 and flare 100 give 100 < 236, so the flare
    // moves between knob.x-100 and toX=-236, forever.
    if (tailLength < getBgImage().getWidth() - knobImage.getWidth() / 2f - 44f) {
      float toX = -getBgImage().getWidth() + 44f + knobImage.getWidth() / 2f;
      SequenceAction seq = Actions.sequence(
          Actions.moveTo(knobImage.getX() - flareImage.getWidth(), flareImage.getY(), 0.5f),
          Actions.moveTo(toX, flareImage.getY(), 0.5f)
      );
      flareImage.addAction(Actions.forever(seq));
    }
  }

  @Override
  protected float getContentWidth() {
    // Only the knob's width is reported as content, not the whole bar.
    return knobImage.getWidth();
  }

  @Override
  public void play(final Function0<Unit> onFinished) {
    super.play(onFinished);
    // The background is removed before the 0.3 s fade, and the callback runs after the fade.
    addAction(Actions.sequence(
        Actions.run(new Runnable() {
          public final void run() {
            removeActor(getBgImage());
          }
        }),
        Actions.fadeOut(0.3f),
        Actions.run(new HoldFinishRunnable(onFinished))
    ));
  }

  @Override
  public void reset() {
    super.reset();
    flareImage.clearActions();
    // Undoes the flare fade from launch through an instant action, which applies on the next act.
    flareImage.addAction(Actions.alpha(1));
    knobImage.clearActions();
    // Undoes the 0.87 knob scale from launch.
    knobImage.setScale(1f);
    removeActor(particleActor);
    // Re-adds the background that play removed, then raises the flare and knob to restore the draw
    // order.
    addActor(getBgImage());
    flareImage.toFront();
    knobImage.toFront();
  }

  @Override
  public void applyStyle(FeedbackStyle style) {
    super.applyStyle(style);
    // The cast assumes the style is a HoldNoteStyle.
    HoldNoteStyle holdStyle = (HoldNoteStyle) style;
    knobImage.setDrawable(holdStyle.getKnob());
    flareImage.setDrawable(holdStyle.getFlare());
  }

  @Override
  protected void sizeChanged() {
    super.sizeChanged();
    // The particles occupy the middle 40% of the height; for example, a height of 100 puts them at
    // y=30 with a height of about 40.
    float particleHeight = getHeight() * 0.39999998f;
    getParticles().setY(getHeight() * 0.3f);
    getParticles().setHeight(particleHeight);
    getParticles().setSpawnHeight(0.0F, particleHeight);
    getParticles().setParticleCount(2, 4);
    // Aligns the knob's right edge with the background's right edge and centres it vertically.
    knobImage.setX(getBgImage().getX() + getBgImage().getWidth() - knobImage.getWidth());
    knobImage.setY((getBgImage().getHeight() - knobImage.getHeight()) * 0.5f);
    Actor image = getBgImage();
    // Runs after the knob is placed, so the knob keeps the old position while the background moves
    // left by 20% of the knob width (10 for a knob of 50).
    image.setX(image.getX() - knobImage.getWidth() * 0.2f);
    particleActor.setY(getHeight() * 0.39999998f);
    flareImage.setY((getBgImage().getHeight() - flareImage.getHeight()) / 2f);
    // Same start x as the sweep target toX in onAttach.
    flareImage.setX(-getBgImage().getWidth() + 44f + knobImage.getWidth() / 2f);
  }

  public final void launch(final float duration) {
    pauseFeedback();
    // Moving to the current position changes nothing but keeps an action running on the view for
    // twice the duration.
    addAction(Actions.moveTo(getX(), getY(), 2f * duration));
    knobImage.setOrigin(Align.center);
    this.setOrigin(Align.right);
    RunnableAction fadeOutAction = Actions.run(new Runnable() {
      public final void run() {
        flareImage.addAction(Actions.fadeOut(duration * 0.05f));
      }
    });
    // The knob shrinks to 87% over 5% of the duration while the flare fades in parallel; the
    // particles start only after both finish.
    ScaleToAction scale = Actions.scaleTo(0.87f, 0.87f, duration * 0.05f);
    RunnableAction particleStartAction = Actions.run(new Runnable() {
      public final void run() {
        startParticles();
      }
    });
    knobImage.addAction(Actions.sequence(
        Actions.parallel(fadeOutAction, scale),
        particleStartAction
    ));
    // The background shrinks toward the knob; the time left afterwards is used for the final fade.
    float newWidth = knobImage.getWidth() * 0.6f;
    // Shrink time is proportional to the share of width removed. For example, knob 50 gives
    // newWidth 30, and a background of 300 with duration 1 gives 0.9 s of shrinking and 0.1 s of
    // fade.
    float sizeAnimationDelay = duration * (1f - newWidth / getBgImage().getWidth());
    OffsetSizeToAction sizeToAction = SizeActions.createSizeAction(newWidth, getBgImage().getHeight(), sizeAnimationDelay, newWidth * 0.5f);
    fadeDuration = duration - sizeAnimationDelay;
    getBgImage().addAction(Actions.sequence(
        sizeToAction
    ));
  }

  /**
   * Blue-tinted style; knob, flare and eventParticles must all be set before a HoldNote is built
   * from it.
   */
  public static final class HoldNoteStyle extends FeedbackStyle {
    private final Color color;

    @Override
    public Color getTint() {
      return this.color;
    }

    /**
     * Each getter here throws an uninitialized-property exception instead of returning null.
     */
    public final Drawable getKnob() {
      Drawable knob = this.knob;
      if (knob == null) {
        Intrinsics.throwUninitializedPropertyAccessException("knob");
      }

      return knob;
    }

    public final void setKnob(Drawable value) {
      knob = value;
    }

    public Drawable knob;
    public final Drawable getFlare() {
      Drawable flare = this.flare;
      if (flare == null) {
        Intrinsics.throwUninitializedPropertyAccessException("flare");
      }

      return flare;
    }

    public final void setFlare(Drawable value) {
      flare = value;
    }

    public final ParticleEffect getEventParticles() {
      ParticleEffect eventParticles = this.eventParticles;
      if (eventParticles == null) {
        Intrinsics.throwUninitializedPropertyAccessException("eventParticles");
      }

      return eventParticles;
    }

    public final void setEventParticles(ParticleEffect value) {
      eventParticles = value;
    }

    public Drawable flare;
    public ParticleEffect eventParticles;

    public HoldNoteStyle() {
      Color color = Color.valueOf("#04bbfa");
      this.color = color;
    }

  }

  private static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker constructorMarker) {
      this();
    }
  }
}
