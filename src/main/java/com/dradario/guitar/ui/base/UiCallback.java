package com.dradario.guitar.ui.base;

import com.dradario.guitar.dialogs.LifecycleListener;

/**
 * The activity callbacks a screen hands on to the objects that follow it (the purchase flow reads
 * the activity results). di/UiCallbackFactory gives the activity's LifecycleListenerGroup.
 */
public interface UiCallback extends LifecycleListener {
}
