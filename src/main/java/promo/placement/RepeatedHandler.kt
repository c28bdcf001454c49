package promo.placement

import app.placement.types.RepeatedPlacement

/**
 * Takes occurrence startEventsCount and then every deltaEventsCount-th one after it; with a delta
 * below 1, only the first.
 */
internal class RepeatedHandler(placement: RepeatedPlacement) : ResultCallback<RepeatedPlacement>(placement) {

    override fun checkCount(eventCount: Int): Boolean {
        val start = placement.startEventsCount
        val delta = placement.deltaEventsCount
        if (eventCount < start) return false
        return if (delta < 1) eventCount == start else (eventCount - start) % delta == 0
    }
}
