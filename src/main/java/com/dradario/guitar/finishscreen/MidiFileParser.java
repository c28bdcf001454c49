/*
 * Parses an input stream into a MidiFile; an IOException from parsing reaches the Rx chain as an
 * error rather than as an item.
 */
package com.dradario.guitar.finishscreen;

import midi.MidiFile;

import java.io.IOException;
import java.io.InputStream;

final class MidiFileParser<T, R> implements io.reactivex.functions.Function<InputStream, MidiFile> {
    public static final MidiFileParser INSTANCE = new MidiFileParser();

    MidiFileParser() {
    }

    @Override
    public final MidiFile apply(InputStream it) throws IOException {
        return new MidiFile(it);
    }
}
