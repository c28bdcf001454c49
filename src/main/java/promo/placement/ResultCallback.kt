package promo.placement

import app.placement.PlacementProvider

/**
 * Checks events against one placement: the event must have the placement's name and carry each of
 * its params with the same value; the count check is the placement type's own.
 */
internal abstract class ResultCallback<P : PlacementProvider>(protected val placement: P) {

    fun checkEvent(eventName: String, actualData: Map<String, String>?, eventTimestamp: Int): Boolean {
        val data = placement.data
        if (data.eventName != eventName) return false
        val expected = data.eventParams ?: return true
        return expected.all { (key, value) -> actualData?.get(key) == value }
    }

    fun checkEventWithCount(eventName: String, actualData: Map<String, String>?, eventTimestamp: Int, eventCount: Int): Boolean =
        checkEvent(eventName, actualData, eventTimestamp) && checkCount(eventCount)

    /** Whether the eventCount-th occurrence (from 1) is one the placement takes. */
    protected abstract fun checkCount(eventCount: Int): Boolean
}
