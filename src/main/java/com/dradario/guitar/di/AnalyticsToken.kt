/*
 * Names a y subclass over MultiSubscriptionManager, which is the type that AnalyticsFactory
 * returns.
 */
package com.dradario.guitar.di

import f.f.a.a.y
import subscriptions.MultiSubscriptionManager

class MultiSubscriptionManagerToken : y<MultiSubscriptionManager>()
