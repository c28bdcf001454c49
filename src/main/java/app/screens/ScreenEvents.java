/*
 * Rx Completables signalling the show, hide, back and close events of a screen.
 */
package app.screens;

public interface ScreenEvents {
    io.reactivex.Completable onShowEvents();

    io.reactivex.Completable onHideEvents();

    io.reactivex.Completable onBackEvents();

    io.reactivex.Completable onCloseEvents();
}
