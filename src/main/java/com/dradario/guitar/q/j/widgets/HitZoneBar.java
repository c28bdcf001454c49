/*
 * Lays four coloured strips side by side across the bounds of a tap-zone image. Each strip is
 * paired with a TouchArea whose `getSize` gives its share of the width. The constructor builds the
 * images, adds them in list order, then copies the tap zone's size and position. `sizeChanged`
 * redoes the strip widths and x offsets whenever the bar is resized.
 */
package com.dradario.guitar.q.j.widgets;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.dradario.guitar.score.feedback.TouchArea;
import com.dradario.guitar.ui.helpers.DrawableFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

public final class HitZoneBar extends Group {

   private final List<Pair<Image, TouchArea>> zones;

   public HitZoneBar(Image tapZone) {
      super();
      Intrinsics.checkNotNullParameter(tapZone, "tapZone");
      // The zones list must be filled before `setSize` below, because the resize hook reads it.
      Pair<Drawable, TouchArea>[] buildZones = buildZones();
      List<Pair<Image, TouchArea>> arrayList = new ArrayList<>(buildZones.length);
      for (Pair<Drawable, TouchArea> pair : buildZones) {
         arrayList.add(TuplesKt.to(new Image(pair.getFirst()), pair.getSecond()));
      }

      this.zones = arrayList;
      Iterator<Pair<Image, TouchArea>> iterator = this.zones.iterator();

      while(iterator.hasNext()) {
         Pair<Image, TouchArea> pair = iterator.next();
         this.addActor(pair.getFirst());
      }

      // Only the tap zone's current bounds are copied; later changes to that image do not move or
      // resize this bar.
      this.setSize(tapZone.getWidth(), tapZone.getHeight());
      this.setPosition(tapZone.getX(), tapZone.getY());
   }

   // Mask 6 leaves the last two parameters of the colour drawable at their default values.
   private Pair<Drawable, TouchArea>[] buildZones() {
      // Array order sets left-to-right order: HIGH, MEDIUM, LOW, then FAIL.
      return new Pair[]{TuplesKt.to(DrawableFactory.Companion.createColorDrawableFromName$default(DrawableFactory.Companion, "#6FCE1A80", 0, 0, 6, null), TouchArea.AREA_HIGH), TuplesKt.to(DrawableFactory.Companion.createColorDrawableFromName$default(DrawableFactory.Companion, "#F1961C80", 0, 0, 6, null), TouchArea.AREA_MEDIUM), TuplesKt.to(DrawableFactory.Companion.createColorDrawableFromName$default(DrawableFactory.Companion, "#F3E21880", 0, 0, 6, null), TouchArea.AREA_LOW), TuplesKt.to(DrawableFactory.Companion.createColorDrawableFromName$default(DrawableFactory.Companion, "#C1001680", 0, 0, 6, null), TouchArea.AREA_FAIL)};
   }

   @Override
   protected void sizeChanged() {
      super.sizeChanged();
      // The first strip keeps its default x of 0. If the fractions were 0.4, 0.3, 0.2 and 0.1 on a
      // width of 400, the widths would be 160, 120, 80 and 40 at x 0, 160, 280 and 360. Fractions
      // summing above 1 would extend past the bar.
      Pair<Image, TouchArea> prev = this.zones.get(0);
      prev.getFirst().setSize(this.getWidth() * prev.getSecond().getSize(), this.getHeight());
      Iterator<Pair<Image, TouchArea>> iterator = this.zones.subList(1, this.zones.size()).iterator();

      // Each zone is placed directly to the right of the previous one.
      Pair<Image, TouchArea> current;
      for(; iterator.hasNext(); prev = current) {
         current = iterator.next();
         current.getFirst().setSize(this.getWidth() * current.getSecond().getSize(), this.getHeight());
         current.getFirst().setX(prev.getFirst().getX() + prev.getFirst().getWidth());
      }

   }
}
