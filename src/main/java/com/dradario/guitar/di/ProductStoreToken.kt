/*
 * Subclass of y over EventListener; MainScreenFactory gets its store with it.
 */
package com.dradario.guitar.di

import app.events.EventListener
import f.f.a.a.y

class ProductStoreToken : y<EventListener>()
