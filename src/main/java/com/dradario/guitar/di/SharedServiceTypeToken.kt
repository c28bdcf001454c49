package com.dradario.guitar.di

import lib.common.promo.billing.BillingController
import f.f.a.a.y

/**
 * Subclassing keeps the BillingController type argument in this class's generic superclass signature.
 */
class SharedServiceTypeToken : y<BillingController>()
