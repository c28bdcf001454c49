package com.dradario.gdpr.base

import java.util.concurrent.Executors
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit

internal class ConsentFetcher {

    // Runs the request on its own thread and gives up after 6 seconds; any failure yields null.
    private fun fetchResult(url: String): ConsentResultSerializable? {
        return try {
            val future = FutureTask(ConsentFetchTask(url))
            val executor = Executors.newSingleThreadExecutor()
            try {
                executor.submit(future)
                // The wait is capped at 6 seconds. The task's 5-second connect and read timeouts each
                // apply separately, so this cap can end the wait first.
                future[6000, TimeUnit.MILLISECONDS]
            } finally {
                future.cancel(true)
                executor.shutdownNow()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    /**
     * This blocks the calling thread for up to 6 seconds. Any fetch failure falls back to the
     * current country's config. The system property guitar.consent.url, when set, is asked in
     * place of the environment's url.
     */
    fun resolveConsent(consentEnvironment: ConsentEnvironment): ConsentDialogRequest {
        val result = fetchResult(System.getProperty(URL_PROPERTY) ?: consentEnvironment.`getUrl$com_dradario_consent_base`())
        return if (result != null) {
            // Kotlin sees DialogType.Companion as the nested class, not the static field: a
            // stateless Companion of its own does the lookup.
            ConsentDialogRequest(DialogType.Companion(null).fromRemoteName(result.dialogType), result.minAge)
        } else {
            CountryConfigs.INSTANCE.getCurrentCountryConfig()
        }
    }

    companion object {
        const val URL_PROPERTY = "guitar.consent.url"
    }

}
