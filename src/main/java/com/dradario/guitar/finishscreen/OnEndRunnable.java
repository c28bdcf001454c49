/*
 * Runnable adapter that calls the listener's restart(); CountdownView runs it as each countdown
 * step begins.
 */
package com.dradario.guitar.finishscreen;

final class OnEndRunnable implements Runnable {

    final FinishListener listener;

    @Override
    public final void run() {
        listener.restart();
    }

    OnEndRunnable(FinishListener listener) {
        this.listener = listener;
    }
}
