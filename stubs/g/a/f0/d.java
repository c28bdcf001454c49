// Stand-in: a renamed (obfuscated) spelling of RxKotlin 2 (SubscribersKt), handing on to io.reactivex.rxkotlin.
package g.a.f0;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxkotlin.SubscribersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * SubscribersKt: subscribeBy, and its $default forms, where a set bit of the mask takes the
 * default for that argument (1 onError, 2 onComplete or onSuccess, 4 onNext), as RxKotlin does.
 * The callbacks may return any value (the renamed Unit too).
 */
public final class d {
    private d() {
    }

    /** subscribeBy(Completable, onError, onComplete) */
    public static io.reactivex.disposables.Disposable a(Completable completable, Function1<? super Throwable, ?> onError, Function0<?> onComplete) {
        return SubscribersKt.subscribeBy(completable, error(onError), complete(onComplete));
    }

    /** subscribeBy(Single, onError, onSuccess) */
    public static <T> io.reactivex.disposables.Disposable d(Single<T> single, Function1<? super Throwable, ?> onError, Function1<? super T, ?> onSuccess) {
        return SubscribersKt.subscribeBy(single, error(onError), next(onSuccess));
    }

    /** subscribeBy$default(Completable, onError, onComplete, mask) */
    public static io.reactivex.disposables.Disposable e(Completable completable, Function1<? super Throwable, ?> onError, Function0<?> onComplete, int mask, Object unused) {
        return a(completable, (mask & 1) != 0 ? null : onError, (mask & 2) != 0 ? null : onComplete);
    }

    /** subscribeBy$default(Observable, onError, onComplete, onNext, mask) */
    public static <T> io.reactivex.disposables.Disposable g(Observable<T> observable, Function1<? super Throwable, ?> onError, Function0<?> onComplete, Function1<? super T, ?> onNext, int mask, Object unused) {
        return SubscribersKt.subscribeBy(observable,
                error((mask & 1) != 0 ? null : onError),
                complete((mask & 2) != 0 ? null : onComplete),
                next((mask & 4) != 0 ? null : onNext));
    }

    /** subscribeBy$default(Single, onError, onSuccess, mask) */
    public static <T> io.reactivex.disposables.Disposable h(Single<T> single, Function1<? super Throwable, ?> onError, Function1<? super T, ?> onSuccess, int mask, Object unused) {
        return d(single, (mask & 1) != 0 ? null : onError, (mask & 2) != 0 ? null : onSuccess);
    }

    /** RxKotlin's default onError hands the error to RxJavaPlugins as not implemented. */
    private static Function1<Throwable, Unit> error(Function1<? super Throwable, ?> onError) {
        return e -> {
            if (onError == null) {
                RxJavaPlugins.onError(new OnErrorNotImplementedException(e));
            } else {
                onError.invoke(e);
            }
            return Unit.INSTANCE;
        };
    }

    private static Function0<Unit> complete(Function0<?> onComplete) {
        return () -> {
            if (onComplete != null) {
                onComplete.invoke();
            }
            return Unit.INSTANCE;
        };
    }

    private static <T> Function1<T, Unit> next(Function1<? super T, ?> onNext) {
        return value -> {
            if (onNext != null) {
                onNext.invoke(value);
            }
            return Unit.INSTANCE;
        };
    }
}
