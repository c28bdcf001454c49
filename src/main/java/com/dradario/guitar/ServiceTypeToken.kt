/*
 * Subclass of y over Logger, which resolveAnalytics uses to obtain the Logger.
 */
package com.dradario.guitar

import f.f.a.a.y
import f.sdk.analytics.logging.api.Logger

internal class ServiceTypeToken : y<Logger>()
