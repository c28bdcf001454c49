/*
 * Binds a subclass-supplied presenter to the view's lifecycle. The presenter is injected when the
 * view is created, the view binds itself to it on creation or start, and it is recycled on stop.
 * Cleanup of view references is left to unbindViews when the view is destroyed.
 */
package com.dradario.guitar.ui.base.mvp;

import android.os.Bundle;
import android.view.View;

import com.github.salomonbrys.kodein.android.m;

import app.screen.list.ItemData;
import app.screen.list.ItemHolder;
import com.github.salomonbrys.kodein.InjectedKt;
import f.f.a.a.h_2;

public abstract class BaseMvpFragment<V extends ItemData> extends m implements ItemData {

    /**
     * True between a bind and the next recycle. onViewCreated and onStart may both attach, and
     * this flag turns the second call into a no-op.
     */
    private boolean attached;

    protected abstract void injectPresenter(h_2 kodein);
    protected abstract ItemHolder<V> getPresenter();

    private final void attachView() {
        if (!attached) {
            // The cast is unchecked, so a subclass that does not implement V is not caught here.
            getPresenter().bind((V) this);
            attached = true;
        }
    }

    private final void detachView() {
        if (attached) {
            getPresenter().recycle();
            attached = false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        attachView();
    }

    @Override
    public void onStop() {
        super.onStop();
        detachView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter has to be injected before the first attach, because attachView calls
        // getPresenter.
        injectPresenter((h_2) InjectedKt.kodein(this).getValue());
        attachView();
    }

    public abstract void unbindViews();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbindViews();
    }

}
