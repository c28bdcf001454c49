/*
 * Names a subclass of y whose type argument is ExitDialogModel.
 */
package com.dradario.guitar.di;

import com.dradario.guitar.songlist2.ExitDialogModel;

import f.f.a.a.y;

public final class PresenterTokenB extends y<ExitDialogModel> {
}
