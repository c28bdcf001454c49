// Stand-in: a renamed (obfuscated) spelling of RxJava 2 (ObservableSource), handing on to io.reactivex.
package g.a;

/** ObservableSource. */
public interface p<T> extends io.reactivex.ObservableSource<T> {
}
