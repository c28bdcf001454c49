/*
 * Runnable adapter that calls the listener's onFinish(); CountdownView runs it after the last
 * countdown step slides away.
 */
package com.dradario.guitar.finishscreen;

final class OnStartRunnable implements Runnable {

    final FinishListener listener;

    @Override
    public final void run() {
        listener.onFinish();
    }

    OnStartRunnable(FinishListener listener) {
        this.listener = listener;
    }
}
