package com.dradario.guitar.di;

import androidx.fragment.app.Fragment;

import f.f.a.a.y;

/**
 * Type factory for Fragment
 */
public final class FragmentType extends y<Fragment> {
}
