package app.campaign

import app.promo.PromoTemplate

/**
 * A campaign shown through the creatives of its promo template.
 */
abstract class PromoTemplateCampaign : Campaign() {
    abstract val promoTemplate: PromoTemplate
}
