/*
 * Builds a FirebaseDynamicLinkHandler on each call. It first wraps the Analyst that b returns for
 * an ExerciseDataSourceToken in a new FirebaseEventLogger. It then gets the Application for an
 * ExerciseApplicationToken and passes both to the handler, application first and logger second.
 */
package com.dradario.guitar.di

import f.sdk.analytics.Analyst
import android.app.Activity
import android.app.Application
import f.f.a.a.h_2
import links.analytics.FirebaseEventLogger
import links.firebase.FirebaseDynamicLinkHandler

internal object ExerciseRepositoryFactory : (h_2, Activity) -> FirebaseDynamicLinkHandler {
  override fun invoke(receiver: h_2, it: Activity): FirebaseDynamicLinkHandler {
    val eventLogger = FirebaseEventLogger(receiver.a().b<Analyst>(ExerciseDataSourceToken(), null))
    val application = receiver.a().b<Application>(ExerciseApplicationToken(), null)
    return FirebaseDynamicLinkHandler(application, eventLogger)
  }
}
