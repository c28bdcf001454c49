package com.dradario.guitar.di

import com.dradario.inapplibrary.InAppProduct
import f.f.a.a.y

/**
 * The type argument is a g.a.h0.a holding a product-list supplier, unlike
 * InAppProductsProviderToken's g.a.l.
 */
class ObservableInAppProductsToken : y<g.a.h0.a<() -> List<InAppProduct>>>()
