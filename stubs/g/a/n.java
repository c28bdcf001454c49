// Stand-in: a renamed (obfuscated) spelling of RxJava 2 (ObservableOnSubscribe), handing on to io.reactivex.
package g.a;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/** ObservableOnSubscribe: implementers write {@code a}, the renamed subscribe. */
public interface n<T> extends ObservableOnSubscribe<T> {

    void a(m<T> emitter) throws Exception;

    @Override
    default void subscribe(ObservableEmitter<T> emitter) throws Exception {
        a(m.wrap(emitter));
    }
}
