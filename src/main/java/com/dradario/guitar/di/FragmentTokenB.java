/*
 * y of Fragment; goes into the second q of MainScreenBindings.
 */
package com.dradario.guitar.di;

import androidx.fragment.app.Fragment;

import f.f.a.a.y;

public final class FragmentTokenB extends y<Fragment> {
}
