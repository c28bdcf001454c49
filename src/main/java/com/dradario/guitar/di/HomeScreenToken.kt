/*
 * Empty y subclass over MainFeatures with no members.
 */
package com.dradario.guitar.di

import com.dradario.guitar.ui.main.MainFeatures
import f.f.a.a.y

class HomeScreenToken : y<MainFeatures>()
