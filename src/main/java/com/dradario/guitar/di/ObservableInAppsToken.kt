/*
 * Has the same type argument as ObservableInAppsStreamToken and differs only by class.
 */
package com.dradario.guitar.di

import f.f.a.a.y
import com.dradario.inapplibrary.InAppProduct

class ObservableInAppsToken : y<io.reactivex.subjects.BehaviorSubject<() -> List<InAppProduct>>>()
