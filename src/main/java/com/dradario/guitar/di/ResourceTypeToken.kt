/*
 * Subclassing y keeps FragmentNavigator in this class's generic superclass signature.
 */
package com.dradario.guitar.di

import com.dradario.guitar.navigation.FragmentNavigator
import f.f.a.a.y

class ResourceTypeToken : y<FragmentNavigator>()
