package com.dradario.guitar.support

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Work on the IO scheduler, results on the main thread (any Observable, the renamed one included). */
fun <T> applyIoToMainThreadObservable(observable: io.reactivex.Observable<T>): g.a.l<T> =
    g.a.l.wrap(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))

fun applyIoToMainThreadCompletable(completable: g.a.b): g.a.b =
    g.a.b.wrap(completable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))

fun <T> applyIoToMainThreadSingle(single: g.a.t<T>): g.a.t<T> =
    g.a.t.wrap(single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))

fun <T> applySchedulers(single: Single<T>): Single<T> =
    single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
