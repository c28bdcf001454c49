/*
 * Declares the exit dialog's data and state contract. Repeating signals (ready, visible, dismiss)
 * are Observables. One-shot values (the feature, loading flag, song list, item events and
 * selection) are Singles. Changes to a GameSong return a Completable that the caller subscribes
 * to. Synchronous getters and setters cover the availability, lock, expansion, shown, exit and
 * loading flags, plus reset.
 */
package com.dradario.guitar.songlist2;

import com.dradario.exitdialog.ExitDialogFeature;

import shared.game.core.ItemEvent;
import lib.core.game.ItemSelection;
import app.songs.model.GameSong;

import io.reactivex.Single;

import java.util.List;

import kotlin.Unit;

public interface ExitDialogModel {
    io.reactivex.Observable<Boolean> observeReady();

    io.reactivex.Observable<Boolean> observeVisible();

    io.reactivex.Observable<Unit> observeDismiss();

    Single<ExitDialogFeature> observeFeature();

    Single<Boolean> observeLoading();

    Single<List<GameSong>> getItems();

    Single<ItemEvent<GameSong>> observeEvents();

    Single<ItemSelection> observeSelection();

    io.reactivex.Completable removeItemThen(GameSong item, io.reactivex.Completable action);

    io.reactivex.Completable deleteItem(GameSong item);

    boolean isAvailable();

    boolean isLocked();

    boolean isExpanded();

    boolean isShown();

    void setExitEnabled(boolean enabled);

    void setLoading(boolean loading);

    void setVisibleState(boolean force);

    void reset();
}
