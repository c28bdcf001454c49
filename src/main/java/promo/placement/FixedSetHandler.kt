package promo.placement

import app.placement.types.FixedSetPlacement

/** Takes the occurrences whose numbers the placement lists. */
internal class FixedSetHandler(placement: FixedSetPlacement) : ResultCallback<FixedSetPlacement>(placement) {

    override fun checkCount(eventCount: Int): Boolean = eventCount in placement.eventNumbers
}
