/*
 * Subclassing y keeps PromoLifecycle in this class's generic superclass signature.
 */
package com.dradario.guitar.di

import com.dradario.guitar.promo.PromoLifecycle
import f.f.a.a.y

class ConfigTypeToken2 : y<PromoLifecycle>()
