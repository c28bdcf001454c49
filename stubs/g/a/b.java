// Stand-in: a renamed (obfuscated) spelling of RxJava 2 (Completable), handing on to io.reactivex.
package g.a;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Scheduler;

import java.util.concurrent.Callable;

/**
 * Completable. A real Completable; each renamed member hands on to the real operator and gives
 * its result as the renamed type.
 */
public abstract class b extends Completable implements f_2 {

    /** A real source as the renamed type (the source itself when it already is one). */
    public static b wrap(CompletableSource source) {
        if (source instanceof b) {
            return (b) source;
        }
        return new Wrapped(source);
    }

    /** complete */
    public static b g() {
        return wrap(Completable.complete());
    }

    /** create */
    public static b h(e_2 source) {
        return wrap(Completable.create(source));
    }

    /** error */
    public static b m(Throwable error) {
        return wrap(Completable.error(error));
    }

    /** fromCallable */
    public static b o(Callable<?> callable) {
        return wrap(Completable.fromCallable(callable));
    }

    /** andThen */
    public final b e(CompletableSource next) {
        return wrap(andThen(next));
    }

    /** observeOn */
    public final b p(Scheduler scheduler) {
        return wrap(observeOn(scheduler));
    }

    /** subscribeOn */
    public final b v(Scheduler scheduler) {
        return wrap(subscribeOn(scheduler));
    }

    /** toSingleDefault */
    public final <T> t<T> z(T completionValue) {
        return t.wrap(toSingleDefault(completionValue));
    }

    private static final class Wrapped extends b {
        private final CompletableSource source;

        Wrapped(CompletableSource source) {
            this.source = source;
        }

        @Override
        protected void subscribeActual(CompletableObserver observer) {
            source.subscribe(observer);
        }
    }
}
