// Stand-in: a half-renamed (obfuscated) spelling of RxKotlin 2 (SubscribersKt), handing on to io.reactivex.rxkotlin.
package io.reactivex.g;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** SubscribersKt, the same as g.a.f0.d under another package name. */
public final class d {
    private d() {
    }

    /** subscribeBy$default(Observable, onError, onComplete, onNext, mask) */
    public static <T> io.reactivex.disposables.Disposable a(Observable<T> observable, Function1<? super Throwable, ?> onError, Function0<?> onComplete, Function1<? super T, ?> onNext, int mask) {
        return g.a.f0.d.g(observable, onError, onComplete, onNext, mask, null);
    }
}
