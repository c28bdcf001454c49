/*
 * Maps a skin to the guitar tone it plays and to its asset folder. Both helpers take the skin as a
 * Kotlin-style receiver and reject a null one before doing anything. The tone mapping and the path
 * are independent: one picks from GuitarTone, the other joins a fixed base with the skin's folder
 * name.
 */
package com.dradario.guitar.game.instrument;

import app.audio.GuitarTone;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

public final class SkinKt {
    
    public static final GuitarTone getInstrument(SkinType skinType) {
        Intrinsics.checkNotNullParameter(skinType, "$this$getInstrument");
        GuitarTone instrument;
        // Two pairings differ from their names: BLACK plays the second acoustic tone and HOLLOW
        // the second crunch tone.
        switch (skinType) {
            case CLASSIC:
                instrument = GuitarTone.ACOUSTIC;
                break;
            case BLACK:
                instrument = GuitarTone.ACOUSTIC_2;
                break;
            case CLEAN:
                instrument = GuitarTone.CLEAN;
                break;
            case CRUNCH:
                instrument = GuitarTone.CRUNCH;
                break;
            case HOLLOW:
                instrument = GuitarTone.CRUNCH_2;
                break;
            case DISTORTION:
                instrument = GuitarTone.DISTORTION;
                break;
            default:
                // Reached only by a SkinType constant that has no case here, so adding a skin
                // without a tone fails at runtime.
                throw new NoWhenBranchMatchedException();
        }
        return instrument;
    }
    
    public static final String getSkinPath(SkinType skinType) {
        Intrinsics.checkNotNullParameter(skinType, "$this$getSkinPath");
        // For example, CRUNCH gives "gfx/game/skins/crunch".
        return SKIN_BASE_PATH + skinType.getSkinName();
    }

    /**
     * This is a compile-time constant, so declaring it below the methods is fine.
     */
    private static final String SKIN_BASE_PATH = "gfx/game/skins/";
}
