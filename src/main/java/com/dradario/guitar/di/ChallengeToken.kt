/*
 * Declares an empty y subclass with AnalyticsEventSender as its type argument.
 */
package com.dradario.guitar.di

import com.dradario.guitar.analytics.AnalyticsEventSender
import f.f.a.a.y

class ChallengeToken : y<AnalyticsEventSender>()
