package com.dradario.custompromos.promo.model.rules

import app.promo.sdk.storage.PromoStorage
import com.dradario.custompromos.promos.promo.PromoAction

/**
 * A campaign's impressions, accepts and declines, and the time of its last impression, kept in the
 * promo storage. Each count is also kept since the app's current version, for limits that reset
 * on app update.
 */
class CampaignStats(
    private val storage: PromoStorage,
    private val campaignId: String,
    private val versionCode: Long
) {

    fun count(action: PromoAction, sinceUpdate: Boolean): Int {
        resetOnUpdate()
        return storage.getInt(key(action, sinceUpdate), 0)
    }

    /** The time of the last impression in milliseconds, or 0 when there was none. */
    val lastImpressionMillis: Long
        get() = storage.getLong("last_impression_$campaignId", 0L)

    @Synchronized
    fun record(action: PromoAction) {
        resetOnUpdate()
        for (sinceUpdate in listOf(false, true)) {
            val key = key(action, sinceUpdate)
            storage.putInt(key, storage.getInt(key, 0) + 1)
        }
        if (action == PromoAction.PROMO_IMPRESSION) {
            storage.putLong("last_impression_$campaignId", System.currentTimeMillis())
        }
    }

    @Synchronized
    private fun resetOnUpdate() {
        val versionKey = "version_$campaignId"
        if (storage.getLong(versionKey, versionCode) != versionCode) {
            for (action in PromoAction.values()) {
                storage.putInt(key(action, true), 0)
            }
        }
        storage.putLong(versionKey, versionCode)
    }

    private fun key(action: PromoAction, sinceUpdate: Boolean): String {
        val name = when (action) {
            PromoAction.PROMO_IMPRESSION -> "impressions"
            PromoAction.PROMO_CLICKED -> "accepts"
            PromoAction.PROMO_CANCELED -> "declines"
        }
        return if (sinceUpdate) "${name}_since_update_$campaignId" else "${name}_$campaignId"
    }
}
