/*
 * Subclass of y over FacebookLoginProvider, passed to b by MainScreenFactory.
 */
package com.dradario.guitar.di

import com.dradario.guitar.ui.main.FacebookLoginProvider
import f.f.a.a.y

class ScreenTokenT2 : y<FacebookLoginProvider>()
