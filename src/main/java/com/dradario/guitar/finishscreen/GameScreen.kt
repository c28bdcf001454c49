/*
 * Builds and runs the in-game guitar screen. The constructor creates asset handles (skin atlas,
 * textures, particle effects) and the GameWiring object. createAssets makes the HUD, string and
 * font builders and returns the list the base screen loads. buildStage then uses those builders to
 * make actors and animators and registers the touch handlers, so it must run after createAssets.
 * Banners, the song-info group, the result popup and the hint hand are made on demand, load their
 * own fonts or textures at once and add them to the shared resources list.
 */
package com.dradario.guitar.finishscreen

import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.badlogic.gdx.math.Circle
import com.badlogic.gdx.math.Rectangle
import com.badlogic.gdx.scenes.scene2d.Stage
import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable
import com.dradario.guitar.BaseScreen
import com.dradario.guitar.GuitarGame
import com.dradario.guitar.touch.TouchRouter
import com.dradario.guitar.effects.ParticleEffectResource
import com.dradario.guitar.score.feedback.MultiplierPopup
import com.dradario.guitar.score.feedback.ScorePopups
import com.dradario.guitar.score.feedback.TapZoneHighlighter
import com.dradario.guitar.game.binding.GameWiring
import com.dradario.guitar.game.hud.FinishActorsBuilder
import com.dradario.guitar.game.hud.GameHudFactory
import com.dradario.guitar.game.hud.GameScreenActorFactory
import com.dradario.guitar.game.hud.GameScreenFontFactory
import com.dradario.guitar.game.hud.GuitarStringsFactory
import com.dradario.guitar.game.hud.PauseActorsBuilder
import com.dradario.guitar.effects2.EffectManager
import com.dradario.guitar.effects2.SwipeParticleController
import com.dradario.guitar.game.input.StringTouchHandler
import com.dradario.guitar.game.instrument.GuitarModel
import com.dradario.guitar.game.instrument.SkinKt.getSkinPath
import com.dradario.guitar.q.j.widgets.AnimatedFeedback
import com.dradario.guitar.q.j.widgets.FadingButton
import com.dradario.guitar.q.j.widgets.HiddenKnobProgressBar
import com.dradario.guitar.q.j.widgets.MessageBanner
import com.dradario.guitar.q.j.widgets.ResultGroup
import com.dradario.guitar.q.j.widgets.ScoreBar
import com.dradario.guitar.q.j.widgets.SongMenuGroup
import com.dradario.guitar.feedback.FeedbackView
import com.dradario.guitar.ui.feedback.StringHitActor
import com.dradario.guitar.ui.helpers.FpsReporter
import com.dradario.guitar.ui.helpers.FpsReporterFactory
import com.dradario.guitar.ui.helpers.ActorExtensionsKt.addActors
import com.dradario.guitar.ui.helpers.ShapeTextureKt.circleTexture
import com.dradario.guitar.ui.helpers.ShapeTextureKt.rectangleTexture
import app.assets.Asset
import app.assets.generated.FontAsset
import app.assets.generated.ShapeTextureAsset
import app.assets.managed.AtlasAsset
import app.assets.managed.TextureAsset
import app.localization.Localizer
import com.dradario.core.ui.designer.actor.ActorDesigner
import com.dradario.core.ui.utils.Drawables
import com.dradario.core.ui.viewport.CorrectedWidthViewport

/**
 * chordMode is used only to build GameWiring, whose presenter, interactor, callbacks and
 * chord-mode helpers serve as the screen's listeners.
 */
internal class GameScreen(game: GuitarGame, chordMode: Boolean) : BaseScreen(game) {
    // ui controllers
    lateinit var progressBar: HiddenKnobProgressBar
    lateinit var topBar: ScoreBar
    lateinit var scoreAnimator: ScorePopups
    lateinit var tapZoneAnimator: TapZoneHighlighter
    lateinit var startAnimator: CountdownAnimation
    lateinit var multiplierAnimator: MultiplierPopup
    lateinit var swipeEventAnimator: SwipeParticleController
    lateinit var gameControls: StringsPresenter
    private lateinit var stringsController: StringTouchHandler
    private lateinit var eventsController: TouchRouter
    // actor managers
    private lateinit var actorsBuilder: GameHudFactory
    private lateinit var stringsBuilder: GuitarStringsFactory
    private lateinit var fontsBuilder: GameScreenFontFactory
    private lateinit var pauseActorsBuilder: PauseActorsBuilder
    // actors
    private var songInfo: SongMenuGroup? = null
    private var resultPopup: ResultGroup? = null

    private var messageBox: MessageBanner? = null
    private var hintPopup: AnimatedFeedback? = null

    // background
    private lateinit var bgImage: Image
    /**
     * A var because setGuitarType disposes this handle and puts a new one for the chosen skin in
     * its place.
     */
    private var guitarBackground: TextureAsset

    // guitar strings
    lateinit var strings: List<StringHitActor>
    private lateinit var tapZone: Image  // tap touch controller

    // ui elements
    private lateinit var scoreFont: FontAsset
    private val skinAsset: AtlasAsset
    lateinit var pauseBtn: FadingButton
    // scene
    private val wiring: GameWiring
    private val inputDispatcher: InputDispatcher
    /**
     * The background path is taken from this value in the constructor. stringsBuilder also keeps
     * the value it had when createAssets ran, so setGuitarType changes only the background.
     */
    private var guitarType: GuitarModel = GuitarModel.CLASSIC
    private val assetFactory: Localizer
    // hud layout files
    private val gameLayout = ActorDesigner("layout/game.xml")
    private val pauseLayout = ActorDesigner("layout/pause.xml")
    private val finishLayout = ActorDesigner("layout/finish.xml")

    private val frameTimer: FpsReporter

    private val rippleTexture: ShapeTextureAsset
    private val finishBackground: TextureAsset
    /**
     * Starts as the list that createAssets returns. Lazily built popups append their fonts and
     * textures to it later, so the list grows over the screen's life.
     */
    private val resources: MutableList<Asset<*>>
    private val speedAnimation: ParticleEffectResource
    private val sparkAnimation: ParticleEffectResource
    private val smokeAnimation: ParticleEffectResource

    private val multiplierAsset: ParticleEffectResource
    /**
     * The three salut handles load the same effect files but are separate instances;
     * createResultPopup passes all three to FinishActorsBuilder as a list.
     */
    private val salutAnimation1: ParticleEffectResource
    private val salutAnimation2: ParticleEffectResource
    private val salutAnimation3: ParticleEffectResource
    private val swipeAnimation: ParticleEffectResource
    private val holdAnimation: ParticleEffectResource
    init {
        wiring = GameWiring(this, game.resolver, chordMode)
        resources = ArrayList()
        inputDispatcher = InputDispatcher()
        // The reporter is created with the negation of isRateEnabled, and render calls report on
        // it every frame.
        frameTimer = FpsReporterFactory.create(!game.appConfig.isRateEnabled)
        // configure assets
        assetFactory = game.resolver.localizer
        skinAsset = AtlasAsset(assetManager, "gfx/game/skin.pack")
        // A white circle of radius 200 at the origin. It serves as the ripple drawable in the
        // song-info group and as the star image in the result popup.
        rippleTexture = circleTexture(Circle(0f, 0f, 200f), Color.WHITE)
        finishBackground = TextureAsset(assetManager, "gfx/game/finish_screen/finish_screen_bg.png")
        speedAnimation = ParticleEffectResource("gfx/game/speed", "gfx/game/")
        sparkAnimation = ParticleEffectResource(
            "gfx/game/finish_screen/spark",
            "gfx/game/finish_screen/"
        )
        smokeAnimation = ParticleEffectResource(
            "gfx/game/finish_screen/smoke",
            "gfx/game/finish_screen/"
        )
        multiplierAsset = ParticleEffectResource("gfx/game/multiplier", "gfx/game/")
        salutAnimation1 = ParticleEffectResource(
            "gfx/game/finish_screen/salut",
            "gfx/game/finish_screen/"
        )
        salutAnimation2 = ParticleEffectResource(
            "gfx/game/finish_screen/salut",
            "gfx/game/finish_screen/"
        )
        salutAnimation3 = ParticleEffectResource(
            "gfx/game/finish_screen/salut",
            "gfx/game/finish_screen/"
        )
        swipeAnimation = ParticleEffectResource("gfx/game/swipe_event_animation", "gfx/game/")
        holdAnimation = ParticleEffectResource("gfx/game/hold_event_animation", "gfx/game/")
        guitarBackground = TextureAsset(
            assetManager,
            "${getSkinPath(guitarType.skin)}.png"
        )
        // Sets the world size from the game layout's root model during construction.
        applyWorldSize(gameLayout.rootModel)
    }

    /**
     * The cast throws ClassCastException if the base screen's viewport is not a
     * CorrectedWidthViewport. The builders are created here, not in the constructor, and
     * buildStage depends on them and on scoreFont.
     */
    override fun createAssets(): Array<Asset<*>> {
        val correctedViewport = viewport as CorrectedWidthViewport
        actorsBuilder = GameHudFactory(
            actorDesigner = gameLayout,
            gameAtlas = skinAsset,
            viewport = correctedViewport,
            translator = assetFactory
        )
        stringsBuilder = GuitarStringsFactory(
            actorDesigner = gameLayout,
            assetManager = assetManager,
            viewport = correctedViewport,
            guitarType = guitarType,
            gameAtlas = skinAsset
        )
        fontsBuilder = GameScreenFontFactory(
            pauseActorDesigner = pauseLayout,
            gameActorDesigner = gameLayout,
            finishActorDesigner = finishLayout,
            translator = assetFactory
        )

        scoreFont = fontsBuilder.createScoreFont()

        // Gathers every handle made so far, plus the string assets from stringsBuilder, into the
        // list that is returned as an array for loading.
        resources.apply {
            add(guitarBackground)
            add(skinAsset)
            add(finishBackground)
            add(skinAsset)
            add(scoreFont)
            addAll(stringsBuilder.getAssets())
            add(speedAnimation)
            add(sparkAnimation)
            add(smokeAnimation)
            add(salutAnimation1)
            add(salutAnimation2)
            add(salutAnimation3)
            add(multiplierAsset)
            add(swipeAnimation)
            add(holdAnimation)
            add(rippleTexture)
        }
        // assets to be loaded for this screen
        return resources.toTypedArray()
    }

    override fun buildStage(stage: Stage) {
        // controllers
        topBar = actorsBuilder.createTopBar(scoreFont)
        progressBar = actorsBuilder.createProgressBar()
        pauseBtn = actorsBuilder.createPauseButton { wiring.presenter.onPauseRequested() }
        tapZone = actorsBuilder.createTapZone()
        // String actors are sized from the tap zone's width, so the tap zone must be created
        // first.
        strings = stringsBuilder.createStringActors(tapZone.width)
        bgImage = actorsBuilder.createBackground(guitarBackground)

        // Clears popups from an earlier stage, so the next showSongInfo or showResultPopup builds
        // them again for this stage.
        songInfo = null
        resultPopup = null

        stringsController = StringTouchHandler(
            strings,
            viewport as CorrectedWidthViewport,
            wiring.chordModeHelper
        )
        val gameViewSkins = createGameOverlay()
        // StringsPresenter is created only while init is pending. On later rebuilds the existing
        // instance is kept and only its event styles and touch router are refreshed. This means
        // gameControls must already exist whenever isInitPending is false.
        if (isInitPending) {
            val effects = EffectManager()
            gameControls = StringsPresenter(
                stage = stage,
                strings = strings,
                tapZoneImage = tapZone,
                eventsProvider = effects
            ).apply {
                setListener(wiring.callbacks)
            }
        }
        gameControls.setEventsStyle(gameViewSkins)
        eventsController = TouchRouter(stage, tapZone, gameControls)

        // add input listeners
        inputDispatcher.addAdapter(eventsController)
        inputDispatcher.addAdapter(stringsController)
        // Insertion order sets draw order: background at the bottom, then strings, tap zone and
        // HUD widgets on top.
        stage.apply {
            addActor(bgImage)
            addActors(this, strings)
            addActor(tapZone)
            addActor(topBar)
            addActor(progressBar)
            addActor(pauseBtn)

            // The extra touch overlay, built over the tap zone and top bar, is added only when
            // rating is enabled in the app config.
            if (game.appConfig.isRateEnabled) {
                addActor(actorsBuilder.createTouchOverlay(tapZone, topBar))
            }
        }

        // initialize custom animators
        scoreAnimator = ScorePopups(stage, topBar, scoreFont)
        multiplierAnimator =
            MultiplierPopup(stage, topBar, tapZone.height, multiplierAsset, skinAsset)
        swipeEventAnimator = SwipeParticleController(stage, swipeAnimation)
        tapZoneAnimator = TapZoneHighlighter(tapZone, strings)
        // The countdown gets its own start-play font, built here rather than in createAssets.
        startAnimator = CountdownView(
            stage,
            fontsBuilder.createStartPlayFont(),
            assetFactory
        )
    }

    /**
     * Builds the feedback styles from the skin atlas, the speed and hold particle effects and the
     * game layout; buildStage passes them to gameControls.setEventsStyle.
     */
    private fun createGameOverlay(): FeedbackView.FeedbackStyles {
        return GameScreenActorFactory(
            gameAtlas = skinAsset,
            particles = speedAnimation,
            holdAnimationParticles = holdAnimation,
            actorDesigner = gameLayout
        ).createGameActors()
    }

    fun getMessageBox() = messageBox

    /**
     * The hint font and a 2x2 rectangle texture in the banner's background color are loaded and
     * configured at once, not through createAssets. They are then added to resources, and the
     * banner is placed on the stage.
     */
    private fun createMessageBox(): MessageBanner {
        val barFont = fontsBuilder.createTutorialHintFont().also {
            it.load()
            it.configure()
        }
        val backgroundTexture = rectangleTexture(
            Rectangle(0F, 0F, 2F, 2F),
            MessageBanner.getBackgroundColor()
        ).also {
            it.load()
            it.configure()
        }

        resources.apply {
            add(backgroundTexture)
            add(barFont)
        }

        val barActor = actorsBuilder.createTutorialHint(backgroundTexture.texture, barFont.font)
        stage.addActor(barActor)
        return barActor
    }

    /**
     * Adds or removes the dispatcher that holds both the touch router and the string touch
     * handler, so both are switched together.
     */
    fun setInputEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            inputMultiplexer.addProcessor(inputDispatcher)
        } else {
            inputMultiplexer.removeProcessor(inputDispatcher)
        }
    }

    /**
     * The banner is built on first use and reused after that. Because it joins the stage after the
     * HUD, the pause button and progress bar are brought to the front so the banner does not cover
     * them.
     */
    fun showMessage(message: String) {
        val box = messageBox ?: createMessageBox()
        box.setText(message)
        messageBox = box

        pauseBtn.toFront()
        progressBar.toFront()
    }

    fun getSongInfo() = songInfo

    /**
     * Only the first call's title, author and timing flag are used. Later calls return the cached
     * group until buildStage or a new stage resets it.
     */
    fun showSongInfo(songTitle: String, songAuthor: String, useTiming: Boolean): SongMenuGroup {
        //  create at first time only
        if (songInfo == null) {
            songInfo = createSongInfo(songTitle, songAuthor, useTiming)
        }
        return songInfo!!
    }

    override fun render(delta: Float) {
        super.render(delta)
        frameTimer.report()
    }

    private fun createSongInfo(
        songName: String,
        author: String,
        useTiming: Boolean
    ): SongMenuGroup {
        // Fonts are built for the title and author joined together, and each is loaded and
        // configured before the builder uses it.
        val pauseGroupFonts = fontsBuilder
            .createPauseFonts(songName + author)
            .onEach { it.load(); it.configure() }

        val repeater = Drawables.texture(rippleTexture.texture)
        val builder = PauseActorsBuilder(
            pauseLayout,
            pauseGroupFonts,
            assetFactory,
            skinAsset,
            repeater
        )
        // Kept in a field, so a later call replaces the builder from the previous song-info group.
        pauseActorsBuilder = builder
        return builder
            .build(songName, author, useTiming)
            .apply { setSize(viewportWidth, viewportHeight) }
            .apply { listener = wiring.chordModeStrings }
            .also { resources.addAll(pauseGroupFonts) }
    }

    fun getResultPopup() = resultPopup

    /**
     * Unlike showSongInfo, each call builds a new popup and replaces the stored one.
     */
    fun showResultPopup(params: FinishScreenParams): ResultGroup {
        val finishPopup = createResultPopup(params)
        resultPopup = finishPopup
        return finishPopup
    }

    private fun createResultPopup(params: FinishScreenParams): ResultGroup {
        val fonts = fontsBuilder
            .createResultFonts(params.songAuthor + params.songTitle)
        fonts.toArray().forEach { it.load(); it.configure() }
        val whiteStar = TextureRegionDrawable(TextureRegion(rippleTexture.texture))

        val builder = FinishActorsBuilder(
            finishLayout,
            whiteStar,
            fonts,
            assetFactory,
            skinAsset,
            finishBackground,
            viewport as CorrectedWidthViewport,
            sparkAnimation,
            smokeAnimation,
            listOf(salutAnimation1, salutAnimation2, salutAnimation3)
        )
        // The result fonts join resources only after they have been loaded above.
        resources.addAll(fonts.toArray())

        return builder.build(params).apply {
            setSize(viewportWidth, viewportHeight)
            listener = wiring.chordModeView
            callback = wiring.model
        }
    }

    /**
     * When init is no longer pending, the strings are added to gameControls again and the
     * interactor resumes. In both cases the input dispatcher is then enabled.
     */
    override fun setupInput() {
        super.setupInput()
        if (!isInitPending) {
            gameControls.addStrings()
            wiring.interactor.onResume()
        }
        setInputEnabled(true)
    }

    /**
     * Dropping these references makes the next showMessage or positionHintPopup build a new banner
     * or hand instead of reusing one from before the pause.
     */
    override fun pause() {
        messageBox = null
        hintPopup = null
        super.pause()
        wiring.interactor.onPause()
    }

    override fun dispose() {
        super.dispose()
        wiring.interactor.onDispose()
    }

    /**
     * Always returns false.
     */
    override fun onBackPressed() = false

    override fun onReady() {
        super.onReady()
        wiring.interactor.onReady()
    }

    override fun isLoaded() = wiring.presenter.onBackPressed()

    fun hideHint() {
        hintPopup?.hide()
    }

    fun positionHintPopup(targetIndex: Int, anchorIndex: Int) {
        // The hand is built once and reused. In libGDX, addActor on an actor that already has a
        // parent moves it, so each call also puts the hand above the other actors.
        val hand = hintPopup ?: actorsBuilder.createHand(skinAsset.asset)
        stage.addActor(hand)
        // Example: with tapZone.x 300, hand height 80 and anchor string y 100, endPosition becomes
        // (258, 60). With target string y 300, show then receives 300 - 100 = 200.
        hand.endPosition.also {
            it.x = tapZone.x - 42F
            it.y = -hand.height + 40F + strings[anchorIndex].y
        }
        val finalPosition = -strings[anchorIndex].y + strings[targetIndex].y
        hand.show(finalPosition)
        hintPopup = hand
    }

    fun setGuitarType(guitarType: GuitarModel) {
        // Returns early for the current model, so the background is not disposed and reloaded for
        // nothing.
        if (this.guitarType == guitarType) return
        this.guitarType = guitarType
        guitarBackground.dispose()
        guitarBackground =
            TextureAsset(assetManager, "${getSkinPath(guitarType.skin)}.png")

        // Only the new background is loaded here. It is then shown by swapping the drawable on the
        // existing bgImage, so buildStage must already have run.
        loadAssets(arrayOf(guitarBackground))

        bgImage.drawable = actorsBuilder.createBackground(guitarBackground).drawable
    }
}
