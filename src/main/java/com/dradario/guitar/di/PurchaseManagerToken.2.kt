package com.dradario.guitar.di

import com.dradario.guitar.promo.ads.AdConfigProvider
import f.f.a.a.y

/**
 * AdConfigProvider-typed; MainScreenFactory looks it up with ActivityTokenT2k paired with the
 * activity.
 */
class AdConfigProviderToken : y<AdConfigProvider>()
