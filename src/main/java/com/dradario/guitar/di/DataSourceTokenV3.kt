package com.dradario.guitar.di

import f.core.app.navigation.ScreenNavigator
import f.f.a.a.y

/**
 * ScreenNavigator-typed; PromoInterstitialFactory hands the result to SpecialOfferPromo.
 */
class DataSourceTokenV3 : y<ScreenNavigator>()
