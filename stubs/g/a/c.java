// Stand-in: a renamed (obfuscated) spelling of RxJava 2 (CompletableEmitter), handing on to io.reactivex.
package g.a;

import io.reactivex.CompletableEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;

/** CompletableEmitter. */
public interface c extends CompletableEmitter {

    /** The real emitter as the renamed type. */
    static c wrap(CompletableEmitter emitter) {
        return emitter instanceof c ? (c) emitter : new Wrapped(emitter);
    }

    final class Wrapped implements c {
        private final CompletableEmitter emitter;

        Wrapped(CompletableEmitter emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onComplete() {
            emitter.onComplete();
        }

        @Override
        public void onError(Throwable error) {
            emitter.onError(error);
        }

        @Override
        public void setDisposable(Disposable d) {
            emitter.setDisposable(d);
        }

        @Override
        public void setCancellable(Cancellable c) {
            emitter.setCancellable(c);
        }

        @Override
        public boolean isDisposed() {
            return emitter.isDisposed();
        }

        @Override
        public boolean tryOnError(Throwable error) {
            return emitter.tryOnError(error);
        }
    }
}
