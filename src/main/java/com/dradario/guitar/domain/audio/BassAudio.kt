/*
 * Wraps the BASS and BASSMIDI native libraries as one shared instance that plays file or asset
 * streams and soundfont notes. initialize must succeed first: it starts BASS and creates a single
 * MIDI stream, and the note methods do nothing until then. loadFont turns an instrument's SF2
 * asset into a font handle cached by path, and attachFont adds that font's preset to the MIDI
 * stream under a new destination preset number kept in fontPresets. Each note then first sends a
 * program event that selects that number. Streams are cached by name in streamHandles for the
 * playback methods, and release frees everything so initialize can run again.
 */
package com.dradario.guitar.domain.audio

import android.content.Context
import android.content.res.AssetManager
import android.support.v4.util.ArrayMap
import com.dradario.core.model.Instrument
import com.dradario.core.model.LoadListener
import com.un4seen.bass.BASS
import com.un4seen.bass.BASSMIDI
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap

class BassAudio private constructor() {

    /**
     * Key of fontPresets, so a soundfont path together with a source preset is attached only once.
     */
    data class FontPreset(val name: String, val preset: Int)

    class BassException(code: Int) : Exception() {
        override val message: String = "BASS error code: $code"
    }

    @Volatile
    private var midiStream: Int = 0
    @Volatile
    private var presetCounter: Int = 0
    @Volatile
    private var initialized: Boolean = false
    /**
     * Maps each attached path and preset to the destination preset number that program events
     * select.
     */
    private val fontPresets = ArrayMap<FontPreset, Int>()
    private val fontHandles = ArrayMap<String, Int>()
    private val streamHandles: MutableMap<String, Int> = mutableMapOf()
    /**
     * Pending note releases by note number; a single Timer thread runs them all.
     */
    private val timerTasks = ConcurrentHashMap<Int, TimerTask>()
    private val timer = Timer()

    /**
     * Reports exactly one outcome: onError for an IOException, otherwise onLoaded when attachFont
     * succeeds, or onError carrying the last BASS error code.
     */
    fun loadFont(context: Context, instrument: Instrument, callbacks: LoadListener) {
        var inputStream: InputStream? = null
        var result = false
        try {
            if (!fontHandles.containsKey(instrument.sf2Path)) {
                inputStream = context.assets.open(instrument.sf2Path)
                // The argument is only the initial buffer size; the whole asset is read either
                // way.
                val bytes = inputStream?.readBytes(Math.max(DEFAULT_BUFFER_SIZE, inputStream.available()))
                // BASS_MIDI_FontInit is given a direct buffer holding the font, and rewind puts
                // its position back to the start after put.
                val byteBuffer: ByteBuffer = ByteBuffer.allocateDirect(bytes!!.size)
                byteBuffer.put(bytes).rewind()
                val sf2Handle = BASSMIDI.BASS_MIDI_FontInit(byteBuffer, 0)
                fontHandles[instrument.sf2Path] = sf2Handle
            }
            val handle = fontHandles[instrument.sf2Path]
            handle?.let {
                result = attachFont(it, instrument, callbacks)
            }
        } catch (e: IOException) {
            callbacks.onError(e)
            return
        } finally {
            inputStream?.close()
        }
        if (result) {
            callbacks.onLoaded()
        } else {
            callbacks.onError(BassException(BASS.BASS_ErrorGetCode()))
        }
    }

    fun playChannel(handle: Int): Boolean {
        return BASS.BASS_ChannelPlay(handle, false)
    }

    fun loadStream(file: String, usePath: Boolean, assets: AssetManager?, callback: ((Int) -> Unit)? = null) {
        var handle = streamHandles[file]
        if (handle == null) {
            if (usePath) {
                // asset paths must not start with a separator
                var path = file
                // Leading separators are stripped, so "/sounds/a.mp3" becomes "sounds/a.mp3"; an
                // empty name makes first() throw.
                while (path.first() == File.separatorChar) {
                    path = path.substring(1)
                }
                handle = BASS.BASS_StreamCreateFile(BASS.Asset(assets, path), 0, 0, 0)
            } else {
                handle = BASS.BASS_StreamCreateFile(file, 0, 0, 0)
            }
            streamHandles[file] = handle
        }
        val channelInfo = BASS.BASS_CHANNELINFO()
        BASS.BASS_ChannelGetInfo(handle, channelInfo)
    }

    fun play(file: String) {
        BASS.BASS_ChannelPlay(getStreamHandle(file), false)
    }

    fun pause(file: String) {
        BASS.BASS_ChannelPause(getStreamHandle(file))
    }

    fun stop(file: String) {
        BASS.BASS_ChannelStop(getStreamHandle(file))
    }

    /**
     * Converts the byte position to seconds; an unknown name gives 0.0, as in getDuration.
     */
    fun getPosition(file: String): Double {
        return getStream(file)?.let {
            BASS.BASS_ChannelBytes2Seconds(it, BASS.BASS_ChannelGetPosition(it, BASS.BASS_POS_BYTE))
        } ?: 0.0
    }

    fun getDuration(file: String): Double {
        return getStream(file)?.let {
            BASS.BASS_ChannelBytes2Seconds(it, BASS.BASS_ChannelGetLength(it, BASS.BASS_POS_BYTE))
        } ?: 0.0
    }

    fun seek(file: String, position: Double) {
        val handle = getStreamHandle(file)
        BASS.BASS_ChannelSetPosition(handle, BASS.BASS_ChannelSeconds2Bytes(handle, position), BASS.BASS_POS_BYTE)
    }

    /**
     * Calls both the music and the stream free functions on the handle, then drops it from the
     * cache.
     */
    fun unload(file: String) {
        getStream(file)?.let {
            BASS.BASS_MusicFree(it)
            BASS.BASS_StreamFree(it)
            streamHandles.remove(file)
        }
    }

    fun setVolume(file: String, volume: Float) {
        getStream(file)?.run { BASS.BASS_ChannelSetAttribute(this, BASS.BASS_ATTRIB_VOL, volume) }
    }

    fun isPlaying(file: String): Boolean {
        var result: Boolean = false
        getStream(file)?.let {
            result = BASS.BASS_ChannelIsActive(it) == BASS.BASS_ACTIVE_PLAYING
        }
        return result
    }

    /**
     * Sends the note at the given velocity and schedules a release with velocity 0 after length
     * milliseconds.
     */
    fun playNote(note: Int, length: Long, instrument: Instrument, velocity: Int) {
        if (!initialized) return
        sendPresetEvent(instrument.sf2Path, instrument.id)
        val timerTask = object : TimerTask() {
            override fun run() {
                sendNoteEvent(note, instrument, 0)
                // The two-argument remove deletes the entry only while it still maps to this task,
                // leaving a newer task for the same note in place.
                timerTasks.remove(note, this)
            }
        }
        // A pending release for the same note is cancelled first, so an earlier note's timer does
        // not cut off the new one.
        if (timerTasks.containsKey(note)) {
            timerTasks[note]?.cancel()
            timerTasks.remove(note)
        }
        timerTasks[note] = timerTask
        sendNoteEvent(note, instrument, velocity)
        timer.schedule(timerTask, length)
    }

    fun sendNoteEvent(note: Int, instrument: Instrument, velocity: Int) {
        if (!initialized) return
        sendPresetEvent(instrument.sf2Path, instrument.id)
        // MAKEWORD puts the note in the low byte and the velocity in the high byte; velocity 0
        // releases the note.
        BASSMIDI.BASS_MIDI_StreamEvent(midiStream, 0, BASSMIDI.MIDI_EVENT_NOTE, BASS.Utils.MAKEWORD(note, velocity))
    }

    fun release() {
        if (!initialized) return
        BASS.BASS_Free()
        BASS.BASS_PluginFree(0)
        // Every cached font handle is freed before the maps are cleared, and resetting initialized
        // lets initialize run again.
        for ((_, value) in fontHandles) {
            BASSMIDI.BASS_MIDI_FontFree(value)
        }
        initialized = false
        fontHandles.clear()
        fontPresets.clear()
        streamHandles.clear()
    }

    private fun getStream(file: String): Int? = streamHandles[file]

    /**
     * Returns 0 for an unknown name, where getStream returns null.
     */
    fun getStreamHandle(file: String): Int = streamHandles[file] ?: 0

    @Synchronized
    private fun attachFont(font: Int, instrument: Instrument, callbacks: LoadListener?): Boolean {
        if (font == 0) return false
        val preset = FontPreset(instrument.sf2Path, instrument.id)
        if (fontPresets.containsKey(preset)) return true
        // One slot larger than the number of attached presets: the fonts already set fill the
        // front and the new one goes last. With two presets attached, the new font takes index 2
        // and destination preset 3.
        val fonts = arrayOfNulls<BASSMIDI.BASS_MIDI_FONTEX>(fontPresets.size + 1)
        BASSMIDI.BASS_MIDI_StreamGetFonts(midiStream, fonts, fontPresets.size or 0x1000000)
        val fontEx = BASSMIDI.BASS_MIDI_FONTEX()
        fontEx.font = font
        fontEx.spreset = instrument.id
        fontEx.sbank = 0
        fontEx.dpreset = ++presetCounter
        fontEx.dbank = 0
        fonts[fonts.size - 1] = fontEx
        // 0x1000000 (BASS_MIDI_FONT_EX): the array holds BASS_MIDI_FONTEX entries
        BASSMIDI.BASS_MIDI_StreamSetFonts(midiStream, fonts, fonts.size or 0x1000000)
        fontPresets[preset] = presetCounter
        // 13 is BASS_ATTRIB_BUFFER
        BASS.BASS_ChannelSetAttribute(midiStream, 13, 0f)
        BASS.BASS_ChannelPlay(midiStream, false)
        var errorCode = BASS.BASS_ErrorGetCode()
        // An error here goes to callbacks, and the method still returns true.
        if (errorCode != 0 && callbacks != null) callbacks.onError(BassException(errorCode))
        BASSMIDI.BASS_MIDI_FontSetVolume(font, 1f)
        return true
    }

    private fun sendPresetEvent(name: String, preset: Int) {
        // Nothing is sent for a preset that has not been attached, so the channel keeps its
        // current program.
        fontPresets[FontPreset(name, preset)]?.let {
            BASSMIDI.BASS_MIDI_StreamEvent(midiStream, 0, BASSMIDI.MIDI_EVENT_PROGRAM, it)
        }
    }

    fun initialize(callback: ((Int) -> Unit)? = null) {
        // The MIDI stream is created only when BASS_Init succeeds, and initialized stays false if
        // that creation reports an error.
        if (!initialized && BASS.BASS_Init(-1, 44100, 0)) {
            midiStream = BASSMIDI.BASS_MIDI_StreamCreate(1, 8192, 0)
            if (BASS.BASS_ErrorGetCode() != 0) {
                return
            }
            initialized = true
        }
    }

    companion object {
        /**
         * The nested object is created on first access, and the lazy delegate hands out that one
         * instance.
         */
        private object InstanceHolder {
            val instance: BassAudio = BassAudio()
        }

        val instance: BassAudio by lazy { InstanceHolder.instance }
    }

}
