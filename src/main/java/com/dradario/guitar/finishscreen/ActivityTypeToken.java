/*
 * Fixes y to FragmentActivity; exit passes it with the activity to With.
 */
package com.dradario.guitar.finishscreen;

import androidx.fragment.app.FragmentActivity;

import f.f.a.a.y;

public final class ActivityTypeToken extends y<FragmentActivity> {
    public ActivityTypeToken() {
        super();
    }
}
