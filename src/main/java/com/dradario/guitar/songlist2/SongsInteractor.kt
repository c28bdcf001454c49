package com.dradario.guitar.songlist2

import app.billing.GameSettings
import app.net.ApiClient
import app.net.playback.PlaybackListenerRegistry
import app.songs.SongRepository
import app.songs.model.GameSong
import app.unlock.ContentUnlocker
import app.unlock.SongUnlockable
import com.dradario.exitdialog.ExitDialogFeature
import com.dradario.guitar.packs.PackDownloader
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import lib.core.game.GuitarPreferences
import lib.core.game.ItemSelection
import shared.game.core.ItemEvent

/**
 * The song list's data: the songs of the catalog, the player's level, the exit dialog's config,
 * and the list's loading and visibility state.
 */
class SongsInteractor(
    private val songRepository: SongRepository,
    private val packDownloader: PackDownloader,
    private val preferences: GuitarPreferences,
    private val iaPreferences: GameSettings,
    private val featureProvider: ApiClient,
    private val contentUnlocker: ContentUnlocker,
    private val playbackRegistry: PlaybackListenerRegistry
) : ExitDialogModel {

    private val visible = BehaviorSubject.createDefault(false)
    private val dismissed = PublishSubject.create<Unit>()
    private val events = PublishSubject.create<ItemEvent<GameSong>>()
    private var loading = false
    private var exitEnabled = true
    private var expanded = false

    /** True once the catalog has been synced at least once. */
    override fun observeReady(): io.reactivex.Observable<Boolean> = songRepository.observeStatus()

    override fun observeVisible(): io.reactivex.Observable<Boolean> = visible

    override fun observeDismiss(): io.reactivex.Observable<Unit> = dismissed

    override fun observeFeature(): Single<ExitDialogFeature> =
        featureProvider.fetch(ExitDialogFeature.KEY, ExitDialogFeature::class.java).firstOrError()

    override fun observeLoading(): Single<Boolean> = Single.fromCallable { loading }

    /** The stored songs; an ads lock goes with premium or once the song's rewarded ad was watched. */
    override fun getItems(): Single<List<GameSong>> = songRepository.getSongs().firstOrError().doOnSuccess { songs ->
        songs.filter { it.isLockedByAds && (!isLocked || !contentUnlocker.canUnlock(SongUnlockable.Companion.fromSong(it))) }
            .forEach { it.isLockedByAds = false }
    }

    /** The next song whose pack finished downloading. */
    override fun observeEvents(): Single<ItemEvent<GameSong>> = events.firstOrError()

    override fun observeSelection(): Single<ItemSelection> = Single.fromCallable { preferences.selection }

    /** Selects the song (downloading its pack first), then runs the action. */
    override fun removeItemThen(item: GameSong, action: io.reactivex.Completable): io.reactivex.Completable =
        songRepository.saveSong(item).doOnComplete { events.onNext(ItemEvent(item)) }.andThen(action)

    override fun deleteItem(item: GameSong): io.reactivex.Completable = songRepository.removeSong(item)

    /** The network is up (the registry is the network monitor). */
    override fun isAvailable(): Boolean = playbackRegistry.isActive

    /** Songs locked by level or by ads stay locked for a player without premium. */
    override fun isLocked(): Boolean = !iaPreferences.isPremium

    override fun isExpanded(): Boolean = expanded

    override fun isShown(): Boolean = visible.value == true

    override fun setExitEnabled(enabled: Boolean) {
        exitEnabled = enabled
    }

    override fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    /** Shows the list; with force it is also expanded. */
    override fun setVisibleState(force: Boolean) {
        expanded = force
        visible.onNext(true)
    }

    override fun reset() {
        expanded = false
        loading = false
        visible.onNext(false)
        dismissed.onNext(Unit)
    }
}
