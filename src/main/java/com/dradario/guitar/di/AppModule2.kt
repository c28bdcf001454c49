package com.dradario.guitar.di

import android.app.Activity
import android.app.Application
import app.billing.GameSettings
import app.common.domain.AppPreferences
import app.net.playback.PlaybackListenerRegistry
import app.net.songs.SongDataSource
import app.notes.NoteGuitarProvider
import app.screens.ScreenEvents
import app.songs.SongRepository
import com.dradario.guitar.GuitarComponents
import com.dradario.guitar.catalog.api.CatalogApi
import com.dradario.guitar.catalog.api.NetworkMonitor
import com.dradario.guitar.chords.mapper.ChordMapper
import com.dradario.guitar.navigation.GuitarPreferencesStore
import com.dradario.guitar.packs.PackDownloader
import com.dradario.guitar.songlist.SongListRepository
import com.dradario.guitar.songlist2.SongListPrefs
import com.dradario.guitar.ui.main.ActivityDialogsHelper
import com.dradario.inapplibrary.converter.InAppConverter
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.android.androidActivityScope
import com.github.salomonbrys.kodein.autoScopedSingleton
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.singleton
import com.github.salomonbrys.kodein.with
import f.f.a.a.g0.l
import f.f.a.a.h_2
import lib.core.game.GuitarPreferences

/**
 * The application's data: the player's preferences, the purchases' preferences, the song catalog
 * with its packs, and the game's services for the current activity.
 */
object AppModule2 {
    val moduleInstance = h_2.g_2(Kodein.Module {
        // One store of the player's preferences, under each name the code asks for it by.
        bind<GuitarPreferencesStore>() with singleton { GuitarPreferencesStore(instance<Application>()) }
        bind<GuitarPreferences>() with singleton { instance<GuitarPreferencesStore>() }
        bind<AppPreferences>() with singleton { instance<GuitarPreferencesStore>() }
        bind<app.shared.core.Preferences>() with singleton { instance<GuitarPreferencesStore>() }
        bind<GameSettings>() with singleton { InAppRepositoryFactory(l(this)) }
        bind<InAppConverter>() with singleton { InAppConverter() }

        // The song catalog: its songs in the database, their packs on the device.
        bind<PlaybackListenerRegistry>() with singleton { NetworkMonitor(instance<Application>()) }
        bind<PackDownloader>() with singleton {
            val application = instance<Application>()
            val folder = application.getExternalFilesDir(null) ?: application.filesDir
            PackDownloader(folder.path, instance<CatalogApi>(), instance())
        }
        bind<ChordMapper>() with singleton { ChordMapper(instance<NoteGuitarProvider>()) }
        bind<SongRepository>() with singleton {
            SongListRepository(instance(), instance(), SongListPrefs(instance<Application>()), instance(),
                instance<SongDataSource>(), instance())
        }

        // The game's services and the screen overlays, for the current activity.
        bind<GuitarComponents>() with autoScopedSingleton(androidActivityScope) { activity ->
            with(activity as Activity).instance<GuitarComponents>()
        }
        bind<ScreenEvents>() with autoScopedSingleton(androidActivityScope) { activity ->
            with(activity as Activity).instance<ActivityDialogsHelper>()
        }
    })
}
