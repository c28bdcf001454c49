/*
 * Empty y subclass typed with Tuner from the guitarkit.tools package.
 */
package com.dradario.guitar.di

import f.f.a.a.y
import guitarkit.tools.Tuner

class TunerToken : y<Tuner>()
