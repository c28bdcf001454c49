/*
 * Creates an AskAgainTextFormatter from the activity's application context, so the formatter
 * receives the application context instead of the Activity itself.
 */
package com.dradario.guitar.di

import android.app.Activity
import com.dradario.guitar.askagain.AskAgainTextFormatter
import f.f.a.a.h_2

internal object ApplicationContextFactory : (h_2, Activity) -> AskAgainTextFormatter {
  override fun invoke(receiver: h_2, it: Activity): AskAgainTextFormatter =
      AskAgainTextFormatter(it.applicationContext)
}
