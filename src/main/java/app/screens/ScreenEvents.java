package app.screens;

/**
 * Four accessors, one per event: show, hide, back, close.
 */
public interface ScreenEvents {
    g.a.b onShowEvents();

    g.a.b onHideEvents();

    g.a.b onBackEvents();

    g.a.b onCloseEvents();
}
