/*
 * Popup view laid over the activity's decor view, with a full-screen scrim beneath it, for picking
 * and previewing chords. Its neck, picker and adder children report taps to a ChordModePresenter,
 * and the presenter updates those children through the ChordModeView methods. showOverlay adds the
 * scrim and the overlay, binds the presenter and positions the overlay. dismiss undoes these steps
 * and then runs the caller's callback, and a null parent marks the overlay as not shown.
 */
package com.dradario.guitar.ui.chordmode

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.chords.model.Chord
import app.chords.model.DiagramMark
import com.github.salomonbrys.kodein.LazyKodein
import com.github.salomonbrys.kodein.LazyKodeinAware
import com.github.salomonbrys.kodein.android.appKodein
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.dradario.guitar.finder.fret.FretPattern
import com.dradario.guitar.game.player.R
import com.dradario.guitar.ui.chordmode.adder.ChordAdderItemView
import com.dradario.guitar.ui.chordmode.adder.ChordChooserAdder
import com.dradario.guitar.ui.chordmode.neck.ChordChooserNeck
import com.dradario.guitar.ui.chordmode.picker.ChordChooserPicker
import java.lang.ref.WeakReference

class ChordChooserOverlay(activity: Activity)
    : LinearLayout(activity), ChordModeView, LazyKodeinAware {

    /**
     * Defers resolving the application Kodein until something first reads from it.
     */
    private val kodeinHolder = LazyKodein(activity.appKodein)
    override val kodein: LazyKodein get() = kodeinHolder

    /**
     * Held weakly so the overlay does not keep the activity alive; once it is collected, rootGroup
     * is null and the add and remove calls are skipped.
     */
    private val activityRef: WeakReference<Activity> = WeakReference(activity)
    /**
     * Resolved with the activity as context on first access, which is either a listener callback
     * or showOverlay.
     */
    private val presenter: ChordModePresenter by kodein.with(activity).instance()
    private val scrim = View(activity)

    /**
     * Looked up once and cached; if the decor view is not a ViewGroup, this yields null.
     */
    private val decorRootLazy = lazy(LazyThreadSafetyMode.NONE) { activityRef.get()?.window?.decorView as? ViewGroup }
    private val rootGroup: ViewGroup? get() = decorRootLazy.value

    private var onDismissListener: (() -> Unit)? = null

    init {
        inflate(activity, R.layout.view_chord_chooser, this)
        // Height is fixed from a dimension resource and width wraps the content.
        val height = activity.resources.getDimensionPixelSize(R.dimen.chord_chooser_height)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height)
        requestLayout()
        bindListeners()
    }

    private fun bindListeners() {
        findViewById<ChordChooserNeck>(R.id.cc_neck).setListener(object : ChordChooserNeck.ModeListener {
            override fun onNoteModeClicked() {
                presenter.onNoteModeSelected()
            }

            override fun onFingersModeClicked() {
                presenter.onFingerModeSelected()
            }

        })
        findViewById<ChordChooserPicker>(R.id.cc_picker).setListener(object : ChordChooserPicker.Listener {
            override fun onChordSelected(chord: Chord) {
                presenter.selectChord(chord)
            }

            override fun onDone() {
                presenter.onDismiss()
            }

            override fun onClear() {
                presenter.onClose()
            }

            override fun onListen() {
                presenter.onPlayChord()
            }

            override fun onRevert() {
                presenter.onFlip()
            }
        })
        findViewById<ChordChooserAdder>(R.id.cc_adder).setListener(object : ChordChooserAdder.OnItemSelectedListener {
            override fun onItemSelected(view: ChordAdderItemView) {
                presenter.previewChord(view.chord)
            }
        })
        // A tap anywhere outside the overlay lands on the scrim and closes it.
        scrim.setOnClickListener { dismiss() }
    }

    fun showOverlay(x: Int, y: Int, onDismiss: () -> Unit) {
        // While the overlay is attached, repeat calls are ignored and the first onDismiss is kept.
        if (parent == null) {
            onDismissListener = onDismiss
            // The scrim is added before the overlay, so it sits beneath it in z-order and catches
            // only taps outside the overlay.
            rootGroup?.addView(scrim, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            rootGroup?.addView(this)
            presenter.bind(this)
            showAt(x, y)
        }
    }

    // Fades in once measured, with the arrow pointing at (x, y).
    private fun showAt(x: Int, y: Int) {
        // Kept invisible until it has been positioned, so it never flashes at its old place.
        alpha = 0f
        // Deferred to the next UI message, then measured explicitly, so measuredWidth is known
        // before placing.
        post {
            measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val arrowPointX = context.resources
                    .getDimensionPixelSize(R.dimen.chord_chooser_arrow_width)
            val topMargin = context.resources
                    .getDimensionPixelSize(R.dimen.chord_chooser_top_margin)

            // The right edge lands arrow-width past x: with x=500, width 300 and arrow 20, X = 220
            // and the right edge is at 520.
            setX((x - measuredWidth + arrowPointX).toFloat())
            setY(y + topMargin.toFloat())
            animate().alpha(1f).start()
        }
    }

    override fun dismiss() {
        // Makes dismiss a no-op when the overlay is not attached, for example on a second scrim
        // tap.
        if (parent == null) return

        rootGroup?.removeView(scrim)
        rootGroup?.removeView(this)
        // The presenter is unbound before the callback runs, so the callback sees the overlay
        // already gone.
        presenter.recycle()
        onDismissListener?.invoke()
    }

    override fun showMoreInfo() {
        findViewById<ChordChooserAdder>(R.id.cc_adder)
                .restoreCurrentChord()
    }

    override fun setChords(chords: List<Chord>) {
        findViewById<ChordChooserPicker>(R.id.cc_picker)
                .setChords(chords)
    }

    override fun showChordSelected(chord: Chord) {
        findViewById<ChordChooserAdder>(R.id.cc_adder)
                .setChord(chord)
    }

    override fun setFrets(frets: List<FretPattern>) {
        findViewById<ChordChooserNeck>(R.id.cc_neck)
                .setFrets(frets)
    }

    /**
     * Updates the neck diagram and scrolls the picker so that both show the same chord.
     */
    override fun showChord(chord: Chord, mode: DiagramMark) {
        findViewById<ChordChooserNeck>(R.id.cc_neck)
                .showChord(chord, mode)
        findViewById<ChordChooserPicker>(R.id.cc_picker)
                .scrollToChord(chord)
    }

    /**
     * Only clears the adder's current chord; detaching the overlay is done by dismiss.
     */
    override fun hideOverlay() {
        findViewById<ChordChooserAdder>(R.id.cc_adder)
                .clearCurrentChord()
    }
}
