/*
 * Converts a catalog GameSong into a GameSongDbo, tagging each kept track with the song's id. Some
 * values do not come from the source: isAsset is always false, and score and stars are always 0.
 */
package com.dradario.guitar.chords.mapper;

import java.util.ArrayList;
import java.util.Iterator;

import app.net.songs.dbo.GameSongDbo;
import app.net.songs.dbo.GameTrackDbo;
import com.dradario.guitar.catalog.model.GameSong;
import com.dradario.guitar.catalog.model.GameTrack;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Converts a catalog GameSong to GameSongDbo, keeping only tracks that have both a type and a url.
 */
public final class SongSourceMapper {
    /**
     * The empty-string fallbacks only take effect for a track that did not pass the filter in
     * toSongEntity.
     */
    private final GameTrackDbo toTrackEntity(GameTrack gameTrack, String songId) {
        String type = gameTrack.getType();
        if (type == null) {
            type = "";
        }
        String url = gameTrack.getUrl();
        if (url == null) {
            url = "";
        }
        return new GameTrackDbo(type, url, songId);
    }

    public final GameSongDbo toSongEntity(GameSong song) {
        Intrinsics.checkNotNullParameter(song, "song");
        Iterable<GameTrack> iterable = song.getTracks();
        ArrayList<GameTrack> validTracks = new ArrayList<>();

        for (GameTrack track : iterable) {
            // Filtering happens before mapping, so three tracks where one has a null url yield two
            // GameTrackDbo entries.
            if (track.getType() != null && track.getUrl() != null) {
                validTracks.add(track);
            }
        }

        ArrayList<GameTrackDbo> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(validTracks, 10));
        Iterator<GameTrack> iterator = validTracks.iterator();

        while (iterator.hasNext()) {
            GameTrack it = iterator.next();
            arrayList.add(toTrackEntity(it, song.getId()));
        }

        // The literal false, 0 and 0 fill isAsset, score and stars in place of any source values.
        return new GameSongDbo(song.getAuthor(), arrayList, song.getId(), song.getSlug(), song.getTitle(), song.getCover(), false, song.getAdsLock(), song.getLevel(), song.getPoints(), 0, 0, song.getSpeed(), song.getGuitarType());
    }
}
