package com.dradario.guitar.di

import com.dradario.inapplibrary.InAppProduct
import f.f.a.a.y
import g.a.h0.a

/**
 * Same type argument as InAppsSubjectTypeToken2, but the two are distinct classes.
 */
class InAppsSubjectTypeToken : y<a<() -> List<InAppProduct>>>()
