// Stand-in: a renamed (obfuscated) spelling of RxKotlin 2 (Observables), handing on to io.reactivex.rxkotlin.
package g.a.f0;

import io.reactivex.Observable;
import io.reactivex.rxkotlin.Observables;

/** Observables. */
public final class b {
    private b() {
    }

    /** zip to a kotlin.Pair. */
    public static <T1, T2> Observable<kotlin.Pair<T1, T2>> a(Observable<T1> source1, Observable<T2> source2) {
        return Observables.INSTANCE.zip(source1, source2);
    }
}
