package com.dradario.guitar.ui.helpers;

import com.dradario.guitar.scheduler.AndroidScheduler;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Useful extensions functions for rx types.
 */
public final class RxExtensionsKt {

    /**
     * Apply io to gdx main-thread schedulers pair to Completable.
     *
     * @return instance of {@link Completable}.
     */
    public static Completable applyIoToGdxMainThread(Completable completable) {
        // subscribeOn moves the upstream work onto the io pool, and observeOn delivers results
        // through AndroidScheduler. Swapping the two calls would change which thread does which
        // part.
        Completable result = completable.subscribeOn(Schedulers.io()).observeOn(AndroidScheduler.INSTANCE);
        return result;
    }

    /**
     * Apply io to gdx main-thread schedulers pair to Observable.
     *
     * @return instance of {@link Observable}.
     */
    public static <T> Observable<T> applyIoToGdxMainThread(Observable<T> observable) {
        // Same scheduler pair as the Completable overload above.
        Observable<T> result = observable.subscribeOn(Schedulers.io()).observeOn(AndroidScheduler.INSTANCE);
        return result;
    }

    /**
     * Dispose disposable if it is not already disposed.
     *
     * @param disposable Disposable to dispose.
     */
    public static void disposeSafely(Disposable disposable) {
        // A null disposable is accepted, and one that is already disposed is skipped.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
