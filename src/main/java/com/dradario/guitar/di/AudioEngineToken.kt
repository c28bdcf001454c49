/*
 * Empty subclass of y with AudioEngine as its type argument.
 */
package com.dradario.guitar.di

import f.core.app.screens.AudioEngine
import f.f.a.a.y

class AudioEngineToken : y<AudioEngine>()
