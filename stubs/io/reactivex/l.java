// Stand-in: a half-renamed (obfuscated) spelling of RxJava 2 (Observable), handing on to io.reactivex.
package io.reactivex;

/** Observable, the same as g.a.l under another package name. */
public abstract class l<T> extends g.a.l<T> {

    /** A real source as this spelling (the source itself when it already is one). */
    @SuppressWarnings("unchecked")
    public static <T> l<T> wrap(ObservableSource<T> source) {
        if (source instanceof l) {
            return (l<T>) source;
        }
        return new Wrapped<>(source);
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
