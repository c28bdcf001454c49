/*
 * Builds the chord-mode screen's actors: the chord and guitar buttons, an overlay, a right-edge
 * image and the guitar chooser. It sizes and places them from the viewport's world size and side
 * offset, and takes button layout from designer models looked up by name. Backgrounds and guitar
 * images come from one atlas, and fonts come from a ChordLabels instance built in the constructor,
 * each loaded on demand before use. Skin titles come from the localizer through SkinTitles.
 */
package com.dradario.guitar.ui.chordmode.labels;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import com.dradario.guitar.game.instrument.SkinType;
import com.dradario.guitar.ui.helpers.AssetExtensionsKt;
import com.dradario.guitar.ui.helpers.DrawableFactory;
import com.dradario.guitar.ui.chordmode.chooser.GuitarChooser;
import com.dradario.guitar.ui.chordmode.chooser.GuitarSkinButton;
import com.dradario.guitar.ui.chordmode.skins.SkinTitles;

import app.assets.generated.FontAsset;
import app.assets.managed.AtlasAsset;
import app.localization.Localizer;
import com.dradario.core.ui.designer.actor.ActorDesigner;
import app.screen.model.ActorModel;
import com.dradario.core.ui.utils.ActionUtils;
import com.dradario.core.ui.utils.Drawables;
import com.dradario.core.ui.viewport.CorrectedWidthViewport;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ChordModeViews {
    /**
     * Supplies the font assets for the button labels and the guitar-name labels.
     */
    private final ChordLabels styleProvider;
    private final CorrectedWidthViewport viewport;
    private final ActorDesigner actorDesigner;
    private final AtlasAsset atlas;
    private final Localizer translator;

    public ChordModeViews(
        CorrectedWidthViewport viewport,
        ActorDesigner actorDesigner,
        AtlasAsset atlas,
        Localizer translator
    ) {
        Intrinsics.checkNotNullParameter(viewport, "viewport");
        Intrinsics.checkNotNullParameter(actorDesigner, "actorDesigner");
        Intrinsics.checkNotNullParameter(atlas, "atlas");
        Intrinsics.checkNotNullParameter(translator, "translator");
        this.viewport = viewport;
        this.actorDesigner = actorDesigner;
        this.atlas = atlas;
        this.translator = translator;
        styleProvider = new ChordLabels(actorDesigner, translator);
    }

    /**
     * Shared by both header buttons: a nine-patch background with 4-unit borders, the click
     * callback, the designer model's properties, and a label added as the button's table cell.
     */
    private Button createButton(String text, ActorModel model, Function0<Unit> onClick) {
        NinePatchDrawable bgDrawable = Drawables.ninepatch(atlas.findRegion("choose_guitar_bg"), 4, 4, 4, 4);
        Button result = new Button(bgDrawable, null);
        result.addListener(new ClickCallbackListener(onClick));
        ActionUtils.applyModel(model, result);
        FontAsset skinLabelFont = styleProvider.getChooseGuitarButtonLabel();
        // The font must be loaded before getFont is read for the label style.
        AssetExtensionsKt.loadIfNeeded(skinLabelFont);
        Label.LabelStyle labelStyle = new Label.LabelStyle(skinLabelFont.getFont(), Color.valueOf("#031b35"));
        Label skinTitle = new Label(text, labelStyle);
        // The label ignores touches, so presses fall through to the button and reach its click
        // listener.
        skinTitle.setTouchable(Touchable.disabled);
        result.add((Actor) skinTitle);
        return result;
    }

    /**
     * Builds one skin button per SkinType, in the enum's declared order. Each uses the atlas
     * region named after the skin, its localized title and the shared guitar-name font, which is
     * loaded once up front for all of them.
     */
    private GuitarChooser.GuitarChooserStyle createChooserStyle() {
        NinePatchDrawable bgDrawable = Drawables.ninepatch(atlas.findRegion("choose_guitar_bg"), 4, 4, 4, 4);
        TextureRegionDrawable arrowDrawable = Drawables.texture(atlas.findRegion("choose_guitar_arrow"));
        FontAsset font = styleProvider.getGuitarNameLabel();
        AssetExtensionsKt.loadIfNeeded(font);
        SkinType[] values = SkinType.values();
        ArrayList<GuitarSkinButton> guitars = new ArrayList<>(values.length);
        for (SkinType skin : values) {
            GuitarSkinButton.GuitarSkinStyle guitarStyle = new GuitarSkinButton.GuitarSkinStyle();
            TextureRegionDrawable guitarImage = Drawables.texture(atlas.findRegion(skin.getSkinName()));
            Intrinsics.checkNotNullExpressionValue(guitarImage, "Drawables.texture(atlas.findRegion(skin.skinName))");
            guitarStyle.setImage(guitarImage);
            guitarStyle.setTitle(SkinTitles.Companion.skinTitle(translator, skin));
            guitarStyle.setFont(font);
            guitars.add(new GuitarSkinButton(skin, guitarStyle));
        }

        GuitarChooser.GuitarChooserStyle result = new GuitarChooser.GuitarChooserStyle();
        Intrinsics.checkNotNullExpressionValue(bgDrawable, "bg");
        result.setBackground(bgDrawable);
        Intrinsics.checkNotNullExpressionValue(arrowDrawable, "arrowBg");
        result.setArrowBackground(arrowDrawable);
        result.setGuitars(guitars);
        return result;
    }

    /**
     * An empty image the size of the whole world, anchored at x = world width minus side offset
     * and y = 0, using the given alignment flag.
     */
    public final Image createRightEdgeImage() {
        Image result = new Image();
        result.setSize(viewport.getWorldWidth(), viewport.getWorldHeight());
        result.setPosition(
            viewport.getWorldWidth() - viewport.sideOffset(),
            0,
            20
        );
        return result;
    }

    /**
     * Fills the world area with a solid colour drawable built from the given colour string.
     */
    public final Image createOverlay() {
        Image result = new Image(DrawableFactory.Companion.createColorDrawableFromName$default(
            DrawableFactory.Companion, "#252525CC", 0, 0, 6, null));
        result.setSize(viewport.getWorldWidth(), viewport.getWorldHeight());
        return result;
    }

    public final Button createChordButton(Function0<Unit> onClick) {
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        ActorModel model = actorDesigner.findModel("choose_chord_btn");
        Intrinsics.checkNotNullExpressionValue(model, "actorDesigner.findModel(\"choose_chord_btn\")");
        // The button label is fixed to "Am".
        Button btn = createButton("Am", model, onClick);
        // The centre x lies one and a half button widths plus 25 units left of the world's right
        // edge minus the side offset: world width 1280, offset 40 and width 100 give 1280 − 40 −
        // 50 − 25 − 100 = 1065. The centre y puts the top edge 6 units below the world top: a
        // world height of 720 and a 60-high button give 684.
        btn.setPosition(
            viewport.getWorldWidth() - viewport.sideOffset() - (btn.getWidth() / 2f) - 25 - btn.getWidth(),
            viewport.getWorldHeight()  - (btn.getHeight() / 2f) - 6,
            Align.center
        );
        return btn;
    }

    public final Button createGuitarButton(SkinType skin, Function0<Unit> onClick) {
        Intrinsics.checkNotNullParameter(skin, "skin");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        // The button is titled with the given skin's localized name and centred horizontally, with
        // its top edge 6 units below the world top, like the chord button.
        String title = SkinTitles.Companion.skinTitle(translator, skin);
        ActorModel model = actorDesigner.findModel("choose_guitar_btn");
        Intrinsics.checkNotNullExpressionValue(model, "actorDesigner.findModel(\"choose_guitar_btn\")");
        Button btn = createButton(title, model, onClick);
        btn.setPosition(
            viewport.getWorldWidth() / 2f,
            viewport.getWorldHeight() - (btn.getHeight() / 2f) - 6,
            Align.center
        );
        return btn;
    }

    /**
     * The chooser is sized from the designer model but not positioned here; its selection and
     * dismiss events go to the two callbacks through SkinChooserListener.
     */
    public final GuitarChooser createGuitarChooser(Function1<? super SkinType, Unit> onSkinSelected, Function0<Unit> onDismiss) {
        Intrinsics.checkNotNullParameter(onSkinSelected, "onSkinSelected");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        GuitarChooser chooser = new GuitarChooser(createChooserStyle());
        //noinspection SpellCheckingInspection
        ActorModel model = actorDesigner.findModel("guitars_chooser");
        Intrinsics.checkNotNullExpressionValue(model, "model");
        chooser.setSize(model.getWidth(), model.getHeight());
        chooser.setListener(new SkinChooserListener(onSkinSelected, onDismiss));
        return chooser;
    }
}
