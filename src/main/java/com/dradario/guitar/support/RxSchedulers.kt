/*
 * Helpers that subscribe a stream on the IO scheduler and deliver its results on the Android main
 * thread, with one helper for each RxJava type.
 */
package com.dradario.guitar.support

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Work on the IO scheduler, results on the main thread (any Observable, the renamed one included). */
fun <T> applyIoToMainThreadObservable(observable: io.reactivex.Observable<T>): io.reactivex.Observable<T> =
    observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun applyIoToMainThreadCompletable(completable: io.reactivex.Completable): io.reactivex.Completable =
    completable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T> applyIoToMainThreadSingle(single: Single<T>): Single<T> =
    single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/**
 * Does the same as applyIoToMainThreadSingle, so either can be used for a Single.
 */
fun <T> applySchedulers(single: Single<T>): Single<T> =
    single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
