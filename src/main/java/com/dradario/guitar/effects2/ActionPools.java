/*
 * Keeps one shared set of recycled move and delay actions so callers can get them ready-configured
 * and pause, resume or reclaim all of them together. Both pools are ObjectPool instances that
 * track each handed-out action, and the group operations act only on those tracked actions.
 * Actions that are idle in the free lists are never touched.
 */
package com.dradario.guitar.effects2;

import com.badlogic.gdx.scenes.scene2d.Action;

import kotlin.jvm.internal.Intrinsics;

public final class ActionPools {
    public static final ActionPools instance = new ActionPools();
    /**
     * Capped at 32 tracked actions. Obtaining a 33rd frees the oldest one still handed out.
     */
    private static final ObjectPool<PausableMoveToAction> moveActionPool = new ObjectPool<PausableMoveToAction>(32) {
        @Override
        protected PausableMoveToAction newObject() {
            return new PausableMoveToAction();
        }
    };
    private static final ObjectPool<PausableDelayAction> delayActionPool = new ObjectPool<PausableDelayAction>(32) {
        @Override
        protected PausableDelayAction newObject() {
            return new PausableDelayAction();
        }
    };

    private ActionPools() {
    }

    public final void clearPools() {
        moveActionPool.clear();
        delayActionPool.clear();
    }

    /**
     * The pooled action comes back reset, so it starts unpaused with its elapsed time cleared
     * before the new duration and wrapped action are applied.
     */
    public final PausableDelayAction obtainDelayAction(float duration, Action delayedAction) {
        Intrinsics.checkNotNullParameter(delayedAction, "delayedAction");
        PausableDelayAction delayAction = delayActionPool.obtain();
        delayAction.setDuration(duration);
        delayAction.setAction(delayedAction);
        return delayAction;
    }

    /**
     * Returns every handed-out action to its free list at once. Callers must not keep using
     * references obtained earlier.
     */
    public final void releaseAll() {
        moveActionPool.releaseItems();
        delayActionPool.releaseItems();
    }

    public final PausableMoveToAction obtainMoveAction(float x, float y, float duration) {
        PausableMoveToAction moveAction = moveActionPool.obtain();
        moveAction.setX(x);
        moveAction.setY(y);
        moveAction.setDuration(duration);
        // Alignment 1 is the library's centre alignment, so the target point is where the actor's
        // centre ends up.
        moveAction.setAlignment(1);
        return moveAction;
    }

    /**
     * Setting a flag is enough because each pausable action checks it on every frame tick.
     */
    public final void pauseAll() {
        for (PausableMoveToAction moveAction : moveActionPool.getItems()) {
            moveAction.setPaused(true);
        }
        for (PausableDelayAction delayAction : delayActionPool.getItems()) {
            delayAction.setPaused(true);
        }
    }

    public final void resumeAll() {
        for (PausableMoveToAction moveAction : moveActionPool.getItems()) {
            moveAction.setPaused(false);
        }
        for (PausableDelayAction delayAction : delayActionPool.getItems()) {
            delayAction.setPaused(false);
        }
    }
}
