/*
 * Starts the launcher with the remote config read from a file named by a system property, then
 * collects the analytics events it logs. Each test sets the property, sets up providers, starts
 * the launcher, runs 300 ms and keeps the FirebaseAnalytics log lines that begin with
 * predicted_payer. tearDown clears the property so later tests use the default config source.
 */
package firebase.prediction

import com.dradario.guitar.host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.io.File

/** The launcher's start reports the remote config's will-pay prediction as an analytics event. */
@RunWith(RobolectricTestRunner::class)
class WillPayPredictionTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServers() {
            AppHost.shared
        }
    }

    @After
    fun tearDown() {
        System.clearProperty("guitar.remoteconfig.file")
    }

    private fun predictionEventsOfAStartWith(parameters: File): List<String> {
        System.setProperty("guitar.remoteconfig.file", parameters.path)
        AppHost.setUpProviders()
        AppHost.startLauncher()
        AppHost.runFor(300)
        // Each log message is the event name followed by its parameter Bundle.
        return ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }.filter { it.startsWith("predicted_payer") }
    }

    @Test
    fun aPredictedPayerIsReported() {
        val events = predictionEventsOfAStartWith(File("src/test/resources/host/remote-config.json"))
        // Exactly one event, carrying will_pay set to true.
        assertEquals(listOf("predicted_payer Bundle[{will_pay=true}]"), events)
    }

    @Test
    fun withoutThePredictionNothingIsReported() {
        // The file has a single unrelated key, so the config holds no prediction; it is deleted
        // when the JVM exits.
        val parameters = File.createTempFile("remote-config", ".json").apply { deleteOnExit(); writeText("""{"other": "1"}""") }
        assertEquals(emptyList<String>(), predictionEventsOfAStartWith(parameters))
    }
}
