/*
 * Empty y subclass with GamePreferences as its type argument.
 */
package com.dradario.guitar.di

import com.dradario.guitar.navigation.GamePreferences
import f.f.a.a.y

class ScoreboardToken : y<GamePreferences>()
