/*
 * Runs Kotlin callbacks after a delay on its own libGDX Timer. schedule wraps the callback in an
 * ActionTask, which calls runAction once the delay in seconds has passed. cancelAll clears every
 * task still waiting on this timer.
 */
package com.dradario.guitar.tutorial.sequence;

import com.badlogic.gdx.utils.Timer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActionScheduler {

    private final Timer timer = new Timer();

    private void scheduleDelayed(float delay, Function0<Unit> action) {
        timer.scheduleTask(new ActionTask(action), delay);
    }

    public void schedule(float delay, final Function0<Unit> action) {
        Intrinsics.checkNotNullParameter(action, "action");
        scheduleDelayed(delay, new Function0<Unit>() {
            public final void run() {
                runAction(action);
            }

            @Override
            public Unit invoke() {
                run();
                return Unit.INSTANCE;
            }
        });
    }

    public void runAction(Function0<Unit> action) {
        Intrinsics.checkNotNullParameter(action, "action");
        action.invoke();
    }

    public void cancelAll() {
        // Affects only the tasks of this instance's timer.
        timer.clear();
    }
}
