// Stand-in: a renamed (obfuscated) spelling of RxJava 2 (SingleSource), handing on to io.reactivex.
package g.a;

/** SingleSource. */
public interface x<T> extends io.reactivex.SingleSource<T> {
}
