/*
 * Answers the onboarding presenter by handing each request to one collaborator: pages come from
 * the pages source, the remote feature from the API client, the tutorial flag from game
 * preferences, and completion goes to the version handler.
 */
package com.dradario.guitar.onboarding

import app.net.ApiClient
import app.net.ConnectionHandler
import com.dradario.guitar.onboarding.page.OnboardingPage
import com.dradario.guitar.onboarding2.OnboardingPagesSource
import com.dradario.guitar.ui.onboarding.features.OnboardingFeature
import lib.core.game.GamePreferences

/**
 * @param versionHandler tells whether the app's version grew since onboarding last ran (which is
 * when onboarding shows) and records the running version.
 */
class OnboardingModelImpl(
    private val featureProvider: ApiClient,
    private val pagesSource: OnboardingPagesSource,
    private val versionHandler: ConnectionHandler,
    private val gamePreferences: GamePreferences
) : OnboardingModel {

    override fun getPages(): io.reactivex.Single<List<OnboardingPage>> = pagesSource.pages

    override fun getFeature(): io.reactivex.Single<OnboardingFeature> {
        val template = OnboardingFeature()
        // Only the first emitted feature is taken; a failed fetch, or a stream that ends without
        // one, yields the default template, so this Single never fails.
        return featureProvider.fetch(template.key, OnboardingFeature::class.java).firstOrError().onErrorReturnItem(template)
    }

    override fun getFeatureKey(): String = OnboardingFeature.KEY

    override fun isTutorialRequired(): Boolean = !gamePreferences.isTutorialShown()

    override fun completeOnboarding() {
        versionHandler.onConnect()
    }
}
