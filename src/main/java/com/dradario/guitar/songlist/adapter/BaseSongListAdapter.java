/*
 * Routes RecyclerView callbacks to header or item hooks. getItemViewType turns header positions
 * into view type -1, and onCreateViewHolder reads that type to build a header holder.
 * onBindViewHolder asks isHeaderPosition again to choose bindHeader or bindItem. Subclasses must
 * keep getItemType from returning -1, because that value would be taken as a header.
 */
package com.dradario.guitar.songlist.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseSongListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    public abstract int getItemType(int position);

    public abstract void bindItem(RecyclerView.ViewHolder holder, int pos);

    public abstract RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent);

    public abstract void bindHeader(RecyclerView.ViewHolder holder, int pos);

    public abstract boolean isHeaderPosition(int pos);

    // Header rows use view type -1
    @Override
    public int getItemViewType(int position) {
        int itemViewType = isHeaderPosition(position) ? -1 : getItemType(position);
        return itemViewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        if (!isHeaderPosition(pos)) {
            bindItem(holder, pos);
        } else {
            bindHeader(holder, pos);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // The second argument is the view type from getItemViewType, not a position, so -1 selects
        // the header holder and any other value goes to createItemViewHolder.
        return pos == -1 ? createHeaderViewHolder(parent) :
                createItemViewHolder(parent, pos);
    }
}
