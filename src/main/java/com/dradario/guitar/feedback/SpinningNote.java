/*
 * A ring feedback whose orange-tinted background keeps spinning once attached.
 */
package com.dradario.guitar.feedback;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public final class SpinningNote extends RingFeedback {

  @Override
  public void onAttach() {
    super.onAttach();
    // A negative angle turns the background clockwise, one full turn every 3 seconds, repeated
    // forever.
    getBgImage().addAction(Actions.forever(Actions.rotateBy(-360, 3)));
  }

  public SpinningNote(SpinningNoteStyle style) {
    super(style);
  }

  public static final class SpinningNoteStyle extends RingStyle {

    @Override
    public Color getTint() {
      return this.color;
    }

    private final Color color;

    public SpinningNoteStyle() {
      Color color = Color.valueOf("#ff9200");
      this.color = color;

    }
  }

}
