/*
 * Makes sure a song's track files exist under externalFolder/.tracks/<songId>, downloading and
 * unzipping them from the catalog when they are missing. downloadPack first skips asset songs,
 * then checks whether the pack directory exists. A missing pack is downloaded only while the
 * connection provider reports active; otherwise the result is an IOException. This
 * check-or-download work is merged with a pass that writes each track's local path onto the track
 * objects. A failed download deletes the whole pack directory, and a timeout is reported as
 * NetworkException.
 */
package com.dradario.guitar.packs

import android.net.Uri
import app.net.errors.NetworkException
import app.net.errors.ServerException
import app.net.playback.PlaybackListenerRegistry
import app.songs.model.GameSong
import app.songs.model.GameTrack
import com.dradario.guitar.catalog.api.CatalogApi
import com.dradario.guitar.support.FileDownloads
import io.reactivex.Completable
import io.reactivex.Observable
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import okhttp3.ResponseBody

class PackDownloader(private val externalFolder: String,
                     private val songsService: CatalogApi,
                     private val connectionProvider: PlaybackListenerRegistry) {

    private fun deleteTrackFile(songId: String) {
        val trackFile = this.getTrackFile(songId)
        if (trackFile.exists()) trackFile.deleteRecursively()
    }

    /**
     * Returns the pack directory itself, so exists() and deleteRecursively() act on the directory.
     */
    private fun getTrackFile(songId: String): File = File(this.getPackDir(songId))

    private fun getPackDir(songId: String): String = externalFolder + "/.tracks/" + songId

    private fun getLastPathSegment(url: String): String {
        val pathSegments = Uri.parse(url).pathSegments
        return pathSegments.last()
    }

    /**
     * With song id "abc" and a track URL whose path ends in "/files/t1.zip", this gives
     * externalFolder/.tracks/abc/t1.zip.
     */
    private fun getTrackPath(songId: String, trackUrl: String): String = getPackDir(songId) + "/" + getLastPathSegment(trackUrl)

    /**
     * Each fetch is limited to TIME_OUT seconds. zip waits for all responses and keeps source
     * order, so response i is written to the path of tracks[i]. Any unzip failure throws
     * ServerException.
     */
    private fun downloadTracks(songId: String, tracks: List<GameTrack>): Completable {
        val trackLoadingObservables = tracks.map { t ->
            songsService.fetchUrl(t.url)
                    .timeout(TIME_OUT, TimeUnit.SECONDS)
        }
        return Observable.zip(trackLoadingObservables) { downloadedResponses ->
            for (i in downloadedResponses.indices) {
                val responseBody = downloadedResponses[i] as ResponseBody
                val track = tracks[i]
                val trackPath = getTrackPath(songId, track.url)
                if (!FileDownloads.downloadAndUnzipTrack(responseBody, trackPath)) throw ServerException()
            }
        }
                .flatMapCompletable { Completable.complete() }
                .doOnError { deleteTrackFile(songId) }
                .onErrorResumeNext { e ->
                    if (e is TimeoutException) Completable.error(NetworkException(e)) else Completable.error(e)
                }
    }

    /**
     * Emits nothing and only sets each track's path, whether or not its file exists yet.
     */
    private fun downloadPacks(songObservable: Observable<GameSong>): Completable  = songObservable
                .flatMap { song ->
                    Observable.just(song.tracks)
                            .flatMapIterable { it }
                            .doOnNext {
                                it.path = getTrackPath(song.id, it.url)
                            }
                }
                .flatMapCompletable { Completable.complete() }


    /**
     * Asset songs always count as present, without a file check.
     */
    fun isPackExists(song: GameSong): Observable<Boolean> = Observable.just(song)
            .map { song.isAsset || getTrackFile(song.id).exists()}

    fun downloadPack(song: GameSong): Completable {
        // Asset songs complete at once, and their track paths are not set.
        if (song.isAsset){
            return Completable.complete()
        }
        val stored = isPackExists(song)
                .flatMapCompletable {
                    when {
                        it -> Completable.complete()
                        connectionProvider.isActive() -> downloadTracks(song.id, song.tracks)
                        else -> Completable.error(IOException())
                    }
                }
        val trackPaths = downloadPacks(Observable.just(song))
        // The result completes only when both the existence/download step and the path assignment
        // have completed.
        return stored.mergeWith(trackPaths)
    }

    companion object {
        private const val TIME_OUT = 10L
    }
}
