package com.dradario.guitar.songlist2;

import com.dradario.exitdialog.ExitDialogFeature;

import shared.game.core.ItemEvent;
import lib.core.game.ItemSelection;
import app.songs.model.GameSong;

import g.a.t;

import java.util.List;

import kotlin.Unit;

/**
 * The exit dialog's state and song list, exposed as streams, plus current-state queries and
 * setters.
 */
public interface ExitDialogModel {
    g.a.l<Boolean> observeReady();

    g.a.l<Boolean> observeVisible();

    g.a.l<Unit> observeDismiss();

    t<ExitDialogFeature> observeFeature();

    t<Boolean> observeLoading();

    t<List<GameSong>> getItems();

    t<ItemEvent<GameSong>> observeEvents();

    t<ItemSelection> observeSelection();

    g.a.b removeItemThen(GameSong item, g.a.b action);

    g.a.b deleteItem(GameSong item);

    boolean isAvailable();

    boolean isLocked();

    boolean isExpanded();

    boolean isShown();

    void setExitEnabled(boolean enabled);

    void setLoading(boolean loading);

    void setVisibleState(boolean force);

    void reset();
}
