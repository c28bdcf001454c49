/*
 * Adapts a Kotlin callback to a libGDX Timer task, invoking it when the timer runs the task.
 */
package com.dradario.guitar.tutorial.sequence;

import com.badlogic.gdx.utils.Timer;

import kotlin.jvm.functions.Function0;

public final class ActionTask extends Timer.Task {

    final Function0 action;

    public ActionTask(Function0 action) {
        this.action = action;
    }

    @Override
    public void run() {
        action.invoke();
    }
}
