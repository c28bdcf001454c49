package app.mapping

import app.promo.PromoTemplate
import app.promo.PromoType
import com.dradario.custompromos.config.entities.data.promotemplate.PromoTemplateEntity
import com.dradario.custompromos.config.entities.data.promotemplate.types.NotificationPromoTemplateEntity
import com.dradario.custompromos.config.entities.data.promotemplate.types.RegularPromoTemplateEntity

/**
 * Turns a config promo template into a PromoTemplate with its creatives mapped by creativeMapper;
 * null for a template of an unknown kind.
 */
class PromoTemplateMapper(
    private val creativeMapper: CreativeMapper
) {

    fun mapPromoTemplate(entity: PromoTemplateEntity): PromoTemplate? {
        val type = when (entity) {
            is RegularPromoTemplateEntity -> PromoType.PROMO
            is NotificationPromoTemplateEntity -> PromoType.NOTIFICATION
            else -> return null
        }
        return PromoTemplate(entity.id, entity.name, entity.slug, type, creativeMapper.mapCreatives(entity.creatives))
    }
}
