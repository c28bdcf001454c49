package com.dradario.guitar.ui.helpers;

import com.badlogic.gdx.graphics.Texture;

import app.assets.generated.FontAsset;

/**
 * Builds a font asset from name, directory, type, characters and size, without loading it.
 */
public final class FontAssetKt {

    /**
     * Create {@link FontAsset} easily with this function.
     *
     * @param characters The string with character set for the font.
     * @param fontName   The name of the font.
     * @param fontType   The type of the font.
     * @param fontDir    The directory with the font's files.
     * @param size       The size of the font.
     * @return Created configured FontAsset.
     */
    public static FontAsset generateFont(String characters, String fontName, FontAsset.FontType fontType, String fontDir, int size) {
        FontAsset.FontAssetConfig config = FontAsset.BUILDER.create(fontName, fontDir);
        config.setFontType(fontType);
        FontAsset.FontAssetConfig.FontAssetOptions options = config.options();
        options.addCharacters(characters, true);
        // Linear filtering keeps glyphs smooth when labels rescale the font, as setFontSize does.
        options.setMinMagFilter(Texture.TextureFilter.Linear);
        options.setSize(size);
        return options.build();
    }
}
