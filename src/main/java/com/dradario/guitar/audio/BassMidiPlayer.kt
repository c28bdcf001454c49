/*
 * Plays MIDI notes through a BASSMIDI stream using SoundFont presets loaded from app assets, and
 * also manages plain BASS audio streams that are looked up by file name. init must succeed before
 * notes play: it starts BASS and creates the single MIDI stream, and every note method returns
 * early until then. loadSoundFont caches one font handle per SF2 path, and loadPreset appends a
 * font entry to the stream and assigns it a new destination preset number. playNote and sendNoteOn
 * select that preset with a program change before sending the note. release frees everything and
 * clears the caches so that init can run again.
 */
package com.dradario.guitar.audio

import android.content.Context
import android.content.res.AssetManager
import androidx.collection.ArrayMap
import app.audio.GuitarTone
import app.audio.LoadCallback
import com.un4seen.bass.BASS
import com.un4seen.bass.BASSMIDI
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap

class BassMidiPlayer private constructor() {

    /**
     * Handle of the one MIDI stream; it stays 0 until init creates it.
     */
    @Volatile
    private var midiStream: Int = 0

    /**
     * Maps an (SF2 path, source preset) pair to the destination preset number assigned to it on
     * the stream.
     */
    private val presetIds = ArrayMap<FontPresetKey, Int>()
    private val fontIds = ArrayMap<String, Int>()
    private val streamHandles = mutableMapOf<String, Int>()


    @Volatile
    private var initialized = false
    /**
     * Holds the pending note-off task for each note number, so a re-triggered note can cancel its
     * earlier release.
     */
    private val noteTasks = ConcurrentHashMap<Int, TimerTask>()
    private val timer = Timer()
    /**
     * Holds the last destination preset number handed out; it starts at 0, so the first preset
     * loaded becomes 1.
     */
    @Volatile
    private var presetCounter = 0

    /**
     * BASS and plugins are freed first, then each cached font; the maps are cleared so the next
     * init and load start empty.
     */
    fun release() {
        if (initialized) {
            BASS.BASS_Free()
            BASS.BASS_PluginFree(0)
            fontIds.forEach {
                BASSMIDI.BASS_MIDI_FontFree(it.value)
            }
            initialized = false
            fontIds.clear()
            presetIds.clear()
            streamHandles.clear()
        }
    }

    /**
     * A note-on with velocity 0 acts as a MIDI note-off, so the scheduled task ends the note after
     * duration milliseconds.
     */
    fun playNote(note: Int, duration: Long, instrument: GuitarTone, velocity: Int) {
        if (!initialized) return
        sendPresetEvent(instrument.sf2Path, instrument.id)
        val noteTask = object : TimerTask() {
            override fun run() {
                sendNoteOn(note, instrument, 0)
                // The two-argument remove deletes the entry only if it still maps to this task, so
                // a newer task for the same note is left alone.
                noteTasks.remove(note, this)
            }
        }
        // Cancelling the earlier task stops an old release from cutting off the note that is just
        // starting.
        if (noteTasks.containsKey(note)) {
            val existingTask = noteTasks[note]
            existingTask?.cancel()
            noteTasks.remove(note)
        }
        noteTasks[note] = noteTask
        sendNoteOn(note, instrument, velocity)
        timer.schedule(noteTask, duration)
    }

    fun sendNoteOn(note: Int, instrument: GuitarTone, velocity: Int) {
        if (!initialized) return
        sendPresetEvent(instrument.sf2Path, instrument.id)
        // MAKEWORD puts the note in the low byte and the velocity in the high byte: note 60 at
        // velocity 100 gives 100*256+60 = 25660.
        BASSMIDI.BASS_MIDI_StreamEvent(midiStream, 0, BASSMIDI.MIDI_EVENT_NOTE, BASS.Utils.MAKEWORD(note, velocity))
    }

    // MARK : Sounds handling

    fun getStreamId(filename: String) = streamHandles[filename] ?: 0

    /**
     * The same handle goes to both the music and the stream free calls, and then the name is
     * dropped from the cache.
     */
    internal fun unload(filename: String) {
        val streamHandle = findStreamHandle(filename)

        if (streamHandle != null) {
            BASS.BASS_MusicFree(streamHandle)
            BASS.BASS_StreamFree(streamHandle)
            streamHandles.remove(filename)
        }
    }

    internal fun play(filename: String) {
        playStream(getStreamId(filename))
    }

    internal fun playStream(streamHandle: Int) = BASS.BASS_ChannelPlay(streamHandle, false)

    internal fun stop(filename: String) {
        BASS.BASS_ChannelStop(getStreamId(filename))
    }

    internal fun pause(filename: String) {
        BASS.BASS_ChannelPause(getStreamId(filename))
    }

    internal fun setVolume(filename: String, volume: Float) {
        val streamHandle = findStreamHandle(filename)

        if (streamHandle != null) {
            BASS.BASS_ChannelSetAttribute(streamHandle, BASS.BASS_ATTRIB_VOL, volume)
        }
    }

    internal fun seek(filename: String, seconds: Double) {
        val streamHandle = getStreamId(filename)
        val bytes = BASS.BASS_ChannelSeconds2Bytes(streamHandle, seconds)
        BASS.BASS_ChannelSetPosition(streamHandle, bytes, 0)
    }

    internal fun getPositionSeconds(filename: String): Double {
        val streamHandle = findStreamHandle(filename)

        return if (streamHandle != null) {
            val pos = BASS.BASS_ChannelGetPosition(streamHandle, BASS.BASS_POS_BYTE)
            BASS.BASS_ChannelBytes2Seconds(streamHandle, pos)
        } else {
            0.0
        }
    }

    internal fun getLengthSeconds(filename: String): Double {
        val streamHandle = findStreamHandle(filename)

        return if (streamHandle != null) {
            val len = BASS.BASS_ChannelGetLength(streamHandle, BASS.BASS_POS_BYTE)
            BASS.BASS_ChannelBytes2Seconds(streamHandle, len)
        } else {
            0.0
        }
    }


    /**
     * Returns null for an unknown name, whereas getStreamId returns 0.
     */
    fun findStreamHandle(filename: String): Int? {
        return streamHandles[filename]
    }

    fun init(onError: ((Throwable) -> Unit)? = null) {

        if (initialized) return

        // Device -1 selects the default output, at 44100 Hz.
        if (BASS.BASS_Init(-1, 44100, 0)) {

            midiStream =
                BASSMIDI.BASS_MIDI_StreamCreate(1, 8192, 0)

            // The error code read here reflects the stream creation, and initialized is set only
            // when it is OK.
            val errorCode = BASS.BASS_ErrorGetCode()
            if (errorCode != BASS.BASS_OK) {
                onError?.invoke(BassErrorException(errorCode))
            } else {
                initialized = true
            }

        }
    }

    /**
     * Sends a program change on channel 0 to the preset's destination number, and does nothing if
     * that preset was never loaded.
     */
    private fun sendPresetEvent(sf2path: String, preset: Int) {
        val presetId = presetIds[FontPresetKey(sf2path, preset)]
        if (presetId != null) {
            BASSMIDI.BASS_MIDI_StreamEvent(midiStream, 0, BASSMIDI.MIDI_EVENT_PROGRAM, presetId)
        }
    }

    /**
     * Returns false only for a zero font handle, and true at once if the pair is already mapped.
     * Each loaded preset adds one stream font entry, so presetIds.size is the number of entries
     * read back. With two presets loaded, the array has 3 slots: 2 are filled from the stream and
     * slot 2 gets the new entry with dpreset 3.
     */
    @Synchronized
    private fun loadPreset(font: Int, instrument: GuitarTone, callback: LoadCallback?): Boolean {
        if (font == 0) return false
        val fontPreset = FontPresetKey(instrument.sf2Path, instrument.id)
        if (presetIds.containsKey(fontPreset)) return true

        val size = presetIds.size + 1
        val fontexes = arrayOfNulls<BASSMIDI.BASS_MIDI_FONTEX>(size)
        BASSMIDI.BASS_MIDI_StreamGetFonts(midiStream, fontexes, presetIds.size or BASSMIDI.BASS_MIDI_FONT_EX)
        val fontex = BASSMIDI.BASS_MIDI_FONTEX()
        fontex.font = font
        fontex.spreset = instrument.id
        fontex.sbank = 0
        presetCounter++
        fontex.dpreset = presetCounter
        fontex.dbank = 0
        fontexes[fontexes.size - 1] = fontex
        BASSMIDI.BASS_MIDI_StreamSetFonts(midiStream, fontexes, fontexes.size or BASSMIDI.BASS_MIDI_FONT_EX)
        presetIds[fontPreset] = presetCounter

        BASS.BASS_ChannelSetAttribute(midiStream, 13, 0.0f)
        BASS.BASS_ChannelPlay(midiStream, false)
        val errorCode = BASS.BASS_ErrorGetCode()
        if (errorCode != 0 && callback != null) {
            callback.onError(BassErrorException(errorCode))
        }
        BASSMIDI.BASS_MIDI_FontSetVolume(font, 1.0f)
        return true
    }

    /**
     * Each SF2 file is read from assets only once and cached by path; later instruments from the
     * same file only load their preset.
     */
    internal fun loadSoundFont(context: Context, instrument: GuitarTone, callback: LoadCallback?) {

        var isSuccess = false
        var inputStream : InputStream? = null
        try {
            if (!fontIds.containsKey(instrument.sf2Path)) {
                inputStream = context.assets.open(instrument.sf2Path)
                val bytes = inputStream.readBytes()
                // The whole file is copied into a direct buffer, and rewind resets its position to
                // 0 so the font is read from the start.
                val fontBuffer = ByteBuffer.allocateDirect(bytes.size)
                fontBuffer.put(bytes).rewind()
                fontIds[instrument.sf2Path] = BASSMIDI.BASS_MIDI_FontInit(fontBuffer, 0)
            }
            val font = fontIds[instrument.sf2Path]
            font?.let { isSuccess = loadPreset(it, instrument, callback) }
        } catch (e: IOException) {
            // An IO failure is reported and the method returns at once, so onSuccess is not
            // reached; finally still closes the asset stream.
            callback?.onError(e)
            return
        } finally {
            inputStream?.close()
        }
        if (isSuccess) {
            callback?.onSuccess()
        } else {
            callback?.onError(BassErrorException(BASS.BASS_ErrorGetCode()))
        }
    }

    internal fun loadStream(filename: String, assets: Boolean = false, context: AssetManager? = null, onError: ((Throwable) -> Unit)? = null) {

        var streamFile: Int? = streamHandles[filename]

        if (streamFile == null) {

            if (assets) {
                var pathTrimmed = filename
                // Leading separators are stripped for asset lookups: "/sounds/a.mp3" becomes
                // "sounds/a.mp3".
                while (pathTrimmed.first() == File.separatorChar) {
                    pathTrimmed = pathTrimmed.substring(1)
                }
                streamFile = BASS.BASS_StreamCreateFile(BASS.Asset(context, pathTrimmed), 0, 0, 0)
            } else {
                streamFile = BASS.BASS_StreamCreateFile(filename, 0, 0, 0)
            }

            if (streamFile == 0 && onError != null) {
                onError(BassErrorException(BASS.BASS_ErrorGetCode()))
            }
            streamHandles[filename] = streamFile
        }

        val info = BASS.BASS_CHANNELINFO()
        BASS.BASS_ChannelGetInfo(streamFile, info)
    }

    internal fun isPlaying(filename: String) =
        findStreamHandle(filename)?.let {
            BASS.BASS_ChannelIsActive(it) == BASS.BASS_ACTIVE_PLAYING
        } ?: false

    class BassErrorException(code: Int) : Exception("BASS error code: $code")

    /**
     * Key with value equality on name and preset; hashCode is 31 * name.hashCode() + preset.
     */
    class FontPresetKey(private val name: String, private val preset: Int) {
        override fun equals(other: Any?): Boolean {
            return this === other || other is FontPresetKey && name == other.name && preset == other.preset
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + preset
            return result
        }

        override fun toString(): String {
            return "FontPreset(name=$name, preset=$preset)"
        }
    }

    /**
     * Holder with the companion's lazy delegate gives one shared player behind the private
     * constructor.
     */
    private object Holder {
        val instance = BassMidiPlayer()
    }

    companion object {
        val instance: BassMidiPlayer by lazy { Holder.instance }
    }
}
