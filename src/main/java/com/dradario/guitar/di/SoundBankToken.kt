/*
 * Subclass of y over EventTracker, passed to b by MainScreenFactory.
 */
package com.dradario.guitar.di

import app.analytics.events.EventTracker
import f.f.a.a.y

class SoundBankToken : y<EventTracker>()
