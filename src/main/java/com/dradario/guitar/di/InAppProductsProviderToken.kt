package com.dradario.guitar.di

import com.dradario.inapplibrary.InAppProduct
import f.f.a.a.y

/**
 * The type argument wraps a product-list supplier in g.a.l, not a plain list.
 */
class InAppProductsProviderToken : y<g.a.l<() -> List<InAppProduct>>>()
