/*
 * Serves remote feature values as Observables and caches each emitted value by key, so later
 * fetches of that key skip the config helper.
 */
package com.dradario.guitar.promo

import android.util.ArrayMap
import app.events.KeyProvider
import app.net.ApiClient
import io.reactivex.Observable
import io.reactivex.functions.Consumer

class RemoteFeatureRepository(private val remoteConfig: PromoManager) : ApiClient {

    private val features: MutableMap<String, KeyProvider> = ArrayMap()

    override fun <T> fetch(key: String, clazz: Class<T>): Observable<T> {

        if (features.containsKey(key)) {
            // Unchecked cast: a cached value of another type fails only where it is used. The
            // result emits once and completes.
            return Observable.just(features[key] as T)
        }

        // The cache is filled only when observeFeature emits.
        return remoteConfig.configHelper.observeFeature(key, clazz)
            .doOnNext(Consumer {
                // A value that isn't a KeyProvider throws ClassCastException here.
                features[key] = it as KeyProvider
            })


    }


}
