package com.dradario.guitar.di

import android.app.Activity
import com.dradario.guitar.navigation.ScreenSizeTracker
import f.f.a.a.h_2
import com.github.salomonbrys.kodein.Instance
import com.github.salomonbrys.kodein.With

/**
 * This is a stateless singleton, so one instance serves every activity. Each call builds a new
 * ScreenSizeTracker.
 */
internal object SettingsStoreFactory : (h_2, Activity) -> ScreenSizeTracker {
  override fun invoke(receiver: h_2, it: Activity): ScreenSizeTracker {
    // The navigator comes from a factory that takes this activity as its argument.
    return ScreenSizeTracker(receiver.a().With(ActivityTokenForSettings(), it).Instance(
        FragmentNavigatorToken(), null))
  }
}
