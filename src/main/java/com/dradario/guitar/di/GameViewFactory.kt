/*
 * Returns a new, empty LifecycleListenerGroup on every call and reads neither the receiver nor the
 * activity.
 */
package com.dradario.guitar.di

import android.app.Activity
import com.dradario.guitar.dialogs.LifecycleListenerGroup
import f.f.a.a.h_2

internal object GameViewFactory : (h_2, Activity) -> LifecycleListenerGroup {
  override fun invoke(receiver: h_2, it: Activity): LifecycleListenerGroup =
      LifecycleListenerGroup()
}
