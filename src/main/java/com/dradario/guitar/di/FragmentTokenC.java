/*
 * y of Fragment; goes into the third q of MainScreenBindings.
 */
package com.dradario.guitar.di;

import androidx.fragment.app.Fragment;

import f.f.a.a.y;

public final class FragmentTokenC extends y<Fragment> {
}
