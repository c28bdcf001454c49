package com.dradario.guitar.di

import f.app.events.shared.SharedService
import f.f.a.a.y

/**
 * Subclassing keeps the SharedService type argument in this class's generic superclass signature.
 */
class SharedServiceTypeToken : y<SharedService>()
