/*
 * Ties a game screen to its presenter: once the screen is ready it binds itself as the presenter's
 * data, and dispose recycles the presenter.
 */
package com.dradario.guitar.dialogs;

import app.screen.list.ItemData;
import app.screen.list.ItemHolder;

import com.dradario.guitar.BaseScreen;
import com.dradario.guitar.GuitarGame;

public abstract class BaseGameScreen<V extends ItemData> extends BaseScreen implements ItemData {
    public abstract ItemHolder<V> getPresenter();

    @Override
    public void dispose() {
        getPresenter().recycle();
    }

    @Override
    protected void onReady() {
        // The unchecked cast holds only if the subclass is itself of type V.
        getPresenter().bind((V) this);
    }

    public BaseGameScreen(GuitarGame game) {
        super(game);
    }
}
