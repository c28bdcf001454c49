/*
 * Base for MVP fragments that also act as screen handlers: back presses defer to the ScreenHandler
 * helper, and views are unbound whenever the fragment's view is destroyed.
 */
package com.dradario.guitar.dialogs;

import app.screen.list.ItemData;
import app.screens.ScreenHandler;

import com.dradario.guitar.ui.base.mvp.BaseMvpFragment;

public abstract class MvpDialogFragment<V extends ItemData> extends BaseMvpFragment<V> implements ScreenHandler {
    public MvpDialogFragment() {
    }

    @Override
    public boolean onBackPressed() {
        return ScreenHandler.ScreenHandlerKt.allowsBack(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbindViews();
    }
}
