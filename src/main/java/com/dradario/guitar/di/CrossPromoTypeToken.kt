package com.dradario.guitar.di

import com.dradario.promo.crosspromo.CrossPromoConfig
import f.f.a.a.y

/**
 * Subclassing keeps the CrossPromoConfig type argument in this class's generic superclass
 * signature.
 */
class CrossPromoTypeToken : y<CrossPromoConfig>()
