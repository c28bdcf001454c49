/*
 * Empty y subclass over VersionChecker, the type that AudioEngineFactory builds.
 */
package com.dradario.guitar.di

import com.dradario.guitar.data.VersionChecker
import f.f.a.a.y

class SoundPackToken : y<VersionChecker>()
