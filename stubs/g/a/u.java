// Stand-in: a renamed (obfuscated) spelling of RxJava 2 (SingleEmitter), handing on to io.reactivex.
package g.a;

import io.reactivex.SingleEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;

/** SingleEmitter. */
public interface u<T> extends SingleEmitter<T> {

    /** The real emitter as the renamed type. */
    static <T> u<T> wrap(SingleEmitter<T> emitter) {
        return emitter instanceof u ? (u<T>) emitter : new Wrapped<>(emitter);
    }

    final class Wrapped<T> implements u<T> {
        private final SingleEmitter<T> emitter;

        Wrapped(SingleEmitter<T> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onSuccess(T value) {
            emitter.onSuccess(value);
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
