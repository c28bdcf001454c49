/*
 * Draws a score label, a multiplier icon, a background and a 1-pixel white bar inside a group
 * sized from its style. `sizeChanged` does all layout: the background spans the width and the bar
 * is centred vertically at `barX`. The label is centred in the space left of the bar and the icon
 * in the space to its right. The constructor ends with `setSize`, which runs that layout. Children
 * are added bar first, so the background is drawn over the bar.
 */
package com.dradario.guitar.q.j.widgets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.dradario.guitar.score.feedback.ScoreMultiplier;
import com.dradario.guitar.ui.helpers.ActorExtensionsKt;
import com.dradario.guitar.ui.helpers.DrawableFactory;
import app.assets.generated.FontAsset;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ScoreDisplay extends Group {
   private final ScoreDisplay.ScoreDisplayStyle style;
   private final Image multiplierIcon;
   private final Label scoreLabel;
   private final Image background;
   private final Image barFill;

   public final Image getBarFill() {
      return this.barFill;
   }

   public final Image getMultiplierIcon() {
      return this.multiplierIcon;
   }

   public final Label getScoreLabel() {
      return this.scoreLabel;
   }

   public final void setMultiplier(ScoreMultiplier multiplier) {
      Intrinsics.checkNotNullParameter(multiplier, "multiplier");
      // The icon is picked by multiplier level as a list index; a level outside the list size
      // makes `get` throw.
      this.multiplierIcon.setDrawable(this.style.getMultipliers().get(multiplier.getLevel()));
   }

   public final void setScore(int score) {
      // For example, title "Score" and score 1200 give "Score 1200".
      this.scoreLabel.setText(this.style.getScoreTitle() + " " + score);
   }

   @Override
   protected void sizeChanged() {
      super.sizeChanged();
      this.background.setWidth(this.getWidth());
      // The bar is 63% of the group height and 1 pixel wide.
      this.barFill.setHeight(this.getHeight() * 0.63F);
      this.barFill.setWidth(1.0F);
      // Alignment 1 positions actors by their centre.
      this.barFill.setPosition(this.style.getBarX(), this.getHeight() / 2.0F, 1);
      // Every icon is sized from the entry at index 1, so the list needs at least two entries and
      // all icons share that size.
      Drawable drawable = this.style.getMultipliers().get(1);
      this.multiplierIcon.setSize(drawable.getMinWidth(), drawable.getMinHeight());
      // The bar's x is `barX` minus half its 1-pixel width. For example, width 400 and `barX` 100
      // put the bar at 99.5 and centre the icon at 99.5 + (400 − 99.5)/2 = 249.75.
      this.multiplierIcon.setPosition(this.barFill.getX() + (this.getWidth() - this.barFill.getX()) / 2.0F, this.getHeight() / 2.0F, 1);
      this.scoreLabel.setAlignment(1);
      // Centre alignment keeps the text centred as its length changes, at half the bar's x (about
      // 49.75 in the example above).
      this.scoreLabel.setPosition(this.barFill.getX() / 2.0F, this.getHeight() / 2.0F, 1);
   }

   public ScoreDisplay(ScoreDisplay.ScoreDisplayStyle scoreDisplayStyle) {
      super();
      Intrinsics.checkNotNullParameter(scoreDisplayStyle, "style");
      this.style = scoreDisplayStyle;
      this.multiplierIcon = new Image();
      this.scoreLabel = new Label("", new Label.LabelStyle(this.style.getScoreFont().getFont(), this.style.getScoreColor()));
      this.background = new Image(this.style.getBackground());
      this.barFill = new Image(DrawableFactory.Companion.createColorDrawableFromName$default(DrawableFactory.Companion, "#ffffff", 0, 0, 6, null));
      ActorExtensionsKt.setFontSize(this.scoreLabel, this.style.getBarSegments(), this.style.getScoreFont());
      this.addActor(this.barFill);
      this.addActor(this.background);
      this.addActor(this.scoreLabel);
      this.addActor(this.multiplierIcon);
      // This call runs `sizeChanged`, so width, height, `barX` and the multiplier list must be set
      // in the style first.
      this.setSize(this.style.getWidth2(), this.style.getHeight2());
   }

   /**
    * The object-typed fields throw from their getters if unassigned. Width, height, `barX` and
    * `barSegments` default to 0.
    */
   public static final class ScoreDisplayStyle {
      public Drawable background;
      public FontAsset scoreFont;
      public Color scoreColor;
      public List<? extends Drawable> multipliers;
      public String scoreTitle;
      private float width;
      private float height;
      private float barX;
      private int barSegments;

      public final Drawable getBackground() {
         Drawable drawable = this.background;
         if (drawable != null) {
            return drawable;
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("bg");
            throw null;
         }
      }

      public final void setBackground(Drawable drawable) {
         Intrinsics.checkNotNullParameter(drawable, "<set-?>");
         this.background = drawable;
      }

      public final float getWidth2() {
         return this.width;
      }

      public final void setWidth(float f) {
         this.width = f;
      }

      public final float getHeight2() {
         return this.height;
      }

      public final void setHeight(float f) {
         this.height = f;
      }

      public final List<Drawable> getMultipliers() {
         List<? extends Drawable> list = this.multipliers;
         if (list != null) {
            return (List<Drawable>) list;
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("multipliers");
            throw null;
         }
      }

      public final void setMultipliers(List<? extends Drawable> list) {
         Intrinsics.checkNotNullParameter(list, "<set-?>");
         this.multipliers = list;
      }

      public final float getBarX() {
         return this.barX;
      }

      public final void setBarX(float f) {
         this.barX = f;
      }

      public final int getBarSegments() {
         return this.barSegments;
      }

      public final void setBarSegments(int i) {
         this.barSegments = i;
      }

      public final String getScoreTitle() {
         String str = this.scoreTitle;
         if (str != null) {
            return str;
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("scoreTitle");
            throw null;
         }
      }

      public final void setScoreTitle(String str) {
         Intrinsics.checkNotNullParameter(str, "<set-?>");
         this.scoreTitle = str;
      }

      public final Color getScoreColor() {
         Color color = this.scoreColor;
         if (color != null) {
            return color;
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("scoreColor");
            throw null;
         }
      }

      public final void setScoreColor(Color color) {
         Intrinsics.checkNotNullParameter(color, "<set-?>");
         this.scoreColor = color;
      }

      public final FontAsset getScoreFont() {
         FontAsset asset = this.scoreFont;
         if (asset != null) {
            return asset;
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("scoreFont");
            throw null;
         }
      }

      public final void setScoreFont(FontAsset asset) {
         Intrinsics.checkNotNullParameter(asset, "<set-?>");
         this.scoreFont = asset;
      }
   }
}
