/*
 * Subclassing y keeps SpecialOfferPromo in this class's generic superclass signature.
 */
package com.dradario.guitar.di

import com.dradario.guitar.promo.special.SpecialOfferPromo
import f.f.a.a.y

class ProductsTypeToken : y<SpecialOfferPromo>()
