/*
 * Declares SpecialOfferPromoToken, an empty y subclass over SpecialOfferPromo.
 */
package com.dradario.guitar.di

import com.dradario.guitar.promo.special.SpecialOfferPromo
import f.f.a.a.y

class SpecialOfferPromoToken : y<SpecialOfferPromo>()
