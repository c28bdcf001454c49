/*
 * Presenter base that keeps the ItemData it is bound to as its view, set by bind and cleared by
 * recycle.
 */
package app.mvp;

import app.screen.list.ItemData;
import app.screen.list.ItemHolder;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public abstract class BasePresenter<V extends ItemData> implements ItemHolder<V> {
    private V view;

    @Override
    @SuppressWarnings("unchecked")
    public void bind(@NotNull ItemData bindable) {
        Intrinsics.checkNotNullParameter(bindable, "view");
        // Unchecked cast; a null bindable throws before any view is set.
        setView((V) bindable);
    }

    public V getView() {
        return view;
    }

    @Override
    public void recycle() {
        setView(null);
    }

    public void setView(V v) {
        this.view = v;
    }
}
