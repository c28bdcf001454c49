package com.dradario.guitar.audio

import android.content.Context
import app.audio.AudioEngine
import app.audio.GuitarTone
import app.audio.LoadCallback

/**
 * Plays the guitar's notes through BASSMIDI: each tone is a preset of its sound font, read from the
 * app's assets.
 */
class BassAudioPlayer(private val context: Context) : AudioEngine {

    private val player = BassMidiPlayer.instance

    override fun init() {
        player.init()
    }

    override fun dispose() {
        player.release()
    }

    /**
     * The callback hears once per tone.
     */
    override fun loadInstruments(tones: List<GuitarTone>, callback: LoadCallback?) {
        for (tone in tones) {
            player.loadSoundFont(context, tone, callback)
        }
    }

    /**
     * The note sounds for duration milliseconds.
     */
    override fun playChord(track: Int, chord: Long, tone: GuitarTone, velocity: Int) {
        player.playNote(track, chord, tone, velocity)
    }

    /**
     * The note sounds until the same note is sent again with velocity 0.
     */
    override fun playNote(track: Int, tone: GuitarTone, velocity: Int) {
        player.sendNoteOn(track, tone, velocity)
    }
}
