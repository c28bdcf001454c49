/*
 * Empty subclass of y with EventListener as its type argument.
 */
package com.dradario.guitar.di

import app.events.EventListener
import f.f.a.a.y

class InterstitialToken : y<EventListener>()
