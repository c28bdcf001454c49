/*
 * Subclassing y keeps AnalyticsSender in this class's generic superclass signature.
 */
package com.dradario.guitar.di

import app.events.analytics.AnalyticsSender
import f.f.a.a.y

class AnalyticsSenderTypeToken : y<AnalyticsSender>()
