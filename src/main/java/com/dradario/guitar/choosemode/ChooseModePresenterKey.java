/*
 * Marker type for ChooseModePresenter, under which injectPresenter looks up the presenter
 * instance.
 */
package com.dradario.guitar.choosemode;

import f.f.a.a.y;

public final class ChooseModePresenterKey extends y<ChooseModePresenter> {}
