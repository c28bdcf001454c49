// Stand-in: a renamed (obfuscated) spelling of RxJava 2 (Scheduler), handing on to io.reactivex.
package g.a;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/** Scheduler: subclasses write {@code a}, the renamed createWorker. */
public abstract class s extends Scheduler {

    /** createWorker */
    public abstract b a();

    @Override
    public Scheduler.Worker createWorker() {
        return a();
    }

    /** Worker: subclasses write {@code b} and {@code c}, the renamed schedule forms. */
    public abstract static class b extends Scheduler.Worker {

        /** schedule(run): without delay, as the real Worker does. */
        public g.a.z.b b(Runnable run) {
            return c(run, 0L, TimeUnit.NANOSECONDS);
        }

        /** schedule(run, delay, unit) */
        public abstract g.a.z.b c(Runnable run, long delay, TimeUnit unit);

        @Override
        public Disposable schedule(Runnable run) {
            return b(run);
        }

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            return c(run, delay, unit);
        }
    }
}
