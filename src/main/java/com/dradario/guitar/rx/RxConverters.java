package com.dradario.guitar.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

/**
 * Turns the Rx sources that libraries hand out into Observables.
 */
public final class RxConverters {

    private RxConverters() {
    }

    public static <T> Observable<T> toObservable(ObservableSource<T> source) {
        return Observable.wrap(source);
    }
}
