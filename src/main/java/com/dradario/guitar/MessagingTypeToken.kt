/*
 * Subclass of y over Analyst, which onCreate uses to obtain the Analyst.
 */
package com.dradario.guitar

import f.f.a.a.y
import f.sdk.analytics.Analyst

internal class MessagingTypeToken : y<Analyst>()
