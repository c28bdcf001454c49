// Stand-in: a renamed (obfuscated) spelling of RxJava 2 (functions.Consumer), handing on to io.reactivex.
package g.a.b0;

/** Consumer. */
public interface f_2<T> extends io.reactivex.functions.Consumer<T> {
}
