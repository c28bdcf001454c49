/*
 * Shows a song's author and title plus a text block of songbook offer details, and hands close and
 * back to a presenter looked up in the Kodein container. newInstance stores the screen params, and
 * onViewCreated reads them once the text views are found. The presenter writes through
 * showSongTitle and showPurchaseInfo, which do nothing after unbindViews clears the views. When
 * the lookup finds no binding, getPresenter returns NoPresenter, whose calls do nothing and whose
 * back handling returns false.
 */
package com.dradario.guitar.splitscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.screens.ScreenHandler
import app.screens.ScreenParams
import com.dradario.guitar.game.player.R
import com.dradario.guitar.ui.base.mvp.BaseMvpFragment
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.TT
import f.f.a.a.h_2
import com.github.salomonbrys.kodein.Instance
import com.github.salomonbrys.kodein.With

/**
 * The split screen: the song the player picked, with the songbook's purchase offer beside it.
 * Its presenter (the split-screen promo's) comes from the container when one is bound.
 */
class SplitScreenFragment : BaseMvpFragment<SongbookView>(), SongbookView, ScreenHandler {

    /**
     * Stays null when the container has no SplitScreenView binding for a Fragment, so every use
     * goes through a null-safe call or getPresenter.
     */
    private var presenter: SplitScreenView? = null
    private var params: ScreenParams? = null
    private var titleView: TextView? = null
    private var infoView: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_split_screen, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        titleView = view.findViewById(R.id.tv_song_title)
        infoView = view.findViewById(R.id.tv_songbook_info)
        // The listener reads the field at click time, so a presenter injected after this line runs
        // still gets the click.
        view.findViewById<View>(R.id.btn_close)?.setOnClickListener { presenter?.onCloseClicked() }
        (params as? SongbookView.SplitScreenParams)?.let {
            // Params of any other type, or none, leave the title unset here.
            showSongTitle(getString(R.string.songlist_item, it.songAuthor, it.songTitle))
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun injectPresenter(kodein: h_2) {
        // This fragment is passed as the binding's Fragment argument. A missing binding is caught
        // and leaves the presenter null rather than failing.
        presenter = try {
            kodein.With(TT(Fragment::class.java), this).Instance(TT(SplitScreenView::class.java), null)
        } catch (e: Kodein.NotFoundException) {
            null
        }
    }

    override fun getPresenter(): SplitScreenView = presenter ?: NoPresenter

    override fun unbindViews() {
        titleView = null
        infoView = null
    }

    override fun showSongTitle(title: String) {
        titleView?.text = title
    }

    override fun showPurchaseInfo(songbookInfo: SongbookView.SongbookInfo) {
        // The four fixed fields come first, then each points title, one per line. With two point
        // titles the text has six lines, and an empty field leaves a blank line.
        infoView?.text = listOf(songbookInfo.songbookButtonTitle, songbookInfo.availableTitle, songbookInfo.accessTitle,
            songbookInfo.price).plus(songbookInfo.pointsTitles).joinToString("\n")
    }

    override fun onBackPressed(): Boolean = presenter?.onBackPressed() ?: false

    override fun onScoreChanged(combo: Int, score: Int) {
    }

    /** While no split-screen presenter is bound, the screen only shows the song. */
    private object NoPresenter : SplitScreenView {
        override fun bind(data: app.screen.list.ItemData) {}
        override fun recycle() {}
        override fun onCloseClicked() {}
        override fun onBackPressed(): Boolean = false
        override fun hideLoading() {}
        override fun showLoading() {}
    }

    companion object {
        fun newInstance(params: ScreenParams?): SplitScreenFragment = SplitScreenFragment().also { it.params = params }
    }
}
