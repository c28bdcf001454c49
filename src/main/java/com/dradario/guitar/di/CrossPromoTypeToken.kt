package com.dradario.guitar.di

import com.dradario.promo.crosspromo.CrossPromo
import f.f.a.a.y

/**
 * Subclassing keeps the CrossPromo type argument in this class's generic superclass
 * signature.
 */
class CrossPromoTypeToken : y<CrossPromo>()
