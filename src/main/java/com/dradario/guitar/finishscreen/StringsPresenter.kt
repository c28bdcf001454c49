/*
 * Presents the string-playing area by forwarding touched segments and song events to a
 * SongEventController built from the same stage, effect manager, tap-zone image and string actors.
 * It also offers timing helpers derived from the tap-zone position. Kotlin runs initializers and
 * the init block in declaration order, so the controller exists before layoutTapZone runs and
 * stringRange is set last. A StringsListener given to setListener goes straight to the controller.
 */
package com.dradario.guitar.finishscreen

import com.dradario.core.ui.viewport.CorrectedWidthViewport
import com.badlogic.gdx.math.Vector2
import com.badlogic.gdx.scenes.scene2d.Group
import com.badlogic.gdx.scenes.scene2d.Stage
import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.dradario.guitar.playback.segment.TimedSegment
import com.dradario.guitar.touch.TouchRouter
import com.dradario.guitar.playback.event.NoteEvent
import com.dradario.guitar.effects2.ActionPools
import com.dradario.guitar.effects2.EffectManager
import com.dradario.guitar.effects2.SongEventController
import com.dradario.guitar.game.input.StringTouchHandler
import com.dradario.guitar.score.feedback.TouchArea
import com.dradario.guitar.feedback.FeedbackView
import com.dradario.guitar.ui.feedback.StringHitActor

class StringsPresenter(private val stage: Stage,
                       private val strings: List<StringHitActor>,
                       private val tapZoneImage: Image,
                       private val eventsProvider: EffectManager) : TouchRouter.TouchListener, StringTouchHandler.StringListener {

    private val touchPosition = Vector2()
    private val tapZoneGroup = Group()
    private val eventsController: SongEventController = SongEventController(stage, eventsProvider, tapZoneImage, strings)

    init {
        layoutTapZone()
    }

    private val stringRange = strings.indices

    /**
     * Covers the right half of the image: an image at x 100 with width 200 gives the group x 200
     * and width 100, with the image's y and full height.
     */
    private fun layoutTapZone() {
        tapZoneGroup.width = tapZoneImage.width / 2f
        tapZoneGroup.height = tapZoneImage.height

        tapZoneGroup.x = tapZoneImage.x + tapZoneImage.width / 2f
        tapZoneGroup.y = tapZoneImage.y
    }

    override fun onTouch(view: FeedbackView, event: TimedSegment) {
        // Writes the segment's start and end ticks into the one reused vector that
        // getTouchPosition returns, so each touch overwrites the previous values.
        touchPosition.x = event.startTick.toFloat()
        touchPosition.y = event.endTick.toFloat()

        eventsController.dispatchEvent(view, event)
    }

    fun release() {
        eventsProvider.clearAll()
        ActionPools.instance.releaseAll()
        ActionPools.instance.clearPools()
    }

    override fun onStringTouched(index: Int) {}

    fun getTimeOffset(speed: Float): Long {
        // Throws ClassCastException if the stage uses another viewport type. With tapZoneImage.x
        // 550, sideOffset 50 and speed 1, the result is (550 - 50 + 250) * 1000 / 300 = 2500,
        // truncated by toLong.
        val viewport = stage.viewport as CorrectedWidthViewport

        return ((tapZoneImage.x - viewport.sideOffset() + 250f) * 1000.0f /
                (speed * 300f)).toLong()
    }

    fun getTouchPosition() = touchPosition

    fun updateEvent(event: NoteEvent, hit: Boolean) {
        eventsController.handleSongEvent(event, hit)
    }

    fun hideGuide() = ActionPools.instance.pauseAll()

    fun addStrings() {
        eventsProvider.getAllEffects().forEach { it ->
            val style = eventsProvider.getEventsStyle()
            it.applyStyle(FeedbackView.FeedbackStyles.companion.resolve(it, style))
            stage.addActor(it)
        }
    }

    fun stopTapZone() = ActionPools.instance.resumeAll()

    fun setEventsStyle(eventsStyle: FeedbackView.FeedbackStyles) = eventsProvider.setEventsStyle(eventsStyle)

    fun setListener(listener: StringsListener) {
        eventsController.listener = listener
    }

    interface StringsListener {
        fun onEventHit(event: NoteEvent, hit: Boolean)

        fun onEventMiss(event: NoteEvent)

        fun onStringPlayed(string: Int, time: Float, touchArea: TouchArea)

        fun onChordPlayed(index: Int, offset: Float, strings: List<Int>?)

        fun onStringToggled(string: Int, toggle: Boolean)

        fun onStringReleased(string: Int, blankReleaseTime: Float)
    }

    fun onEventTick(event: NoteEvent, speed: Float) {
        val speedBase = 300f
        val speedTick = speed * speedBase
        // Events whose string index lies outside the list are dropped: with six strings, only 0 to
        // 5 are shown. The 250 and 300 here match the figures in getTimeOffset.
        if (event.string in stringRange) {
            eventsController.showEvent(event, 250f, speedTick)
        }
    }

}
