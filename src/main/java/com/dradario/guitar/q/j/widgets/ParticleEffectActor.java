/*
 * Puts a libGDX ParticleEffect into the scene graph. `act` advances the effect by the stage delta,
 * and `positionChanged` moves it with the actor. Before drawing, each emitter's maximum
 * transparency is set from the actor's alpha times the parent alpha. `setColor` writes the RGB
 * into each emitter's tint, and the other methods pass settings to the effect or to all its
 * emitters.
 */
package com.dradario.guitar.q.j.widgets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.scenes.scene2d.Actor;

import kotlin.jvm.internal.Intrinsics;

public final class ParticleEffectActor extends Actor {

   private ParticleEffect effect;

   public final ParticleEffect getEffect() {
      return this.effect;
   }

   @Override
   public void act(float delta) {
      this.effect.update(delta);
   }

   public final void scaleEffect(float scaleFactor) {
      this.effect.scaleEffect(scaleFactor);
   }

   /**
    * Applies the same particle-count range to every emitter in the effect.
    */
   public final void setParticleCount(int minParticleCount, int maxParticleCount) {
      Iterable<ParticleEmitter> emitters = this.effect.getEmitters();
      Intrinsics.checkNotNullExpressionValue(emitters, "effect.emitters");
      for (ParticleEmitter emitter : emitters) {
         Intrinsics.checkNotNullExpressionValue(emitter, "emitter");
         emitter.setMinParticleCount(minParticleCount);
         emitter.setMaxParticleCount(maxParticleCount);
      }
   }

   /**
    * Sets the low and high spawn-height values on every emitter.
    */
   public final void setSpawnHeight(float begin, float end) {
      Iterable<ParticleEmitter> emitters = this.effect.getEmitters();
      Intrinsics.checkNotNullExpressionValue(emitters, "effect.emitters");
      for (ParticleEmitter emitter : emitters) {
         Intrinsics.checkNotNullExpressionValue(emitter, "emitter");
         ParticleEmitter.ScaledNumericValue value = emitter.getSpawnHeight();
         value.setLow(begin);
         value.setHigh(end);
      }
   }

   @Override
   public void draw(Batch batch, float parentAlpha) {
      Intrinsics.checkNotNullParameter(batch, "batch");
      Iterable<ParticleEmitter> emitters = this.effect.getEmitters();
      Intrinsics.checkNotNullExpressionValue(emitters, "effect.emitters");

      for (ParticleEmitter it : emitters) {
         Intrinsics.checkNotNullExpressionValue(it, "it");
         // For example, actor alpha 0.5 under a parent alpha of 0.8 caps particle opacity at 0.4.
         it.getTransparency().setHigh(this.getColor().a * parentAlpha);
      }

      this.effect.draw(batch);
   }

   public final void start() {
      this.effect.start();
   }

   public final void setDuration(int duration) {
      this.effect.setDuration(duration);
   }

   @Override
   protected void positionChanged() {
      // The effect origin follows the actor's bottom-left x and y; size and alignment are not
      // used.
      this.effect.setPosition(this.getX(), this.getY());
   }

   public final void reset() {
      this.effect.reset();
   }

   /**
    * Only the first three tint entries, the first colour of each gradient, are overwritten. Alpha
    * is not tinted here; it is applied through transparency in `draw`.
    */
   @Override
   public void setColor(float r, float g, float b, float a) {
      super.setColor(r, g, b, a);
      Iterable<ParticleEmitter> emitters = this.effect.getEmitters();
      Intrinsics.checkNotNullExpressionValue(emitters, "effect.emitters");

      for (ParticleEmitter it : emitters) {
         Intrinsics.checkNotNullExpressionValue(it, "it");
         ParticleEmitter.GradientColorValue gradientColorValue = it.getTint();
         Intrinsics.checkNotNullExpressionValue(gradientColorValue, "it.tint");
         float[] colors = gradientColorValue.getColors();
         colors[0] = r;
         colors[1] = g;
         colors[2] = b;
      }

   }

   @Override
   public void setColor(Color color) {
      Intrinsics.checkNotNullParameter(color, "color");
      super.setColor(color);
      // The superclass stores the colour, then the four-float overload pushes its RGB into the
      // emitter tints.
      this.setColor(color.r, color.g, color.b, color.a);
   }

   public ParticleEffectActor(ParticleEffect effect) {
      super();
      Intrinsics.checkNotNullParameter(effect, "effect");
      this.effect = effect;
   }
}
