/*
 * Subclass of y over SplitScreenPromo, resolved by PromoBannerProviderFactory.
 */
package com.dradario.guitar.di

import com.dradario.guitar.promo.special.SplitScreenPromo
import f.f.a.a.y

class PromoBannerTokenW3 : y<SplitScreenPromo>()
