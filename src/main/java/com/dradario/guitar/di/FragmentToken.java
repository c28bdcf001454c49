/*
 * y of Fragment; goes into the first q of MainScreenBindings.
 */
package com.dradario.guitar.di;

import androidx.fragment.app.Fragment;

import f.f.a.a.y;

public final class FragmentToken extends y<Fragment> {
}
