// Stand-in: a renamed (obfuscated) spelling of RxJava 2 (CompletableSource), handing on to io.reactivex.
package g.a;

/** CompletableSource. */
public interface f_2 extends io.reactivex.CompletableSource {
}
