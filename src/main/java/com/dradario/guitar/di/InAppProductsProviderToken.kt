package com.dradario.guitar.di

import com.dradario.inapplibrary.InAppProduct
import f.f.a.a.y

/**
 * The type argument wraps a product-list supplier in io.reactivex.Observable, not a plain list.
 */
class InAppProductsProviderToken : y<io.reactivex.Observable<() -> List<InAppProduct>>>()
