/*
 * Extends the library pool with a list of the objects currently handed out, in the order they were
 * obtained. That list lets callers search, iterate or bulk-release live objects. It also caps how
 * many can be live at once by freeing the oldest one when the cap is reached.
 */
package com.dradario.guitar.effects2;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Pool that also tracks the objects currently handed out and frees the oldest one when full.
public abstract class ObjectPool<T> extends Pool<T> {
    /**
     * Limits only the tracked list. The superclass free list keeps its default capacity.
     */
    private final int maxSize;
    private final Array<T> items;

    public final T findFirst(Function1<? super T, Boolean> predicate) {
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        Iterator<T> iterator = this.items.iterator();
        while (iterator.hasNext()) {
            T next = iterator.next();
            if (predicate.invoke(next).booleanValue()) {
                return next;
            }
        }
        return null;
    }

    /**
     * The tracked list is copied and emptied first, so freeAll works on a stable copy and the list
     * no longer holds released objects.
     */
    public final void releaseItems() {
        Array<T> released = new Array<>(this.items);
        this.items.clear();
        freeAll(released);
    }

    public final Array<T> getItems() {
        return this.items;
    }

    public ObjectPool() {
        this(32);
    }

    @Override
    public void free(T object) {
        // Null is ignored. Otherwise the first tracked occurrence is removed before the object
        // goes back to the free list.
        if (object != null) {
            if (this.items.contains(object, true)) {
                do {
                } while (!this.items.removeValue(object, true));
            }
            super.free(object);
        }
    }

    @Override
    public T obtain() {
        // With maxSize 32, the 33rd obtain frees items[0], the oldest live object, so the list
        // never grows past the cap.
        if (this.items.size >= this.maxSize) {
            free(this.items.first());
        }
        T obj = super.obtain();
        // Checked by identity so an object is never tracked twice.
        if (!this.items.contains(obj, true)) {
            this.items.add(obj);
        }
        return obj;
    }

    public ObjectPool(int maxSize) {
        this.maxSize = maxSize;
        this.items = new Array<>(this.maxSize);
    }
}
