/*
 * Builds the game or tutorial screen's parts through a ScreenComponentFactory and exposes the one
 * presenter under several listener interfaces, most of them wrapped in adapters or bindings. All
 * these fields derive from that single presenter, so they share its state.
 */
package com.dradario.guitar.game.binding

import com.dradario.guitar.GuitarComponents
import com.dradario.guitar.finishscreen.FinishScreenModel
import com.dradario.guitar.finishscreen.FinishScreenPresenter
import com.dradario.guitar.finishscreen.FinishScreenView
import com.dradario.guitar.finishscreen.GameScreen
import com.dradario.guitar.finishscreen.StringsPresenter
import com.dradario.guitar.finishscreen.ScreenController
import com.dradario.guitar.game.input.StringTouchHandler
import com.dradario.guitar.q.j.widgets.PlaybackListener
import com.dradario.guitar.q.j.widgets.ResultGroup
import com.dradario.guitar.q.j.widgets.SongMenuGroup

internal class GameWiring(
        screen: GameScreen,
        resolver: GuitarComponents,
        isTutorial: Boolean
) {

    private val factory: ScreenComponentFactory = if (isTutorial) {
        ScreenComponentFactory.LessonComponentFactory(screen, resolver)
    } else {
        ScreenComponentFactory.GameComponentFactory(screen, resolver)
    }

    /**
     * The result is discarded; the cast throws ClassCastException during construction when the
     * model is not a FinishScreenModel.
     */
    init {
        // The model must belong to the game contract
        factory.createModel() as FinishScreenModel
    }

    /**
     * Declared after init, so these casts run only once the model check has passed; a mismatched
     * view or presenter type throws too.
     */
    private val view = factory.createView() as FinishScreenView
    internal val presenter = factory.createPresenter() as FinishScreenPresenter

    internal val callbacks: StringsPresenter.StringsListener = presenter
    internal val model: PlaybackListener = (callbacks as FinishScreenPresenter).soundPlayer
    internal val interactor: ScreenController = ViewPresenterBinding(view, presenter)
    internal val chordModeView: ResultGroup.ResultListener = PresenterAdapter(presenter)
    internal val chordModeStrings: SongMenuGroup.MenuListener = PresenterCallbacks(presenter)
    internal val chordModeHelper: StringTouchHandler.StringListener = StringListenerAdapter(presenter)
}
