/*
 * RxJava Scheduler that hands work to Gdx.app.postRunnable, directly for immediate tasks and
 * through a libGDX Timer and PostRunnableTask for delayed ones. Each worker keeps a
 * CompositeDisposable of the handles it gave out. Each posted runnable checks its handle when it
 * finally runs, so disposing the handle or the whole worker before then skips the work.
 */
package com.dradario.guitar.scheduler;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Timer;

import io.reactivex.Scheduler;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Scheduler that runs its work on the libGDX application thread.
 */
public final class AndroidScheduler extends Scheduler {

    public static final AndroidScheduler INSTANCE = new AndroidScheduler();

    private AndroidScheduler() { }

    @Override
    public Scheduler.Worker createWorker() {
        return new AndroidWorker();
    }

    static final class AndroidWorker extends Scheduler.Worker {

        private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

        public AndroidWorker() {
            super();
        }

        @Override
        public void dispose() {
            disposables.dispose();
        }

        @Override
        public boolean isDisposed() {
            return disposables.isDisposed();
        }

        @Override
        public io.reactivex.disposables.Disposable schedule(Runnable run) {
            Intrinsics.checkNotNullParameter(run, "run");
            // The returned handle does not remove the queued runnable, it only marks it to be
            // skipped when it runs; if the worker is already disposed, add disposes the handle at
            // once, so the work never runs.
            final io.reactivex.disposables.Disposable task = io.reactivex.disposables.Disposables.empty();
            disposables.add(task);
            Gdx.app.postRunnable(unlessDisposed(run, task));
            return task;
        }

        @Override
        public io.reactivex.disposables.Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            Intrinsics.checkNotNullParameter(run, "run");
            Intrinsics.checkNotNullParameter(unit, "unit");
            final io.reactivex.disposables.Disposable task = io.reactivex.disposables.Disposables.empty();
            disposables.add(task);
            // Timer takes seconds as a float, so 1500 ms becomes 1.5f, while anything under one
            // millisecond truncates to 0 ms and becomes a zero delay.
            Timer.schedule(new PostRunnableTask(unlessDisposed(run, task)), unit.toMillis(delay) / 1000f);
            return task;
        }

        /**
         * Runs the task unless it was disposed first, by its handle or by disposing this worker.
         */
        private Runnable unlessDisposed(Runnable run, io.reactivex.disposables.Disposable task) {
            return () -> {
                if (!task.isDisposed()) {
                    // delete drops the handle from the set without disposing it, so finished tasks
                    // do not pile up in the worker.
                    disposables.delete(task);
                    run.run();
                }
            };
        }
    }
}
