/*
 * y of SpecialOfferPresenter; keys the first binder in SpecialOfferBindings.
 */
package com.dradario.guitar.di;

import com.dradario.guitar.ui.specialoffer.SpecialOfferPresenter;

import f.f.a.a.y;

public final class SpecialOfferTokenD extends y<SpecialOfferPresenter> {
}
