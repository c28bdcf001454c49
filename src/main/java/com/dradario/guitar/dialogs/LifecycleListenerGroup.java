/*
 * Forwards every lifecycle callback it receives as a UiCallback to each registered
 * LifecycleListener, in the order the listeners were registered. Listeners can only be added, so
 * the group keeps every listener for as long as the group itself exists.
 */
package com.dradario.guitar.dialogs;

import android.content.Intent;
import android.os.Bundle;

import com.dradario.guitar.ui.base.UiCallback;

import java.util.LinkedHashSet;
import java.util.Set;

public final class LifecycleListenerGroup implements UiCallback {
    /**
     * LinkedHashSet keeps insertion order and ignores a second add of the same listener, so no
     * listener hears any event twice.
     */
    private final Set<LifecycleListener> listeners = new LinkedHashSet<>();

    public final void addListener(LifecycleListener lifecycleListener) {
        this.listeners.add(lifecycleListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Adding a listener from inside one of these callbacks changes the set during iteration
        // and throws ConcurrentModificationException, and the same holds in every loop below.
        for (LifecycleListener listener : this.listeners) {
            listener.onCreate(savedInstanceState);
        }
    }

    @Override
    public void onStart() {
        for (LifecycleListener listener : this.listeners) {
            listener.onStart();
        }
    }

    @Override
    public void onResume() {
        for (LifecycleListener listener : this.listeners) {
            listener.onResume();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (LifecycleListener listener : this.listeners) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onPause() {
        for (LifecycleListener listener : this.listeners) {
            listener.onPause();
        }
    }

    @Override
    public void onStop() {
        for (LifecycleListener listener : this.listeners) {
            listener.onStop();
        }
    }

    @Override
    public void onBackPressed() {
        // Every listener sees the back press, and no listener can consume it to stop the rest.
        for (LifecycleListener listener : this.listeners) {
            listener.onBackPressed();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // All listeners write into the same outState bundle, so each one needs its own keys.
        for (LifecycleListener listener : this.listeners) {
            listener.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroy() {
        for (LifecycleListener listener : this.listeners) {
            listener.onDestroy();
        }
    }
}
