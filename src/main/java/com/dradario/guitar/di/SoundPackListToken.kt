/*
 * Typed with a List of SoundPack rather than with a single value.
 */
package com.dradario.guitar.di

import f.f.a.a.y
import guitarkit.content.SoundPack

class SoundPackListToken : y<List<SoundPack>>()
