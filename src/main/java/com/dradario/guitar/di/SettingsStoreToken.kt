/*
 * Declares FragmentNavigatorToken, which SettingsStoreFactory passes to Instance to get the
 * navigator.
 */
package com.dradario.guitar.di

import com.dradario.guitar.navigation.FragmentNavigator
import f.f.a.a.y

class FragmentNavigatorToken : y<FragmentNavigator>()
