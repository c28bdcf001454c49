/*
 * Empty y subclass typed with ScreenSizeTracker, the type that SettingsStoreFactory builds.
 */
package com.dradario.guitar.di

import com.dradario.guitar.navigation.ScreenSizeTracker
import f.f.a.a.y

class ExerciseStoreToken : y<ScreenSizeTracker>()
