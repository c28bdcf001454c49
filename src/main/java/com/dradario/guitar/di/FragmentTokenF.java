/*
 * Names a subclass of y whose type argument is Fragment, too.
 */
package com.dradario.guitar.di;

import androidx.fragment.app.Fragment;

import f.f.a.a.y;

public final class FragmentTokenF extends y<Fragment> {
}
