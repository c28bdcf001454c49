package com.dradario.guitar.di

import f.core.events.promos.CustomPromosLogger
import f.f.a.a.y

/**
 * CustomPromosLogger-typed, as are PurchaseServiceToken and BillingServiceInstanceToken.
 */
class BillingServiceToken : y<CustomPromosLogger>()
