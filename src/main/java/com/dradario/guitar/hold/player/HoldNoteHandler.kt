/*
 * Turns touches into held chord playback: a touch-down replaces whatever is held for the event's
 * finger with a new PlaybackController playing the chord's notes, and a drag releases it. The
 * controller reports each played note back through onNote, which sends it to the AudioEngine.
 * Running controllers are kept in holds, keyed by finger.
 */
package com.dradario.guitar.hold.player

import app.audio.AudioEngine
import com.badlogic.gdx.utils.ArrayMap
import com.dradario.guitar.playback.PlaybackController
import com.dradario.guitar.playback.PlaybackListener
import com.dradario.guitar.playback.event.NoteEvent as SongEvent
import com.dradario.guitar.effects2.TouchListenerAdapter
import com.dradario.guitar.hold.player.NoteEventRouter.NoteListener
import midi.MidiFile
import midi.Track
import lib.core.midi.event.meta.NoteOnEvent

class HoldNoteHandler(
    private val notePlayer: AudioEngine,
    var channel: Int,
    private val listener: NoteListener
) : TouchListenerAdapter(),
    PlaybackListener {

    /**
     * Holds at most one controller per finger; startHold's put would replace an entry without
     * releasing it, which is why stopHold runs first.
     */
    private val holds = ArrayMap<Int, PlaybackController>()

    private fun createDurationTrack(event: SongEvent): Track = Track().apply {
        addEvent(NoteOnEvent(0L, 0L, event.bend))
    }

    private fun stopHold(event: SongEvent) {
        val string = event.finger

        if (holds.containsKey(string)) {
            holds[string].release()
            holds.removeKey(string)
        }
    }

    private fun startHold(event: SongEvent) {
        // Throws if the event is not a Chord. An empty events list makes first() throw
        // NoSuchElementException.
        val chordEvent = (event as SongEvent.Chord).events
        val playbackController = PlaybackController()
        val midiFile = MidiFile(channel)
        midiFile.addTrack(createDurationTrack(event))
        val track = Track()
        // Shift the held notes so the first one starts at tick 0
        val start = chordEvent.first().tick
        for (noteEvent in chordEvent) {
            noteEvent.tick -= start
            track.addEvent(noteEvent)
        }
        midiFile.addTrack(track)
        // Passing this as the listener routes the played notes to onNote.
        playbackController.play(midiFile, this)
        holds.put(event.finger, playbackController)
    }

    override fun onTouchDown(event: SongEvent, pitchBend: Float) {
        stopHold(event)
        startHold(event)
        listener.onNoteFired(event, event.string)
    }

    override fun onTouchDrag(event: SongEvent, pitchBend: Float) {
        stopHold(event)
    }

    override fun onCountIn(countIn: Boolean) {}

    override fun onRunning(running: Boolean) {}

    /**
     * Null events are skipped.
     */
    override fun onNote(event: SongEvent?) {
        if (event != null) {
            notePlayer.playChord(event.eventId, event.duration, event.instrument, event.velocity)
        }
    }

}
