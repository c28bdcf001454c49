/*
 * Takes the LifecycleListener that b returns for a new UiCallbackToken and casts it to
 * LifecycleListenerGroup. The cast throws ClassCastException if that object is not a group.
 */
package com.dradario.guitar.di

import android.app.Activity
import com.dradario.guitar.dialogs.LifecycleListener
import com.dradario.guitar.dialogs.LifecycleListenerGroup
import f.f.a.a.h_2

internal object UiCallbackFactory : (h_2, Activity) -> LifecycleListenerGroup {
  override fun invoke(receiver: h_2, it: Activity): LifecycleListenerGroup =
      receiver.a().b<LifecycleListener>(UiCallbackToken(), null) as LifecycleListenerGroup
}
