package com.dradario.guitar.onboarding

import com.dradario.guitar.onboarding.page.OnboardingPage
import com.dradario.guitar.ui.onboarding.features.OnboardingFeature

interface OnboardingModel {
    /** The pages in order: the regular pages, then the trial page. */
    fun getPages(): io.reactivex.Single<List<OnboardingPage>>

    /** The remote onboarding feature, or its defaults when it can't be loaded. */
    fun getFeature(): io.reactivex.Single<OnboardingFeature>

    /** The source that purchases from onboarding are reported with. */
    fun getFeatureKey(): String

    /** Whether the game tutorial is still due (it opens after onboarding, else the song book). */
    fun isTutorialRequired(): Boolean

    /** Records that onboarding has run for this version of the app, so the next start skips it. */
    fun completeOnboarding()
}
