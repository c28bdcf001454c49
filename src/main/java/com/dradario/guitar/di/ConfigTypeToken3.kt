/*
 * Subclassing y keeps SplitScreenPromo in this class's generic superclass signature.
 */
package com.dradario.guitar.di

import com.dradario.guitar.promo.special.SplitScreenPromo
import f.f.a.a.y

class ConfigTypeToken3 : y<SplitScreenPromo>()
