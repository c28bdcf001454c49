package com.dradario.guitar.ui.helpers;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;

/**
 * Extension for {@link ParticleEffect} class.
 */
public final class ParticleExtensionsKt {

    /**
     * Setup the provided ParticleEffect for a "Infinity" mode.
     * It means that the emission will never stop.
     *
     * @return Configured ParticleEffect.
     */
    public static ParticleEffect setContinuous(ParticleEffect particleEffect) {
        Iterable emitters = particleEffect.getEmitters();
        for (ParticleEmitter particleEmitter : (Iterable<ParticleEmitter>) emitters) {
            // A continuous emitter restarts its duration instead of finishing, so the effect keeps
            // emitting until it is stopped.
            particleEmitter.setContinuous(true);
        }
        // The same instance is returned so the call can be chained.
        return particleEffect;
    }
}
