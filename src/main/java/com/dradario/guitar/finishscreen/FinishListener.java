/*
 * Two callbacks handed to animateProgress; the sound player implements both.
 */
package com.dradario.guitar.finishscreen;

public interface FinishListener {
    void onFinish();
    void restart();
}
