package com.dradario.guitar.support;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Subscribes on the io scheduler and delivers on the main thread.
 */
public final class RxSchedulersKt {

    private RxSchedulersKt() {
    }

    public static <T> Observable<T> applyIoToMainThreadObservable(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Single<T> applyIoToMainThreadSingle(Single<T> single) {
        return single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Single<T> applySchedulers(Single<T> single) {
        return applyIoToMainThreadSingle(single);
    }
}
