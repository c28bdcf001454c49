package app.mapping

import app.placement.PlacementData
import app.placement.PlacementProvider
import app.placement.PlacementType
import app.placement.types.FixedSetPlacement
import app.placement.types.RepeatedPlacement
import com.dradario.custompromos.config.entities.data.placement.PlacementEntity
import com.dradario.custompromos.config.entities.data.placement.PlacementTypeEntity

/**
 * Turns a config placement into a fixed-set or repeated placement. Missing counts are taken as
 * none (fixed set) or the first event and every one after it (repeated).
 */
class PlacementMapper {

    fun mapPlacement(entity: PlacementEntity): PlacementProvider {
        val type = when (entity.type) {
            PlacementTypeEntity.FIXED_SET -> PlacementType.FIXED_SET
            PlacementTypeEntity.REPEATED -> PlacementType.REPEATED
        }
        val data = PlacementData(entity.id, entity.name, entity.slug, type, entity.eventName, entity.eventParams)
        return when (type) {
            PlacementType.FIXED_SET -> FixedSetPlacement(data, entity.eventNumbers ?: listOf())
            PlacementType.REPEATED -> RepeatedPlacement(data, entity.startEventsCount ?: 1, entity.deltaEventsCount ?: 1)
        }
    }
}
