/*
 * y of ExitDialogPresenter; keys the first binder in MainScreenBindings.
 */
package com.dradario.guitar.di;

import com.dradario.guitar.songlist2.ExitDialogPresenter;

import f.f.a.a.y;

public final class PresenterToken extends y<ExitDialogPresenter> {
}
