/*
 * Gives each skin the lowercase folder name that SkinKt appends to the skin base path.
 */
package com.dradario.guitar.game.instrument;

public enum SkinType {
    CLASSIC("classic"),
    BLACK("black"),
    CLEAN("clean"),
    CRUNCH("crunch"),
    DISTORTION("distortion"),
    HOLLOW("hollow");

    private final String skinName;

    SkinType(String skinName) {
        this.skinName = skinName;
    }

    public final String getSkinName() {
        return this.skinName ;
    }
}
