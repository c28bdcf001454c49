// Stand-in: a renamed (obfuscated) spelling of RxKotlin 2 (DisposableKt), handing on to io.reactivex.
package g.a.f0;

import io.reactivex.disposables.Disposable;

/** DisposableKt. */
public final class a {
    private a() {
    }

    /** plusAssign: adds the disposable to the composite. */
    public static void a(g.a.z.a composite, Disposable disposable) {
        composite.b(disposable);
    }
}
