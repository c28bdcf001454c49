/*
 * Contract for a cancellable countdown that reports progress through a FinishListener.
 */
package com.dradario.guitar.finishscreen;

import org.jetbrains.annotations.NotNull;

public interface CountdownAnimation {

    void cancel();

    void start(float to, @NotNull FinishListener listener);
}
