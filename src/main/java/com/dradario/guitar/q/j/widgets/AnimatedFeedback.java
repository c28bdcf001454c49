/*
 * Shows an image that slides and fades into place, plays its frames once, and then keeps floating
 * until hidden. `show` resets the frame clock and sets `state` to 1. It then queues an entrance:
 * jump to `startPosition`, fade in while moving to `endPosition` over 0.5 s, set `state` to 3,
 * then loop a float motion forever. `draw` advances frames only while `state` is 3, and
 * `advanceAnimation` drops it to 0 after the last frame. `hide` stops the frames and fades out
 * over 0.5 s. Both position vectors are read when `show` is called, so callers set them
 * beforehand.
 */
package com.dradario.guitar.q.j.widgets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Array;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AnimatedFeedback extends Image {
   /**
    * Values used here: 0 idle or finished, 1 reset and waiting for the entrance, 3 playing frames;
    * only 3 makes `draw` advance the animation.
    */
   private int state;
   /**
    * Seconds since the last `reset`, summed from frame deltas while `state` is 3.
    */
   private float stateTime;
   private final AnimatedFeedback.AnimatedFeedbackStyle frameStyle;
   private final Vector2 startPosition;
   private final Vector2 endPosition;
   private final Animation<Drawable> animation;

   /**
    * Static so the anonymous runnables queued as actions can write the private field.
    */
   public static final void setState(AnimatedFeedback feedback, int state) {
      feedback.state = state;
   }

   /**
    * Each drawn frame adds the Graphics delta and shows the matching key frame. Once the animation
    * reports finished, `state` returns to 0, so the last frame stays on screen until the next
    * `show`.
    */
   private final void advanceAnimation() {
      Graphics graphics = Gdx.graphics;
      Intrinsics.checkNotNullExpressionValue(graphics, "Gdx.graphics");
      this.stateTime += graphics.getDeltaTime();
      this.setDrawable(this.getFrame(this.stateTime));
      if (this.animation.isAnimationFinished(this.stateTime)) {
         this.state = 0;
      }

   }

   /**
    * The argument is the total time since `reset`; the default play mode holds the last frame once
    * that time passes the end.
    */
   private final Drawable getFrame(float deltaTime) {
      Drawable keyFrame = this.animation.getKeyFrame(deltaTime);
      Intrinsics.checkNotNullExpressionValue(keyFrame, "animation.getKeyFrame(deltaTime)");
      return keyFrame;
   }

   /**
    * State 1 keeps `draw` from advancing frames until the entrance finishes, while frame 0 is
    * shown at once.
    */
   private final void reset() {
      this.stateTime = 0.0F;
      this.state = 1;
      this.setDrawable(this.getFrame(0.0F));
   }

   private final void playEntrance(float offsetY) {
      MoveToAction moveUp = Actions.moveTo(this.startPosition.x, this.startPosition.y);
      AlphaAction appear = Actions.alpha(1.0F, 0.5F, Interpolation.sineOut);
      ParallelAction fadeIn = Actions.parallel(appear, Actions.moveTo(this.endPosition.x, this.endPosition.y, 0.5F, Interpolation.sineOut));
      RunnableAction rise = Actions.run(new Runnable() {
         @Override
         public final void run() {
            AnimatedFeedback.setState(AnimatedFeedback.this, 3);
         }
      });
      MoveToAction move = Actions.moveTo(this.endPosition.x, this.endPosition.y + offsetY, 1.0F, Interpolation.sineOut);
      // Any vertical offset makes the feedback vanish at the end of each float.
      AlphaAction byebye = Actions.alpha(Math.abs(offsetY) > 0 ? 0.0F : 1.0F);
      // Each cycle rises by `offsetY` over 1 s, sets alpha, glides back over 1 s and restores
      // alpha 1. For example, with `offsetY` 20 it floats from endY to endY+20, vanishes, returns
      // unseen and reappears. With 0, both moves target `endPosition`, so it holds still.
      Action jiggle = Actions.forever(Actions.sequence(move, byebye, Actions.moveTo(this.endPosition.x, this.endPosition.y, 1.0F, Interpolation.sineOut), Actions.alpha(1.0F)));
      // The runnable sits after `fadeIn`, so frames start playing only once the image has reached
      // `endPosition`.
      this.addAction(Actions.sequence(moveUp, fadeIn, rise, jiggle));
   }

   public final Vector2 getStartPosition() {
      return this.startPosition;
   }

   public final Vector2 getEndPosition() {
      return this.endPosition;
   }

   @Override
   public void draw(Batch batch, float parentAlpha) {
      Intrinsics.checkNotNullParameter(batch, "batch");
      if (3 == this.state) {
         this.advanceAnimation();
      }

      super.draw(batch, parentAlpha);
   }

   /**
    * `toFront` draws it above siblings; `clearActions` drops a running entrance or hide fade
    * before the new entrance is queued.
    */
   public final void show(float offsetY) {
      this.toFront();
      this.clearActions();
      this.reset();
      this.playEntrance(offsetY);
   }

   public final void hide() {
      // Setting 0 at once freezes the frames during the fade; the runnable sets it again when the
      // fade ends.
      this.state = 0;
      this.clearActions();
      this.addAction(Actions.sequence(Actions.alpha(0.0F, 0.5F, Interpolation.sineOut), Actions.run(new Runnable() {
         @Override
         public final void run() {
            AnimatedFeedback.setState(AnimatedFeedback.this, 0);
         }
      })));
   }

   /**
    * `frameStyle.frames` must be set first, since `getFrames` throws otherwise.
    */
   public AnimatedFeedback(AnimatedFeedback.AnimatedFeedbackStyle frameStyle) {
      super();
      Intrinsics.checkNotNullParameter(frameStyle, "style");
      this.frameStyle = frameStyle;
      this.startPosition = new Vector2();
      this.endPosition = new Vector2();
      Array<Drawable> frames = new Array<>();
      Iterator<Drawable> iterator = this.frameStyle.getFrames().iterator();

      while(iterator.hasNext()) {
         frames.add(iterator.next());
      }

      // Each frame lasts 0.05 s, so for example 10 frames finish after 0.5 s.
      this.animation = new Animation<>(0.05F, frames);
      this.setDrawable(this.getFrame(this.stateTime));
      Drawable drawable = this.getDrawable();
      Intrinsics.checkNotNullExpressionValue(drawable, "drawable");
      float minWidth = drawable.getMinWidth();
      Drawable current = this.getDrawable();
      Intrinsics.checkNotNullExpressionValue(current, "drawable");
      // Sized to the first frame's minimum size; later frames do not resize the image.
      this.setSize(minWidth, current.getMinHeight());
      this.setOrigin(this.getWidth() * 0.5F, this.getHeight() * 0.5F);
      // Starts fully transparent and ignores touches, so it stays invisible until `show` fades it
      // in.
      this.getColor().a = 0.0F;
      this.setTouchable(Touchable.disabled);
   }

   /**
    * `frames` must be assigned before an `AnimatedFeedback` is built; its order is the playback
    * order.
    */
   public static final class AnimatedFeedbackStyle {
      public List<? extends Drawable> frames;

      public final List<Drawable> getFrames() {
         List<? extends Drawable> list = this.frames;
         if (list != null) {
            return (List<Drawable>) list;
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("frames");
            throw null;
         }
      }

      public final void setFrames(List<? extends Drawable> list) {
         Intrinsics.checkNotNullParameter(list, "<set-?>");
         this.frames = list;
      }
   }
}
