/*
 * Runnable that invokes the fail TimedCallback's onFinished; a null onFinished throws
 * NullPointerException, unlike CallbackRunnable.
 */
package com.dradario.guitar.feedback;

final class FailCallback implements Runnable {
    final FeedbackView.TimedCallback callback;

    @Override
    public final void run() {
        this.callback.getOnFinished().invoke();
    }

    FailCallback(FeedbackView.TimedCallback timedCallback) {
        this.callback = timedCallback;
    }
}
