/*
 * A button with a single up drawable that fades between hidden and shown over 0.12 s, accepting
 * touches only while shown. The constructor registers the click callback through ActionUtils and
 * then hides the button instantly.
 */
package com.dradario.guitar.q.j.widgets;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.dradario.core.ui.utils.ActionUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FadingButton extends Button {

   // Bit 0 of the mask selects the default value true for animated.
   public static void fadeOut$default(FadingButton button, boolean animated, int mask, Object marker) {
      button.fadeOut((mask & 1) != 0 ? true : animated);
   }

   public final void fadeOut(boolean animated) {
      // With `animated` false the duration is 0, so alpha jumps on the next act. Touch is disabled
      // immediately, so clicks during the fade are ignored.
      this.addAction(Actions.alpha(0.0F, animated ? 0.12F : 0.0F));
      this.setTouchable(Touchable.disabled);
   }

   public final void fadeIn() {
      this.addAction(Actions.alpha(1.0F, 0.12F));
      this.setTouchable(Touchable.enabled);
   }

   public FadingButton(Drawable drawable, Function0<Unit> onClick) {
      super(new ButtonStyle(drawable, (Drawable)null, (Drawable)null));
      Intrinsics.checkNotNullParameter(drawable, "drawable");
      Intrinsics.checkNotNullParameter(onClick, "onClick");
      ActionUtils.onClick(this, new ClickCallback(onClick));
      // Starts invisible and untouchable; callers must call `fadeIn` to show it.
      this.fadeOut(false);
   }
}
