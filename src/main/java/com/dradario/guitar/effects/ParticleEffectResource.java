/*
 * Wraps a libGDX ParticleEffect as an asset. The effect object exists from construction, but its
 * definition and images are read only on the first load call, and later calls do nothing. The
 * String constructor resolves both paths as internal files.
 */
package com.dradario.guitar.effects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;

import app.assets.Asset;

public final class ParticleEffectResource extends Asset<ParticleEffect> {
    private final ParticleEffect effect;
    private final FileHandle effectFile;
    private final FileHandle textureFile;

    public ParticleEffectResource(FileHandle effectFile, FileHandle textureFile) {
        super(effectFile, ParticleEffect.class);

        this.effectFile = effectFile;
        this.textureFile = textureFile;
        this.effect = new ParticleEffect();
        Texture.TextureFilter filter = Texture.TextureFilter.Linear;
    }

    public ParticleEffectResource(String effectPath, String texturePath) {
        this(Gdx.files.internal(effectPath), Gdx.files.internal(texturePath));
    }

    @Override
    protected void checkExtension(String extension) {
    }

    @Override
    public void configure() {
    }

    @Override
    public void load() {
        if (!this.loaded) {
            // libGDX reads the effect definition from the first handle and looks up the emitter
            // images through the second.
            this.effect.load(this.effectFile, this.textureFile);
            this.loaded = true;
        }
    }

    public ParticleEffect getEffect() {
        return this.effect;
    }
}
