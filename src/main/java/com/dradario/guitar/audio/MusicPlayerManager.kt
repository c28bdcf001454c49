package com.dradario.guitar.audio

import android.content.Context
import app.audio.Preferences2
import com.un4seen.bass.BASS

/**
 * Plays sound files (the song's background track and the game's sounds) as BASS streams, each
 * addressed by its path. A file is loaded by setLooping before it is played.
 */
class MusicPlayerManager(private val context: Context) : Preferences2 {

    private val player = BassMidiPlayer.instance

    /** The end sync of each file that has a completion callback. */
    private val endSyncs = mutableMapOf<String, Int>()

    override fun flush(name: String) {
        player.play(name)
    }

    override fun getFloat(key: String): Float = player.getLengthSeconds(key).toFloat()

    override fun getFloatValue(key: String): Float = player.getPositionSeconds(key).toFloat()

    /**
     * Plays the file; the callback runs once it has played to its end (on BASS's thread).
     */
    override fun getOrPut(key: String, callback: () -> Unit) {
        val stream = player.getStreamId(key)
        endSyncs.remove(key)?.let { BASS.BASS_ChannelRemoveSync(stream, it) }
        val sync = BASS.BASS_ChannelSetSync(stream, BASS.BASS_SYNC_END, 0, { _, _, _, _ ->
            callback.invoke()
        }, null)
        if (sync != 0) endSyncs[key] = sync
        player.play(key)
    }

    override fun load(key: String) {
        player.stop(key)
    }

    override fun remove(key: String) {
        endSyncs.remove(key)
        player.unload(key)
    }

    override fun reset(key: String) {
        player.pause(key)
    }

    override fun save(key: String) {
        player.play(key)
    }

    override fun contains(key: String): Boolean = player.isPlaying(key)

    override fun dispose() {
        player.release()
    }

    /** Plays the file when value is set, pauses it otherwise. */
    override fun putBoolean(key: String, value: Boolean) {
        if (value) save(key) else reset(key)
    }

    /** Seeks the file to the given second. */
    override fun putDouble(key: String, value: Double) {
        setVolume(key, value)
    }

    /** Sets the file's volume. */
    override fun putFloat(key: String, value: Float) {
        fadeIn(key, value)
    }

    override fun setVolume(key: String, seconds: Double) {
        player.seek(key, seconds)
    }

    override fun setLooping(key: String, isAsset: Boolean) {
        player.init()
        player.loadStream(key, isAsset, context.assets)
    }

    override fun fadeIn(key: String, volume: Float) {
        player.setVolume(key, volume)
    }
}
