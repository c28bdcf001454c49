/*
 * Empty subclass of y with AnalyticsSender as its type argument.
 */
package com.dradario.guitar.di

import app.events.analytics.AnalyticsSender
import f.f.a.a.y

class AdsConfigToken : y<AnalyticsSender>()
