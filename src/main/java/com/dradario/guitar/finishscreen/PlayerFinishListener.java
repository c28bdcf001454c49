/*
 * Wraps a FinishScreenSoundPlayer with a completion action: onFinish runs the player's onFinish
 * first and then completeAction, while restart and startDrumstick only forward to the player.
 */
package com.dradario.guitar.finishscreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class PlayerFinishListener implements FinishListener {
    private final FinishScreenSoundPlayer player;
    private final Function0<Unit> completeAction;

    public PlayerFinishListener(FinishScreenSoundPlayer player, Function0<Unit> completeAction) {
        this.player = player;
        this.completeAction = completeAction;
    }

    @Override
    public void onFinish() {
        player.onFinish();
        completeAction.invoke();
    }

    public void startDrumstick() {
        player.startDrumstick();
    }

    @Override
    public void restart() {
        player.restart();
    }
}
