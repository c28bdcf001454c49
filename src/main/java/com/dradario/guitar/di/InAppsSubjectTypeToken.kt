package com.dradario.guitar.di

import com.dradario.inapplibrary.InAppProduct
import f.f.a.a.y
import io.reactivex.subjects.BehaviorSubject

/**
 * Same type argument as InAppsSubjectTypeToken2, but the two are distinct classes.
 */
class InAppsSubjectTypeToken : y<BehaviorSubject<() -> List<InAppProduct>>>()
