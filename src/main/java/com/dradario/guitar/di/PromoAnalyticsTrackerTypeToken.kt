/*
 * Subclassing y keeps PromoAnalyticsTracker in this class's generic superclass signature.
 */
package com.dradario.guitar.di

import com.dradario.guitar.promo.PromoAnalyticsTracker
import f.f.a.a.y

class PromoAnalyticsTrackerTypeToken : y<PromoAnalyticsTracker>()
