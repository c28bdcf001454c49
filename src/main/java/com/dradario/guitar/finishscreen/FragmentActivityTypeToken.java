/*
 * Fixes y to FragmentActivity; initGame passes it with the activity to With.
 */
package com.dradario.guitar.finishscreen;

import androidx.fragment.app.FragmentActivity;

import f.f.a.a.y;

public final class FragmentActivityTypeToken extends y<FragmentActivity> {
    public FragmentActivityTypeToken() {
        super();
    }
}
