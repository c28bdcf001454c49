/*
 * Pairs one header value with its list of items for a sectioned list. The list is kept as passed,
 * without a copy.
 */
package com.dradario.guitar.splitscreen.songlist.model;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Section<S, I> {
    private final S header;
    private final java.util.List<I> items;

    public final java.util.List<I> getItems() {
        return this.items;
    }

    public final S getHeader() {
        return this.header;
    }

    public Section(S header, @NotNull List<? extends I> items) {
        // Only items is null-checked, so a null header is accepted.
        Intrinsics.checkParameterIsNotNull(items, "items");
        this.header = (S)header;
        this.items = (java.util.List<I>) items;
    }
}
