// Stand-in: the maker's analytics library's contract for an application that provides its logger.
package com.dradario.analytics.common.subsstatepushes.fcm;

import f.sdk.analytics.logging.api.Logger;

public interface LoggableApp {
    Logger provideLogger();
}
