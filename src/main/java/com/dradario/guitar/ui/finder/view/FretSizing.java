/*
 * Maps a fret view's coordinates and measured size between an upright and a rotated layout, using
 * a fixed base width and height. setView must come before any extent call, since getView throws
 * while no view is set. The standard variant leaves points unchanged, the rotated one swaps x and
 * y, and the double-rotated one keeps that swap with a larger base size.
 */
package com.dradario.guitar.ui.finder.view;

import android.graphics.PointF;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class FretSizing {
  public BaseFretView fretView;

  public abstract void transform(PointF coord);

  public abstract float getBaseWidth();

  public abstract float getBaseHeight();

  /**
   * Height over width: 29.5 / 160 = 0.184375 for the standard and rotated base sizes, about 0.1986
   * for 292 by 58.
   */
  protected final float getAspectRatio() { return getBaseHeight() / getBaseWidth(); }

  public abstract float getPrimaryExtent();

  public abstract int adjustWidth(int width, int height);

  public abstract int adjustHeight(int width, int height);

  public abstract float getSecondaryExtent();

  /**
   * Throws Kotlin's uninitialized-property exception while the field is null.
   */
  public final BaseFretView getView() {
    BaseFretView view = fretView;
    if (view == null) Intrinsics.throwUninitializedPropertyAccessException("view");
    return view;
  }

  public final void setView(BaseFretView view) {
    fretView = view;
  }

  private FretSizing() {
  }

  public /* synthetic */ FretSizing(DefaultConstructorMarker marker) {
    this();
  }

  public static class RotatedFretSizing extends FretSizing {
    @Override
    public float getPrimaryExtent() {
      return getView().getWidth();
    }

    @Override
    public float getSecondaryExtent() {
      return getView().getHeight();
    }

    @Override
    public int adjustHeight(int width, int height) {
      return width;
    }

    /**
     * Both sizes follow the width here: adjustHeight returns the width, and this scales it, e.g.
     * 1000 gives (int)(1000 * 0.184375) = 184.
     */
    @Override
    public int adjustWidth(int width, int height) {
      return (int) (width * getAspectRatio());
    }

    @Override
    public float getBaseWidth() {
      return 160.0F;
    }

    @Override
    public float getBaseHeight() {
      return 29.5F;
    }

    /**
     * Swaps in place on the caller's PointF, so (10, 40) becomes (40, 10).
     */
    @Override
    public void transform(PointF coord) {
      float x = coord.x;
      float y = coord.y;
      coord.x = y;
      coord.y = x;
    }

  }

  public static class StandardFretSizing extends FretSizing {
    @Override
    public float getPrimaryExtent() {
      return getView().getHeight();
    }

    @Override
    public float getSecondaryExtent() {
      return getView().getWidth();
    }

    /**
     * The mirror of the rotated case on the height: 800 gives (int)(800 * 0.184375) = 147,
     * truncated from 147.5.
     */
    @Override
    public int adjustHeight(int width, int height) {
      return (int) (height * getAspectRatio());
    }

    @Override
    public int adjustWidth(int width, int height) {
      return height;
    }

    @Override
    public float getBaseWidth() {
      return 160.0F;
    }

    @Override
    public float getBaseHeight() {
      return 29.5F;
    }

    @Override
    public void transform(PointF coord) {
      // Coordinates are used as they are.
    }

  }

  /**
   * Only the base size changes, so a width of 1000 becomes (int)(1000 * 58 / 292) = 198.
   */
  public static final class DoubleRotatedFretSizing extends RotatedFretSizing {
    @Override
    public float getBaseWidth() {
      return 292.0F;
    }

    @Override
    public float getBaseHeight() {
      return 58.0F;
    }
  }
}
