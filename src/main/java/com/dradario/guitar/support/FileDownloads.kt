package com.dradario.guitar.support

import java.io.File
import java.io.IOException
import java.util.zip.ZipInputStream
import okhttp3.ResponseBody

object FileDownloads {

    /**
     * Reads a downloaded track archive and writes the track it holds (its first file entry) to
     * [trackPath], creating the song's folder. Gives false when the download breaks off or the
     * archive holds no file. The body is closed either way.
     */
    @JvmStatic
    fun downloadAndUnzipTrack(body: ResponseBody, trackPath: String): Boolean {
        val track = File(trackPath)
        return try {
            body.use {
                ZipInputStream(it.byteStream()).use { zip ->
                    var entry = zip.nextEntry
                    while (entry != null && entry.isDirectory) entry = zip.nextEntry
                    if (entry == null) return false
                    track.parentFile?.mkdirs()
                    track.outputStream().use { out -> zip.copyTo(out) }
                    true
                }
            }
        } catch (e: IOException) {
            false
        }
    }
}
