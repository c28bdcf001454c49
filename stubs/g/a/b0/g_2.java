// Stand-in: a renamed (obfuscated) spelling of RxJava 2 (functions.Function), handing on to io.reactivex.
package g.a.b0;

/** Function. */
public interface g_2<T, R> extends io.reactivex.functions.Function<T, R> {
}
