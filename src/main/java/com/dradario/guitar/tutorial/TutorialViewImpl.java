/*
 * Turns tutorial view calls into game-screen actions. Each tip becomes a localized message looked
 * up by a fixed key, and the note hint becomes a popup placed between two strings. Hit and miss
 * tips rotate between message variants based on the counter the sequencer passes in. The song
 * title display is overridden to run on the libGDX render thread and to switch input off.
 */
package com.dradario.guitar.tutorial;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dradario.guitar.finishscreen.FinishScreenPresenter;
import com.dradario.guitar.finishscreen.GameScreen;
import com.dradario.guitar.finishscreen.GameScreenPresenter;
import app.localization.Localizer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TutorialViewImpl extends GameScreenPresenter implements TutorialView {

    private final GameScreen gameScreen;
    private final Localizer translator;

    public TutorialViewImpl(GameScreen screen, FinishScreenPresenter presenter, Localizer translator) {
        super(screen, presenter);
        Intrinsics.checkNotNullParameter(screen, "screen");
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        Intrinsics.checkNotNullParameter(translator, "translator");
        this.gameScreen = screen;
        this.translator = translator;
    }

    private final void showMessage(String key) {
        // Every key must carry the tutorial prefix; any other key throws IllegalArgumentException
        // before the lookup happens.
        boolean hasPrefix = StringsKt.startsWith(key, "game_screen_tutorial_", false);
        if (!hasPrefix) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        gameScreen.showMessage(translator.getString(key));
    }

    @Override
    public void showWelcome() {
        showMessage("game_screen_tutorial_welcome");
    }

    @Override
    public void showSwipeTip() {
        showMessage("game_screen_tutorial_swipe");
    }

    @Override
    public void showMelodyTip() {
        showMessage("game_screen_tutorial_melody");
    }

    @Override
    public void showHoldTip() {
        showMessage("game_screen_tutorial_hold");
    }

    @Override
    public void showPickTip() {
        showMessage("game_screen_tutorial_pick");
    }

    @Override
    public void showCongrats() {
        showMessage("game_screen_tutorial_congrats");
    }

    @Override
    public void showHitTip(int hit) {
        String messageKey;
        // The variant depends on the counter: 0 and 3 give hit_1, 2 and 4 give hit_2, and 1 and 5
        // give hit_3. The mod-3 check is tested first, so 6 gives hit_1.
        if (hit % 3 == 0) {
            messageKey = "game_screen_tutorial_hit_1";
        } else if (hit % 2 == 0) {
            messageKey = "game_screen_tutorial_hit_2";
        } else {
            messageKey = "game_screen_tutorial_hit_3";
        }
        showMessage(messageKey);
    }

    @Override
    public void showMissTip(int miss) {
        // Even counters, including 0, give miss_1, and odd ones give miss_2.
        String messageKey = miss % 2 == 0 ? "game_screen_tutorial_miss_1" : "game_screen_tutorial_miss_2";
        showMessage(messageKey);
    }

    @Override
    public void showTapTip() {
        showMessage("game_screen_tutorial_tap");
    }

    @Override
    public void showNoteHint(int startString, int endString) {
        // The sequencer passes a note's start and end string here, carried in a TouchPoint's x and
        // y.
        gameScreen.positionHintPopup(startString, endString);
    }

    @Override
    public void clearTutorialUi() {
        gameScreen.hideHint();
    }

    @Override
    public void showSongTitle(final String songTitle, final String songAuthor) {
        Intrinsics.checkNotNullParameter(songTitle, "songTitle");
        Intrinsics.checkNotNullParameter(songAuthor, "songAuthor");
        // Posted with Gdx.app.postRunnable, so the actors are changed on the render thread at a
        // later frame rather than on the caller's thread.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public final void run() {
                Actor songInfo = gameScreen.showSongInfo(songTitle, songAuthor, true);
                gameScreen.getStage().addActor(songInfo);

                // The toFront calls run in order, so the progress bar ends on top, with song info,
                // message box and top bar below it in that order. Input is switched off last.
                gameScreen.getTopBar().toFront();

                Actor messageBox = gameScreen.getMessageBox();
                if (messageBox != null) {
                    messageBox.toFront();
                }
                Actor songInfo2 = gameScreen.getSongInfo();
                if (songInfo2 != null) {
                    songInfo2.toFront();
                }
                gameScreen.getProgressBar().toFront();
                gameScreen.setInputEnabled(false);
            }
        });
    }
}
