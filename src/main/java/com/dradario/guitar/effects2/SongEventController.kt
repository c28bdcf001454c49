/*
 * Places feedback views for song note events on the stage and turns their progress into listener
 * calls. showEvent takes a view from the EffectManager, sets it on its string row, lets the
 * matching zone behavior size it, and then arms the hit, miss and end callbacks. dispatchEvent
 * routes each timed segment through that same behavior before notifying. handleSongEvent plays the
 * view and hands play a callback that removes it from the provider.
 */
package com.dradario.guitar.effects2

import com.badlogic.gdx.math.Vector2
import com.badlogic.gdx.scenes.scene2d.Stage
import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.badlogic.gdx.utils.viewport.Viewport
import com.dradario.guitar.playback.segment.RangeSegment
import com.dradario.guitar.playback.segment.TimedSegment
import com.dradario.guitar.playback.event.NoteEvent
import com.dradario.guitar.finishscreen.StringsPresenter
import com.dradario.guitar.q.j.y.zone.SimpleZoneBehavior
import com.dradario.guitar.q.j.y.zone.SlideZoneBehavior
import com.dradario.guitar.q.j.y.zone.StringZoneBehavior
import com.dradario.guitar.q.j.y.zone.TapZoneBehavior
import com.dradario.guitar.score.feedback.TouchArea
import com.dradario.guitar.feedback.FeedbackView
import com.dradario.guitar.feedback.FeedbackView.TimedCallback
import com.dradario.guitar.feedback.FlareTailNote
import com.dradario.guitar.feedback.HoldNote
import com.dradario.guitar.feedback.MissFeedback
import com.dradario.guitar.feedback.PlainHoldNote
import com.dradario.guitar.feedback.SpinningNote
import com.dradario.guitar.ui.feedback.StringHitActor
import com.dradario.core.ui.viewport.CorrectedWidthViewport

class SongEventController(
        private val stage: Stage, private val eventsProvider: EffectManager,
        private val tapZoneImage: Image,
        private val strings: List<StringHitActor>
) {

    /**
     * Every notification uses a safe call, so while this is null all events are silently dropped.
     */
    var listener: StringsPresenter.StringsListener? = null
    private val noteRenderer = StringZoneBehavior(tapZoneImage, strings)
    private val chordRenderer = SlideZoneBehavior()
    private val lineRenderer = SimpleZoneBehavior()
    private val viewportScaler = ViewportScaler(stage.viewport)


    /**
     * Branches are tested top-down, so a view matching several types gets the first; any other
     * FeedbackView subtype throws IllegalArgumentException out of showEvent or dispatchEvent.
     */
    private fun selectRenderer(view: FeedbackView): TapZoneBehavior =
            when (view) {
                is HoldNote -> chordRenderer
                is FlareTailNote -> noteRenderer
                is SpinningNote,
                is PlainHoldNote,
                is MissFeedback -> lineRenderer
                else -> throw IllegalArgumentException("Unknown event $view")
            }


    @Suppress("unchecked_cast")
    private fun notifyContinue(view: FeedbackView, event: TimedSegment) {
        // Only range segments produce a call; a null values array is passed on as null, otherwise
        // copied to a list.
        if (event is RangeSegment) {
            val values = event.values?.toList()
            listener?.onChordPlayed(view.rank, event.weight, values)
        }
    }


    private fun notifyEnd(view: FeedbackView, event: TimedSegment) {
        // The area comes from the view's x at the moment the segment ends.
        val area = TouchArea.Companion.areaAt(tapZoneImage, view.x)
        listener?.onStringPlayed(view.rank, event.weight, area)
    }

    private fun notifyStart(view: FeedbackView, event: TimedSegment) {
        listener?.onStringReleased(view.rank, event.weight)
    }

    private fun attachControls(songEvent: NoteEvent, effect: FeedbackView, scale: Float) {
        // Distances from the view's current x are divided by scale. Example: zone x 100, width 50,
        // view width 20, view x -30, scale 2 gives endX 170, playSpan (170+30)/2 = 100, hitSpan
        // (100+30+5)/2 = 67.5.
        val endX: Float = tapZoneImage.x + tapZoneImage.width + effect.width
        val endY: Float = effect.y
        val playSpan: Float = (endX - effect.x) / scale
        val hitSpan: Float = (tapZoneImage.x - effect.x + 5) / scale
        val missSpan: Float = (tapZoneImage.x + TouchArea.Companion.widthBefore(tapZoneImage, TouchArea.AREA_FAIL) - effect.x) / scale
        effect.onAttach()
        effect.showHighlightAt(viewportScaler.scale)
        // The hit and toggle callbacks read isConsumed when they fire, not when armed; the last
        // one also carries the target point (endX, endY).
        effect.showOutcome(
                TimedCallback(null, hitSpan) { listener?.onEventHit(songEvent, effect.isConsumed) },
                TimedCallback(null, missSpan) { listener?.onEventMiss(songEvent) },
                TimedCallback(Vector2(endX, endY), playSpan, { listener?.onStringToggled(effect.rank, effect.isConsumed) })
        )
    }

    private fun positionView(effect: FeedbackView, offset: Float, index: Int) {
        val hitActor: StringHitActor = strings[index]
        effect.x = viewportScaler.scale - offset
        // Centers the view on its string: actor y 200, height 40 and view height 20 give 200 + 20
        // - 10 = 210.
        effect.y = hitActor.y + hitActor.height / 2 - effect.height / 2
    }

    class ViewportScaler(private val viewport: Viewport) {
        /**
         * Read on every access, so it follows viewport changes; the cast throws ClassCastException
         * for any other viewport type.
         */
        val scale: Float
            get() = (viewport as CorrectedWidthViewport).sideOffset()
    }

    fun dispatchEvent(view: FeedbackView, event: TimedSegment) {
        val renderer: TapZoneBehavior = selectRenderer(view)
        if (!renderer.accept(view, event)) {
            return
        }
        when (event.phase) {
            TimedSegment.Phase.START -> notifyStart(view, event)
            TimedSegment.Phase.CONTINUE -> notifyContinue(view, event)
            TimedSegment.Phase.END -> notifyEnd(view, event)
        }
    }

    fun handleSongEvent(songEvent: NoteEvent, consumed: Boolean) {
        val effect: FeedbackView? = eventsProvider.findEffect(songEvent)
        effect?.play {
            eventsProvider.removeEffect(songEvent)
        }
        if (effect != null) {
            // Set after play is invoked; callbacks armed in attachControls pick up this value
            // whenever they fire later.
            effect.isConsumed = consumed
        }
    }

    fun showEvent(songEvent: NoteEvent, offset: Float, scale: Float) {
        val effect: FeedbackView = eventsProvider.obtainEffect(songEvent)
        effect.show(stage)
        positionView(effect, offset, songEvent.string)
        val renderer = selectRenderer(effect)
        // Must precede attachControls, whose spans come from the view's final x, y and width.
        renderer.resize(effect, songEvent, scale)
        renderer.resetBounds(effect)
        attachControls(songEvent, effect, scale)
    }
}
