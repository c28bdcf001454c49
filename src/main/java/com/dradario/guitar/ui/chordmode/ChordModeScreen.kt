/*
 * libGDX screen for chord mode: it loads texture atlases, then lays out a background, touchable
 * string actors and two buttons from an XML layout. String touches go to the presenter, and the
 * presenter drives the screen through ChordModeScreenView. Through that interface it opens the
 * Android chord chooser overlay via the resolver's chordChooserController, shows an in-stage
 * guitar skin popup and plays string highlights. The calls must come in a fixed order:
 * createAssets assigns actorsBuilder and stringsBuilder, buildStage uses them and assigns
 * stringsController, and setupInput registers that controller.
 */
package com.dradario.guitar.ui.chordmode

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.math.Vector2
import com.badlogic.gdx.scenes.scene2d.Stage
import com.badlogic.gdx.scenes.scene2d.ui.Button
import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.badlogic.gdx.scenes.scene2d.ui.Label
import app.assets.Asset
import app.assets.managed.AtlasAsset
import com.dradario.guitar.GuitarGame
import com.dradario.guitar.dialogs.BaseGameScreen
import com.dradario.guitar.game.binding.ScreenComponentFactory.ChordModeComponentFactory
import com.dradario.guitar.game.hud.GuitarStringsFactory
import com.dradario.guitar.game.input.StringTouchHandler
import com.dradario.guitar.game.instrument.GuitarModel
import com.dradario.guitar.game.instrument.SkinType
import com.dradario.guitar.ui.chordmode.chooser.GuitarChooser
import com.dradario.guitar.ui.chordmode.labels.ChordModeViews
import com.dradario.guitar.ui.chordmode.skins.SkinTextureCache
import com.dradario.guitar.ui.chordmode.skins.SkinTitles
import com.dradario.guitar.ui.feedback.StringHitActor
import com.dradario.guitar.ui.helpers.ActorExtensionsKt.addActors
import com.dradario.core.ui.designer.actor.ActorDesigner
import com.dradario.core.ui.viewport.CorrectedWidthViewport

class ChordModeScreen(game: GuitarGame) : BaseGameScreen<ChordModeScreenView>(game),
        StringTouchHandler.StringListener, ChordModeScreenView {

    /**
     * Collects every asset that createAssets hands back for loading.
     */
    private val assetList = ArrayList<Asset<*>>()
    private lateinit var bgImage: Image

    private val actorDesigner = ActorDesigner("layout/chord_mode.xml")
    private val skinPack = AtlasAsset(assetManager, "gfx/game/skin.pack")
    private val chordModeSkinPack = AtlasAsset(assetManager, "gfx/chord_mode/skin.pack")

    private val componentFactory = ChordModeComponentFactory(this, game.resolver)
    override fun getPresenter(): ChordModeScreenPresenter = componentFactory.createPresenter()
    private val assets2 = game.resolver.localizer

    /**
     * Built on the first showChordChooser, then reused; hideChordChooser only detaches it.
     */
    private val backdrop by lazy(LazyThreadSafetyMode.NONE) { actorsBuilder.createOverlay() }
    /**
     * These lazies read actorsBuilder, which is set only in createAssets, so they must not be
     * touched before then.
     */
    private val doneButton by lazy(LazyThreadSafetyMode.NONE) {
        // Tapping this button asks the presenter to open the chord chooser.
        actorsBuilder.createChordButton {
            presenter.onChordChooserOpened()
        }
    }
    /**
     * Its label is replaced with the current skin's title by setGuitarSkin.
     */
    private val classicButton by lazy(LazyThreadSafetyMode.NONE) {
        actorsBuilder.createGuitarButton(SkinType.CLASSIC) {
            presenter.onGuitarChooserOpened()
        }
    }

    /**
     * Its texture sources are loaded through createAssets, and applySkin then re-textures bgImage.
     */
    private val skinTinter = SkinTextureCache(assetManager)
    /**
     * Null until the first showGuitarChooser, which creates the popup once and caches it here.
     */
    private var chordPopup: GuitarChooser? = null

    private lateinit var actorsBuilder: ChordModeViews
    private lateinit var stringsBuilder: GuitarStringsFactory
    private lateinit var stringsController: StringTouchHandler
    private lateinit var strings: List<StringHitActor>

    init {
        // Sets the world size from the layout's root model while the screen is being constructed.
        applyWorldSize(actorDesigner.rootModel)
    }

    /**
     * Inside with, this is the viewport, and it is handed to both builders; the cast throws
     * ClassCastException for any other viewport type.
     */
    override fun createAssets(): Array<Asset<*>> = with(viewport as CorrectedWidthViewport) {
        actorsBuilder = ChordModeViews(this, actorDesigner, chordModeSkinPack, assets2)
        stringsBuilder = GuitarStringsFactory(actorDesigner, assetManager, this,
                GuitarModel.CLASSIC, skinPack)
        assetList.addAll(skinTinter.textureSources)
        assetList.add(skinPack)
        assetList.add(chordModeSkinPack)
        assetList.addAll(stringsBuilder.getAssets())
        return assetList.toTypedArray()
    }


    override fun setupInput() {
        super.setupInput()
        // stringsController is lateinit and assigned in buildStage, which must already have
        // run.
        inputMultiplexer.addProcessor(stringsController)
    }

    override fun buildStage(stage: Stage) {
        bgImage = actorsBuilder.createRightEdgeImage()
        strings = stringsBuilder.createStringActors(0f)
        // Hit-tests touches against the string actors through the viewport and reports string
        // indices back to onStringTouched.
        stringsController = StringTouchHandler(strings, viewport as CorrectedWidthViewport, this)

        with(stage) {
            addActor(bgImage)
            // Strings are added after the background so they draw over it, and the buttons are
            // added last so they draw on top.
            addActors(this, strings)
            addActor(classicButton)
            addActor(doneButton)
        }
    }

    /**
     * The string index goes to the presenter as a fret index, and highlightFret uses the same
     * index into strings.
     */
    override fun onStringTouched(stringIndex: Int) {
        presenter.onFretPressed(stringIndex)
    }

    override fun showChordChooser() {
        // The backdrop goes on top first, then the button is raised above it so it stays visible.
        stage.addActor(backdrop)
        doneButton.toFront()
        // Anchor at the button's bottom centre: x=100 and width=80 give 140;
        // localToScreenCoordinates then converts the vector in place to screen pixels.
        val vector = Vector2(doneButton.x + doneButton.width / 2f, doneButton.y)
        stage.root.localToScreenCoordinates(vector)
        // The lambda runs when the overlay is dismissed, so the presenter learns about closes it
        // did not start, such as scrim taps.
        game.resolver.chordChooserController.show(vector.x.toInt(), vector.y.toInt()) {
            presenter.onChordChooserClosed()
        }
    }

    override fun hideChordChooser() {
        backdrop.remove()
        game.resolver.chordChooserController.hide()
    }

    override fun setGuitarSkin(skin: SkinType) {
        skinTinter.applySkin(bgImage, skin)
        classicButton.setButtonText(SkinTitles.skinTitle(assets2, skin))
    }

    /**
     * fretIndex must lie within strings, otherwise an IndexOutOfBoundsException is thrown.
     */
    override fun highlightFret(fretIndex: Int) {
        (strings[fretIndex]).start()
    }

    override fun onBackPressed(): Boolean = presenter.onBackPressed()

    override fun close() {
        Gdx.app.exit()
    }

    override fun showGuitarChooser(skin: SkinType) {
        // Creates the popup on first use and caches it in chordPopup.
        val popup = chordPopup ?: createChordPopup().also { chordPopup = it }
        stage.addActor(popup)
        // The skin is selected in show's callback.
        popup.show {
            popup.selectSkin(skin)
        }
    }

    // Centred horizontally above the guitar button.
    private fun createChordPopup() = actorsBuilder.createGuitarChooser(
            { skin -> presenter.onSkinSelected(skin) },
            { presenter.onGuitarChooserClosed() })
            .apply {
                // X centres the popup on the button: a 100-wide button at 200 with a popup 300
                // wide gives 100, spanning 100 to 400 around 250. In y-up stage coordinates, Y
                // puts the popup's top 50 units below the button's bottom.
                setPosition(classicButton.x - (width - classicButton.width) / 2,
                        classicButton.y - height - 50)
            }

    override fun hideGuitarChooser() {
        chordPopup?.hide()
    }

    /**
     * Returns the button's first Label child, or null when it has none; in that case setButtonText
     * does nothing.
     */
    private val Button.label: Label?
        get() {
            if (hasChildren()) {
                return children.filterIsInstance<Label>().firstOrNull()
            }
            return null
        }

    private fun Button.setButtonText(text: String) {
        label?.setText(text)
    }

    /**
     * Always reports loaded, whatever state the assets are in.
     */
    override fun isLoaded(): Boolean = true
}
