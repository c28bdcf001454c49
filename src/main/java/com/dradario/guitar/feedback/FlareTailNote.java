/*
 * Draws a feedback view with a second tail image that bounces up and down along the background
 * while attached. The constructor builds that image from the style's flare drawable and model
 * size. sizeChanged fits the particles and the inherited tail image inside the background's
 * nine-patch padding, then parks the second image at its lower start point. onAttach starts the
 * endless bounce if there is room, play fades the whole view before calling back, and reset stops
 * the bounce.
 */
package com.dradario.guitar.feedback;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.dradario.guitar.feedback.FeedbackView;
import app.screen.model.ActorModel;
import app.screen.model.ImageModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FlareTailNote extends FeedbackView {
  private final Image tailImage2;

  public FlareTailNote(FlareTailStyle style) {
    super(style);

    // getFlareParams throws if the style's flareParams was never set, so the style must be filled
    // in before this constructor runs.
    tailImage2 = new Image(style.getFlareParams().getFlareDrawable());
    ActorModel model = style.getFlareParams().getFlareModel();
    tailImage2.setSize(model.getWidth(), model.getHeight());
    addActor(tailImage2);
  }

  @Override
  public void onAttach() {
    super.onAttach();
    // The bounce starts only when the background is more than 80 taller than the image, leaving 40
    // of margin above and below. For example, a background of 200 and an image of 100 give 120 >
    // 100, so the image moves between y=60 and y=40.
    if (getBgImage().getHeight() - 80f > tailImage2.getHeight()) {
      SequenceAction seq = Actions.sequence(
          Actions.moveTo(tailImage2.getX(), getBgImage().getHeight() - ((float) 40) - tailImage2.getHeight(), 0.5f),
          Actions.moveTo(tailImage2.getX(), ((float) 40), 0.5f)
      );
      // The bounce repeats until reset clears the image's actions.
      tailImage2.addAction(Actions.forever(seq));
    }
  }

  @Override
  public void play(final Function0<Unit> onFinished) {
    super.play(onFinished);
    // The callback sits in a run action after the 0.2 s fade, so it fires only once the view has
    // faded out.
    addAction(Actions.sequence(
        Actions.fadeOut(0.2f),
        Actions.run(new FlareFinishRunnable(onFinished))
    ));
  }

  @Override
  public void reset() {
    super.reset();
    // Stops the endless bounce added in onAttach; a later onAttach adds a fresh one.
    tailImage2.clearActions();
  }

  @Override
  public void applyStyle(FeedbackStyle style) {
    super.applyStyle(style);
    // The cast assumes the style is a FlareTailStyle; any other style type throws
    // ClassCastException.
    tailImage2.setDrawable(((FlareTailStyle) style).getFlareParams().getFlareDrawable());
  }

  @Override
  protected void sizeChanged() {
    super.sizeChanged();
    Drawable bgDrawable = getBgImage().getDrawable();
    // With a nine-patch background, the particles are confined between the top and bottom padding
    // and centred. For example, height 100 with pads of 10 and 20 gives an effect height of 70 at
    // y=15.
    if (bgDrawable instanceof NinePatchDrawable) {
      NinePatch ninePatch = ((NinePatchDrawable) bgDrawable).getPatch();
      float effectHeight = getHeight() - ninePatch.getPadTop() - ninePatch.getPadBottom();
      getParticles().setY((getHeight() - effectHeight) * 0.5f);
      getParticles().setHeight(effectHeight);
      getParticles().setSpawnHeight(0.0F, effectHeight);
    } else {
      getParticles().setHeight(getHeight());
      getParticles().setSpawnHeight(0.0F, getHeight());
    }
    getTailImage().setHeight(getParticles().getHeight());
    Drawable tailDrawable = getTailImage().getDrawable();
    // Matches the drawable's minimum height to the stretched image height.
    tailDrawable.setMinHeight(getTailImage().getHeight());
    getTailImage().setY((getHeight() - getTailImage().getHeight()) * 0.5f);
    // Centres the second image horizontally on x=0 and puts it at y=40, the lower end of the
    // bounce in onAttach.
    this.tailImage2.setX(-this.tailImage2.getWidth() / (float) 2);
    this.tailImage2.setY(40f);
  }

  /**
   * Orange-tinted style; flareParams must be assigned before a FlareTailNote is built from it.
   */
  public static final class FlareTailStyle extends FeedbackStyle {
    private final Color color;

    @Override
    public Color getTint() {
      return this.color;
    }

    public FlareParams flareParams;

    public FlareTailStyle() {
      Color color = Color.valueOf("#ff9200");
      this.color = color;
    }

    /**
     * Throws an uninitialized-property exception instead of returning null when flareParams is
     * unset.
     */
    public final FlareParams getFlareParams() {
      FlareParams value = this.flareParams;
      if (value == null) {
        Intrinsics.throwUninitializedPropertyAccessException("flareParams");
      }
      return value;
    }

    public final void setFlareParams(FlareParams param) {
      this.flareParams = param;
    }

    public static final class FlareParams {
      public final Drawable getFlareDrawable() {
        return this.flareDrawable;
      }

      public final ImageModel getFlareModel() {
        return this.flareModel;
      }

      private final Drawable flareDrawable;
      private final ImageModel flareModel;
      public FlareParams(Drawable flareDrawable, ImageModel flareModel) {
        this.flareDrawable = flareDrawable;
        this.flareModel = flareModel;
      }

      @Override
      public String toString() {
        return "FlareParams(flareDrawable=" + flareDrawable + ", flareModel=" + flareModel + ")";
      }

      @Override
      public int hashCode() {
        Drawable drawable = flareDrawable;
        ImageModel model = flareModel;
        // Null fields count as 0, and the first hash is multiplied by 31 before adding the second,
        // which keeps it consistent with equals.
        return ((drawable != null) ? drawable.hashCode() : 0) * 31 + ((model != null) ? model.hashCode() : 0);
      }

      @Override
      public boolean equals(Object other) {
        // Equal when this is the same reference, or when the other is a FlareParams whose drawable
        // and model compare equal, with nulls allowed on either side.
        if (this != other) {
          if (other instanceof FlareParams) {
            FlareParams params = (FlareParams) other;
            if (Intrinsics.areEqual(flareDrawable, params.flareDrawable) && Intrinsics.areEqual(flareModel, params.flareModel)) {
              return true;
            }

          }

          return false;
        } else {
          return true;
        }
      }
    }
  }
}
