// Stand-in: a renamed (obfuscated) spelling of RxJava 2 (subjects.BehaviorSubject), handing on to io.reactivex.
package g.a.h0;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

/** BehaviorSubject, handing on to a real one. */
public final class a<T> extends e_2<T> {
    private final BehaviorSubject<T> subject;

    private a(BehaviorSubject<T> subject) {
        this.subject = subject;
    }

    /** create */
    public static <T> a<T> x0() {
        return new a<>(BehaviorSubject.create());
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        subject.subscribe(observer);
    }

    @Override
    public void onSubscribe(Disposable d) {
        subject.onSubscribe(d);
    }

    @Override
    public void onNext(T value) {
        subject.onNext(value);
    }

    @Override
    public void onError(Throwable error) {
        subject.onError(error);
    }

    @Override
    public void onComplete() {
        subject.onComplete();
    }
}
