/*
 * Display contract the exit dialog drives: it shows a feature, one song or a song list, the exit
 * and rate dialogs or an error, toggles loading, progress and button state, and can be dismissed
 * or closed; showWithAction takes a Kotlin no-argument callback.
 */
package com.dradario.guitar.songlist2;

import app.screen.list.ItemData;
import app.songs.model.GameSong;

import com.dradario.exitdialog.ExitDialogFeature;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ExitDialogView extends ItemData {

    void showFeature(ExitDialogFeature feature);

    void showExitDialog();

    void showItem(GameSong item);

    void showWithAction(Function0<Unit> action);

    void showRateDialog();

    void setLoadingVisible(boolean visible);

    void showError();

    void dismiss();

    void close();

    void setButtonsEnabled(boolean enabled);

    void setProgressVisible(boolean visible);

    void showItems(List<GameSong> items);
}
