/*
 * Subclass of y over ScreenNavigator; MainScreenFactory resolves its navigator with it.
 */
package com.dradario.guitar.di

import app.navigation.ScreenNavigator
import f.f.a.a.y

class DataSourceTokenT2 : y<ScreenNavigator>()
