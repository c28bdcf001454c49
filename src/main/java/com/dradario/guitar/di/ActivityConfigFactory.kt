/*
 * Builds a FirebasePredictionManager from the Application that di.a().b returns for an
 * ActivityConfigApplicationToken with a null second argument.
 */
package com.dradario.guitar.di

import android.app.Activity
import android.app.Application
import firebase.prediction.FirebasePredictionManager
import f.f.a.a.h_2

internal object ActivityConfigFactory : (h_2, Activity) -> FirebasePredictionManager {
    override fun invoke(di: h_2, activity: Activity): FirebasePredictionManager {
        val application: Application = di.a().b(ActivityConfigApplicationToken(), null)

        return FirebasePredictionManager(application)
    }
}
