/*
 * Enumerates six playback states: loading, resumed, paused, stopped, finished and waiting.
 */
package com.dradario.guitar.finishscreen;

public enum PlayState {
    LOADING,
    RESUMED,
    PAUSED,
    STOPPED,
    FINISHED,
    WAITING
    ;

}
