// Stand-in: a renamed (obfuscated) spelling of RxJava 2 (Single), handing on to io.reactivex.
package g.a;

import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * Single. A real Single; each renamed member hands on to the real operator and gives its result
 * as the renamed type.
 */
public abstract class t<T> extends Single<T> implements x<T> {

    /** A real source as the renamed type (the source itself when it already is one). */
    @SuppressWarnings("unchecked")
    public static <T> t<T> wrap(SingleSource<T> source) {
        if (source instanceof t) {
            return (t<T>) source;
        }
        return new Wrapped<>(source);
    }

    /** create */
    public static <T> t<T> f(w<T> source) {
        return wrap(Single.create(source));
    }

    /** error */
    public static <T> t<T> l(Throwable error) {
        return wrap(Single.<T>error(error));
    }

    /** just */
    public static <T> t<T> t(T item) {
        return wrap(Single.just(item));
    }

    /** cache */
    public final t<T> e() {
        return wrap(cache());
    }

    /** flatMap */
    public final <R> t<R> n(Function<? super T, ? extends SingleSource<? extends R>> mapper) {
        return wrap(flatMap(mapper));
    }

    /** flatMapCompletable */
    public final b o(Function<? super T, ? extends CompletableSource> mapper) {
        return b.wrap(flatMapCompletable(mapper));
    }

    /** map */
    public final <R> t<R> u(Function<? super T, ? extends R> mapper) {
        return wrap(map(mapper));
    }

    /** onErrorReturn */
    public final t<T> x(Function<Throwable, ? extends T> resumeFunction) {
        return wrap(onErrorReturn(resumeFunction));
    }

    /** onErrorReturnItem */
    public final t<T> y(T item) {
        return wrap(onErrorReturnItem(item));
    }

    /** toObservable */
    public final l<T> E() {
        return g.a.l.wrap(toObservable());
    }

    private static final class Wrapped<T> extends t<T> {
        private final SingleSource<T> source;

        Wrapped(SingleSource<T> source) {
            this.source = source;
        }

        @Override
        protected void subscribeActual(SingleObserver<? super T> observer) {
            source.subscribe(observer);
        }
    }
}
