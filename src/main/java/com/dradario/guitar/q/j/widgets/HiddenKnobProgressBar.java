/*
 * A horizontal progress bar whose knob drawable is drawn as the filled part up to the value, with
 * no separate knob. After every draw it passes itself to the change listener, so the listener runs
 * each rendered frame whether or not the value changed.
 */
package com.dradario.guitar.q.j.widgets;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.ProgressBar;
import com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class HiddenKnobProgressBar extends ProgressBar {

   private Function1<? super HiddenKnobProgressBar, Unit> changeListener;

   public final void setChangeListener(Function1<? super HiddenKnobProgressBar, Unit> listener) {
      this.changeListener = listener;
   }

   // Draws the knob as the filled part before it and leaves the knob itself empty.
   public final void hideKnob(ProgressBarStyle style) {
      Intrinsics.checkNotNullParameter(style, "style");
      // Copying must come before the knob is replaced, or `knobBefore` would get the empty
      // drawable. The passed style is changed in place, so any other bar sharing it also loses its
      // knob.
      style.knobBefore = style.knob;
      style.knob = new BaseDrawable();
      this.setStyle(style);
   }

   @Override
   public void draw(Batch batch, float parentAlpha) {
      super.draw(batch, parentAlpha);
      Function1<? super HiddenKnobProgressBar, Unit> listener = this.changeListener;
      if (listener != null) {
         listener.invoke(this);
      }

   }

   public HiddenKnobProgressBar(float min, float max, float stepSize, ProgressBarStyle style) {
      // The false argument makes the bar horizontal.
      super(min, max, stepSize, false, style);
      Intrinsics.checkNotNullParameter(style, "style");
      this.hideKnob(style);
   }

   public HiddenKnobProgressBar(ProgressBarStyle style) {
      // Range 0 to 100 with step 0.1.
      this(0.0F, 100.0F, 0.1F, style);
      Intrinsics.checkNotNullParameter(style, "style");
   }
}
