package com.dradario.guitar.di

import app.shared.core.Preferences
import f.f.a.a.y

/**
 * AudioEngineFactory passes this token for VersionChecker's second constructor argument, the
 * preferences that keep the last version code.
 */
class AudioConfigToken : y<Preferences>()
