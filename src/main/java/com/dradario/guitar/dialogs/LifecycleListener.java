/*
 * Declares callbacks that mirror the host activity's lifecycle, plus back presses and activity
 * results, so that one object can react to each of these host events.
 */
package com.dradario.guitar.dialogs;

import android.content.Intent;
import android.os.Bundle;

public interface LifecycleListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onBackPressed();

    void onCreate(Bundle bundle);

    void onDestroy();

    void onPause();

    void onResume();

    void onSaveInstanceState(Bundle bundle);

    void onStart();

    void onStop();
}
