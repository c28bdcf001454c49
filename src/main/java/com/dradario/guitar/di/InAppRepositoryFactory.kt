/*
 * Creates InAppPreferences from the Application that di.a().b returns for ApplicationTokenV2 with
 * a null second argument.
 */
package com.dradario.guitar.di

import android.app.Application
import com.dradario.guitar.domain.inapps.InAppPreferences
import f.f.a.a.g0.l

internal object InAppRepositoryFactory : (l) -> InAppPreferences {
    override fun invoke(di: l): InAppPreferences {
        val application: Application = di.a().b(ApplicationTokenV2(), null)
        return InAppPreferences(application)
    }

}
