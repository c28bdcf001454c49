/*
 * Names the textures for a guitar's strings in four parallel arrays of six entries, the same count
 * every GuitarModel declares. Neighbouring entries share a texture: plain and animated strings go
 * in pairs, shadows split three and three, and fail textures are two small and four big. Callers
 * index the arrays by position and load the names from the folder that getTexturePath returns.
 */
package com.dradario.guitar.game.instrument;

public final class StringSkinTextures {

    /**
     * Only the string_1 and string_2 entries are marked not animated; every other spec in this
     * class is animated.
     */
    private final TextureSpec[] stringTextures = new TextureSpec[] {
            new TextureSpec("string_0", true),
            new TextureSpec("string_0", true),
            new TextureSpec("string_1", false),
            new TextureSpec("string_1", false),
            new TextureSpec("string_2", false),
            new TextureSpec("string_2", false)
    };

    private final TextureSpec[] stringAnimTextures = new TextureSpec[] {
            new TextureSpec("string_anim_0", true),
            new TextureSpec("string_anim_0", true),
            new TextureSpec("string_anim_1", true),
            new TextureSpec("string_anim_1", true),
            new TextureSpec("string_anim_2", true),
            new TextureSpec("string_anim_2", true)
    };

    private final TextureSpec[] shadowTextures = new TextureSpec[] {
            new TextureSpec("shadow_0", true),
            new TextureSpec("shadow_0", true),
            new TextureSpec("shadow_0", true),
            new TextureSpec("shadow_1", true),
            new TextureSpec("shadow_1", true),
            new TextureSpec("shadow_1", true)
    };

    private final String[] failTextures = new String[] {
            "string_fail_small",
            "string_fail_small",
            "string_fail_big",
            "string_fail_big",
            "string_fail_big",
            "string_fail_big"
    };

    /**
     * Uses the same prefix as SkinKt's base path, but the string is written out separately, so a
     * change to one does not reach the other.
     */
    public final String getTexturePath() {
        return "gfx/game/skins/strings";
    }

    /**
     * Each getter returns the array itself, so a caller writing into it changes it for every later
     * reader of this instance.
     */
    public final TextureSpec[] getStringTextures() { return this.stringTextures; }

    public final TextureSpec[] getStringAnimTextures() { return this.stringAnimTextures; }

    public final TextureSpec[] getShadowTextures() { return this.shadowTextures; }

    public final String[] getFailTextures() { return this.failTextures; }
    
}
