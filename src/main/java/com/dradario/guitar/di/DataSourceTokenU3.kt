package com.dradario.guitar.di

import f.core.app.navigation.ScreenNavigator
import f.f.a.a.y

/**
 * ScreenNavigator-typed; PromoBannerFactory hands the result to SplitScreenPromo.
 */
class DataSourceTokenU3 : y<ScreenNavigator>()
