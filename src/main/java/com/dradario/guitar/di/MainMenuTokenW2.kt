/*
 * Subclass of y over LifecycleListenerGroup, passed to b by MainMenuFactory.
 */
package com.dradario.guitar.di

import com.dradario.guitar.dialogs.LifecycleListenerGroup
import f.f.a.a.y

class MainMenuTokenW2 : y<LifecycleListenerGroup>()
