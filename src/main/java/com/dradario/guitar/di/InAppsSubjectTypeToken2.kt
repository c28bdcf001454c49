package com.dradario.guitar.di

import com.dradario.inapplibrary.InAppProduct
import f.f.a.a.y
import io.reactivex.subjects.BehaviorSubject

/**
 * Same type argument as InAppsSubjectTypeToken, but the two are distinct classes.
 */
class InAppsSubjectTypeToken2 : y<BehaviorSubject<() -> List<InAppProduct>>>()
