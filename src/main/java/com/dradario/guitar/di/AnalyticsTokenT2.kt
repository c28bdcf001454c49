/*
 * Subclass of y over ToggleListener, passed to b by MainScreenFactory.
 */
package com.dradario.guitar.di

import app.ui.ToggleListener
import f.f.a.a.y

class AnalyticsTokenT2 : y<ToggleListener>()
