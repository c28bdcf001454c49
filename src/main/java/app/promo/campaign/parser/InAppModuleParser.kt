/*
 * Builds the in-app module from the "inapps" array of a JSON configuration object, mapping each
 * decoded entity through InAppMapper; wrapProvider defers creating InAppDependencies until the
 * session dependencies are requested.
 */
package app.promo.campaign.parser

import app.promo.sdk.billing.inapp.InAppDelegate
import app.mapping.InAppMapper
import app.promo.sdk.dependencies.inapp.InAppDependencies
import app.promo.sdk.module.parser.ModuleParser
import app.promo.sdk.session.SessionDependencies
import com.dradario.custompromos.config.entities.data.inapp.InAppEntity
import java.util.concurrent.Callable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.json.JSONObject

class InAppModuleParser(
        private val jsonParser: Json,
        private val inAppMapper: InAppMapper
) : ModuleParser<InAppDelegate, InAppModule, InAppDependencies>() {

    private class InAppDependenciesProvider(
            private val provider: Callable<SessionDependencies>
    ) : Callable<InAppDependencies> {

        /**
         * Each call fetches the session dependencies again and builds new InAppDependencies from
         * them.
         */
        override fun call(): InAppDependencies {
            return InAppDependencies(provider.call())
        }
    }

    override fun wrapProvider(provider: Callable<SessionDependencies>): Callable<InAppDependencies> {
        return InAppDependenciesProvider(provider)
    }

    override fun buildModule(json: JSONObject, dependencies: InAppDependencies): InAppModule {
        // Unlike the campaign parser there is no catch here, so a missing "inapps" key or a decode
        // error reaches the caller unchanged.
        val inApps = jsonParser.decodeFromString<List<InAppEntity>>(json.getJSONArray("inapps").toString()).map { inAppMapper.mapInApp(it) }

        return InAppModule(
                inApps = inApps
        )
    }
}
