/*
 * Routes analytics events to a fixed set of handlers through an EventDispatcher. start must run
 * exactly once before dispatchEvent. It registers six handlers, sends onboarding, app-init and
 * app-open events, then collects the session flow. Each session id emitted there becomes a
 * session-number event followed by a session-started event.
 */
package analytics.common.handler

import analytics.common.app.AppInitEvent
import analytics.common.app.AppOpenEvent
import analytics.common.event.Event
import analytics.common.event.onboarding.OnboardingEvent
import analytics.common.event.session.number.SessionNumberEvent
import analytics.common.event.session.started.SessionStartedEvent
import analytics.common.logger.Logger
import android.content.Context
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

open class AndroidCommonEventHandler(
    private val logger: Logger,
    private val currentSessionFlow: Flow<SessionId>
) : AnalyticsTracker {

    private val eventDispatcher = EventDispatcher()
    /**
     * This guard is set once by start, checked by dispatchEvent and never reset.
     */
    private var started = false

    private fun listenSessionEvents() {
        // Collection runs in GlobalScope, so it is tied to no component and lasts as long as the
        // flow emits.
        GlobalScope.launch {
            currentSessionFlow.collect {
                // For each session, the number event is dispatched before the started event.
                dispatchEvent(SessionNumberEvent(it.value()))
                dispatchEvent(SessionStartedEvent())
            }
        }
    }

    override fun dispatchEvent(event: Event) {
        // Calling this before start throws IllegalArgumentException.
        require(started) { "You must call start() method first" }
        eventDispatcher.dispatch(event)
    }

    fun start(
        context: Context,
        data: Data,
        handlers: Handlers = Handlers.create(context, logger, data)
    ) {
        require(!started) { "You must call start() only once" }
        // The flag is set before registration, so a second call fails even if the steps below
        // throw.
        started = true

        // Handlers are registered before the startup events so each of them receives those events.
        eventDispatcher.register(handlers.adsHandler)
        eventDispatcher.register(handlers.analyticsHandler)
        eventDispatcher.register(handlers.billingHandler)
        eventDispatcher.register(handlers.crashHandler)
        eventDispatcher.register(handlers.sessionHandler)
        eventDispatcher.register(handlers.notificationHandler)

        eventDispatcher.dispatch(OnboardingEvent(data.willOnboardingRepeat))
        eventDispatcher.dispatch(AppInitEvent())
        eventDispatcher.dispatch(AppOpenEvent())
        // Session listening starts last, after the three startup events have been dispatched.
        listenSessionEvents()
    }

    data class Data(
        val willOnboardingRepeat: Boolean,
        val onboardingMigration: OnboardingMigration? = null
    )

    class OnboardingMigration {
        fun isMigrated(): Boolean = throw NullPointerException()

        fun isPending(): Boolean = throw NullPointerException()
    }
}
