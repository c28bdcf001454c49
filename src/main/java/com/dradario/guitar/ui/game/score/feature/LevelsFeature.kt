package com.dradario.guitar.ui.game.score.feature

import app.events.KeyProvider
import f.sdk.config.annotation.ConfigKey

/**
 * Both arrays stay empty until the "levels" config fills them.
 */
class LevelsFeature : KeyProvider {
    companion object {
        const val KEY = "levels"
    }

    override fun getKey(): String = KEY

    @ConfigKey("eventPoints")
    var eventPoints: Array<EventPoint> = emptyArray()
    /**
     * Entries are nullable, so readers must handle gaps.
     */
    @ConfigKey("levelIndices")
    var levelIndices: Array<Int?> = emptyArray()

    /**
     * The points of one level's entry; ScoreTier reads it for the level it is indexed by.
     */
    class EventPoint {
        @ConfigKey("point")
        var point: Int = 0
    }
}
