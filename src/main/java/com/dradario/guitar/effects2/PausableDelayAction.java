/*
 * Provides a delay action that can be frozen. While the paused flag is set, neither the delay
 * timer nor the wrapped action moves forward.
 */
package com.dradario.guitar.effects2;

import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;

public final class PausableDelayAction extends DelayAction {
    private boolean paused;

    // While paused the delayed action is not advanced.
    @Override
    protected boolean delegate(float delta) {
        if (!this.paused) {
            return super.delegate(delta);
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
