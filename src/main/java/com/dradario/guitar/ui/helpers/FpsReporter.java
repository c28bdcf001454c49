/*
 * Reports frames per second through two subclasses. Logging forwards each call to a libGDX
 * FPSLogger, and NoOp does nothing.
 */
package com.dradario.guitar.ui.helpers;

import com.badlogic.gdx.graphics.FPSLogger;

public abstract class FpsReporter {
   /**
    * The private constructor limits subclasses to the nested ones.
    */
   private FpsReporter() {
   }

   public abstract void report();

   public static final class Logging extends FpsReporter {
      private final FPSLogger fpsLogger = new FPSLogger();

      @Override
      public void report() {
         this.fpsLogger.log();
      }
   }

   public static final class NoOp extends FpsReporter {
      @Override
      public void report() {
      }
   }
}
