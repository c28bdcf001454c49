/*
 * Carries the SpecialOfferPresenter type argument; injectPresenter passes an instance.
 */
package com.dradario.guitar.ui.specialoffer;

public final class PresenterBinding extends f.f.a.a.y<SpecialOfferPresenter> {
}
