/*
 * Transaction body for saveSongs that inserts each song from songs through insertSong, then passes
 * each song from updateSongs to updateSong with the column names held by the owning
 * UpdateSongsFunction. All inserts run before any update.
 */
package com.dradario.guitar.data.db.game;

import app.net.songs.dbo.GameSongDbo;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class UpdateSongsAction extends Lambda implements kotlin.jvm.functions.Function0
{

    final UpdateSongsFunction function;
    /**
     * Songs not yet stored, each inserted together with its tracks.
     */
    final List songs;
    /**
     * Songs already stored, which reach updateSong with the owning function's columns.
     */
    final List updateSongs;

    public final void applyUpdates() {

        for (Object s : songs) {
            this.function.repo.insertSong((GameSongDbo) s);
        }

        Iterable updated = (Iterable) this.updateSongs;
        Intrinsics.checkNotNullExpressionValue(updated, "updateSongs");
        Iterator iterator = updated.iterator();
        while (iterator.hasNext()) {

            Object s = iterator.next();

            this.function.repo.updateSong((GameSongDbo) s, this.function.columns);
        }

    }

    @Override
    public Object invoke() {
        applyUpdates();
        return Unit.INSTANCE;
    }

    UpdateSongsAction(UpdateSongsFunction function, List songs, List updateSongs) {
        super(0);
        this.function = function;
        this.songs = songs;
        this.updateSongs = updateSongs;
    }

}
