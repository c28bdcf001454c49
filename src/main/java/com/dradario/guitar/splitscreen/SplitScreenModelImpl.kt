package com.dradario.guitar.splitscreen

import app.net.ApiClient
import com.dradario.guitar.ui.splitscreen.features.SplitScreenFeature

/**
 * The split screen's model (its contract is SplitScreenPresenter): the remote split-screen feature,
 * or the empty one when the config has none.
 */
class SplitScreenModelImpl(private val featureProvider: ApiClient) : SplitScreenPresenter {

    override fun observeFeature(): io.reactivex.Single<SplitScreenFeature> {
        val template = SplitScreenFeature()
        return featureProvider.fetch(template.key, SplitScreenFeature::class.java).firstOrError().onErrorReturnItem(template)
    }
}
