// Stand-in: a renamed (obfuscated) spelling of RxJava 2 (disposables.Disposable), handing on to io.reactivex.
package g.a.z;

import io.reactivex.disposables.Disposable;

/** Disposable. */
public interface b extends Disposable {

    /** A real Disposable as the renamed type (itself when it already is one). */
    static b wrap(Disposable disposable) {
        return disposable instanceof b ? (b) disposable : new Wrapped(disposable);
    }

    final class Wrapped implements b {
        private final Disposable disposable;

        Wrapped(Disposable disposable) {
            this.disposable = disposable;
        }

        @Override
        public void dispose() {
            disposable.dispose();
        }

        @Override
        public boolean isDisposed() {
            return disposable.isDisposed();
        }
    }
}
