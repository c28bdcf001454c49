/*
 * Subclass of y over ScreenNavigator; PromoBannerFactory resolves its input with it.
 */
package com.dradario.guitar.di

import app.navigation.ScreenNavigator
import f.f.a.a.y

class DataSourceTokenU3 : y<ScreenNavigator>()
