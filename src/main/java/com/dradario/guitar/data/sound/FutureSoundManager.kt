package com.dradario.guitar.data.sound

import android.content.Context
import app.audio.AudioEngine
import app.audio.Preferences2
import com.dradario.guitar.audio.BassAudioPlayer
import com.dradario.guitar.audio.MusicPlayerManager

/**
 * The game's sound: the guitar's notes (AudioEngine) and the sound files (Preferences2), both on
 * the one BASS device.
 */
class FutureSoundManager private constructor(
        private val notes: BassAudioPlayer,
        private val files: MusicPlayerManager
) : AudioEngine by notes, Preferences2 by files {

    constructor(context: Context) : this(BassAudioPlayer(context), MusicPlayerManager(context))

    /** Frees the device, which the notes and the files share. */
    override fun dispose() {
        notes.dispose()
    }
}
