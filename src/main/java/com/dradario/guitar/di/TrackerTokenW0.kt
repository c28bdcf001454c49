/*
 * Empty subclass of y with ComboListener as its type argument.
 */
package com.dradario.guitar.di

import app.screens.ComboListener
import f.f.a.a.y

class TrackerTokenW0 : y<ComboListener>()
