/*
 * Subclassing y keeps Application in PromoApplicationTypeToken's generic superclass signature.
 */
package com.dradario.guitar.di

import android.app.Application
import f.f.a.a.y

class PromoApplicationTypeToken : y<Application>()
