package com.dradario.guitar.di

import f.core.events.promos.CustomPromosLogger
import f.f.a.a.y

/**
 * ScreenStateFactory looks up this CustomPromosLogger without pairing an activity.
 */
class BillingServiceInstanceToken : y<CustomPromosLogger>()
