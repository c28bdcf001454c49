/*
 * Translates GameSongDbo and GameTrackDbo to and from Android database rows. toContentValues and
 * trackToContentValues build ContentValues keyed by column name, and cursorToSong and
 * cursorToTrack read the cursor's current row back using the same column names, so the two sides
 * must stay in step. Tracks are stored in their own rows linked by song_hash. cursorToSong returns
 * a song with an empty track list, so tracks have to be loaded separately.
 */
package com.dradario.guitar.chords.mapper;

import android.content.ContentValues;
import android.database.Cursor;

import com.dradario.guitar.support.CursorKt;

import app.net.songs.dbo.GameSongDbo;
import app.net.songs.dbo.GameTrackDbo;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SongMapper {

    /**
     * This is the Kotlin default-argument bridge. When bit 2 of mask is set, excludeKeys was
     * omitted, so an empty list is used and no column is removed.
     */
    public static /* synthetic */ ContentValues toContentValues$default(SongMapper songMapper, GameSongDbo gameSongDbo, List list, int mask, Object obj) {
        if ((mask & 2) != 0) {
            list = CollectionsKt.emptyList();
        }
        return songMapper.toContentValues(gameSongDbo, list);
    }

    /**
     * The full row is built first and then the excluded keys are stripped. For example,
     * excludeKeys of ["score", "stars"] leaves both columns out of the returned values.
     */
    public final ContentValues toContentValues(GameSongDbo song, List<String> excludeKeys) {
        Intrinsics.checkNotNullParameter(song, "song");
        Intrinsics.checkNotNullParameter(excludeKeys, "excludeKeys");
        ContentValues contentValues = new ContentValues();
        // The song's hash fills the hash column, and cursorToSong passes that column back into the
        // same constructor slot.
        contentValues.put("hash", song.getHash());
        contentValues.put("author", song.getAuthor());
        contentValues.put("slug", song.getSlug());
        contentValues.put("title", song.getTitle());
        contentValues.put("cover", song.getCover());
        // ads_lock is stored as 1 or 0 through boolToInt, while isAsset below is put as a Boolean.
        contentValues.put("ads_lock", Integer.valueOf(boolToInt(song.isAdsLock())));
        contentValues.put("speed", Integer.valueOf(song.getSpeed()));
        contentValues.put("guitarType", Integer.valueOf(song.getGuitarType()));
        contentValues.put("level", Integer.valueOf(song.getLevel()));
        contentValues.put("points", Integer.valueOf(song.getPoints()));
        contentValues.put("score", Integer.valueOf(song.getScore()));
        contentValues.put("stars", Integer.valueOf(song.getStars()));
        contentValues.put("isAsset", Boolean.valueOf(song.isAsset()));
        Iterator it = excludeKeys.iterator();
        while (it.hasNext()) {
            // Removing a key that is not present has no effect, so unknown or duplicate exclude
            // keys change nothing.
            contentValues.remove((String) it.next());
        }
        return contentValues;
    }

    public final ContentValues trackToContentValues(GameTrackDbo track) {
        Intrinsics.checkNotNullParameter(track, "track");
        ContentValues contentValues = new ContentValues();
        contentValues.put("song_hash", track.getSongHash());
        contentValues.put("type", track.getType());
        contentValues.put("url", track.getUrl());
        return contentValues;
    }

    public final GameSongDbo cursorToSong(Cursor cursor) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        // The trailing 2 and null are the default-argument mask and the placeholder for the
        // omitted third parameter. The same pattern is used on each string read.
        String author = CursorKt.getStringOrBlank$default(cursor, "author", null, 2, null);
        String hash = CursorKt.getStringOrBlank$default(cursor, "hash", null, 2, null);
        String slug = CursorKt.getStringOrBlank$default(cursor, "slug", null, 2, null);
        String title = CursorKt.getStringOrBlank$default(cursor, "title", null, 2, null);
        String cover = CursorKt.getStringOrBlank$default(cursor, "cover", null, 2, null);
        boolean adsLock = CursorKt.getBoolean(cursor, "ads_lock");
        int level = CursorKt.getInt(cursor, "level");
        int points = CursorKt.getInt(cursor, "points");
        int score = CursorKt.getInt(cursor, "score");
        int stars = CursorKt.getInt(cursor, "stars");
        int speed = CursorKt.getInt(cursor, "speed");
        boolean isAsset = CursorKt.getBoolean(cursor, "isAsset");
        // Tracks are not read from this row, so the song comes back with an empty list.
        List<GameTrackDbo> tracks = CollectionsKt.emptyList();
        // guitarType is read last, directly inside the constructor call.
        return new GameSongDbo(author, tracks, hash, slug, title, cover, isAsset, adsLock, level, points, score, stars, speed, CursorKt.getInt(cursor, "guitarType"));
    }

    public final GameTrackDbo cursorToTrack(Cursor cursor) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        String type = CursorKt.getStringOrBlank$default(cursor, "type", null, 2, null);
        String songHash = CursorKt.getStringOrBlank$default(cursor, "song_hash", null, 2, null);
        String url = CursorKt.getStringOrBlank$default(cursor, "url", null, 2, null);
        // GameTrackDbo takes type, url and then the song hash, which differs from the order of the
        // reads above.
        return new GameTrackDbo(type, url, songHash);
    }

    private final int boolToInt(boolean value) {
        return value ? 1 : 0;
    }
}
