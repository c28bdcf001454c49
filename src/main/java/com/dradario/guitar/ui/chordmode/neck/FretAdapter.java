/*
 * A RecyclerView adapter that shows one fret view per FretPattern in a list. Each row is a
 * back-style fret view with double rotated sizing, wrapped in a number view. Binding sets the
 * pattern and shows the 1-based row number only on frets that have a highlighted cell. setFrets
 * must be called before the list is laid out, because the item count reads the list directly.
 */
package com.dradario.guitar.ui.chordmode.neck;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradario.guitar.finder.fret.FretPattern;
import com.dradario.guitar.ui.finder.view.BaseFretView;
import com.dradario.guitar.ui.finder.view.FinderFretBackView;
import com.dradario.guitar.ui.finder.view.FinderFretNumberWrapView;
import com.dradario.guitar.ui.finder.view.FretSizing;

import app.texture.EmptyStringKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class FretAdapter extends RecyclerView.Adapter<FretAdapter.FretViewHolder> {

    /**
     * Replaced as a whole by setFrets; rows index into it by position.
     */
    private List<? extends FretPattern> frets;

    @NonNull
    @Override
    public FretViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        BaseFretView view = new FinderFretBackView(context);
        view.setLayoutManager(new FretSizing.DoubleRotatedFretSizing());
        return new FretViewHolder(new FinderFretNumberWrapView(view));
    }

    @Override
    public void onBindViewHolder(@NonNull FretViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(frets.get(position), position);
    }

    public final void setFrets(@NonNull List<? extends FretPattern> frets) {
        Intrinsics.checkNotNullParameter(frets, "frets");
        this.frets = frets;
        // Triggers a full rebind, because the whole list may have changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return frets.size();
    }

    public static final class FretViewHolder extends RecyclerView.ViewHolder {

        private final FinderFretNumberWrapView fretView;

        public FretViewHolder(@NonNull FinderFretNumberWrapView view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            fretView = view;
        }

        /**
         * Scans the cells until it finds the first highlighted one. Position 0 with a highlighted
         * cell shows "1"; a fret with none shows empty text.
         */
        public final void bind(FretPattern item, int position) {
            Intrinsics.checkNotNullParameter(item, "item");
            fretView.setFret(item);
            FretPattern.FretCell[] cells = fretView.getFret().getCells();
            boolean fretHoldsSome = false;
            int length = cells.length;
            int i2 = 0;
            while (true) {
                if (i2 >= length) {
                    break;
                }
                FretPattern.FretCell element = cells[i2];
                if (element.isHighlighted()) {
                    fretHoldsSome = true;
                    break;
                }
                i2++;
            }
            fretView.setText(fretHoldsSome ? String.valueOf(position + 1) : EmptyStringKt.empty(StringCompanionObject.INSTANCE));
            // Forces a redraw so the new fret and label appear.
            fretView.invalidate();
        }
    }
}
