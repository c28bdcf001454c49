/*
 * UiCallbackFactory passes a new instance of this class to b and then narrows the result to
 * LifecycleListenerGroup.
 */
package com.dradario.guitar.di

import com.dradario.guitar.dialogs.LifecycleListener
import f.f.a.a.y

class UiCallbackToken : y<LifecycleListener>()
