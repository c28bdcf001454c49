/*
 * The press, move and release callbacks that TouchRouter forwards for a hit feedback view, each
 * with raw screen coordinates.
 */
package com.dradario.guitar.touch;

import com.dradario.guitar.feedback.FeedbackView;

public interface TouchHandler {
    boolean onMove(FeedbackView feedbackView, int screenX, int screenY);

    boolean onRelease(FeedbackView feedbackView, int screenX, int screenY);

    boolean onPress(FeedbackView feedbackView, int screenX, int screenY);
}
