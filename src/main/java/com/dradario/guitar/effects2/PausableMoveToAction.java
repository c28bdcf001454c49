/*
 * Provides a move-to action that can be frozen in place. While paused, each frame reports the
 * action as unfinished, so it stays on its actor.
 */
package com.dradario.guitar.effects2;

import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;

public final class PausableMoveToAction extends MoveToAction {
    private boolean paused;

    // While paused the move is not advanced.
    @Override
    public boolean act(float delta) {
        if (!this.paused) {
            return super.act(delta);
        }
        return false;
    }

    public final void setPaused(boolean paused) {
        this.paused = paused;
    }

    @Override
    public void reset() {
        super.reset();
        this.paused = false;
    }
}
