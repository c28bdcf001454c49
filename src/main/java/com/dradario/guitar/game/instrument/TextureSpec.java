/*
 * Pairs a texture name with an animated flag. Both fields are final, and the constructor rejects a
 * null name.
 */
package com.dradario.guitar.game.instrument;

import kotlin.jvm.internal.Intrinsics;

public final class TextureSpec {
    
    private final String textureName;
    /**
     * This is only stored and returned here; the name alone does not decide it, since string_0 and
     * string_1 differ.
     */
    private final boolean animated;

    public TextureSpec(String textureName, boolean animated) {
        Intrinsics.checkNotNullParameter(textureName, "textureName");
        this.textureName = textureName;
        this.animated = animated;
    }

    public final String getTextureName() {
        return this.textureName;
    }

    
    public final boolean isAnimated() {
        return this.animated;
    }
}
