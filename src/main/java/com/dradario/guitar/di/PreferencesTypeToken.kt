package com.dradario.guitar.di

import f.app.core.Preferences
import f.f.a.a.y

/**
 * Subclassing keeps the Preferences type argument in this class's generic superclass signature.
 */
class PreferencesTypeToken : y<Preferences>()
