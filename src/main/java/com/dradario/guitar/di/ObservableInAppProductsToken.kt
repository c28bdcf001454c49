package com.dradario.guitar.di

import com.dradario.inapplibrary.InAppProduct
import f.f.a.a.y

/**
 * The type argument is a io.reactivex.subjects.BehaviorSubject holding a product-list supplier, unlike
 * InAppProductsProviderToken's io.reactivex.Observable.
 */
class ObservableInAppProductsToken : y<io.reactivex.subjects.BehaviorSubject<() -> List<InAppProduct>>>()
