/*
 * Subclass of y over SpecialOfferPromo; PromoListFactory resolves its second element with it.
 */
package com.dradario.guitar.di

import f.f.a.a.y
import com.dradario.guitar.promo.special.SpecialOfferPromo

class PromoInterstitialToken : y<SpecialOfferPromo>()
