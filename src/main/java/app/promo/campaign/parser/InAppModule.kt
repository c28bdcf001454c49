package app.promo.campaign.parser

import app.inapp.InApp
import app.promo.sdk.billing.inapp.InAppDelegate

/**
 * The in-app module: the products the config's "inapps" array names.
 */
class InAppModule(
    private val inApps: List<InApp>
) : InAppDelegate {
    override fun getInApps(): List<InApp> = inApps
}
