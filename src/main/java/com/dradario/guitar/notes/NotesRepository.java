/*
 * Loads guitar note data once, in the constructor, from a JSON asset that holds an array of string
 * arrays, and serves the parsed list through getNoteGuitars. Each row is rotated so its first
 * entry moves to the end before it is wrapped in a NoteGuitar. An IOException from opening or
 * reading the asset leaves the constructor unchanged.
 */
package com.dradario.guitar.notes;

import android.content.Context;

import com.google.gson.Gson;

import app.notes.NoteGuitarProvider;
import app.notes.model.NoteGuitar;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.TextStreamsKt;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;

public final class NotesRepository implements NoteGuitarProvider {
    private final List<NoteGuitar> notes;
    private final String notesPath;
    private final Gson gson;

    public NotesRepository(Context context, Gson gson, String notesPath) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(notesPath, "notesPath");
        this.gson = gson;
        this.notesPath = notesPath;
        InputStream stream;
        try {
            // An IOException from opening the asset is thrown as-is through rethrow, not wrapped.
            stream = context.getAssets().open(this.notesPath);
        } catch (IOException e) {
            throw rethrow(e);
        }
        Intrinsics.checkNotNullExpressionValue(stream, "context.assets.open(notesPath)");
        Charset charset = Charsets.UTF_8;
        InputStreamReader reader = new InputStreamReader(stream, charset);
        String json;
        // try-with-resources closes the buffered reader, and with it the underlying asset stream,
        // once the whole text has been read.
        try (BufferedReader buffered = new BufferedReader(reader, 8192)) {
            json = TextStreamsKt.readText(buffered);
        } catch (IOException e) {
            throw rethrow(e);
        }
        // The JSON's top level must be an array of string arrays. Gson returns null for empty
        // input, which the check on the next line turns into an exception.
        Object parsed = this.gson.fromJson(json, String[][].class);
        Intrinsics.checkNotNullExpressionValue(parsed, "gson.fromJson(json, Arra…ray<String>>::class.java)");
        String[][] rows = (String[][]) parsed;
        ArrayList<NoteGuitar> noteGuitars = new ArrayList<>(rows.length);

        for (String[] row : rows) {
            List<String> values = ArraysKt.toList(row);
            // The first entry of each row is moved to the end.
            NoteGuitar noteGuitar = new NoteGuitar(CollectionsKt.plus(CollectionsKt.slice(values, RangesKt.until(1, values.size())), values.get(0)));
            noteGuitars.add(noteGuitar);
        }

        this.notes = noteGuitars;
    }

    @Override
    public List<NoteGuitar> getNoteGuitars() {
        // Returns the same list instance on every call.
        return this.notes;
    }

    // Rethrows a checked exception without wrapping or declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked generic cast is erased, so the original checked exception escapes. The
        // RuntimeException return type lets callers write "throw rethrow(e)" so the compiler
        // treats that path as ending.
        throw (T) thrown;
    }
}
