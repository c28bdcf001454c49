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
            executor.submit(future)
            // The wait is capped at 6 seconds. The task's 5-second connect and read timeouts each
            // apply separately, so this cap can end the wait first.
            future[6000, TimeUnit.MILLISECONDS]
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    /**
     * This blocks the calling thread for up to 6 seconds. Any fetch failure falls back to the
     * current country's config.
     */
    fun resolveConsent(consentEnvironment: ConsentEnvironment): ConsentDialogRequest {
        val result = fetchResult(consentEnvironment.url)
        return if (result != null) {
            ConsentDialogRequest(DialogType.fromValue(result.dialogType), result.minAge)
        } else {
            CountryConfigs.getCurrentCountryConfig()
        }
    }

}
