/*
 * Empty subclass of y with GuitarComponents as its type argument.
 */
package com.dradario.guitar.di

import com.dradario.guitar.GuitarComponents
import f.f.a.a.y

class AppComponentToken : y<GuitarComponents>()
