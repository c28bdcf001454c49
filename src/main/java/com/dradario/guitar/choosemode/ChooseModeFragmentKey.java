/*
 * Marker type for ChooseModeFragment, passed with the fragment into KodeinAwareKt.With in
 * injectPresenter.
 */
package com.dradario.guitar.choosemode;

import f.f.a.a.y;

public final class ChooseModeFragmentKey extends y<ChooseModeFragment> {}
