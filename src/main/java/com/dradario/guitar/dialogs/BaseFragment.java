package com.dradario.guitar.dialogs;

import android.content.Intent;
import android.os.Bundle;

/**
 * A headless part of an activity: it follows the activity's lifecycle as a LifecycleListener.
 * Every callback does nothing unless a subclass overrides it.
 */
public abstract class BaseFragment implements LifecycleListener {

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle bundle) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
