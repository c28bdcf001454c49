/*
 * Runnable that invokes the ideal TimedCallback's onFinished when its delay expires; a null
 * onFinished throws NullPointerException.
 */
package com.dradario.guitar.feedback;

final class IdealCallback implements Runnable {
    final FeedbackView.TimedCallback callback;

    @Override
    public final void run() {
        this.callback.getOnFinished().invoke();
    }

    IdealCallback(FeedbackView.TimedCallback timedCallback) {
        this.callback = timedCallback;
    }
}
