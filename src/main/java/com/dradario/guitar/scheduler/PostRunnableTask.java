/*
 * libGDX Timer task that, when the timer fires, queues its runnable with Gdx.app.postRunnable
 * instead of running it inside the timer callback.
 */
package com.dradario.guitar.scheduler;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Timer;

public final class PostRunnableTask extends Timer.Task {

    final Runnable runnable;

    PostRunnableTask(Runnable runnable) {
        super();
        this.runnable = runnable;
    }

    @Override
    public void run() {
        Gdx.app.postRunnable(runnable);
    }
}
