package com.dradario.guitar.di

import f.f.a.a.y
import com.dradario.inapplibrary.InAppProduct

/**
 * This has the same type argument as ObservableInAppsToken, but the two are distinct classes.
 */
class ObservableInAppsStreamToken : y<g.a.h0.a<() -> List<InAppProduct>>>()
