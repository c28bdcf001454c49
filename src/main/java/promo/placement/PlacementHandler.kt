/*
 * Wraps one placement and forwards both event checks to a handler chosen once from the placement's
 * type. FIXED_SET placements get FixedSetHandler and REPEATED placements get RepeatedHandler.
 */
package promo.placement

import app.placement.PlacementProvider
import app.placement.PlacementType
import app.placement.types.FixedSetPlacement
import app.placement.types.RepeatedPlacement
import com.dradario.custompromos.promo.placement.PlacementTracker

internal class PlacementHandler(
    override val placement: PlacementProvider
) : PlacementTracker {

    override val placementId: String = placement.data.id

    /**
     * Built during construction from the constructor's placement, so the placement's type is read
     * only once.
     */
    private val handler: ResultCallback<*> = createHandler(placement)

    override fun checkEvent(eventName: String, actualData: Map<String, String>?, eventTimestamp: Int): Boolean {
        return handler.checkEvent(eventName, actualData, eventTimestamp)
    }

    override fun checkEventWithCount(
        eventName: String,
        actualData: Map<String, String>?,
        eventTimestamp: Int,
        eventCount: Int
    ): Boolean {
        return handler.checkEventWithCount(eventName, actualData, eventTimestamp, eventCount)
    }

    private fun createHandler(placement: PlacementProvider): ResultCallback<*> {
        return when (placement.data.type) {
            // The casts assume the type field matches the placement's class; a mismatch throws
            // ClassCastException.
            PlacementType.FIXED_SET -> FixedSetHandler(placement as FixedSetPlacement)
            PlacementType.REPEATED -> RepeatedHandler(placement as RepeatedPlacement)
        }
    }
}
