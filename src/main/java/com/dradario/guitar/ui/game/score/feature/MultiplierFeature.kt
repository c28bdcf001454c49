/*
 * Holds three integer settings bound through ConfigKey annotations and exposed as a KeyProvider
 * under the game_multipliers key.
 */
package com.dradario.guitar.ui.game.score.feature

import app.events.KeyProvider
import f.sdk.config.annotation.ConfigKey

class MultiplierFeature : KeyProvider {
    companion object {
        const val KEY: String = "game_multipliers"
    }

    override fun getKey(): String = KEY

    /**
     * Each of these three fields is zero until something assigns it.
     */
    @ConfigKey("x2") var x2: Int = 0
    @ConfigKey("x3") var x3: Int = 0
    @ConfigKey("x4") var x4: Int = 0

}
