/*
 * Hit-zone behavior for swipes across strings: accept weights a range segment by how much it
 * overlaps the actor's vertical span and records which string rows the swipe newly covers, while
 * resize stretches the actor toward the row of its span event's last string. Covered rows persist
 * across calls until a segment arrives without a values list.
 */
package com.dradario.guitar.q.j.y.zone;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.ArrayMap;
import com.dradario.guitar.feedback.FeedbackView;
import com.dradario.guitar.ui.feedback.StringHitActor;
import com.dradario.guitar.playback.segment.RangeSegment;
import com.dradario.guitar.playback.segment.TimedSegment;
import com.dradario.guitar.playback.event.NoteEvent;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class StringZoneBehavior implements TapZoneBehavior {

    /**
     * Row indexes already reported, so each row is added to a segment's values at most once until
     * collectStrings clears it.
     */
    private final ArrayMap<Integer, Boolean> coveredStrings;

    private final List<StringHitActor> stringRows;

    public StringZoneBehavior(Image tapZoneImage, List<StringHitActor> strings) {
        this.stringRows = strings;
        coveredStrings = new ArrayMap<>();
    }

    private void applyProgress(RangeSegment segment, float weight) {
        segment.setWeight(weight);
        collectStrings(segment);
    }

    /**
     * Leaves in the values only rows newly in swipe range, in stringRows order; a segment with no
     * list gets a new one and clears the covered set first.
     */
    private void collectStrings(RangeSegment segment) {
        List<Integer> strings = segment.getValues();
        if (strings != null) {
            strings.clear();
        }

        if (segment.getValues() == null) {
            coveredStrings.clear();
            segment.setValues(new ArrayList<>());
        }

        int position = 0;
        for (StringHitActor stringRow : stringRows) {
            if (!coveredStrings.containsKey(position) && stringRow.isInSwipeRange(segment)) {
                List<Integer> collectedStrings = segment.getValues();
                if (collectedStrings != null) {
                    collectedStrings.add(position);
                }
                coveredStrings.put(position, true);
            }
            position++;
        }
    }

    @Override
    public boolean accept(FeedbackView hitActor, TimedSegment inputEvent) {
        RangeSegment event = (RangeSegment) inputEvent;
        float damagedAreaMax = event.getMax();
        float damagedAreaMin = event.getMin();
        // With actor y 0 and height 100: min 0, max 200 gives 1; min 40, max 200 gives 0.6; min
        // -50, max 30 gives 0.3; min 20, max 50 gives 0.3. Earlier branches take boundary ties,
        // and no overlap returns false without changing the segment.
        if (hitActor.getY() >= damagedAreaMin && hitActor.getY() + hitActor.getHeight() <= damagedAreaMax) {
            applyProgress(event, 1f);
            return true;
        } else if (hitActor.getY() <= damagedAreaMin && hitActor.getY() + hitActor.getHeight() <= damagedAreaMax
                && hitActor.getY() + hitActor.getHeight() > damagedAreaMin) {
            applyProgress(event, (hitActor.getY() + hitActor.getHeight() - damagedAreaMin) / hitActor.getHeight());
            return true;
        } else if (hitActor.getY() >= damagedAreaMin && hitActor.getY() + hitActor.getHeight() >= damagedAreaMax
                && hitActor.getY() < damagedAreaMax) {
            applyProgress(event, (damagedAreaMax - hitActor.getY()) / hitActor.getHeight());
            return true;
        } else if (damagedAreaMin >= hitActor.getY() && damagedAreaMax <= hitActor.getY() + hitActor.getHeight()) {
            applyProgress(event, (damagedAreaMax - damagedAreaMin) / hitActor.getHeight());
            return true;
        }
        return false;
    }

    @Override
    public void resetBounds(FeedbackView hitActor) {
        // Pads horizontally by multiples of the width, and vertically by a fixed -30 offset with
        // 55 added to the height.
        hitActor.getTouchZone().set(-1.3f * hitActor.getWidth(), -30f, 1.6f * hitActor.getWidth(), hitActor.getHeight() + 55f);
    }

    @Override
    public void resize(FeedbackView hitActor, NoteEvent songEvent, float pixelsPerSecond) {
        int string = CollectionsKt.last(((NoteEvent.SpanEvent) songEvent).getEvents()).getString();
        StringHitActor stringRow = stringRows.get(string);
        // y plus the new height lands half the original height past the row's center: y 100,
        // height 40 and a row at 300 with height 20 give 230.
        hitActor.setHeight((stringRow.getY() + stringRow.getHeight() / 2) - hitActor.getY() + hitActor.getHeight() / 2);
    }
}
