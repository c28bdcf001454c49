/*
 * Renders the song book as the view of an injected ExitDialogPresenter. The presenter pushes
 * songs, loading state, errors, locked-song notices and exit-dialog configs, and the fragment
 * turns them into sections in a RecyclerView, toasts and the exit dialog. Song taps go back to the
 * presenter's onOpenUrl with the song id, unless setButtonsEnabled(false) has blocked them. The
 * presenter's onStart and onStop run nested inside the fragment's. The view references are dropped
 * in unbindViews, so later list and spinner updates do nothing.
 */
package com.dradario.guitar.songlist2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.screens.ScreenHandler
import app.songs.model.GameSong
import com.dradario.exitdialog.BaseExitDialogListener
import com.dradario.exitdialog.ExitApp
import com.dradario.exitdialog.ExitDialogFeature
import com.dradario.exitdialog.ExitDialogs
import com.dradario.guitar.game.player.R
import com.dradario.guitar.songlist.adapter.SongListAdapter
import com.dradario.guitar.splitscreen.songlist.model.Section
import com.dradario.guitar.splitscreen.songlist.model.SongHeaderVo
import com.dradario.guitar.splitscreen.songlist.model.SongItemVo
import com.dradario.guitar.ui.base.mvp.BaseMvpFragment
import com.dradario.promo.crosspromo.CrossPromo
import com.github.salomonbrys.kodein.TT
import com.github.salomonbrys.kodein.instance
import f.f.a.a.h_2
import com.github.salomonbrys.kodein.Instance
import com.github.salomonbrys.kodein.With
import f.sdk.analytics.Analyst

/**
 * The song book: the catalog's songs through SongListAdapter, under their levels' headers, marked
 * when locked by level or by ads; tapping a song plays it, back offers the exit dialog.
 */
class SongListFragment : BaseMvpFragment<ExitDialogView>(), ExitDialogView, ScreenHandler {

    private lateinit var presenter: ExitDialogPresenter
    private lateinit var analyst: Analyst
    private var songsView: RecyclerView? = null
    private var loadingView: ProgressBar? = null
    /**
     * Set only through setButtonsEnabled; while it is false, song taps are ignored.
     */
    private var buttonsEnabled = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_song_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each tap hands the song id, not a slug, to onOpenUrl.
        songsView = view.findViewById<RecyclerView>(R.id.rv_songs).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = SongListAdapter(context, object : SongListAdapter.OnSongClickListener {
                override fun onSongClick(song: SongItemVo) {
                    if (buttonsEnabled) presenter.onOpenUrl(song.songId)
                }
            })
        }
        loadingView = view.findViewById(R.id.pb_songs_loading)
        // The views are looked up before the base call, so they are already set while it runs.
        super.onViewCreated(view, savedInstanceState)
    }

    override fun injectPresenter(kodein: h_2) {
        // Resolves the presenter through the container, with this fragment passed as its
        // Fragment-typed argument.
        presenter = kodein.With(TT(Fragment::class.java), this).Instance(TT(ExitDialogPresenter::class.java), null)
        analyst = kodein.instance()
    }

    override fun getPresenter(): ExitDialogPresenter = presenter

    override fun onStart() {
        super.onStart()
        // Started after the fragment and stopped before it, so the presenter only works while the
        // fragment is started.
        presenter.onStart()
    }

    override fun onStop() {
        presenter.onStop()
        super.onStop()
    }

    override fun unbindViews() {
        songsView = null
        loadingView = null
    }

    /**
     * The presenter decides whether back is consumed.
     */
    override fun onBackPressed(): Boolean = presenter.onBackPressed()

    override fun onScoreChanged(combo: Int, score: Int) {
    }

    /**
     * Before the views exist, or after unbindViews, the safe casts drop the update.
     */
    override fun showItems(items: List<GameSong>) {
        (songsView?.adapter as? SongListAdapter)?.setSections(sections(items))
    }

    /**
     * The featured song first, under a hidden header (the adapter gives the featured row to the
     * top position only), then each level's songs under its header, locked when they are.
     */
    private fun sections(songs: List<GameSong>): List<Section<SongHeaderVo, SongItemVo>> {
        // For example, A (featured, level 1), B (level 1) and C (level 2, locked by level) give
        // three sections: [top: A], [level 1: B] and [level 2, locked: C].
        val (featured, others) = songs.partition { it.isFeatured }
        // All featured songs share the top section, labelled with the first featured song's level;
        // its header flags are both false.
        val top = if (featured.isEmpty()) emptyList() else listOf(Section(SongHeaderVo(featured[0].level, false, false), featured.map(::item)))
        // groupBy keeps the levels in the order they first appear, so the level sections follow
        // the catalog's order. A header is marked locked if any song in it is locked by level.
        return top + others.groupBy { it.level }.map { (level, inLevel) ->
            Section(SongHeaderVo(level, inLevel.any { it.isLockedByLevel }, true), inLevel.map(::item))
        }
    }

    /**
     * The row title is the string resource formatted with artist and title.
     */
    private fun item(song: GameSong) = SongItemVo(song.id, getString(R.string.songlist_item, song.artist, song.title), song.imageUrl,
        song.isFeatured, song.score, song.stars, song.level, song.isLockedByLevel, song.isLockedByAds)

    /** A song that can't be played yet. */
    override fun showItem(item: GameSong) {
        // Only a toast naming the song; the list is left unchanged.
        Toast.makeText(requireContext(), getString(R.string.songlist_song_locked, item.title), Toast.LENGTH_SHORT).show()
    }

    override fun showFeature(feature: ExitDialogFeature) {
        val activity = requireActivity()
        // Each showing gets a new CrossPromo for this activity, and closing the dialog adds
        // nothing here.
        ExitDialogs.showWithDefaultTheme(activity, ExitApp.REAL_GUITAR, feature, object : BaseExitDialogListener(analyst, CrossPromo(activity)) {
            override fun onDialogClosed() {
            }
        }, 0, 16, null)
    }

    override fun showExitDialog() {
        // The same dialog with a default-constructed config.
        showFeature(ExitDialogFeature())
    }

    override fun showWithAction(action: () -> Unit) {
        // The action runs at once, with nothing shown first.
        action()
    }

    override fun showRateDialog() {
    }

    override fun setLoadingVisible(visible: Boolean) {
        // GONE also frees the spinner's space in the layout.
        loadingView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showError() {
        Toast.makeText(requireContext(), R.string.guitar_check_internet, Toast.LENGTH_SHORT).show()
    }

    override fun dismiss() {
    }

    override fun close() {
    }

    override fun setButtonsEnabled(enabled: Boolean) {
        buttonsEnabled = enabled
    }

    override fun setProgressVisible(visible: Boolean) {
        // Progress and loading share the one spinner.
        setLoadingVisible(visible)
    }
}
