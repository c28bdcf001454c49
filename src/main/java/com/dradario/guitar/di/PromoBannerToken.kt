/*
 * Subclass of y over SplitScreenPromo; PromoListFactory resolves its first element with it.
 */
package com.dradario.guitar.di

import f.f.a.a.y
import com.dradario.guitar.promo.special.SplitScreenPromo

class PromoBannerToken : y<SplitScreenPromo>()
