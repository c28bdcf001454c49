// Stand-in: a renamed (obfuscated) spelling of RxJava 2 (ObservableEmitter), handing on to io.reactivex.
package g.a;

import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;

/** ObservableEmitter. */
public interface m<T> extends ObservableEmitter<T> {

    /** onNext. */
    default void c(T value) {
        onNext(value);
    }

    /** The real emitter as the renamed type. */
    static <T> m<T> wrap(ObservableEmitter<T> emitter) {
        return emitter instanceof m ? (m<T>) emitter : new Wrapped<>(emitter);
    }

    final class Wrapped<T> implements m<T> {
        private final ObservableEmitter<T> emitter;

        Wrapped(ObservableEmitter<T> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onNext(T value) {
            emitter.onNext(value);
        }

        @Override
        public void onError(Throwable error) {
            emitter.onError(error);
        }

        @Override
        public void onComplete() {
            emitter.onComplete();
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
        public ObservableEmitter<T> serialize() {
            return wrap(emitter.serialize());
        }

        @Override
        public boolean tryOnError(Throwable error) {
            return emitter.tryOnError(error);
        }
    }
}
