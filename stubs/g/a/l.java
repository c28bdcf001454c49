// Stand-in: a renamed (obfuscated) spelling of RxJava 2 (Observable), handing on to io.reactivex.
package g.a;

import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * Observable. A real Observable; each renamed member hands on to the real operator and gives its
 * result as the renamed type.
 */
public abstract class l<T> extends Observable<T> implements p<T> {

    /** A real source as the renamed type (the source itself when it already is one). */
    @SuppressWarnings("unchecked")
    public static <T> l<T> wrap(ObservableSource<T> source) {
        if (source instanceof l) {
            return (l<T>) source;
        }
        return new Wrapped<>(source);
    }

    /** create */
    public static <T> l<T> k(n<T> source) {
        return wrap(Observable.create(source));
    }

    /** just */
    public static <T> l<T> Q(T item) {
        return wrap(Observable.just(item));
    }

    /** cache */
    public final l<T> g() {
        return wrap(cache());
    }

    /** doAfterNext */
    public final l<T> o(Consumer<? super T> onAfterNext) {
        return wrap(doAfterNext(onAfterNext));
    }

    /** doOnNext */
    public final l<T> r(Consumer<? super T> onNext) {
        return wrap(doOnNext(onNext));
    }

    /** doOnSubscribe */
    public final l<T> s(Consumer<? super Disposable> onSubscribe) {
        return wrap(doOnSubscribe(onSubscribe));
    }

    /** first(defaultItem) */
    public final t<T> A(T defaultItem) {
        return t.wrap(first(defaultItem));
    }

    /** firstOrError */
    public final t<T> C() {
        return t.wrap(firstOrError());
    }

    /** flatMap */
    public final <R> l<R> D(Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
        return wrap(flatMap(mapper));
    }

    /** flatMapCompletable */
    public final b H(Function<? super T, ? extends CompletableSource> mapper) {
        return b.wrap(flatMapCompletable(mapper));
    }

    /** flatMapIterable */
    public final <U> l<U> J(Function<? super T, ? extends Iterable<? extends U>> mapper) {
        return wrap(flatMapIterable(mapper));
    }

    /** flatMapSingle */
    public final <R> l<R> K(Function<? super T, ? extends SingleSource<? extends R>> mapper) {
        return wrap(flatMapSingle(mapper));
    }

    /** ignoreElements */
    public final b P() {
        return b.wrap(ignoreElements());
    }

    /** map */
    public final <R> l<R> S(Function<? super T, ? extends R> mapper) {
        return wrap(map(mapper));
    }

    /** observeOn */
    public final l<T> T(Scheduler scheduler) {
        return wrap(observeOn(scheduler));
    }

    /** onErrorReturnItem */
    public final l<T> W(T item) {
        return wrap(onErrorReturnItem(item));
    }

    /** subscribe(onNext) */
    public final g.a.z.b d0(Consumer<? super T> onNext) {
        return g.a.z.b.wrap(subscribe(onNext));
    }

    /** subscribe(onNext, onError) */
    public final g.a.z.b e0(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return g.a.z.b.wrap(subscribe(onNext, onError));
    }

    /** subscribeOn */
    public final l<T> i0(Scheduler scheduler) {
        return wrap(subscribeOn(scheduler));
    }

    /** toList */
    public final t<List<T>> p0() {
        return t.wrap(toList());
    }

    /** zipWith */
    public final <U, R> l<R> v0(ObservableSource<? extends U> other, BiFunction<? super T, ? super U, ? extends R> zipper) {
        return wrap(zipWith(other, zipper));
    }

    private static final class Wrapped<T> extends l<T> {
        private final ObservableSource<T> source;

        Wrapped(ObservableSource<T> source) {
            this.source = source;
        }

        @Override
        protected void subscribeActual(Observer<? super T> observer) {
            source.subscribe(observer);
        }
    }
}
