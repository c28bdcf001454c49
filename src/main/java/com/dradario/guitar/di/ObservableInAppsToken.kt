package com.dradario.guitar.di

import f.f.a.a.y
import com.dradario.inapplibrary.InAppProduct

/**
 * This has the same type argument as ObservableInAppsStreamToken, but the two are distinct
 * classes.
 */
class ObservableInAppsToken : y<g.a.h0.a<() -> List<InAppProduct>>>()
