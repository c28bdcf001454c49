/*
 * A table indexed by ContinueMode ordinal: NEXT maps to 1, TRIAL maps to 2, and every other
 * constant maps to 0. Switches keyed on these numbers stay valid if the enum's declaration order
 * changes.
 */
package com.dradario.guitar.q.j.widgets;

import com.dradario.guitar.game.hud.FinishActorsBuilder.ContinueMode;

// Maps ContinueMode constants to switch case indices.
public final class ModeSwitchMap {
   /**
    * Sized from `values().length` so that every ordinal is a valid index.
    */
   public static final int[] $SwitchMap$com$dradario$guitar$ui$game$popup$buttons$ButtonAction = new int[ContinueMode.values().length];

   static {
      $SwitchMap$com$dradario$guitar$ui$game$popup$buttons$ButtonAction[ContinueMode.NEXT.ordinal()] = 1;
      $SwitchMap$com$dradario$guitar$ui$game$popup$buttons$ButtonAction[ContinueMode.TRIAL.ordinal()] = 2;
   }
}
