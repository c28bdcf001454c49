/*
 * Wraps a no-argument Kotlin function so that invoking this wrapper calls it and returns Unit.
 */
package com.dradario.guitar.q.j.widgets;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ClickCallback extends Lambda implements Function0 {

   final Function0 $onClick;

   public final void callOnClick() {
      this.$onClick.invoke();
   }

   @Override
   public Object invoke() {
      this.callOnClick();
      return Unit.INSTANCE;
   }

   ClickCallback(Function0 onClick) {
      super(0);
      this.$onClick = onClick;
   }
}
