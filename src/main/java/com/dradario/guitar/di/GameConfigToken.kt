/*
 * Empty subclass of y with GameConfig as its type argument.
 */
package com.dradario.guitar.di

import com.dradario.guitar.GameConfig
import f.f.a.a.y

class GameConfigToken : y<GameConfig>()
