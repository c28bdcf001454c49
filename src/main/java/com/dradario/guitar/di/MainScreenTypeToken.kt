package com.dradario.guitar.di

import com.dradario.guitar.ui.main.MainView
import f.f.a.a.y

/**
 * Subclassing keeps the MainView type argument in this class's generic superclass signature.
 */
class MainScreenTypeToken : y<MainView>()
