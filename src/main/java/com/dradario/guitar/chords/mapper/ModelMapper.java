/*
 * Converts app-model chords and game songs into their database-object forms. toChordEntity takes a
 * chord's strings and builds two parallel text lists from them, one through stringLabels and one
 * through fretNumbers, with one entry per string in input order. toSongEntity copies the song's
 * fields and maps every track through toTrackEntity, stamping each track with the song's id. The
 * class holds no state, so its methods can be called in any order.
 */
package com.dradario.guitar.chords.mapper;

import java.util.ArrayList;
import java.util.List;

import app.net.chords.dbo.ChordDbo;
import app.net.songs.dbo.GameSongDbo;
import app.net.songs.dbo.GameTrackDbo;
import app.chords.model.Chord;
import app.chords.model.GuitarString;
import app.songs.model.GameSong;
import app.songs.model.GameTrack;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ModelMapper {
    /**
     * The track type is stored as its getValue() form, and songId links the track back to its
     * parent song.
     */
    private final GameTrackDbo toTrackEntity(GameTrack gameTrack, String songId) {
        return new GameTrackDbo(gameTrack.getType().getValue(), gameTrack.getUrl(), songId);
    }

    public final ChordDbo toChordEntity(Chord chord) {
        Intrinsics.checkNotNullParameter(chord, "chord");
        // Both lists come from the same strings list, so they have equal length and index i in
        // each describes the same string.
        return new ChordDbo(chord.getName(), chord.getRoot(), chord.getMod(), chord.getAltName(), stringLabels(chord.getStrings()), fretNumbers(chord.getStrings()));
    }

    public final List<String> fretNumbers(List<GuitarString> fingers) {
        Intrinsics.checkNotNullParameter(fingers, "fingers");
        // collectionSizeOrDefault presizes the list to the input's size and falls back to 10 for
        // an iterable that is not a Collection.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(fingers, 10));
        for (GuitarString it : fingers) {
            // A finger of ANY becomes an empty string, and any other finger becomes its number as
            // text, so a finger numbered 2 gives "2".
            arrayList.add(it.getFinger() != GuitarString.Finger.ANY ? String.valueOf(it.getFinger().getNumber()) : "");
        }
        return arrayList;
    }

    public final GameSongDbo toSongEntity(GameSong song) {
        Intrinsics.checkNotNullParameter(song, "song");
        String artist = song.getArtist();
        Iterable<GameTrack> iterable = song.getTracks();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (GameTrack it : iterable) {
            arrayList.add(toTrackEntity(it, song.getId()));
        }
        String id = song.getId();
        String slug = song.getSlug();
        String title = song.getTitle();
        String imageUrl = song.getImageUrl();
        boolean isLockedByAds = song.isLockedByAds();
        int level = song.getLevel();
        int points = song.getPoints();
        int score = song.getScore();
        int stars = song.getStars();
        int speed = song.getSpeed();
        boolean isAsset = song.isAsset();
        int guitarType = song.getGuitarType();
        // The argument order differs from the order of the locals above: isAsset is passed before
        // isLockedByAds.
        return new GameSongDbo(artist, arrayList, id, slug, title, imageUrl, isAsset, isLockedByAds, level, points, score, stars, speed, guitarType);
    }

    public final List<String> stringLabels(List<GuitarString> strings) {
        String label;
        Intrinsics.checkNotNullParameter(strings, "strings");
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(strings, 10));
        for (GuitarString guitarString : strings) {
            // The sound picks the label: REGULAR at fret 3 gives "3", MUTE gives "*", and OPTIONAL
            // at fret 3 gives "s3".
            switch (guitarString.getSound()) {
                case REGULAR:
                    label = String.valueOf(guitarString.getFret());
                    break;
                case MUTE:
                    label = "*";
                    break;
                case OPTIONAL:
                    label = "s" + guitarString.getFret();
                    break;
                default:
                    // Any other sound value fails the whole conversion instead of producing a
                    // label.
                    throw new NoWhenBranchMatchedException();
            }

            arrayList.add(label);
        }
        return arrayList;
    }
}
