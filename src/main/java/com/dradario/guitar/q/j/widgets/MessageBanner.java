/*
 * Shows one line of white text over a background image that fills the group. `setText` updates the
 * label and repositions it horizontally using its preferred width, so the text stays centred as it
 * changes. A resize stretches the background and repositions the label again. The font and
 * background come from the style.
 */
package com.dradario.guitar.q.j.widgets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import app.texture.EmptyStringKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class MessageBanner extends Group {
   public static final MessageBanner.Companion Companion = new MessageBanner.Companion((DefaultConstructorMarker)null);
   /**
    * Shared by every banner's label style.
    */
   private static final Color textColor;
   private static final Color backgroundColor;
   /**
    * Subtracted from the label's y, so a larger value moves the text down; it starts at 0.
    */
   private float verticalOffset;
   private final Label label;
   private final Image background;

   static {
      Color white = Color.WHITE;
      Intrinsics.checkNotNullExpressionValue(white, "Color.WHITE");
      textColor = white;
      Color dark = Color.valueOf("#000000D9");
      Intrinsics.checkNotNullExpressionValue(dark, "Color.valueOf(\"#000000D9\")");
      backgroundColor = dark;
   }

   public static final Color getBackgroundColor() {
      return backgroundColor;
   }

   private final void resizeBackground() {
      this.background.setSize(this.getWidth(), this.getHeight());
   }

   private final void layoutLabel() {
      // The label's bottom-left corner is placed. For example, width 300, preferred width 100 and
      // height 60 give (100, 30), so the text sits just above the centre line.
      this.label.setPosition((this.getWidth() - this.label.getPrefWidth()) * 0.5F, this.getHeight() * 0.5F - this.verticalOffset);
   }

   private final void updateText(String text) {
      this.label.setText(text);
      // Layout must follow the text change because the preferred width depends on the new text.
      this.layoutLabel();
   }

   public final void setText(String text) {
      Intrinsics.checkNotNullParameter(text, "text");
      this.updateText(text);
   }

   @Override
   protected void sizeChanged() {
      super.sizeChanged();
      // The background is resized first, then the label is re-centred against the new width and
      // height.
      this.resizeBackground();
      this.layoutLabel();
   }

   public MessageBanner(MessageBanner.MessageBannerStyle messageBannerStyle) {
      super();
      Intrinsics.checkNotNullParameter(messageBannerStyle, "style");
      this.label = new Label(EmptyStringKt.empty(kotlin.jvm.internal.StringCompanionObject.INSTANCE), new Label.LabelStyle(messageBannerStyle.getFont(), textColor));
      this.background = new Image(messageBannerStyle.getBackground());
      // The background is added before the label so that it is drawn behind the text.
      this.addActor(this.background);
      this.addActor(this.label);
   }

   /**
    * Both fields must be set before a banner is built; the getters throw if either is unassigned.
    */
   public static final class MessageBannerStyle {
      public Drawable background;
      public BitmapFont font;

      public final Drawable getBackground() {
         Drawable drawable = this.background;
         if (drawable != null) {
            return drawable;
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("bg");
            throw null;
         }
      }

      public final BitmapFont getFont() {
         BitmapFont bitmapFont = this.font;
         if (bitmapFont != null) {
            return bitmapFont;
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("font");
            throw null;
         }
      }

      public final void setBackground(Drawable drawable) {
         Intrinsics.checkNotNullParameter(drawable, "<set-?>");
         this.background = drawable;
      }

      public final void setFont(BitmapFont bitmapFont) {
         Intrinsics.checkNotNullParameter(bitmapFont, "<set-?>");
         this.font = bitmapFont;
      }
   }

   /**
    * Gives static-style access to the shared background colour.
    */
   public static final class Companion {
      public final Color getBackgroundColor() {
         return MessageBanner.getBackgroundColor();
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
