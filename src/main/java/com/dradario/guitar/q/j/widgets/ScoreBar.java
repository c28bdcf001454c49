/*
 * Holds one ScoreDisplay pinned to its own top-right corner and forwards score and multiplier
 * updates to it. Touches are disabled so that input passes through the bar.
 */
package com.dradario.guitar.q.j.widgets;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.dradario.guitar.score.feedback.ScoreMultiplier;

import kotlin.jvm.internal.Intrinsics;

public final class ScoreBar extends Group {
   private final ScoreDisplay scoreView;

   public final ScoreDisplay getScoreView() {
      return this.scoreView;
   }

   public final void setMultiplier(ScoreMultiplier multiplier) {
      Intrinsics.checkNotNullParameter(multiplier, "multiplier");
      this.scoreView.setMultiplier(multiplier);
   }

   public final void setScore(int score) {
      this.scoreView.setScore(score);
   }

   @Override
   protected void sizeChanged() {
      // The score view is re-pinned on each resize so that it follows the top-right corner.
      super.sizeChanged();
      // Alignment 18 anchors the score view at its top right corner.
      this.scoreView.setPosition(this.getWidth(), this.getHeight(), 18);
   }

   /**
    * The style's `scoreStyle` must be set, or `getScoreStyle` throws.
    */
   public ScoreBar(ScoreBar.ScoreBarStyle scoreBarStyle) {
      super();
      Intrinsics.checkNotNullParameter(scoreBarStyle, "style");
      this.scoreView = new ScoreDisplay(scoreBarStyle.getScoreStyle());
      this.addActor(this.scoreView);
      // Touch is disabled so input passes through the bar to actors underneath.
      this.setTouchable(Touchable.disabled);
   }

   /**
    * Carries the nested ScoreDisplay style, which must be assigned before a bar is built.
    */
   public static final class ScoreBarStyle {
      public ScoreDisplay.ScoreDisplayStyle scoreStyle;

      public final ScoreDisplay.ScoreDisplayStyle getScoreStyle() {
         ScoreDisplay.ScoreDisplayStyle style = this.scoreStyle;
         if (style != null) {
            return style;
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("scoreBarStyle");
            throw null;
         }
      }

      public final void setScoreStyle(ScoreDisplay.ScoreDisplayStyle style) {
         Intrinsics.checkNotNullParameter(style, "<set-?>");
         this.scoreStyle = style;
      }
   }
}
