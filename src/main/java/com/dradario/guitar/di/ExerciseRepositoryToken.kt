/*
 * Empty y subclass typed with FirebaseDynamicLinkHandler, the type that ExerciseRepositoryFactory
 * builds.
 */
package com.dradario.guitar.di

import f.f.a.a.y
import links.firebase.FirebaseDynamicLinkHandler

class ExerciseRepositoryToken : y<FirebaseDynamicLinkHandler>()
