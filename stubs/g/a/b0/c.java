// Stand-in: a renamed (obfuscated) spelling of RxJava 2 (functions.BiFunction), handing on to io.reactivex.
package g.a.b0;

/** BiFunction. */
public interface c<T1, T2, R> extends io.reactivex.functions.BiFunction<T1, T2, R> {
}
