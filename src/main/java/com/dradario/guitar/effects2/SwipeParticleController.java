/*
 * Shows a particle trail that follows one touch pointer at a time across the stage. A single
 * particle actor is added once at construction. startSwipe claims it for a pointer and restarts
 * it, moveSwipe moves it only for that pointer, and endSwipe releases the pointer.
 */
package com.dradario.guitar.effects2;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.dradario.guitar.effects.ParticleEffectResource;
import com.dradario.guitar.q.j.widgets.ParticleEffectActor;

import kotlin.jvm.internal.Intrinsics;

public final class SwipeParticleController {
    private int currentPointer;
    private final ParticleEffectActor particles;
    private Vector2 position;
    private final Stage stage;

    public SwipeParticleController(Stage stage, ParticleEffectResource swipeParticlesAsset) {
        Intrinsics.checkNotNullParameter(stage, "stage");
        Intrinsics.checkNotNullParameter(swipeParticlesAsset, "swipeParticlesAsset");
        this.stage = stage;
        // A value of -1 means no pointer currently owns the trail.
        this.currentPointer = -1;
        this.particles = new ParticleEffectActor(swipeParticlesAsset.getEffect());
        this.position = new Vector2();
        this.stage.addActor(this.particles);
    }

    public final void startSwipe(int pointer) {
        // Repeated starts from the same pointer are ignored, so the effect is not restarted. A
        // different pointer takes over the trail from the current one.
        if (pointer != this.currentPointer) {
            this.currentPointer = pointer;
            this.particles.toFront();
            this.particles.reset();
            this.particles.start();
        }
    }

    public final void endSwipe(int pointer) {
        // Ends from pointers other than the owner are ignored.
        if (pointer == this.currentPointer) {
            this.currentPointer = -1;
            this.particles.setDuration(10);
        }
    }

    public final void moveSwipe(int pointer, float screenX, float screenY) {
        if (pointer == this.currentPointer) {
            // The screen position is converted to stage coordinates, with screen y pointing down
            // and stage y pointing up. A new vector is passed in because the conversion writes its
            // result into that vector.
            this.position = this.stage.screenToStageCoordinates(new Vector2(screenX, screenY));
            Intrinsics.checkNotNullExpressionValue(this.position, "stage.screenToStageCoordinates(Vector2(x,y))");
            this.particles.setPosition(this.position.x, this.position.y);
        }
    }
}
