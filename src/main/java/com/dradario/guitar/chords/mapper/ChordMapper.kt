/*
 * Converts network chord and song records into domain models. toChord passes a ChordDbo to
 * createChord, which rejects chords whose fret and fingering text is all blank. buildDots then
 * pairs each fret entry with its fingering by position and resolves each string's note through
 * NoteGuitarProvider. toSong copies song fields in order and turns each track into a GameTrack,
 * giving asset songs a bundle-relative link.
 */
package com.dradario.guitar.chords.mapper

import app.chords.model.Chord
import app.chords.model.GuitarString
import app.net.chords.dbo.ChordDbo
import app.net.songs.dbo.GameSongDbo
import app.net.songs.dbo.GameTrackDbo
import app.notes.NoteGuitarProvider
import app.songs.model.GameSong
import app.songs.model.GameTrack
import app.texture.empty

class ChordMapper(private val noteRepository: NoteGuitarProvider) {

    fun toChord(chord: ChordDbo) = createChord(
        iconName = chord.full,
        fullName = chord.alt,
        root = chord.root,
        mod = chord.mod,
        frets = chord.frets,
        fingers = chord.fingers
    )

    private fun createChord(
        iconName: String,
        fullName: String,
        root: String,
        mod: String,
        frets: List<String>,
        fingers: List<String>
    ): Chord {
        // Joining the lists makes an empty list, or one like ["", " "], count as blank. The chord
        // is rejected only when both lists are blank, so either one alone is enough to pass.
        if (frets.joinToString("").isBlank() && fingers.joinToString("").isBlank()) {
            throw IllegalArgumentException("Chord is blank")
        }
        return Chord(iconName, fullName, root, mod, buildDots(frets, fingers))
    }

    /**
     * zip stops at the shorter list, so a fret without a matching fingering entry is dropped. The
     * index i is the string position that getNoteName uses to choose the provider's row.
     */
    private fun buildDots(frets: List<String>, fingers: List<String>): List<GuitarString> =
        frets.zip(fingers)
            .mapIndexed { i, (fretRaw, fingeringRaw) ->
                val fret = parseFret(fretRaw)
                // parseStringType gets the raw fret text because markers live there. For example,
                // "*" parses to fret 0 and MUTE, "s3" to fret 3 and OPTIONAL, and a text like "ab"
                // makes parseFret throw NumberFormatException.
                GuitarString(fret, parseFingering(fingeringRaw), getNoteName(fret, i), parseStringType(fretRaw))
            }

    // A non-numeric fret skips its leading marker character before parsing
    private fun parseFret(fretRaw: String): Int = fretRaw.toIntOrNull() ?: if (fretRaw.length > 1) fretRaw.substring(1).toInt() else 0

    /**
     * An empty entry means any finger may be used; all other text is resolved by fromNumber.
     */
    private fun parseFingering(fingeringRaw: String): GuitarString.Finger =
        if (fingeringRaw.isEmpty()) GuitarString.Finger.ANY else GuitarString.Finger.Companion.fromNumber(fingeringRaw)


    /**
     * This looks up by string position, then by fret, so both must fall within the provider's
     * tables. The provider holds frets 1 to 20 at indices 0 to 19 and the open string last.
     */
    private fun getNoteName(fret: Int, i: Int) =
        noteRepository.noteGuitars[i].stringNotes.let { if (fret == 0) it.last() else it[fret - 1] }

    /**
     * Only the first character is checked, so "*" and "*5" are both muted.
     */
    private fun parseStringType(fingeringRaw: String): GuitarString.Sound = when {
        fingeringRaw.isEmpty() -> GuitarString.Sound.REGULAR
        fingeringRaw[0].toString() == "*" -> GuitarString.Sound.MUTE
        fingeringRaw[0].toString() == "s" -> GuitarString.Sound.OPTIONAL
        else -> GuitarString.Sound.REGULAR
    }

    /**
     * lockedByLevel comes from the caller, not from the record, and tracks keep their order.
     */
    fun toSong(song: GameSongDbo, lockedByLevel: Boolean) = GameSong(
        song.hash, song.slug, song.author, song.title, song.cover, lockedByLevel, song.isAdsLock,
        song.tracks.map { toSongChord(song, it) },
        song.points, song.score, song.stars, song.level, song.speed, song.guitarType, song.isAsset
    )

    /**
     * A null track gets its type from an empty string and an empty url. For an asset song it also
     * gets an empty link, because buildBundlePath returns empty on a null url.
     */
    private fun toSongChord(song: GameSongDbo, track: GameTrackDbo?): GameTrack {
        val type = GameTrack.TrackType.Companion.fromValue(track?.type ?: String.empty())

        val link = if (song.isAsset) {
            buildBundlePath(song.hash, track?.url)
        } else {
            String.empty()
        }

        val url = track?.url ?: String.empty()

        return GameTrack(type, url, link)
    }

    /**
     * For example, hash "abc" with url "tracks/abc/a.ogg" gives postfix "/a.ogg" and the result
     * "bundle/abc/a.ogg". If the hash does not occur, substringAfter returns the whole url, which
     * is appended right after the hash.
     */
    private fun buildBundlePath(hash: String, url: String?): String {
        val postfix = url?.substringAfter(hash) ?: return String.empty()
        return "bundle/$hash$postfix"
    }
}
