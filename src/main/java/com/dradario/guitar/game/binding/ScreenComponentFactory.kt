/*
 * Builds the model, presenter and view for each of three screens: song play, lessons and chord
 * mode. Each subclass creates its parts once in its property initializers, and the create methods
 * return those stored objects, so repeated calls give the same instances. Parts are linked through
 * the create methods, each one built from parts made before it, and shared services all come from
 * the resolver.
 */
package com.dradario.guitar.game.binding

import com.badlogic.gdx.Gdx
import com.dradario.guitar.BaseScreen
import com.dradario.guitar.GuitarComponents
import com.dradario.guitar.assets.GdxFileAccess
import com.dradario.guitar.assets.SongAssetSourceFactory
import com.dradario.guitar.finishscreen.FinishScreenModel
import com.dradario.guitar.finishscreen.FinishScreenPresenter
import com.dradario.guitar.finishscreen.FinishScreenView
import com.dradario.guitar.finishscreen.GamePresenter
import com.dradario.guitar.finishscreen.GameScreen
import com.dradario.guitar.finishscreen.GameScreenPresenter
import com.dradario.guitar.finishscreen.SongPlayInteractor
import com.dradario.guitar.tutorial.TutorialModel
import com.dradario.guitar.tutorial.TutorialModelImpl
import com.dradario.guitar.tutorial.TutorialScreen
import com.dradario.guitar.tutorial.TutorialScreenContract
import com.dradario.guitar.tutorial.TutorialView
import com.dradario.guitar.tutorial.TutorialViewImpl
import com.dradario.guitar.ui.chordmode.ChordModePreferencesStore
import com.dradario.guitar.ui.chordmode.ChordModeScreen
import com.dradario.guitar.ui.chordmode.ChordModeScreenPresenter
import com.dradario.guitar.ui.chordmode.ChordModeScreenPresenterImpl
import com.dradario.guitar.ui.chordmode.ChordModeScreenView
import com.dradario.guitar.ui.chordmode.ChordModeSettings
import com.dradario.guitar.ui.chordmode.ChordModeSettingsImpl
import com.dradario.guitar.ui.chordmode.player.ChordPlayer
import app.songs.model.GameSong
import app.screen.list.ItemData
import app.screen.list.ItemHolder
import app.screen.list.ItemMarker

internal sealed class ScreenComponentFactory(
        protected val screen: BaseScreen,
        protected val resolver: GuitarComponents
) {

    class GameComponentFactory(
            private val gameScreen: GameScreen,
            resolver: GuitarComponents
    ) : ScreenComponentFactory(gameScreen, resolver) {
        /**
         * Initializer order matters: createGamePresenter reads createModel() and
         * createGameInteractor reads createPresenter(), which return these fields; moving a line
         * above the one it depends on would pass a still unassigned, null field to the
         * constructor.
         */
        private val model = createGameModel()
        private val presenter = createGamePresenter()
        private val interactor = createGameInteractor()
        override fun createPresenter(): FinishScreenPresenter = presenter
        override fun createModel(): FinishScreenModel = model
        override fun createView(): FinishScreenView = interactor
        protected fun createGameModel(): FinishScreenModel {
            // Reads the selected song once, here. Bundled songs are read as internal files, and all
            // others by absolute path.
            val accessor = if (resolver.network.song.blockingFirst().isAsset) {
                GdxFileAccess.Internal()
            } else {
                GdxFileAccess.Absolute()
            }
            // Takes the same resolver services in the same order as the lesson model; only the
            // file accessor differs.
            return SongPlayInteractor(
                    accessor,
                    SongAssetSourceFactory(),
                    resolver.storage,
                    resolver.network,
                    resolver.settings,
                    resolver.logger,
                    resolver.billing,
                    resolver.inputHandler
            )
        }

        protected fun createGamePresenter(): FinishScreenPresenter = GamePresenter(
                resolver.audioLoader,
                resolver.textureLoader,
                createModel(),
                resolver.adsProvider,
                resolver.soundManager
        )

        protected fun createGameInteractor(): FinishScreenView = GameScreenPresenter(
                gameScreen,
                createPresenter()
        )
    }

    class LessonComponentFactory(
            private val lessonScreen: GameScreen,
            resolver: GuitarComponents
    ) : ScreenComponentFactory(lessonScreen, resolver) {
        /**
         * Same ordering rule as the game factory: the presenter uses createModel() and the view
         * uses createPresenter().
         */
        private val model = createLessonModel()
        private val presenter = createLessonPresenter()
        private val view = createLessonView()
        override fun createModel(): TutorialModel = model
        override fun createPresenter(): TutorialScreenContract = presenter
        override fun createView(): TutorialView = view
        protected fun createLessonModel(): TutorialModel {
            // Lesson files are always read as internal files, with no check of the selected song.
            return TutorialModelImpl(
                    GdxFileAccess.Internal(),
                    SongAssetSourceFactory(),
                    resolver.storage,
                    resolver.network,
                    resolver.settings,
                    resolver.logger,
                    resolver.billing,
                    resolver.inputHandler
            )
        }

        protected fun createLessonPresenter(): TutorialScreenContract = TutorialScreen(
                resolver.audioLoader,
                resolver.textureLoader,
                createModel(),
                resolver.adsProvider,
                resolver.soundManager
        )

        protected fun createLessonView(): TutorialView = TutorialViewImpl(
                lessonScreen,
                createPresenter(),
                resolver.localizer
        )
    }

    class ChordModeComponentFactory(
            screen: ChordModeScreen,
            resolver: GuitarComponents
    ) : ScreenComponentFactory(screen, resolver) {
        /**
         * screen is the base property, already set by the superclass constructor, so it can be
         * read here; presenter must stay below view because createModel() returns view.
         */
        private val view = createChordModeView()
        private val screenView = castChordModeScreen()
        private val presenter = createChordModePresenter()
        /**
         * The settings object held in the field named view serves as the model.
         */
        override fun createModel(): ChordModeSettings = view
        override fun createPresenter(): ChordModeScreenPresenter = presenter
        override fun createView(): ChordModeScreenView = screenView

        protected fun createChordModeView(): ChordModeSettings = ChordModeSettingsImpl(
                ChordModePreferencesStore(Gdx.app)
        )

        /**
         * The player is built on the shared audio loader, and the presenter gets the settings
         * through createModel().
         */
        protected fun createChordModePresenter(): ChordModeScreenPresenter = ChordModeScreenPresenterImpl(
                ChordPlayer(resolver.audioLoader),
                createModel()
        )

        /**
         * The constructor already requires a ChordModeScreen, so this cast of the base property
         * succeeds.
         */
        protected fun castChordModeScreen(): ChordModeScreenView = screen as ChordModeScreen
    }

    /**
     * Subclasses override these with narrower return types, so every model, presenter and view
     * type they return must be a subtype of the type declared here.
     */
    abstract fun createModel(): ItemMarker
    abstract fun createPresenter(): ItemHolder<out ItemData>
    abstract fun createView(): ItemData;
}
