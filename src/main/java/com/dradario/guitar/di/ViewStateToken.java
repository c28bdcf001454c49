/*
 * y of ExitDialogModel; keys the second binder in MainScreenBindings.
 */
package com.dradario.guitar.di;

import com.dradario.guitar.songlist2.ExitDialogModel;

import f.f.a.a.y;

public final class ViewStateToken extends y<ExitDialogModel> {
}
