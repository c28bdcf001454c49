/*
 * Empty y subclass with ScreenRouter as its type argument.
 */
package com.dradario.guitar.di

import com.dradario.guitar.navigation.ScreenRouter
import f.f.a.a.y

class LessonSelectionToken : y<ScreenRouter>()
