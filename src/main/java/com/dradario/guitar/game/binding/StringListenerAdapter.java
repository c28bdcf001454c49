/*
 * Bridges string touches into the finish-screen presenter.
 */
package com.dradario.guitar.game.binding;

import com.dradario.guitar.finishscreen.FinishScreenPresenter;
import com.dradario.guitar.game.input.StringTouchHandler;

import kotlin.jvm.internal.Intrinsics;

public final class StringListenerAdapter implements StringTouchHandler.StringListener {
    
    private final FinishScreenPresenter presenter;
    
    public StringListenerAdapter(FinishScreenPresenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        this.presenter = presenter;
    }
    
    @Override
    public void onStringTouched(int string) {
        // The index is the touched string's position in the handler's list (0 for the first), and
        // it is passed unchanged as the star value.
        presenter.setStars(string);
    }
}
