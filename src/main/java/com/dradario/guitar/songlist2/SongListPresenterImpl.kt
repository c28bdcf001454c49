/*
 * Drives the song list. On start it loads the songs from the model into the view and keeps them
 * for lookups. On back it loads the exit-dialog config. A picked song passes the lock checks, is
 * saved through the model, and then the game screen opens. All work shares one
 * CompositeDisposable: onStop clears it, which cancels pending loads and plays, and recycle also
 * releases the level-up sound.
 */
package com.dradario.guitar.songlist2

import app.analytics.events.EventTracker
import app.analytics.events.ParamEvent
import app.billing.BillingManager
import app.mvp.BasePresenter
import app.navigation.ScreenNavigator
import app.screen.list.ItemData
import app.screens.Screen2
import app.songs.model.GameSong
import app.unlock.ContentUnlocker
import app.unlock.SongUnlocker
import com.dradario.guitar.GuitarComponents
import com.dradario.guitar.promo.PromoLifecycle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The song list: shows the catalog's songs, plays a picked song in the game, and on back shows the
 * exit dialog from the remote config.
 */
class SongListPresenterImpl(
    private val model: ExitDialogModel,
    private val screenNavigator: ScreenNavigator,
    private val components: GuitarComponents,
    private val billingManager: BillingManager,
    private val contentUnlocker: ContentUnlocker,
    private val levelUpSound: LevelUpSound,
    private val analytics: EventTracker,
    private val promoLifecycle: PromoLifecycle
) : BasePresenter<ExitDialogView>(), ExitDialogPresenter {

    private val disposables = CompositeDisposable()
    /**
     * Replaced only on a successful load, so after an error onOpenUrl searches the previous list,
     * which is empty on the first start.
     */
    private var songs: List<GameSong> = emptyList()

    override fun bind(view: ItemData) {
        super.bind(view)
        model.setVisibleState(false)
    }

    override fun onStart() {
        getView()?.setLoadingVisible(true)
        disposables.add(model.items
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ items ->
                songs = items
                getView()?.setLoadingVisible(false)
                getView()?.showItems(items)
            }, { error ->
                error.printStackTrace()
                getView()?.setLoadingVisible(false)
                getView()?.showError()
            }))
        // The song list is on screen, so the promos may start.
        promoLifecycle.complete()
    }

    override fun onStop() {
        // clear disposes what is pending but keeps the container usable, so the next onStart can
        // add to it.
        disposables.clear()
    }

    override fun onBackPressed(): Boolean {
        disposables.add(model.observeFeature()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ feature -> getView()?.showFeature(feature) }, { getView()?.showExitDialog() }))
        // Back is always consumed at once, and the dialog follows when the config arrives. A
        // failed load shows the default exit dialog instead.
        return true
    }

    /**
     * Plays the song with this slug (or id): its pack is fetched and it is selected first. A song
     * locked by ads is unlocked by its rewarded ad first (with no connection, the error shows).
     */
    override fun onOpenUrl(uri: String) {
        // For example, a uri that matches neither a slug nor an id of the loaded songs does
        // nothing.
        val song = songs.firstOrNull { it.slug == uri || it.id == uri } ?: return
        // Level locks are checked first, so a song locked both by level and by ads only shows the
        // locked notice. Without isLocked, both locks are ignored.
        if (song.isLockedByLevel && model.isLocked) {
            getView()?.showItem(song)
        } else if (song.isLockedByAds && model.isLocked) {
            // The network state is read once now and wrapped in Observable.just, not observed over
            // time.
            disposables.add(SongUnlocker(contentUnlocker, io.reactivex.Observable.just(model.isAvailable)).unlockSong(song, "song_book",
                { getView()?.showError(); Unit }, { play(it); Unit }))
        } else {
            play(song)
        }
    }

    private fun play(song: GameSong) {
        getView()?.setProgressVisible(true)
        getView()?.setButtonsEnabled(false)
        // Tracked before the save starts, so it is logged even when the save fails.
        analytics.track(ParamEvent.PlaySongEvent(song))
        // Taps stay disabled until the save ends, which keeps a second tap from starting another
        // play.
        disposables.add(model.removeItemThen(song, io.reactivex.Completable.complete())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                getView()?.setProgressVisible(false)
                getView()?.setButtonsEnabled(true)
                // The game screen opens only after the song was saved.
                ScreenNavigator.ScreenNavigatorKt.showScreenDefaults(screenNavigator, Screen2.GAME, null, 2, null)
            }, { error ->
                error.printStackTrace()
                getView()?.setProgressVisible(false)
                getView()?.setButtonsEnabled(true)
                getView()?.showError()
            }))
    }

    override fun recycle() {
        // The subscriptions are disposed before the sound is released and the base presenter
        // recycles.
        disposables.clear()
        levelUpSound.release()
        super.recycle()
    }
}
