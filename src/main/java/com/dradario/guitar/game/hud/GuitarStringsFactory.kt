/*
 * Builds one touchable actor per guitar string, using per-string textures loaded from image files
 * plus regions of the game atlas. getAssets must run first: it creates one TextureAsset per spec
 * name, fills textureCache and returns the assets to the caller. createStringActors then builds a
 * style for each string index, reading the cache through createDrawable, and stacks the actors
 * upward from the strings model's y, one row height apart.
 */
package com.dradario.guitar.game.hud

import app.assets.Asset
import app.assets.managed.AtlasAsset
import app.assets.managed.TextureAsset
import com.dradario.core.ui.designer.actor.ActorDesigner
import com.dradario.core.ui.utils.Drawables
import com.dradario.core.ui.viewport.CorrectedWidthViewport
import com.badlogic.gdx.assets.AssetManager
import com.badlogic.gdx.math.Vector2
import com.badlogic.gdx.scenes.scene2d.utils.Drawable
import com.badlogic.gdx.utils.ArrayMap
import com.dradario.guitar.game.instrument.GuitarModel
import com.dradario.guitar.game.instrument.StringSkinTextures
import com.dradario.guitar.game.instrument.TextureSpec
import com.dradario.guitar.ui.feedback.StringHitActor
import com.dradario.guitar.ui.feedback.TiledRepeatDrawable

class GuitarStringsFactory(
        actorDesigner: ActorDesigner,
        private val assetManager: AssetManager,
        private val viewport: CorrectedWidthViewport,
        private val guitarType: GuitarModel,
        private val gameAtlas: AtlasAsset
) {

    /**
     * Supplies the y of the lowest string and the row height used for both spacing and touch
     * height.
     */
    private val stringsModel = actorDesigner.findModel("strings")
    /**
     * A missing name returns null here, and texture.asset in createDrawable then throws.
     */
    private val textureCache = ArrayMap<String, TextureAsset>()
    /**
     * Its texture arrays are read by string index, so each needs at least stringCount entries.
     */
    private val stringsConfig = StringSkinTextures()

    private fun createDrawable(spec: TextureSpec): Drawable {
        val texture = textureCache[spec.textureName]
        // Animated specs become a ninepatch with zero insets, which stretches the whole texture.
        // Static ones are wrapped in a repeating tiled drawable.
        return if (spec.isAnimated) {
            Drawables.ninepatch(texture.asset, 0, 0, 0, 0)
        } else {
            TiledRepeatDrawable(Drawables.texture(texture.asset))
        }
    }

    private fun createStringRow(
            i: Int,
            drawable: Drawable,
            horizontalSpacing: Float
    ): StringHitActor.StringHitStyle {

        val failTail = Drawables.ninepatch(gameAtlas.findRegion(stringsConfig.failTextures[i]), 0, 0, 0, 0).apply {
            minWidth = horizontalSpacing
        }

        val stringTexture = createDrawable(stringsConfig.stringTextures[i])
        val animatedStringTexture = createDrawable(stringsConfig.stringAnimTextures[i])
        val shadowTexture = createDrawable(stringsConfig.shadowTextures[i])

        // All three string layers and the touch area share the band width, worldWidth minus twice
        // sideOffset.
        val textureActorWidth = viewport.worldWidth - 2 * viewport.sideOffset()

        stringTexture.minWidth = textureActorWidth
        animatedStringTexture.minWidth = textureActorWidth
        shadowTexture.minWidth = textureActorWidth

        val touchSize = Vector2(textureActorWidth, stringsModel.height)

        return StringHitActor.StringHitStyle().apply {
            this.failTail = failTail
            failHighlight = drawable
            this.touchSize = touchSize
            string = stringTexture
            animatedString = animatedStringTexture
            shadow = shadowTexture
        }
    }

    // Registers a texture asset per spec and caches it by texture name
    private fun loadStringTextures(list: MutableList<Asset<*>>, specs: Array<TextureSpec>) {
        // Each name maps to texturePath/name.png. A name that repeats gets a new asset that
        // replaces the cached one, and both assets are added to the list.
        specs.map { it.textureName }.forEach { name ->
            val fileName = "${stringsConfig.texturePath}/$name.png"
            val asset = TextureAsset(assetManager, fileName)
            textureCache.put(name, asset)
            list.add(asset)
        }
    }

    fun createStringActors(horizontalSpacing: Float): List<StringHitActor> {
        val stringCount = guitarType.stringCount
        // One highlight drawable instance is shared by every string's style.
        val failHighlightDrawable = Drawables.texture(gameAtlas.findRegion("mute_hl"))

        val list = mutableListOf<StringHitActor>()
        for (i in 0 until stringCount) {
            val style = createStringRow(i, failHighlightDrawable, horizontalSpacing)
            val actor = StringHitActor(style).apply {
                val x = viewport.sideOffset()
                // Strings stack upward from index 0. With y 200 and height 50, string 2 sits at
                // 300.
                val y = stringsModel.y + i * stringsModel.height
                setPosition(x, y)
            }
            list.add(actor)
        }
        return list
    }

    fun getAssets(): Array<Asset<*>> {
        val list = mutableListOf<Asset<*>>()
        // The call order sets the order of the returned assets.
        loadStringTextures(list, stringsConfig.stringTextures)
        loadStringTextures(list, stringsConfig.shadowTextures)
        loadStringTextures(list, stringsConfig.stringAnimTextures)
        return list.toTypedArray()
    }
}
