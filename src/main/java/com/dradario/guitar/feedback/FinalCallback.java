/*
 * Runnable that invokes the final TimedCallback's onFinished once the outcome sequence ends; a
 * null onFinished throws NullPointerException.
 */
package com.dradario.guitar.feedback;

final class FinalCallback implements Runnable {
    final FeedbackView.TimedCallback callback;

    @Override
    public final void run() {
        this.callback.getOnFinished().invoke();
    }

    FinalCallback(FeedbackView.TimedCallback timedCallback) {
        this.callback = timedCallback;
    }
}
