// Stand-in: a renamed (obfuscated) spelling of RxJava 2 (SingleOnSubscribe), handing on to io.reactivex.
package g.a;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/** SingleOnSubscribe: implementers write {@code a}, the renamed subscribe. */
public interface w<T> extends SingleOnSubscribe<T> {

    void a(u<T> emitter) throws Exception;

    @Override
    default void subscribe(SingleEmitter<T> emitter) throws Exception {
        a(u.wrap(emitter));
    }
}
