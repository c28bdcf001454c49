/*
 * Creates GamePreferences from the Application that di.a().b returns for ApplicationTokenU2 with a
 * null second argument.
 */
package com.dradario.guitar.di

import android.app.Application
import com.dradario.guitar.navigation.GamePreferences
import f.f.a.a.g0.l

internal object SettingsModuleFactory : (l) -> GamePreferences {
    override fun invoke(di: l): GamePreferences {
        val application: Application = di.a().b(ApplicationTokenU2(), null)
        return GamePreferences(application)
    }
}
