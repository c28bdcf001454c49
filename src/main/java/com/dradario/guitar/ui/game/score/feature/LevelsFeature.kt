package com.dradario.guitar.ui.game.score.feature

import app.events.KeyProvider
import sdk.core.config.annotation.ConfigKey

/**
 * Both arrays stay empty until the "levels" config fills them.
 */
class LevelsFeature : KeyProvider {
    companion object {
        const val KEY = "levels"
    }

    override val key: String = KEY

    @ConfigKey("eventPoints")
    var eventPoints: Array<EventPoint> = emptyArray()
    /**
     * Entries are nullable, so readers must handle gaps.
     */
    @ConfigKey("levelIndices")
    var levelIndices: Array<Int?> = emptyArray()

    class EventPoint {
        val point: Int
            get() = throw NullPointerException()
    }
}
