/*
 * Runs the chord-mode screen. It plays frets on the ChordPlayer with the instrument from
 * ChordModeSettings and applies and stores skin choices. It also tracks in state which chooser is
 * open, so the back key can close that chooser or the screen. The open and close callbacks move
 * state between GAME, CHOOSE_GUITAR and CHOOSE_CHORD. Binding plays the full GuitarTone list and
 * shows the stored skin, and recycling releases the player.
 */
package com.dradario.guitar.ui.chordmode;

import app.audio.GuitarTone;
import app.mvp.BasePresenter;
import app.screen.list.ItemData;
import com.dradario.guitar.game.instrument.SkinKt;
import com.dradario.guitar.game.instrument.SkinType;
import com.dradario.guitar.ui.chordmode.player.ChordPlayer;

public final class ChordModeScreenPresenterImpl extends BasePresenter<ChordModeScreenView> implements ChordModeScreenPresenter {

    private final ChordPlayer player;
    private final ChordModeSettings model;
    /**
     * Starts at GAME. Only the four chooser callbacks and the CHOOSE_GUITAR back branch change it.
     */
    private ChordModeStep state;

    public ChordModeScreenPresenterImpl(ChordPlayer player, ChordModeSettings model) {
        super();
        this.player = player;
        this.model = model;
        state = ChordModeStep.GAME;
    }

    @Override
    public void onGuitarChooserClosed() {
        ChordModeScreenView view = getView();
        if (view != null) {
            view.hideGuitarChooser();
        }
        // State is reset even when no view is attached, so back handling still matches what the
        // view was last told.
        state = ChordModeStep.GAME;
    }

    @Override
    public void onGuitarChooserOpened() {
        ChordModeScreenView view = getView();
        if (view != null) {
            view.showGuitarChooser(model.getSkin());
        }
        state = ChordModeStep.CHOOSE_GUITAR;
    }

    @Override
    public void bind(ItemData view) {
        super.bind(view);
        // Every GuitarTone value is handed to playChord as one list, in enum declaration order, on
        // each bind.
        player.playChord(kotlin.collections.ArraysKt.toList(GuitarTone.values()));
        ChordModeScreenView view2 = getView();
        if (view2 != null) {
            view2.setGuitarSkin(model.getSkin());
        }
    }

    @Override
    public void onSkinSelected(SkinType guitarSkin) {
        // The instrument follows the skin. The skin is persisted, and the instrument is restored
        // from it.
        model.setInstrument(SkinKt.getInstrument(guitarSkin));
        model.setSkin(guitarSkin);
        ChordModeScreenView view = getView();
        if (view != null) {
            view.setGuitarSkin(guitarSkin);
        }
    }

    @Override
    public void onFretPressed(int fretIndex) {
        // Uses the current instrument, which ChordModeSettingsImpl starts at the saved skin's tone.
        ChordPlayer.playString$default(player, fretIndex, model.getInstrument(), 0, 4, null);
        ChordModeScreenView view = getView();
        if (view != null) {
            view.highlightFret(fretIndex);
        }
    }

    @Override
    public void onChordChooserClosed() {
        ChordModeScreenView view = getView();
        if (view != null) {
            view.hideChordChooser();
        }
        state = ChordModeStep.GAME;
    }

    @Override
    public void onChordChooserOpened() {
        ChordModeScreenView view = getView();
        if (view != null) {
            view.showChordChooser();
        }
        state = ChordModeStep.CHOOSE_CHORD;
    }

    @Override
    public boolean onBackPressed() {
        switch (state) {
            case GAME:
                ChordModeScreenView view = getView();
                if (view != null) {
                    view.close();
                }
                break;
            case CHOOSE_GUITAR:
                view = getView();
                if (view != null) {
                    view.hideGuitarChooser();
                }
                // Hiding fires no callback, so the state goes back to GAME here.
                state = ChordModeStep.GAME;
                break;
            case CHOOSE_CHORD:
                view = getView();
                if (view != null) {
                    view.hideChordChooser();
                }
                break;
        }
        // Always true, even in GAME or when the view is null, so every back press is reported as
        // handled.
        return true;
    }

    @Override
    public void recycle() {
        super.recycle();
        // Paired with bind: each recycle releases the player once, after the base recycle has run.
        player.release();
    }

    /**
     * Which part of the screen the back key acts on.
     */
    public enum ChordModeStep {
        CHOOSE_GUITAR,
        CHOOSE_CHORD,
        GAME
    }

}
