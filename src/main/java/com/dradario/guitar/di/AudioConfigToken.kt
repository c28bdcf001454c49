package com.dradario.guitar.di

import app.Preferences2
import f.f.a.a.y

/**
 * AudioEngineFactory passes this token for VersionChecker's second constructor argument, the
 * Preferences2.
 */
class AudioConfigToken : y<Preferences2>()
