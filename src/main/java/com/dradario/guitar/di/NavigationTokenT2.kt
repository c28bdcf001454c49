/*
 * Subclass of y over MainFeatures, passed to b by MainScreenFactory.
 */
package com.dradario.guitar.di

import com.dradario.guitar.ui.main.MainFeatures
import f.f.a.a.y

class NavigationTokenT2 : y<MainFeatures>()
