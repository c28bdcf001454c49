// Stand-in: the maker's UI kit drawable helpers (Drawables), which can't be had: scene2d drawables from textures, atlas regions and designer image models.
package com.dradario.core.ui.utils;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.GdxRuntimeException;

import app.screen.model.ImageModel;

public final class Drawables {

    private Drawables() {
    }

    /** The whole texture. */
    public static TextureRegionDrawable texture(Texture texture) {
        return new TextureRegionDrawable(new TextureRegion(texture));
    }

    /** The whole region. */
    public static TextureRegionDrawable texture(TextureRegion region) {
        return new TextureRegionDrawable(region);
    }

    /** The atlas region named by the model's source. */
    public static TextureRegionDrawable region(ImageModel model, TextureAtlas atlas) {
        return texture(findRegion(model, atlas));
    }

    /** The texture stretched in its middle, keeping the given edges (in pixels). */
    public static NinePatchDrawable ninepatch(Texture texture, int left, int right, int top, int bottom) {
        return new NinePatchDrawable(new NinePatch(texture, left, right, top, bottom));
    }

    /** The region stretched in its middle, keeping the given edges (in pixels). */
    public static NinePatchDrawable ninepatch(TextureRegion region, int left, int right, int top, int bottom) {
        return new NinePatchDrawable(new NinePatch(region, left, right, top, bottom));
    }

    /** The atlas region named by the model's source, kept at the model's ninepatch edges. */
    public static NinePatchDrawable ninepatch(ImageModel model, TextureAtlas atlas) {
        return ninepatch(findRegion(model, atlas), model.getNinepatchLeft(), model.getNinepatchRight(),
                model.getNinepatchTop(), model.getNinepatchBottom());
    }

    private static TextureRegion findRegion(ImageModel model, TextureAtlas atlas) {
        TextureRegion region = atlas.findRegion(model.getSource());
        if (region == null) {
            throw new GdxRuntimeException("No region '" + model.getSource() + "' in the atlas, for model '"
                    + model.getName() + "'");
        }
        return region;
    }
}
