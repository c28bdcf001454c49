// Stand-in: a renamed (obfuscated) spelling of RxJava 2 (CompletableOnSubscribe), handing on to io.reactivex.
package g.a;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

/** CompletableOnSubscribe: implementers write {@code a}, the renamed subscribe. */
public interface e_2 extends CompletableOnSubscribe {

    void a(c emitter) throws Exception;

    @Override
    default void subscribe(CompletableEmitter emitter) throws Exception {
        a(c.wrap(emitter));
    }
}
