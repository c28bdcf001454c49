/*
 * Builds one TextureAsset per SkinType from the skin's path plus ".png", keyed by skin name.
 * textureSources exposes all of them for loading, and applySkin sets an Image's drawable from the
 * texture that matches the skin.
 */
package com.dradario.guitar.ui.chordmode.skins

import app.assets.Asset
import app.assets.managed.TextureAsset
import com.dradario.core.ui.utils.Drawables
import com.badlogic.gdx.assets.AssetManager
import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.dradario.guitar.game.instrument.SkinType
import com.dradario.guitar.game.instrument.SkinKt.getSkinPath

internal class SkinTextureCache(private val assetManager: AssetManager) {

    /**
     * Entries are inserted in SkinType.values() order, so textureSources lists skins in enum
     * order. If two skins share a name, the later one replaces the earlier entry.
     */
    private val textures = LinkedHashMap<String, TextureAsset>()

    val textureSources: Array<Asset<*>>
        get() = textures.values.toTypedArray()

    init {
        for (skin in SkinType.values()) {
            textures[skin.getSkinName()] = TextureAsset(assetManager, getSkinPath(skin) + ".png")
        }
    }

    fun applySkin(target: Image, skin: SkinType) {
        target.drawable = Drawables.texture(textures[skin.getSkinName()]!!.asset)
    }
}
