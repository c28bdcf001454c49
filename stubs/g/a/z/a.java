// Stand-in: a renamed (obfuscated) spelling of RxJava 2 (disposables.CompositeDisposable), handing on to io.reactivex.
package g.a.z;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/** CompositeDisposable (final in RxJava, so this one holds a real one and hands on to it). */
public final class a implements b {
    private final CompositeDisposable composite = new CompositeDisposable();

    /** add */
    public boolean b(Disposable disposable) {
        return composite.add(disposable);
    }

    /** clear: disposes the held ones and stays open for more. */
    public void d() {
        composite.clear();
    }

    @Override
    public void dispose() {
        composite.dispose();
    }

    @Override
    public boolean isDisposed() {
        return composite.isDisposed();
    }
}
