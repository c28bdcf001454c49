/*
 * Gives miss feedback on the fretboard. Each note flashes the tap zone red then back to white and
 * plays the fail flash on the note's string. For a span event, every string in the span is
 * flashed. The caller owns the tap zone image and the per-string actors, and a string number is
 * used directly as an index into the list.
 */
package com.dradario.guitar.score.feedback;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ColorAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.dradario.guitar.playback.event.NoteEvent;
import com.dradario.guitar.ui.feedback.StringHitActor;

import java.util.Iterator;
import java.util.List;

public final class TapZoneHighlighter {
    public final void onNote(NoteEvent event) {
        if (event instanceof NoteEvent.SpanEvent) {
            Iterator<NoteEvent> iterator = ((NoteEvent.SpanEvent) event).getEvents().iterator();

            while (iterator.hasNext()) {
                NoteEvent span = iterator.next();
                flashString(span.getString());
            }
        } else {
            flashString(event.getString());
        }

    }

    /**
     * Clearing first restarts the flash. For a span the zone is restarted once per string and only
     * the last sequence survives, while each string still gets its own flash.
     */
    private final void flashString(int index) {
        tapZone.clearActions();
        Color redColor = Color.RED;
        Color whiteColor = Color.WHITE;
        tapZone.addAction(Actions.sequence(this.createFlash(redColor), this.createFlash(whiteColor)));
        strings.get(index).playFailFlash();
    }

    /**
     * With no target set, ColorAction tints the owning actor's colour, here the tap zone. Each
     * step takes 0.6 s, so the flash takes 1.2 s in all.
     */
    private final ColorAction createFlash(Color color) {
        ColorAction action = new ColorAction();
        action.setEndColor(color);
        action.setDuration(0.6F);
        return action;
    }

    public TapZoneHighlighter(Image tapZone, List<StringHitActor> strings) {
        this.tapZone = tapZone;
        this.strings = strings;
    }

    private final Image tapZone;
    private final List<StringHitActor> strings;
}
