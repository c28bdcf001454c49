package com.dradario.custompromos.promo.placement

import app.placement.PlacementProvider

/**
 * Tells whether an event reaches a placement: checkEvent by the event alone (its name and the
 * params the placement asks for), checkEventWithCount also by how many times it has occurred,
 * counting this one.
 */
interface PlacementTracker {
    val placement: PlacementProvider
    val placementId: String

    fun checkEvent(eventName: String, actualData: Map<String, String>?, eventTimestamp: Int): Boolean

    fun checkEventWithCount(eventName: String, actualData: Map<String, String>?, eventTimestamp: Int, eventCount: Int): Boolean
}
