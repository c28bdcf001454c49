/*
 * Empty subclass of y with ScreenNavigator as its type argument.
 */
package com.dradario.guitar.di

import app.navigation.ScreenNavigator
import f.f.a.a.y

class DataSourceToken : y<ScreenNavigator>()
