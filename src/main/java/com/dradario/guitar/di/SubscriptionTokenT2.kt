/*
 * Subclass of y over ComboListener, passed to b by MainScreenFactory.
 */
package com.dradario.guitar.di

import app.screens.ComboListener
import f.f.a.a.y

class SubscriptionTokenT2 : y<ComboListener>()
