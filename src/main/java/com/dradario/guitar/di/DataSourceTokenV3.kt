/*
 * Subclass of y over ScreenNavigator; PromoInterstitialFactory resolves its input with it.
 */
package com.dradario.guitar.di

import app.navigation.ScreenNavigator
import f.f.a.a.y

class DataSourceTokenV3 : y<ScreenNavigator>()
