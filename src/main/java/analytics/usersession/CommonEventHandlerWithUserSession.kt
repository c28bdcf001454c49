/*
 * Feeds the common event handler a session flow built from the user session manager, turning each
 * emitted session's number into a SessionId.
 */
package analytics.usersession

import analytics.common.handler.CommonEventHandler
import analytics.common.handler.SessionId
import analytics.common.logger.Logger
import app.session.SessionManager
import kotlinx.coroutines.flow.map

class CommonEventHandlerWithUserSession(
    logger: Logger,
    userSessionManager: SessionManager
) : CommonEventHandler(
    logger = logger,
    sessionFlow = userSessionManager.sessionFlow.map { SessionId(it.number) }
)
