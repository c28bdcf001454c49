// Stand-in: a renamed (obfuscated) spelling of RxJava 2 (subjects.Subject), handing on to io.reactivex.
package g.a.h0;

import io.reactivex.Observer;

/**
 * Subject: an Observable (the renamed one, so it passes where g.a.l is taken) and an Observer.
 */
public abstract class e_2<T> extends g.a.l<T> implements Observer<T> {

    /** onNext */
    public final void c(T value) {
        onNext(value);
    }
}
