/*
 * Makes a new VersionChecker on each call from two values that b returns: the Application for an
 * ApplicationToken, then the Preferences for an AudioConfigToken, in that constructor order.
 */
package com.dradario.guitar.di

import android.app.Activity
import android.app.Application
import app.shared.core.Preferences
import com.dradario.guitar.data.VersionChecker
import f.f.a.a.h_2

internal object AudioEngineFactory : (h_2, Activity) -> VersionChecker {
  override fun invoke(receiver: h_2, it: Activity): VersionChecker {
    return VersionChecker(receiver.a().b<Application>(ApplicationToken(), null),
        receiver.a().b<Preferences>(AudioConfigToken(), null))
  }
}
